/*
 * Requests the next page of sessions whenever the EndlessScrollListener base calls onLoadMore.
 */
package drarorex.doubts.library.app.home.ui;

import drarorex.doubts.library.data.drawable.EndlessScrollListener;

public final class PaginationScrollListener extends EndlessScrollListener {
    final PreviousDoubtsFragment fragment;

    @Override
    public void onLoadMore() {
        if (this.fragment.isViewAttached()) {
            // The listener is disabled first so repeated callbacks can't start overlapping loads.
            // Progress shows only when loadSessions returns true.
            disable();
            if (PreviousDoubtsFragment.getViewModelFor(this.fragment).loadSessions()) {
                PreviousDoubtsFragment.showProgress(this.fragment);
            }
        }
    }

    PaginationScrollListener(PreviousDoubtsFragment fragment) {
        this.fragment = fragment;
    }
}
