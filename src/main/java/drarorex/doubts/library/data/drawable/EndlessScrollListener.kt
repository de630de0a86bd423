/*
 * Calls onLoadMore when a list laid out by a LinearLayoutManager scrolls near its end, unless
 * disable has switched this off.
 */
package drarorex.doubts.library.data.drawable

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener  {
    private var enabled = true
    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private var visibleThreshold = 7


    fun checkLoadMore(recyclerView: RecyclerView) {
        // Throws if the layout manager is unset or is not a LinearLayoutManager.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val visibleItemCount: Int = layoutManager.childCount
        val totalItemCount: Int = layoutManager.itemCount
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        // Example: 10 visible from position 83 of 100 items gives 93 >= 93, so it loads. Every
        // call inside this range fires again, so disable stops the repeats.
        if (visibleItemCount + firstVisibleItem >= totalItemCount - visibleThreshold) {
            if (enabled) {
                onLoadMore()
            }
        }
    }

    abstract fun onLoadMore()

    fun enable() {
        enabled = true
    }
    fun disable() {
        enabled = false
    }
}
