package ixvirio.togyah.app.newDesign.filters;

import android.content.Context;
import android.view.View;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * Builds FilterSectionViewHolder instances. The arguments after the listener are the same for
 * every holder created.
 */
@EvdezoInclude
public final class SelectableFilterViewHolderFactory implements FilterViewHolderFactory {

    @Override
    public FilterViewHolder create(Context context, View itemView, OnItemSelectionListener listener) {
        // The fourth argument is the holder's default font
        return new FilterSectionViewHolder(context, itemView, listener, R.string.font_proxima_nova_regular);
    }
}
