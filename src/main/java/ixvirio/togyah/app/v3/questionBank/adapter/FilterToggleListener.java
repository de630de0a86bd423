/*
 * Callback receiving an item position and whether it is now selected.
 */
package ixvirio.togyah.app.v3.questionBank.adapter;

public interface FilterToggleListener {
    void onItemSelected(int position, boolean isSelected);
}
