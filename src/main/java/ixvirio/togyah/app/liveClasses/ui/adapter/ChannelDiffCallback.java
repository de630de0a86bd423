/*
 * DiffUtil callback for ChannelAdapter's mixed list. A pair counts as the same row only when both
 * items share a runtime class and a channel id, and equals then decides whether that row needs
 * rebinding.
 */
package ixvirio.togyah.app.liveClasses.ui.adapter;

import androidx.recyclerview.widget.DiffUtil;

import ixvirio.togyah.app.liveClasses.repo.model.LiveClassListItem;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class ChannelDiffCallback extends DiffUtil.Callback {
    private final List<? extends LiveClassListItem> oldList;
    private final List<? extends LiveClassListItem> newList;

    public ChannelDiffCallback(List<? extends LiveClassListItem> oldList, List<? extends LiveClassListItem> newList) {
        Intrinsics.checkParameterIsNotNull(oldList, "oldList");
        Intrinsics.checkParameterIsNotNull(newList, "newList");
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        LiveClassListItem oldItem = oldList.get(oldItemPosition);
        LiveClassListItem newItem = newList.get(newItemPosition);
        // Requiring the exact same class keeps a header and a nested-list row apart even when they
        // share a channel. For example, a header with channel id 5 and a list row with channel id
        // 5 return false.
        if (oldItem.getClass() == newItem.getClass()) {
            // Channel ids are compared with ==.
            return oldItem.getChannelId() == newItem.getChannelId();
        }
        return false;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        LiveClassListItem oldItem = oldList.get(oldItemPosition);
        LiveClassListItem newItem = newList.get(newItemPosition);

        // Every pair is compared by equals, so a diff rebinds any row whose contents changed.
        return oldItem.equals(newItem);
    }
}
