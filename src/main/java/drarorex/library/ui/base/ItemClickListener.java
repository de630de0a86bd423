/*
 * Callback for a click on a list item, giving its position and the item.
 */
package drarorex.library.ui.base;

public interface ItemClickListener<T> {

    void onItemClick(int position, T item);
}
