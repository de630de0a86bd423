/*
 * Renders one filter group as a wrapping row of tappable boxes and keeps each box's look in step
 * with its option's selection. bind hides the inherited list, fills the inherited flow layout with
 * one box per option, and tags each box with its option index. A tap calls toggleItem, which flips
 * that option, restyles its box, clears the previous box in single-select mode and reports the
 * change to the listener. selectedIndex is the state that bind and toggleItem share.
 */
package ixvirio.togyah.app.newDesign.filters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ixvirio.togyah.app.R;

import ixvirio.togyah.app.newDesign.home.filter.FilterGroup;
import ixvirio.togyah.app.newDesign.home.filter.FilterOption2;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.List;

@EvdezoInclude
public class BoxFilterViewHolder extends FilterViewHolder {

    private List<FilterOption2> items;
    private boolean multiSelect;
    /**
     * Index of the box last turned on by a tap, or -1 when there is none. An option already
     * selected at bind time counts as the last turned on box.
     */
    private int selectedIndex = -1;
    private Context context;
    private OnItemSelectionListener listener;

    public BoxFilterViewHolder(Context context, View itemView, OnItemSelectionListener listener) {
        super(itemView);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void bind(FilterGroup filter) {
        recyclerView.setVisibility(View.GONE);
        flowLayout.setVisibility(View.VISIBLE);

        flowLayout.removeAllViews();
        // Reset before the loop so an index left over from a previously bound group cannot be
        // cleared by a later tap.
        selectedIndex = -1;

        multiSelect = filter.isMultiSelect();
        items = filter.getOptions();

        // Boxes are added in option order after removeAllViews, so child i of the flow layout is
        // option i; toggleItem relies on this to find a box by option index.
        for (int i = 0; i < items.size(); i++) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_filter_box, flowLayout, false);

            int margin = context.getResources().getDimensionPixelSize(R.dimen.spacing_small);

            LinearLayout parent = (LinearLayout) itemView.findViewById(R.id.parent);
            TextView labelTextView = (TextView) itemView.findViewById(R.id.label);
            TextView countTextView = (TextView) itemView.findViewById(R.id.count);

            // Padding on the right and bottom only spaces the boxes apart as they wrap.
            itemView.setPadding(0, 0, margin, margin);

            labelTextView.setText(items.get(i).getLabel());

            // A negative count hides the count view; for example 5 shows "(5)", 0 shows "(0)" and
            // -1 shows nothing.
            if (items.get(i).getCount() >= 0) {
                countTextView.setText("(" + items.get(i).getCount() + ")");
                countTextView.setVisibility(View.VISIBLE);
            } else {
                countTextView.setVisibility(View.GONE);
            }

            applySelectionStyle(parent, labelTextView, countTextView, items.get(i).isSelected());
            // If several options are selected at bind time, the last of them becomes the tracked
            // index.
            if (items.get(i).isSelected()) {
                selectedIndex = i;
            }

            // The index tag lets the click handler find its option without capturing the loop
            // variable.
            itemView.setTag(i);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles against the bound group's own option list, so the selection change
                    // is written into that FilterGroup.
                    toggleItem((int) v.getTag(), filter.getOptions());
                }
            });

            flowLayout.addView(itemView);
        }

        label.setText(filter.getLabel());
    }

    /**
     * Swaps the background drawable and both text colors; the unselected colors are fixed hex
     * values, not resources.
     */
    private void applySelectionStyle(View item, TextView labelTextView, TextView countTextView, boolean selected) {
        if (selected) {
            item.setBackgroundResource(R.drawable.shape_filter_box_selected);
            labelTextView.setTextColor(ContextCompat.getColor(context, android.R.color.white));
            countTextView.setTextColor(ContextCompat.getColor(context, android.R.color.white));
        } else {
            item.setBackgroundResource(R.drawable.shape_filter_box_unselected);
            labelTextView.setTextColor(Color.parseColor("#142031"));
            countTextView.setTextColor(Color.parseColor("#9b9b9b"));

        }
    }

    /**
     * Example in single-select mode with box 1 selected: tapping box 3 turns 3 on, turns 1 off and
     * sets selectedIndex to 3; tapping 3 again turns it off and sets selectedIndex to -1. The
     * listener gets this holder's adapter position as the group position.
     */
    public void toggleItem(int position, List<FilterOption2> items) {
        boolean selected = !items.get(position).isSelected();
        items.get(position).setSelected(selected);

        View item = flowLayout.getChildAt(position).findViewById(R.id.parent);
        applySelectionStyle(item, (TextView) item.findViewById(R.id.label), (TextView) item.findViewById(R.id.count), items.get(position).isSelected());

        // In single-select mode, deselect the previously selected box
        if (!multiSelect && selectedIndex != -1 && selectedIndex != position) {
            items.get(selectedIndex).setSelected(false);
            item = flowLayout.getChildAt(selectedIndex).findViewById(R.id.parent);
            applySelectionStyle(item, (TextView) item.findViewById(R.id.label), (TextView) item.findViewById(R.id.count), false);
        }
        // Only turning off the tracked box clears the index; any other tap, even one turning a box
        // off in multi-select mode, makes that box the tracked one.
        if (selectedIndex == position && !selected) {
            selectedIndex = -1;
        } else {
            selectedIndex = position;
        }

        listener.onItemChanged(getAdapterPosition(), position, selected);
    }
}
