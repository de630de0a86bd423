/*
 * Shows a message bubble in a PopupWindow just below the anchor, with a drawn triangle above the
 * bubble aimed at the anchor's horizontal centre. The Builder collects colours, padding,
 * background, animation and cancel behaviour, and the constructor copies them into final fields,
 * so a built CoachMark's look cannot change. Each show() call rebuilds the content views, places
 * them from the anchor rectangle that computeBounds() reports, and replaces any popup still on
 * screen. dismiss() and isShowing() act only on the popup of the latest show().
 */
package drarorex.library.utils.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A tip shown under its anchor view: the message in a bubble, with an arrow pointing up at the
 * anchor's centre. A cancelable tip closes on a touch outside it or on the bubble.
 */
public class CoachMark extends AnchoredToolTip {

    /**
     * When true, a touch outside the popup or a tap on the bubble text closes it; the Builder
     * defaults it to true.
     */
    private final boolean cancelable;
    /**
     * Drawable resource for the bubble; 0 means none was set, and the TextView keeps its default
     * background.
     */
    private final int backgroundResource;
    private final int arrowColor;
    private final boolean animated;
    private final int textColor;
    /**
     * Inner padding of the text in pixels, applied equally on all four sides; the Builder default
     * is 0.
     */
    private final int padding;
    /**
     * Holds the popup of the latest show(); it stays null until a show() call gets past the anchor
     * check.
     */
    private PopupWindow popup;

    protected CoachMark(Builder builder) {
        super(builder);
        this.cancelable = builder.cancelable;
        this.backgroundResource = builder.backgroundResource;
        this.arrowColor = builder.arrowColor;
        this.animated = builder.animated;
        this.textColor = builder.textColor;
        this.padding = builder.padding;
    }

    public void show() {
        View anchor = getAnchorView();
        // Without a window token the anchor is not attached to a window, and a popup cannot be
        // shown against it, so the call does nothing.
        if (anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        Context context = getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);

        // 12 dp converted to pixels; the arrow is twice this wide and this tall, so at density 2.0
        // it is a 48x24 px triangle.
        int arrowSize = (int) (12 * context.getResources().getDisplayMetrics().density);
        ArrowView arrow = new ArrowView(context, arrowColor);
        // The arrow is added first in the vertical layout, so it sits above the bubble with its
        // left edge at the popup's left edge.
        content.addView(arrow, new LinearLayout.LayoutParams(arrowSize * 2, arrowSize));

        TextView text = new TextView(context);
        text.setText(getMessage());
        text.setTextColor(textColor);
        text.setPadding(padding, padding, padding, padding);
        if (backgroundResource != 0) {
            text.setBackgroundResource(backgroundResource);
        }
        content.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // Closes a popup left from an earlier show() before its reference is overwritten, so one
        // CoachMark never leaves two bubbles on screen.
        dismiss();
        popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // Outside touches close the popup only for a cancelable tip; otherwise it stays until
        // dismiss() is called.
        popup.setOutsideTouchable(cancelable);
        if (animated) {
            popup.setAnimationStyle(android.R.style.Animation_Toast);
        }
        if (cancelable) {
            // Tapping the bubble text closes a cancelable tip; the arrow itself has no click
            // handling.
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        // The arrow points at the anchor's centre; the bubble starts at the arrow.
        ToolTip.ToolTipBounds<Integer> bounds = computeBounds();
        // Example: anchor left 100, width 80 and arrowSize 24 give arrowX = 100 + 40 - 24 = 116,
        // so the 48 px arrow spans 116..164 and its tip sits at 140.
        int arrowX = bounds.getLeft() + bounds.getWidth() / 2 - arrowSize;
        // The anchor's top plus its height is its bottom edge, so the arrow's tip meets the anchor
        // in the coordinates computeBounds() reports.
        int y = bounds.getTop() + bounds.getHeight();
        // Math.max stops the popup from starting left of x = 0 when the anchor's centre lies
        // closer than arrowSize to the left edge; the arrow is then no longer exactly under the
        // centre.
        popup.showAtLocation(anchor, Gravity.TOP | Gravity.START, Math.max(0, arrowX), y);
    }

    /**
     * Does nothing when no popup was created yet or it has already closed.
     */
    public void dismiss() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    /**
     * An upward triangle in one colour.
     */
    private static final class ArrowView extends View {
        /**
         * Paint and path are allocated once and reused by onDraw, which runs on every redraw.
         */
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        ArrowView(Context context, int color) {
            super(context);
            paint.setColor(color);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Clearing the path first stops each redraw from adding another triangle to it.
            path.reset();
            // The apex is at the top centre and the base runs along the bottom edge, so the
            // triangle points up toward the anchor.
            path.moveTo(getWidth() / 2f, 0);
            path.lineTo(getWidth(), getHeight());
            path.lineTo(0, getHeight());
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Defaults: cancelable, opaque black arrow, white text, no background resource, no animation
     * and zero padding.
     */
    public static class Builder extends AnchoredToolTip.AnchoredToolTipBuilder {
        private boolean cancelable = true;
        private int backgroundResource;
        private int arrowColor = 0xFF000000;
        private boolean animated;
        private int textColor = 0xFFFFFFFF;
        private int padding;

        public Builder(Context context, View anchor, String message) {
            super(context, anchor, message);
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setBackgroundResource(int backgroundResource) {
            this.backgroundResource = backgroundResource;
            return this;
        }

        public Builder setArrowColor(int arrowColor) {
            this.arrowColor = arrowColor;
            return this;
        }

        /**
         * When true, show() uses the platform toast animation for appearing and disappearing.
         */
        public Builder setAnimated(boolean animated) {
            this.animated = animated;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setPadding(int padding) {
            this.padding = padding;
            return this;
        }

        public CoachMark build() {
            return new CoachMark(this);
        }
    }
}
