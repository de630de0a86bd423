/*
 * Drives a vertical list that mixes channel header rows with rows that each hold a nested
 * horizontal RecyclerView of live classes. getItemViewType maps each item to an ItemViewType
 * ordinal, and createHolder uses that same ordinal to choose between inflating a header layout and
 * building a nested list in code. The two click listeners are fixed at construction and handed to
 * each holder as it is created. setItems replaces the whole list through a DiffUtil pass, while
 * refreshChannel rebinds a single header in place.
 */
package ixvirio.togyah.app.liveClasses.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassChannelListHeaderItem;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassListItem;
import ixvirio.togyah.app.liveClasses.ui.holder.ChannelHeaderHolder;
import ixvirio.togyah.app.liveClasses.ui.holder.ChannelView;
import ixvirio.togyah.app.liveClasses.ui.holder.LiveClassChannelHolder;
import ixvirio.togyah.app.liveClasses.ui.holder.LiveClassSectionViewHolder;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
/**
 * RecyclerView adapter for channels.
 * @property channelItemList list of channel items to display.
 * @property liveClassClickListener listener for clicks on live classes.
 * @property channelClickListener listener for clicks on channels.
 */
public final class ChannelAdapter extends RecyclerView.Adapter<LiveClassSectionViewHolder>  {
    /**
     * Held by reference, not copied. The adapter sends change notifications only from setItems and
     * refreshChannel.
     */
    private List<? extends LiveClassListItem> items;
    private final ChannelView.OnLiveClassClickListener liveClassClickListener;
    private final ChannelClickListener channelClickListener;

    public ChannelAdapter(List<? extends LiveClassListItem> channelItemList,
                      ChannelView.OnLiveClassClickListener liveClassClickListener,
                      ChannelClickListener channelClickListener) {
        super();
        // Each constructor argument fails fast with an exception that names the parameter when it
        // is null.
        Intrinsics.checkParameterIsNotNull(channelItemList, "channelItemList");
        Intrinsics.checkParameterIsNotNull(liveClassClickListener, "liveClassClickListener");
        Intrinsics.checkParameterIsNotNull(channelClickListener, "channelClickListener");
        this.items = channelItemList;
        this.liveClassClickListener = liveClassClickListener;
        this.channelClickListener = channelClickListener;
    }

    public final void setItems(List<? extends LiveClassListItem> newList) {
        Intrinsics.checkParameterIsNotNull(newList, "newList");
        // The diff is computed while this.items still holds the old list, so the callback compares
        // old against new. calculateDiff runs synchronously on the calling thread.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff((DiffUtil.Callback)(new ChannelDiffCallback(this.items, newList)));
        Intrinsics.checkExpressionValueIsNotNull(diffResult, "DiffUtil.calculateDiff(diffCallback)");
        // The list must be swapped before dispatching, because the rebinds that dispatchUpdatesTo
        // triggers read positions from this.items.
        this.items = newList;
        diffResult.dispatchUpdatesTo(this);
    }

    public void bindItem(LiveClassSectionViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // The position indexes items directly, and no check is made that the holder's kind matches
        // the item. That pairing relies on getItemViewType and createHolder agreeing.
        holder.bind(this.items.get(position));
    }

    public LiveClassSectionViewHolder createHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Only HEADER's ordinal (0) selects the header layout. Every other value, including
        // RECYCLER's ordinal (1), builds a nested list.
        if (viewType == ItemViewType.HEADER.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_class_channel_header_item, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            return (LiveClassSectionViewHolder)(new ChannelHeaderHolder(view, channelClickListener));
        } else {
            // The nested list is built in code, filling the parent's width and wrapping its
            // content's height. A horizontal LinearLayoutManager makes its items scroll sideways.
            RecyclerView view = new RecyclerView(parent.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayoutManager manager = new LinearLayoutManager(parent.getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            view.setLayoutManager((RecyclerView.LayoutManager) manager);
            // The decoration receives the dimension resource id itself, not a pixel value.
            view.addItemDecoration((RecyclerView.ItemDecoration)(new HorizontalItemDecoration(R.dimen.live_classes_upcoming_single_item_margin)));
            return (LiveClassSectionViewHolder)(new LiveClassChannelHolder(view, liveClassClickListener));
        }
    }

    @Override
    public void onBindViewHolder(LiveClassSectionViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public LiveClassSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    @Override
    public int getItemViewType(int position) {
        LiveClassListItem item = this.items.get(position);
        // Uses instanceof, so subclasses of the header item also render as headers. Every other
        // item type becomes a nested-list row.
        if (item instanceof LiveClassChannelListHeaderItem)
            return ItemViewType.HEADER.ordinal();
        else
            return ItemViewType.RECYCLER.ordinal();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final void refreshChannel(LiveClassChannelListHeaderItem channelItem) {
        Intrinsics.checkParameterIsNotNull(channelItem, "channelItem");
        // indexOf matches by equals and returns only the first equal position. An item that is not
        // in the list gives -1 and is silently ignored.
        int index = this.items.indexOf(channelItem);
        if (index >= 0)
            this.notifyItemChanged(index);
    }

    /**
     * The header holder receives this listener and reports both channel taps and "view all" taps
     * through it.
     */
    public interface ChannelClickListener {
        void onChannelClick(LiveClassChannelListHeaderItem channelItem);

        void onChannelViewAllClick(LiveClassChannelListHeaderItem channelItem);
    }
}
