/*
 * A horizontal LinearLayoutManager that, after each layout and each scroll, reports to a
 * ZoomListener how near every attached child's centre is to the centre of the padded visible area.
 * The listener gets one value per child and applies any zoom itself. If no positive zoom range is
 * given, the range is half the spacing between the first two children.
 */
package drarorex.library.utils.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class CenterChildZoomingLayoutManager extends LinearLayoutManager {

    private final int zoomRange;

    private final ZoomListener zoomListener;

    /**
     * Distance in pixels between the centres of the first two children. With fewer than two
     * children it falls back to half of getWidth(). A null child counts as centred at 0.
     */
    public final int getChildSpacing() {
        if (getChildCount() < 2) {
            return getWidth() / 2;
        } else {
            View firstChild = getChildAt(0);
            View secondChild = getChildAt(1);
            int firstChildCenterPosition = (firstChild != null ? (firstChild.getLeft() + firstChild.getRight()) / 2 : 0);
            int secondChildCenterPosition = (secondChild != null ? (secondChild.getLeft() + secondChild.getRight()) / 2 : 0);
            return Math.abs(firstChildCenterPosition - secondChildCenterPosition);
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // A zero-distance scroll reruns the zoom pass, so values are reported after layout without
        // moving any content.
        scrollHorizontallyBy(0, recycler, state);
    }

    // Tells the listener how close each child is to the horizontal center: 1 at the center, 0 at the zoom range or beyond
    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        // Centre between the left and right padding, e.g. width 1000 with padding 20 and 40 gives
        // (20 + 960) / 2 = 490.
        float visibleCenterPosition = (float) (getPaddingLeft() + (getWidth() - getPaddingRight())) / 2;
        int lastIndex = this.getChildCount() - 1;

        for(int index = 0; index <= lastIndex; ++index) {
            View child = this.getChildAt(index);
            if (child != null) {
                float center = (float) (child.getRight() + child.getLeft()) / 2.0F;
                float distance = Math.abs(visibleCenterPosition - center);
                // Example: visible centre 500, child centre 560 and range 200 give (200 - 60) /
                // 200 = 0.7. A range of 0 makes every distance reach it, so 0 is reported and the
                // division is never reached.
                int range = this.zoomRange > 0 ? this.zoomRange : this.getChildSpacing() / 2;
                if (distance >= (float) range) {
                    this.zoomListener.onZoomChanged(child, 0.0F);
                } else {
                    this.zoomListener.onZoomChanged(child, ((float) range - distance) / (float) range);
                }
            }
        }

        return scrolled;
    }

    public CenterChildZoomingLayoutManager(Context context, int range, ZoomListener indexItemChangeView) {
        // Orientation 0 is horizontal, and items are not laid out in reverse.
        super(context, 0, false);
        this.zoomRange = range;
        this.zoomListener = indexItemChangeView;

        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(indexItemChangeView, "indexItemChangeView");
    }


    public interface ZoomListener {
        void onZoomChanged(View child, float value);
    }
}
