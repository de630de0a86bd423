/*
 * RecyclerView scroll listener for a LinearLayoutManager that calls onLoadMore once the last item
 * comes into view while scrolling down. After each call it stays quiet until reset is called, so
 * subclasses call reset once the next page is in place.
 */
package drarorex.library.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    int totalItemCount;
    int firstVisibleItem;
    int visibleItemCount;
    LinearLayoutManager layoutManager;
    private boolean loading = true;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if(dy > 0 ) {
            visibleItemCount = layoutManager.getChildCount();
            totalItemCount = layoutManager.getItemCount();
            firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            // Example: 20 items, first visible at 16 and 4 visible gives 20 >= 20, so loading
            // triggers.
            if (loading && (visibleItemCount + firstVisibleItem >= totalItemCount)) {
                loading = false;
                onLoadMore();
            }
        }
    }

    public abstract void onLoadMore();

    public void reset() {
        loading = true;
    }
}
