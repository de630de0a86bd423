/*
 * DiffUtil callback for LiveClassAdapter. It matches live classes by id and then uses equals to
 * decide whether a matched item is rebound.
 */
package ixvirio.togyah.app.liveClasses.ui.adapter;

import androidx.recyclerview.widget.DiffUtil;

import ixvirio.togyah.app.liveClasses.repo.model.LiveClass;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
/**
 * DiffUtil callback comparing live class lists
 */
public final class LiveClassDiffCallback extends DiffUtil.Callback {
    private final List<LiveClass> oldList;
    private final List<LiveClass> newList;

    public LiveClassDiffCallback(List<LiveClass> oldList, List<LiveClass> newList) {
        Intrinsics.checkParameterIsNotNull(oldList, "oldList");
        Intrinsics.checkParameterIsNotNull(newList, "newList");
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Integer id = oldList.get(oldItemPosition).getId();
        // A null old id never matches, even against another null id, so such items always diff as
        // a removal plus an insertion. Old id 7 against new id 7 returns true.
        return id != null && id.equals(newList.get(newItemPosition).getId());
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
        // Runs only for pairs that areItemsTheSame accepted. A false result rebinds that cell
        // without moving it.
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
    }
}
