/*
 * Shows a list of FilterOption2 items as checkbox rows in a RecyclerView and keeps their selected
 * flags and one remembered selected position in step with taps. setItems replaces the list and
 * records a selected index, and each bind draws the check state, label, count and enabled look
 * from the item. A tap on the row toggles the checkbox. Unless the checkbox tag marks a
 * programmatic change, its listener first calls this adapter's onPageChanged to flip the item's
 * flag, then reports the position and new state to the OnCheckChangeListener.
 */
package ixvirio.togyah.app.newDesign.filters.adapters;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.filters.OnCheckChangeListener;
import ixvirio.togyah.app.newDesign.home.filter.FilterOption2;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.List;

@EvdezoInclude
public class CheckboxFilterAdapter extends RecyclerView.Adapter implements OnPageChangedListener {

    private List<FilterOption2> items = new ArrayList<>();
    private boolean singleChoice;
    private OnCheckChangeListener listener;
    /**
     * -1 means no remembered selection.
     */
    private int selectedPosition = -1;
    private Typeface typeface;

    public CheckboxFilterAdapter(Typeface typeface, OnCheckChangeListener listener) {
        this.typeface = typeface;
        this.listener = listener;
    }

    public void setItems(boolean singleChoice, List<FilterOption2> items) {
        this.singleChoice = singleChoice;
        // The list is kept by reference, so onPageChanged changes the caller's FilterOption2
        // objects.
        this.items = items;
        selectedPosition = -1;
        // If several items are selected, the last one wins: with items 1 and 3 selected,
        // selectedPosition ends as 3.
        for(int i = 0; i < items.size(); i++) {
            if(items.get(i).isSelected()) {
                selectedPosition = i;
            }
        }
        notifyDataSetChanged();
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_checkbox, parent, false);
        // The adapter itself is passed as the holder's OnPageChangedListener, so taps update this
        // adapter's state before the filter listener hears of them.
        ViewHolder viewHolder = new ViewHolder(view, this, listener);
        return viewHolder;
    }

    public void bindItemViewHolder(ViewHolder holder, int position) {
        // The tag marks programmatic changes so the check listener ignores them
        holder.checkBox.setTag(true);
        holder.checkBox.setChecked(items.get(position).isSelected());
        // Resetting the tag to false after the programmatic set lets the next user change reach
        // the listener.
        holder.checkBox.setTag(false);
        holder.label.setText(items.get(position).getLabel());

        // A count of -1 hides the count text, while 0 still shows "(0)".
        if (items.get(position).getCount() >= 0) {
            holder.count.setText("(" + items.get(position).getCount() + ")");
            holder.count.setVisibility(View.VISIBLE);
        } else {
            holder.count.setVisibility(View.GONE);
        }

        // Rows are tappable only for a positive count or exactly -1; for example, count 0 gives a
        // disabled row at half opacity.
        if (items.get(position).getCount() > 0 || items.get(position).getCount() == -1) {
            holder.parent.setEnabled(true);
            holder.parent.setAlpha(1f);
        } else {
            holder.parent.setEnabled(false);
            holder.parent.setAlpha(0.5f);
        }

        // Selected rows get a bold label and a fully opaque count, and others get a normal label
        // and a faint count.
        if(items.get(position).isSelected()) {
            holder.count.setAlpha(1f);
            holder.label.setTypeface(typeface, Typeface.BOLD);
        } else {
            holder.count.setAlpha(0.3f);
            holder.label.setTypeface(typeface, Typeface.NORMAL);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return createItemViewHolder(parent, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItemViewHolder((CheckboxFilterAdapter.ViewHolder) viewHolder, i);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onPageChanged(int itemPosition) {
        // newState is the flag the item holds after the toggle on the next line.
        boolean newState = !items.get(itemPosition).isSelected();
        items.get(itemPosition).setSelected(!items.get(itemPosition).isSelected());

        notifyItemChanged(itemPosition);

        // Uncheck previous selected if single choice is enforced
        if (!singleChoice && selectedPosition != -1 && selectedPosition != itemPosition) {
            items.get(selectedPosition).setSelected(false);
            notifyItemChanged(selectedPosition);
        }

        // Example: remembered 2, and the tap turns row 2 off, giving -1. A tap on row 4 in either
        // direction makes 4 the remembered row.
        if (selectedPosition == itemPosition && !newState) {
            selectedPosition = -1;
        } else {
            selectedPosition = itemPosition;
        }
        notifyItemChanged(itemPosition);
    }

    /**
     * Row holder whose annotated fields are filled by the generated binding when ButterKnife.bind
     * runs in the constructor.
     */
    @EvdezoInclude
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.parent)
        RelativeLayout parent;
        @BindView(R.id.label)
        TextViewPlus label;
        @BindView(R.id.count)
        TextViewPlus count;
        @BindView(R.id.checkbox)
        AppCompatCheckBox checkBox;

        private OnPageChangedListener itemListener;
        private OnCheckChangeListener filterListener;

        public ViewHolder(View itemView, OnPageChangedListener itemListener, OnCheckChangeListener filterListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemListener = itemListener;

            // The checked state set must come first: ColorStateList uses the first set that
            // matches, and the empty set matches every state.
            int[][] states = new int[][] {
                    new int[]{android.R.attr.state_checked}, // checked
                    new int[]{} // unchecked
            };

            int[] colors = new int[] {
                    Color.parseColor("#60B91F"),
                    Color.parseColor("#c8c8c8")
            };

            CompoundButtonCompat.setButtonTintList(checkBox, new ColorStateList(states, colors));

            this.filterListener = filterListener;
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only changes made while the tag is false, meaning user taps, are forwarded.
                    if (!(boolean) buttonView.getTag()) {
                        // The adapter flips the item's flag before the filter listener gets the
                        // position and state.
                        ViewHolder.this.itemListener.onPageChanged(getAdapterPosition());
                        ViewHolder.this.filterListener.onCheckChanged(getAdapterPosition(), isChecked);
                    }
                }
            });
        }

        @OnClick(R.id.parent)
        public void onClickParent() {
            // Toggling the checkbox fires its change listener, so row taps and direct checkbox
            // taps take the same path.
            checkBox.setChecked(!checkBox.isChecked());
        }
    }
}
