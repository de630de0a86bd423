/*
 * Shows the onboarding classes as a single-choice list whose one piece of state is
 * selectedPosition. setClasses picks the starting row from the items' own selected flags or,
 * outside onboarding, from the user's current class id. onBindViewHolder paints the selected row
 * and writes the selection back into each item's flag. A tap on a row goes through select, which
 * moves the selection, rebinds only the old and new rows, and tells the listener both the position
 * and the class id.
 */
package drarorex.library.app.onboarding.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import drarorex.library.R;
import drarorex.library.app.onboarding.ui.OnBoardingActivity.Companion.ScreenPurpose;
import drarorex.library.onboarding.listeners.PageNavigationListener;
import drarorex.library.onboarding.models.Klass;

/**
 * Single-choice list of classes on the onboarding class page. In the change-class flows the
 * user's current class is shown selected until another one is tapped.
 */
public final class ClassAdapter extends RecyclerView.Adapter<ClassAdapter.ClassViewHolder> {

    private final PageNavigationListener selectionListener;
    private final ScreenPurpose flow;
    private final Integer userKlassId;
    private List<? extends Klass> classes;
    /**
     * -1 means no row is selected.
     */
    private int selectedPosition = -1;

    public ClassAdapter(PageNavigationListener selectionListener, ScreenPurpose flow, Integer userKlassId) {
        this.selectionListener = selectionListener;
        this.flow = flow;
        this.userKlassId = userKlassId;
    }

    /**
     * An item whose flag is already set always takes the selection, so the last flagged item wins.
     * The user's class counts only while no earlier row has been chosen. For classes 6, 7 and 8
     * with user class 7 in a change-class flow, row 1 is selected. If class 8 is flagged, row 2 is
     * selected. If class 6 is flagged, row 0 is selected, and class 7 is then passed over.
     */
    public void setClasses(List<? extends Klass> classes) {
        this.classes = classes;
        selectedPosition = -1;
        if (classes != null) {
            for (int i = 0; i < classes.size(); i++) {
                Klass klass = classes.get(i);
                // In the onboarding flow this is always false, so only the items' flags decide the
                // selection.
                boolean current = flow != ScreenPurpose.ONBOARDING
                        && userKlassId != null && userKlassId.intValue() == klass.getId();
                if (klass.isSelected() || (selectedPosition == -1 && current)) {
                    selectedPosition = i;
                }
            }
        }
        // Refreshes every row, because the selection may have moved anywhere in the new list.
        notifyDataSetChanged();
    }

    /**
     * Returns null when nothing is selected. The range check also covers a position left over from
     * an earlier, longer list.
     */
    public Klass getSelectedClass() {
        return classes != null && selectedPosition >= 0 && selectedPosition < classes.size()
                ? classes.get(selectedPosition) : null;
    }

    @Override
    public ClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClassViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class, parent, false));
    }

    @Override
    public void onBindViewHolder(ClassViewHolder holder, int position) {
        // classes is not null here, because getItemCount reports 0 for a null list and no row is
        // bound then.
        Klass klass = classes.get(position);
        boolean selected = position == selectedPosition;
        // Writing the flag back lets a later setClasses with these same objects restore the
        // selection through isSelected.
        klass.setSelected(selected);
        holder.klassTv.setText(klass.getKlass());
        holder.superScriptTv.setText(klass.getSuperScript());
        if (selected) {
            holder.parentView.setBackgroundResource(R.drawable.shape_rect_rounded_corners_green_border);
            holder.checkedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.parentView.setBackground(null);
            holder.checkedIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return classes != null ? classes.size() : 0;
    }

    private void select(int position) {
        // getAdapterPosition gives -1 for a row that is not yet laid out, and this check drops
        // such taps.
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        int previous = selectedPosition;
        selectedPosition = position;
        // Only the old row and the new row are rebound. Nothing needs redrawing for a previous row
        // when there was no selection.
        if (previous != -1) {
            notifyItemChanged(previous);
        }
        notifyItemChanged(position);
        // The listener gets the position first and then the selected class's id.
        selectionListener.onPageSelected(position);
        selectionListener.onPageChanged(classes.get(position).getId());
    }

    final class ClassViewHolder extends RecyclerView.ViewHolder {
        private final View parentView;
        private final TextView klassTv;
        private final TextView superScriptTv;
        private final ImageView checkedIcon;

        ClassViewHolder(View itemView) {
            super(itemView);
            parentView = itemView.findViewById(R.id.parent_class_item);
            klassTv = itemView.findViewById(R.id.klass);
            superScriptTv = itemView.findViewById(R.id.super_script);
            checkedIcon = itemView.findViewById(R.id.checked_iv);
            // The click handler sits on the inner parent view, so the tap target is the area of
            // that view.
            parentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(getAdapterPosition());
                }
            });
        }
    }
}
