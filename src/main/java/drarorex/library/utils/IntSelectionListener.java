/*
 * Callback invoked with one int value when something is selected.
 */
package drarorex.library.utils;

public interface IntSelectionListener {
    void onSelected(int positionOrId);
}
