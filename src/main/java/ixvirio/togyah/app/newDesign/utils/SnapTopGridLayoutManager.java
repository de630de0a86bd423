/*
 * A grid layout manager whose smooth scrolling runs through a TopSmoothScroller in place of the
 * base class's scroller. The scroller's direction is computed by this grid's own layout, so the
 * grid's span arrangement is taken into account.
 */
package ixvirio.togyah.app.newDesign.utils;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class SnapTopGridLayoutManager extends GridLayoutManager {
  public SnapTopGridLayoutManager(Context context, int spanCount) {
    super(context, spanCount);
  }

  @Override
  public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
    // The anonymous subclass sends the direction lookup back to this grid manager, which knows
    // where the target position lies relative to the visible items.
    TopSmoothScroller smoothScroller = new TopSmoothScroller(recyclerView.getContext()) {
      @Override
      public PointF computeScrollVectorForPosition(int targetPosition) {
        return SnapTopGridLayoutManager.this.computeScrollVectorForPosition(targetPosition);
      }
    };
    smoothScroller.setTargetPosition(position);
    // The scroll uses the context of the RecyclerView passed in, so it starts only once that view
    // is attached to this manager.
    startSmoothScroll(smoothScroller);
  }
}
