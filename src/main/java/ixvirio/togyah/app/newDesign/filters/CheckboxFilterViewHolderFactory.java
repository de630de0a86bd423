/*
 * Builds checkbox-list holders, passing the context, item view and selection listener straight
 * through to the constructor.
 */
package ixvirio.togyah.app.newDesign.filters;

import android.content.Context;
import android.view.View;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class CheckboxFilterViewHolderFactory implements FilterViewHolderFactory {

    @Override
    public FilterViewHolder create(Context context, View itemView, OnItemSelectionListener listener) {
        return new CheckboxFilterViewHolder(context, itemView, listener);
    }
}
