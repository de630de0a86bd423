/*
 * Reports a selection change as group position, option position and new state.
 */
package ixvirio.togyah.app.newDesign.filters;

public interface OnItemSelectionListener {

    void onItemChanged(int groupPosition, int position, boolean isSelected);
}
