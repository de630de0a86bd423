/*
 * Scroll listener for a linearly laid-out list that asks its subclass to load another page when a
 * downward scroll reaches the end of the list. A flag and the item count at the last request stop
 * repeat requests until the list grows. If a patch exists, the body is skipped: the patch runs, or
 * the base listener does when callSuper() is true.
 */
package ixvirio.togyah.app.common.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

  int firstVisibleItem, visibleItemCount, totalItemCount;
  LinearLayoutManager layoutManager;
  private boolean canLoadMore = true;
  private int previousTotal = 0;

  public EndlessScrollListener(LinearLayoutManager layoutManager) {
    this.layoutManager = layoutManager;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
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

    if (dy > 0) {
      // firstVisibleItem gets the attached child count and visibleItemCount gets the first visible
      // position. With 5 children shown from position 15 of 20 items, 5 + 15 >= 20 fires a load.
      firstVisibleItem = layoutManager.getChildCount();
      totalItemCount = layoutManager.getItemCount();
      visibleItemCount = layoutManager.findFirstVisibleItemPosition();

      // The flag is re-armed only when the item count differs from the one at the last request, so
      // a load that adds nothing blocks further requests.
      if (!canLoadMore && totalItemCount != previousTotal) {
        canLoadMore = true;
      }

      if (canLoadMore && (firstVisibleItem + visibleItemCount) >= totalItemCount) {
        canLoadMore = false;
        previousTotal = totalItemCount;
        onLoadMore();
      }
    }
  }

  public abstract void onLoadMore();
}
