/*
 * Shows live class cards at a fixed width, optionally followed by one trailing "view all" cell.
 * When viewAllLabel is non-null, getItemCount adds one position past the list. getItemViewType
 * marks list positions 0 and that extra position 1, and createHolder inflates the matching layout
 * for each. Both card and view-all holders get the same click listener and are forced to
 * itemWidth. setItems diffs the live class list with LiveClassDiffCallback before swapping it in.
 */
package ixvirio.togyah.app.liveClasses.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClass;
import ixvirio.togyah.app.liveClasses.ui.holder.ChannelView;
import ixvirio.togyah.app.liveClasses.ui.holder.LiveClassItemViewHolder;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
/**
 * Class which allows to show liveClass as a RecyclerView
 *
 * @param liveClassList liveClass to display
 * @param liveClassClickListener click listener for liveClass items
 * @param showDetails show liveClass details
 */
public final class LiveClassAdapter extends RecyclerView.Adapter<LiveClassItemViewHolder>{
    private List<LiveClass> items;
    /**
     * Assigned straight to each cell's layout width, which is measured in pixels.
     */
    private final int itemWidth;
    private final int listMargin;
    private final ChannelView.OnLiveClassClickListener clickListener;
    private final boolean showDetails;
    /**
     * A null value means no trailing cell. Any non-null value adds one cell and is passed to every
     * bind.
     */
    private final Integer viewAllLabel;

    public LiveClassAdapter(List<LiveClass> liveClassList,int itemWidth, int listMargin,ChannelView.OnLiveClassClickListener liveClassClickListener,
                            boolean showDetails, Integer viewAllLabel) {
        super();
        Intrinsics.checkParameterIsNotNull(liveClassList, "liveClassList");
        Intrinsics.checkParameterIsNotNull(liveClassClickListener, "liveClassClickListener");
        this.items = liveClassList;
        this.itemWidth = itemWidth;
        this.listMargin = listMargin;
        this.clickListener = liveClassClickListener;
        this.showDetails = showDetails;
        this.viewAllLabel = viewAllLabel;
    }

    @Override
    public int getItemCount() {
        // With 4 live classes and a label, the count is 5, and position 4 is the view-all cell.
        return this.viewAllLabel == null ? this.items.size() : this.items.size() + 1;
    }

    public void bindItem(LiveClassItemViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // Positions past the list bind a null live class. With 4 items, position 4 binds null plus
        // the label.
        holder.bind(position < this.items.size() ? this.items.get(position) : null,this.viewAllLabel);
    }

    public LiveClassItemViewHolder createHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // 0 matches list positions in getItemViewType, and any other type inflates the view-all
        // layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_class_item, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            // Inflating against the parent without attaching gives the view layout params from
            // that parent, so this reads params that are already there. Overwriting the width
            // keeps every cell at itemWidth regardless of the XML.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = this.itemWidth;
            return (LiveClassItemViewHolder)(new ChannelView(view, this.clickListener, this.showDetails));
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_class_view_all_item, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = this.itemWidth;
            return (LiveClassItemViewHolder)(new ChannelView.ViewAllHolder(view, this.clickListener));
        }
    }

    @Override
    public void onBindViewHolder(LiveClassItemViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public LiveClassItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 3 items: positions 0 to 2 return 0 and position 3 returns 1.
        return position < this.items.size() ? 0 : 1;
    }

    public final void setItems(List<LiveClass> newList) {
        Intrinsics.checkParameterIsNotNull(newList, "newliveClassList");
        // The diff covers only the live classes. Because they fill positions 0 to size-1 and the
        // view-all cell comes after them, the dispatched positions line up with the adapter
        // positions.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff((DiffUtil.Callback)(new LiveClassDiffCallback(this.items, newList)));
        Intrinsics.checkExpressionValueIsNotNull(diffResult, "DiffUtil.calculateDiff(diffCallback)");
        this.items = newList;
        diffResult.dispatchUpdatesTo(this);
    }

    /**
     * Notifies the adapter that an liveClass has been updated.
     * @param liveClass the liveClass updated
     */
    public final void refreshLiveClass(LiveClass liveClass) {
        Intrinsics.checkParameterIsNotNull(liveClass, "liveClass");
        // Finds the first element equal to the argument by equals. If none is found nothing is
        // notified, and the view-all cell is never refreshed here.
        final int index = this.items.indexOf(liveClass);
        if (index >= 0) {
            this.notifyItemChanged(index);
        }

    }
}
