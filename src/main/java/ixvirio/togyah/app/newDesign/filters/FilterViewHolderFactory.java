/*
 * Creates a filter view holder for an item view and gives it the selection listener.
 */
package ixvirio.togyah.app.newDesign.filters;

import android.content.Context;
import android.view.View;

public interface FilterViewHolderFactory {
    FilterViewHolder create(Context context, View itemView, OnItemSelectionListener listener);
}
