/*
 * Callback that gives a row position and its new checked state.
 */
package ixvirio.togyah.app.newDesign.filters;

public interface OnCheckChangeListener {

    void onCheckChanged(int position, boolean isChecked);
}
