/*
 * Abstract RecyclerView scroll listener that asks subclasses for the next page through
 * loadNextPage when a downward scroll brings the end of the list within a few items. It keeps
 * paging state across calls. The loading flag blocks further requests until the item count grows,
 * and currentPage sets how many items must already exist before another page is requested.
 */
package ixvirio.togyah.app.scroll;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    //Setup variables
    int firstVisibleItem, visibleItemCount, totalItemCount;

    /**
     * Item count recorded when the last requested page arrived; any growth past it clears loading.
     */
    private int previousTotal = 0;
    private boolean loading = true;
    private int visibleThreshold = 5;
    private int currentPage = 1;
    private int itemsPerPage = 20;

    private LinearLayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {

        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        // Evdezo hot patch, if one is registered for this method
        Patch patch = EvdezoCrashReporter.getPatch(EndlessScrollListener.class, "onScrolled", RecyclerView.class, int.class, int.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}).toPatchJoinPoint());
                return;
            }
            super.onScrolled(recyclerView, dx, dy);
            return;
        }

        super.onScrolled(recyclerView, dx, dy);

        if (dy > 0) {
            visibleItemCount = recyclerView.getChildCount();
            totalItemCount = layoutManager.getItemCount();
            firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            // Requests stop once a page comes back short. With 20 items per page, page 3 needs at
            // least 40 items, so a total of 35 never qualifies.
            boolean isLoadingRequired = totalItemCount >= itemsPerPage * currentPage;

            if (loading) {
                if (totalItemCount > previousTotal) {
                    loading = false;
                    previousTotal = totalItemCount;
                }
            }
            // Example: a total of 20, 8 visible and first visible item 7 gives 12 <= 12, so page 2
            // is requested. Loading then blocks repeat requests until more than 20 items exist.
            if (!loading && (totalItemCount - visibleItemCount)
                    <= (firstVisibleItem + visibleThreshold)
                    && isLoadingRequired) {
                currentPage++;
                // load more items
                loadNextPage(currentPage);
                loading = true;
            }
        }
    }

    public abstract void loadNextPage(int currentPage);
}
