/*
 * Common base for the list's row holders, so the adapter can create any row kind and hand it an
 * item through bind.
 */
package ixvirio.togyah.app.liveClasses.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.liveClasses.repo.model.LiveClassVerticalListItem;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
    }

    /**
     * Receives the item at the holder's current position each time the adapter binds the row.
     */
    public abstract void bind (LiveClassVerticalListItem item);
}
