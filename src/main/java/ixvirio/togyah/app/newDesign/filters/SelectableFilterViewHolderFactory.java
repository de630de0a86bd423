package ixvirio.togyah.app.newDesign.filters;

import android.content.Context;
import android.view.View;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * Builds SelectableFilterViewHolder instances. The arguments after the listener are the same for
 * every holder created.
 */
@EvdezoInclude
public final class SelectableFilterViewHolderFactory implements FilterViewHolderFactory {

    @Override
    public FilterViewHolder create(Context context, View itemView, OnItemSelectionListener listener) {
        // Mask 8 leaves the fourth constructor argument at its default value
        return new SelectableFilterViewHolder(context, itemView, listener, 0, 8, null);
    }
}
