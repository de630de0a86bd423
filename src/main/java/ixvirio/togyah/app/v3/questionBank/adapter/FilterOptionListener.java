/*
 * Callback receiving a filter type, option position and new selected state.
 */
package ixvirio.togyah.app.v3.questionBank.adapter;

public interface FilterOptionListener {

    void onOptionSelected(int type, int position, boolean isSelected);
}
