/*
 * Lays out children left to right and wraps to a new row whenever the next child would pass the
 * right padding, with horizontal and vertical gaps read from the FlowLayout XML attributes.
 * onMeasure and onLayout walk the children with the same wrapping rule. onLayout reuses the sizes
 * that onMeasure measured, so rows land where the measured height expects them. Each of these
 * methods, like parseAttributes, first defers to a runtime patch from EvdezoCrashReporter and
 * skips its own body when the patch takes over.
 */
package ixvirio.togyah.app.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@Deprecated
@EvdezoInclude
public class FlowLayout extends ViewGroup {

    /**
     * Gap in pixels added after each child in a row; it stays 0 when the layout is built without
     * attributes or the attribute is absent.
     */
    private int horizontalSpacing;
    /**
     * Gap in pixels between rows, added below the lowest bottom of all children placed above.
     */
    private int verticalSpacing;

    /**
     * Without an AttributeSet nothing is parsed, so both spacings stay 0.
     */
    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        parseAttributes(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(context, attrs);
    }

    @TargetApi(21)
    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        parseAttributes(context, attrs);
    }

    void parseAttributes(Context context, AttributeSet attrs) {
        Patch patch = EvdezoCrashReporter.getPatch(FlowLayout.class, "a", Context.class, AttributeSet.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{context, attrs}).toPatchJoinPoint());
            return;
        }
        final TypedArray styledAttrs = context.obtainStyledAttributes(
                attrs, R.styleable.FlowLayout, 0, 0
        );

        // Any failure while reading is swallowed, leaving an unread spacing at its previous value.
        // The finally block recycles the TypedArray whether reading succeeded or not.
        try {
            horizontalSpacing = styledAttrs.getDimensionPixelSize(
                    3, 0
            );

            verticalSpacing = styledAttrs.getDimensionPixelSize(
                    8, 0
            );
        } catch (Exception e) {
            // No-op
        } finally {
            styledAttrs.recycle();
        }
    }

    /**
     * Measures and places the children again and redraws; for callers that have just added one.
     */
    public void requestRelayout() {
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Patch patch = EvdezoCrashReporter.getPatch(FlowLayout.class, "onMeasure", Integer.TYPE, Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{widthMeasureSpec, heightMeasureSpec}).toPatchJoinPoint());
            return;
        }
        int xpos = getPaddingLeft();
        int ypos = getPaddingTop();

        // The width is the spec size when exact, min(100, size) under AT_MOST and 100 when
        // unspecified. The layout always takes this full width rather than shrinking to fit its
        // children.
        final int widthSize = resolveSize(100, widthMeasureSpec);

        int maxLineHeight = 0;
        int maxHeightUsed = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);

            if (child.getVisibility() != GONE) {
                // Each child is measured against the parent's own specs with zero space counted as
                // used, and its measured size then drives the wrap test below.
                int childWidthSpec = getChildMeasureSpec(
                        widthMeasureSpec, 0, child.getLayoutParams().width
                );

                int childHeightSpec = getChildMeasureSpec(
                        heightMeasureSpec, 0, child.getLayoutParams().height
                );

                child.measure(childWidthSpec, childHeightSpec);

                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();

                // maxLineHeight tracks the tallest child in the current row; the wrap branch
                // resets it to the height of the new row's first child.
                maxLineHeight = Math.max(childHeight, maxLineHeight);

                // Wrap to a new line below the lowest child placed so far
                if (xpos + childWidth + getPaddingRight() > widthSize) {
                    xpos = getPaddingLeft();
                    // A new row starts below the bottom of every child placed so far, plus
                    // verticalSpacing. Example: width 300, no padding, spacings 10 and 8, children
                    // 120x40, 120x50 and 120x30. The first two fit, at xpos 0 and 130. The third
                    // would start at 260, and 260+120 > 300, so it wraps to ypos = 8 + 50 = 58.
                    ypos = verticalSpacing + maxHeightUsed;
                    maxLineHeight = childHeight;
                }

                xpos += childWidth + horizontalSpacing;
                maxHeightUsed = Math.max(ypos + childHeight, maxHeightUsed);
            }
        }

        final int widthUsed = widthSize;
        // The height is the last row's top plus its tallest child plus bottom padding; in the
        // example that is 58 + 30 + 0 = 88 before resolveSize applies the height spec.
        final int heightUsed = ypos +
                maxLineHeight + getPaddingBottom();

        setMeasuredDimension(widthUsed, resolveSize(heightUsed, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Patch patch = EvdezoCrashReporter.getPatch(FlowLayout.class, "onLayout", Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{changed, l, t, r, b}).toPatchJoinPoint());
            return;
        }
        final int childLeft = getPaddingLeft();
        final int childTop = getPaddingTop();
        // Wrapping tests against the full width r - l, which matches widthSize from onMeasure when
        // the parent grants the measured width.
        final int childRight = r - l;

        int xpos = childLeft;
        int ypos = childTop;
        int maxHeightUsed = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);

            if (child.getVisibility() != GONE) {
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();

                // Wrap to a new line below the lowest child placed so far
                if (xpos + childWidth + getPaddingRight() > childRight) {
                    xpos = childLeft;
                    ypos = verticalSpacing + maxHeightUsed;
                }

                // Children are placed at their measured sizes without being measured again, so
                // this relies on the framework running onMeasure first.
                child.layout(xpos, ypos, xpos + childWidth, ypos + childHeight);
                xpos += childWidth + horizontalSpacing;

                // This mirrors onMeasure, so each row's top matches the one that the measured
                // height accounted for.
                maxHeightUsed = Math.max(
                        ypos + childHeight, maxHeightUsed
                );
            }
        }
    }
}
