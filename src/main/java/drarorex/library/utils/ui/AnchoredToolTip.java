/*
 * Places a tooltip region over an anchor view by taking the anchor's screen position and scaling
 * its measured size by fractional relative bounds. The builder supplies these fractions, and the
 * tooltip copies them at construction. computeBounds combines them with the anchor and container
 * views that the base tooltip provides.
 */
package drarorex.library.utils.ui;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public abstract class AnchoredToolTip extends ToolTip {
    private final ToolTip.ToolTipBounds<Float> relativeBounds;

    // Bounds of the anchor on screen, scaled by the relative bounds
    @Override
    protected ToolTip.ToolTipBounds<Integer> computeBounds() {
        int[] anchorLocation = new int[2];
        int[] rootLocation = new int[2];

        View anchorView = this.getAnchorView();
        // The anchor and container must be set before bounds are computed; Intrinsics.throwNpe
        // raises a NullPointerException otherwise.
        if (anchorView == null) {
            Intrinsics.throwNpe();
        }

        anchorView.getLocationOnScreen(anchorLocation);
        View containerView = this.getContainerView();
        if (containerView == null) {
            Intrinsics.throwNpe();
        }

        View contentView = containerView.getRootView();
        // When the container is not the root view, y is made relative to the root: an anchor at
        // screen y 300 under a root at 50 gives 250. x stays a screen coordinate.
        if (contentView != this.getContainerView()) {
            contentView.getLocationOnScreen(rootLocation);
            anchorLocation[1] = anchorLocation[1] - rootLocation[1];
        }

        // Example: an anchor 80 px wide with width fraction 0.5 and left fraction 0.25 at screen x
        // 100 gives xradius 40 and centerX 100 + 20 = 120.
        int xradius = (int)((float)this.getAnchorView().getMeasuredWidth() * this.relativeBounds.getWidth().floatValue());
        int yradius = (int)((float)this.getAnchorView().getMeasuredHeight() * this.relativeBounds.getHeight().floatValue());
        int centerX = (int)((float)anchorLocation[0] + (float)this.getAnchorView().getMeasuredWidth() * this.relativeBounds.getLeft().floatValue());
        int centerY = (int)((float)anchorLocation[1] + (float)this.getAnchorView().getMeasuredHeight() * this.relativeBounds.getTop().floatValue());
        return new ToolTip.ToolTipBounds<Integer>((Number)centerX,(Number)centerY, (Number)xradius, (Number)yradius);

    }

    protected AnchoredToolTip(AnchoredToolTipBuilder builder) {
        super(builder);
        this.relativeBounds = builder.getRelativeBounds();
    }


    public abstract static class AnchoredToolTipBuilder extends ToolTip.ToolTipBuilder {
        private ToolTip.ToolTipBounds<Float> relativeBounds;

        public final ToolTip.ToolTipBounds<Float> getRelativeBounds() {
            return this.relativeBounds;
        }

        public AnchoredToolTipBuilder(Context context, View _anchor, String _message) {
            super(context, _anchor, _message);
            // Builder default of 0, 0, 1, 1 for the fractions that computeBounds reads through
            // getLeft, getTop, getWidth and getHeight.
            this.relativeBounds = new ToolTip.ToolTipBounds<Float>((Number)0.0F, (Number)0.0F, (Number)1.0F, (Number)1.0F);
        }
    }
}
