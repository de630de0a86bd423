/*
 * Callback interface that receives the position of a selected item.
 */
package ixvirio.togyah.app.newDesign.utils;

public interface OnItemSelectedListener {
    void onItemSelected(int position);
}
