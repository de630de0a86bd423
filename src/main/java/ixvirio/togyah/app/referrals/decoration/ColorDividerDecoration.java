/*
 * Draws a horizontal divider under each row of a RecyclerView except the last. getItemOffsets
 * reserves a strip of the given height below each such row, and onDraw paints a rectangle in the
 * paint's colour into that strip, between the list's left and right padding. The Builder turns a
 * colour resource and a height (in dp or from a dimension resource) into the pixel values the
 * decoration uses.
 */
package ixvirio.togyah.app.referrals.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list divider: a line of the given colour and height below every row but the last.
 */
public final class ColorDividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int height;

    /**
     * Private, so instances come only from Builder.build().
     */
    private ColorDividerDecoration(int color, int height) {
        this.paint.setColor(color);
        this.height = height;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // NO_POSITION is returned for a view with no adapter position, and such a view gets no
        // offset.
        int position = parent.getChildAdapterPosition(view);
        // With 5 items, positions 0 to 3 get a gap of height pixels below them, and position 4
        // gets none.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, height);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
                // The rectangle fills exactly the gap reserved by getItemOffsets, from the child's
                // bottom down by height.
                canvas.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                        child.getBottom() + height, paint);
            }
        }
    }

    public static final class Builder {
        private final Context context;
        /**
         * Unset values stay 0; a height of 0 leaves no gap and draws nothing visible.
         */
        private int color;
        private int height;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setColorResource(int colorRes) {
            this.color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder setHeightDp(float heightDp) {
            // Converts dp to pixels with the screen density, rounded; for example, 1dp at density
            // 2.75 gives 2.75, which rounds to 3 pixels.
            this.height = Math.round(heightDp * context.getResources().getDisplayMetrics().density);
            return this;
        }

        public Builder setHeightResource(int dimenRes) {
            // The dimension is already converted to whole pixels by the resources.
            this.height = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public ColorDividerDecoration build() {
            return new ColorDividerDecoration(color, height);
        }
    }
}
