/*
 * Creates box-style holders, so a caller can choose this holder type through the
 * FilterViewHolderFactory interface.
 */
package ixvirio.togyah.app.newDesign.filters;

import android.content.Context;
import android.view.View;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class BoxFilterViewHolderFactory implements FilterViewHolderFactory {

    @Override
    public FilterViewHolder create(Context context, View itemView, OnItemSelectionListener listener) {
        return new BoxFilterViewHolder(context, itemView, listener);
    }
}
