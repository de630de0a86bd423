/*
 * Static helpers that compute pixel positions for placing a tooltip. Each one clamps its result
 * into the limits it is given.
 */
package drarorex.library.utils.ui;

import android.graphics.Point;

public class TooltipPositions {

    public static int scaleOffset(int bottom, int right, int left, int top, float fraction) {
        // The offset grows with the fraction's distance from 0.5: 0.5 yields bottom, and 0 or 1
        // yields bottom + top. Example: bottom 10, top 100 and fraction 0.25 give 60, which is
        // then clamped to left and right.
        int offset = (int)(2.0D * Math.abs(0.5D - (double)fraction) * (double)top) + bottom;
        if (offset < left) {
            offset = left;
        }

        return offset > right ? right : offset;
    }

    public static Point computePosition(ToolTip.ToolTipBounds<Integer> bounds, int toolTipWidth, int toolTipHeight, int screenBoundX, int screenBoundY,int topMargin, boolean preferAbove) {
        // Centres the tooltip horizontally on the bounds: left 100, width 50 and tooltip width 200
        // give -75 + 100 = 25.
        int currCenterX = (int)((float)(((Number)bounds.getWidth()).intValue() - toolTipWidth) / 2.0F) + ((Number)bounds.getLeft()).intValue();
        // position above the anchor
        int bottom = ((Number)bounds.getTop()).intValue() - toolTipHeight;
        // position below the anchor
        int top = ((Number)bounds.getTop()).intValue() + ((Number)bounds.getHeight()).intValue();
        // With preferAbove set, the tooltip moves above whenever that fits within the top edge.
        // Otherwise it moves above only if below would pass screenBoundY.
        if (preferAbove ? bottom >= 0 : toolTipHeight + top > screenBoundY) {
            top = bottom;
        }

        // topMargin is the horizontal margin on both sides. The left edge wins when the tooltip is
        // wider than the space between them.
        if (currCenterX < topMargin) {
            currCenterX = topMargin;
        } else if (currCenterX + toolTipWidth > screenBoundX - topMargin) {
            currCenterX = screenBoundX - topMargin - toolTipWidth;
        }

        return new Point(currCenterX, top);
    }


    public static int clampOffset(float progress, int scrollRange, int width, int viewLeft, int arrowWidth,int left, int right) {
        // Example: progress 0.5, scrollRange 400, width 100, viewLeft 20 and arrowWidth 10 give
        // 200 - 50 + 20 - 10 = 160, which is then clamped into left and right.
        int centeredPos = (int)((float)scrollRange * progress) - width / 2 + viewLeft - arrowWidth;
        if (centeredPos < left) {
            centeredPos = left;
        } else if (centeredPos > right) {
            centeredPos = right;
        }

        return centeredPos;
    }
}
