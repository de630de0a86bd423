package drarorex.doubts.library.app.base;

/**
 * Listener for selected items
 *
 * @param <T> item data type
 */
public interface ItemSelectionListener<T> {
    /**
     * view is an int, not a View. Callers decide what it identifies.
     */
    void onItemSelected(int view, T data);

}
