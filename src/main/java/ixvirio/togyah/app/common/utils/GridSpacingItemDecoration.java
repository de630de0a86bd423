/*
 * Adds even spacing around the items of a RecyclerView grid, with an optional outer border. Items
 * are counted from startPosition, so leading items such as a header get no offsets.
 */
package ixvirio.togyah.app.common.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private boolean includeEdge;
    private int startPosition;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge, int startPosition) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.startPosition = startPosition;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Items before startPosition give a negative value and take the zero-offset branch below.
        int position = parent.getChildAdapterPosition(view) - startPosition; // item position
        if (position >= 0) {
            int column = position % spanCount; // item column

            if (includeEdge) {
                // Each column's left and right parts add up so that every gap is spacing wide,
                // with a full spacing at both outer edges. For example, with spanCount 3 and
                // spacing 30, columns 0, 1 and 2 get left/right offsets of 30/10, 20/20 and 10/30.
                // Integer division can lose a pixel when spacing is not a multiple of spanCount.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // With the same numbers, the columns get 0/20, 10/10 and 20/0: the gaps inside the
                // grid are still 30, and the outer edges get none.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // Only rows after the first get top spacing, so the grid has no gap above it.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        } else {
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = 0;
            outRect.bottom = 0;
        }
    }
}
