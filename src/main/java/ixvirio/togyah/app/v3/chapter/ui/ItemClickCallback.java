/*
 * Click callback that hands listeners both the clicked view and its item.
 */
package ixvirio.togyah.app.v3.chapter.ui;

import android.view.View;

import drarorex.library.ui.base.ItemClickListener;

public interface ItemClickCallback<T> extends ItemClickListener<T> {

    void onItemClick(View view, T itm);
}
