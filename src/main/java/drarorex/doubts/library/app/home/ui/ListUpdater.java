/*
 * Applies one delivered page of sessions to the fragment's screen, running as a Runnable that
 * ListObserver posts. It checks attachment again because the view may be gone by the time the post
 * runs. An empty list with no rows already shown switches to the empty state; otherwise the page
 * is appended and pagination is turned back on.
 */
package drarorex.doubts.library.app.home.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import drarorex.doubts.library.R;

final class ListUpdater implements Runnable {
    final List list;
    final ListObserver observer;

    @Override
    public final void run() {
        // Stays 0 when the recycler or its layout manager is missing, so an empty page then counts
        // as an empty screen.
        int itemCount = 0;
        if (this.observer.fragment.isViewAttached()) {
            RecyclerView recyclerView = (RecyclerView) this.observer.fragment.findCachedView(R.id.previous_doubt_recycler);
            if (recyclerView != null) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    itemCount = layoutManager.getItemCount();
                }
            }
            // Example: with 20 rows already shown and an empty next page, itemCount is 20, so the
            // empty state is skipped and the empty list is appended.
            if (itemCount == 0 && this.list.isEmpty()) {
                PreviousDoubtsFragment.hideProgress(this.observer.fragment);
                PreviousDoubtsFragment.showEmptyState(this.observer.fragment);
                return;
            }
            PreviousDoubtsFragment.FragmentListener filterListener = PreviousDoubtsFragment.getFilterListener(this.observer.fragment);
            if (filterListener != null) {
                filterListener.onContentVisibilityChanged(true);
            }
            // This must come before addSessions. hideProgress picks which bar to hide from
            // adapter.isEmpty(), so on a first page it hides the centred bar and on later pages
            // the bottom one.
            PreviousDoubtsFragment.hideProgress(this.observer.fragment);
            View findCachedView = this.observer.fragment.findCachedView(R.id.layout_empty);
            Intrinsics.checkExpressionValueIsNotNull(findCachedView, "layout_empty");
            findCachedView.setVisibility(View.GONE);
            PreviousDoubtsFragment.getDoubtsAdapter(this.observer.fragment).addSessions(this.list);
            // Undoes the disable done in PaginationScrollListener.onLoadMore, so the next scroll
            // can load again.
            PreviousDoubtsFragment.getScrollListener(this.observer.fragment).enable();
        }
    }

    ListUpdater(List list, ListObserver observer) {
        this.list = list;
        this.observer = observer;
    }
}
