/*
 * Callback interface that receives a page position when the page changes.
 */
package ixvirio.togyah.app.newDesign.utils;

public interface OnPageChangedListener {
    void onPageChanged (int position);
}
