/*
 * Shows a list of Klass items in a RecyclerView and lets the user pick one of them. Each item's
 * own selected flag is kept in step with the index in selectedPosition. A row tap goes through
 * KlassViewHolder's click listener to onSelected, which moves the flag, redraws the affected rows
 * and reports to the PageNavigationListener. A new pick calls onPageSelected and then
 * onPageChanged with the item's id, and tapping the current pick calls onPageStarted. setKlasses
 * replays flags already set on the incoming items through that same path, and notifyKlassSelected
 * later passes the current pick to the ResultCallback.
 */
package drarorex.library.onboarding.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import drarorex.library.R;
import drarorex.library.onboarding.listeners.PageNavigationListener;
import drarorex.library.onboarding.listeners.ResultCallback;
import drarorex.library.onboarding.models.Klass;
import drarorex.library.utils.IntSelectionListener;
import drarorex.library.utils.ResourcesProvider;

public final class KlassAdapter extends RecyclerView.Adapter implements IntSelectionListener {

    /**
     * Held by reference, not copied, so the setSelected calls in onSelected and clearSelection
     * change the caller's Klass objects.
     */
    private List<? extends Klass> klasses;
    /**
     * Index of the picked item, or -1 when nothing is picked; setKlasses, clearSelection and a
     * repeat tap all put it back to -1.
     */
    private int selectedPosition;
    private final PageNavigationListener selectionListener;
    private final ResultCallback<Klass> klassSelectedListener;
    private final ResourcesProvider resourcesProvider;

    public KlassAdapter(PageNavigationListener selectionListener, ResultCallback<Klass> klassSelectedListener, ResourcesProvider resourcesProvider) {
        super();
        this.selectionListener = selectionListener;
        this.klassSelectedListener = klassSelectedListener;
        this.resourcesProvider = resourcesProvider;
        this.selectedPosition = -1;
    }

    /**
     * Inflates item_class without attaching it, because RecyclerView attaches rows itself, and
     * passes this adapter to the holder as its click target.
     */
    public KlassViewHolder createKlassViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class, parent, false);
        return new KlassViewHolder(view, this);
    }

    /**
     * Chooses the border and check mark from the item's selected flag, not from selectedPosition,
     * so a flag change only shows once the row is redrawn. With a null list or a null item, the
     * recycled row keeps whatever it showed before.
     */
    public void bindViewHolder(KlassViewHolder holder, int position) {
        List<? extends Klass> currentKlasses = this.klasses;
        if(currentKlasses != null) {
            Klass klass = currentKlasses.get(position);
            if(klass != null) {
                holder.getKlassTv().setText(klass.getKlass());
                holder.getSuperScriptTv().setText(klass.getSuperScript());
                if(klass.isSelected()) {
                    holder.getParentView().setBackgroundResource(R.drawable.shape_rect_rounded_corners_green_border);
                    holder.getCheckedIcon().setVisibility(View.VISIBLE);
                } else {
                    holder.getParentView().setBackground(null);
                    holder.getCheckedIcon().setVisibility(View.GONE);
                    holder.getKlassTv().setTextColor(resourcesProvider.getColor(android.R.color.black));
                }
            }
        }

    }

    public final void notifyKlassSelected() {
        // The bounds check skips the callback both for -1 and for an index past the end of a
        // replaced list; with a null list the upper bound is 0, so nothing is sent.
        if(selectedPosition >= 0 && selectedPosition < (klasses != null?klasses.size():0)) {
            klassSelectedListener.onResult(klasses.get(selectedPosition));
        }

    }

    /**
     * selectedPosition is reset first so that onSelected does not unflag a stale index in the new
     * list. Each flagged item is replayed through onSelected: with items 0 and 2 flagged, item 0
     * is picked, then unflagged when item 2 is picked, and the listener hears both picks.
     */
    public final void setKlasses(List<? extends Klass> klasses) {
        this.klasses = klasses;
        this.selectedPosition = -1;
        if (klasses != null) {
            int index = 0;
            for (Klass klass : klasses) {
                if (klass.isSelected()) {
                    onSelected(index);
                }
                index++;
            }
        }

        // A full refresh follows the per-row notifies, because every row may now hold a different
        // item.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.klasses != null?this.klasses.size():0;
    }

    /**
     * Example: with item 1 picked, tapping item 3 unflags 1, flags 3, and reports
     * onPageSelected(3) followed by onPageChanged with item 3's id. Tapping item 3 again unflags
     * it, leaves selectedPosition at -1 and calls onPageStarted.
     */
    @Override
    public void onSelected(int index) {
        // Stays -1 when the list or the picked item is null, and onPageChanged then receives -1.
        int klassId = -1;
        if(this.selectedPosition != -1) {
            List<? extends Klass> currentKlasses = this.klasses;
            if(currentKlasses != null) {
                Klass previousKlass = currentKlasses.get(this.selectedPosition);
                if(previousKlass != null) {
                    previousKlass.setSelected(false);
                }
            }

            // The old row is redrawn without its border before the new pick is drawn.
            this.notifyItemChanged(this.selectedPosition);
        }

        if(this.selectedPosition != index) {
            this.selectedPosition = index;
            List<? extends Klass> currentKlasses = this.klasses;
            if(currentKlasses != null) {
                Klass selectedKlass = currentKlasses.get(this.selectedPosition);
                if(selectedKlass != null) {
                    selectedKlass.setSelected(true);
                }
            }

            this.notifyItemChanged(this.selectedPosition);
            // onPageSelected always runs before onPageChanged for the same pick.
            this.selectionListener.onPageSelected(this.selectedPosition);
            PageNavigationListener listener = this.selectionListener;
            currentKlasses = this.klasses;
            if(currentKlasses != null) {
                Klass selectedKlass = currentKlasses.get(this.selectedPosition);
                if(selectedKlass != null) {
                    klassId = selectedKlass.getId();
                }
            }

            listener.onPageChanged(klassId);
        } else {
            // Tapping the selected class again deselects it
            this.selectedPosition = -1;
            this.selectionListener.onPageStarted();
        }

    }

    /**
     * Unflags every item, not just the one at selectedPosition, and redraws every row; no listener
     * is told.
     */
    public final void clearSelection() {
        List<? extends Klass> currentKlasses = this.klasses;
        if (currentKlasses != null) {
            for (Klass klass : currentKlasses) {
                klass.setSelected(false);
            }
        }

        this.selectedPosition = -1;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createKlassViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns KlassViewHolder.
        this.bindViewHolder((KlassAdapter.KlassViewHolder)holder, position);
    }

    /**
     * Looks up the row's views once, when the holder is created, so binding reuses them instead of
     * searching again.
     */
    public final class KlassViewHolder extends RecyclerView.ViewHolder {
        private final TextView klassTv;
        private final TextView superScriptTv;
        private final ImageView checkedIcon;
        private final View parentView;
        private final IntSelectionListener clickListener;

        public KlassViewHolder(View itemView, IntSelectionListener recyclerviewOnClicklistener) {
            super(itemView);
            this.clickListener = recyclerviewOnClicklistener;
            View view = itemView.findViewById(R.id.parent_class_item);
            this.parentView = view;
            view = itemView.findViewById(R.id.klass);
            this.klassTv = (TextView)view;
            view = itemView.findViewById(R.id.super_script);
            this.superScriptTv = (TextView)view;
            view = itemView.findViewById(R.id.checked_iv);
            this.checkedIcon = (ImageView)view;
            this.parentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // The position is read at click time rather than stored at bind time, so it
                    // follows moved rows; NO_POSITION, seen while a layout update is pending, is
                    // ignored.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        clickListener.onSelected(position);
                    }
                }
            });
        }

        public final TextView getKlassTv() {
            return this.klassTv;
        }

        public final TextView getSuperScriptTv() {
            return this.superScriptTv;
        }

        public final ImageView getCheckedIcon() {
            return this.checkedIcon;
        }

        public final View getParentView() {
            return this.parentView;
        }
    }
}
