/*
 * Draws a single row or column of filled circles, spread evenly across the view with at least
 * minimumDotGap between neighbours. Radius, gap, color and orientation come from the DottedLine
 * styleable attributes, falling back to a 2dp radius, a 2dp gap, opaque black and horizontal.
 * onMeasure makes the cross axis one dot diameter plus padding. onDraw picks the dot count for the
 * measured length and widens the gaps to fill it.
 */
package drarorex.library.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import drarorex.library.R;

public final class DottedLine extends View {

    public enum Orientation {
        HORIZONTAL,
        VERTICAL;
    }

    private float dotRadius;
    private float minimumDotGap;
    private final Paint dotPaint = new Paint();
    private Orientation orientation;

    public DottedLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Resources r = this.getResources();

        // 2dp converted to pixels for the current display density; this is the default for both
        // radius and gap.
        float dotPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2,
                r.getDisplayMetrics()
        );

        int defaultColor = Color.argb(255, 0, 0, 0);

        this.orientation = Orientation.HORIZONTAL;

        if (attrs != null) {
            // With no theme the typed array stays null, and every value below takes its default.
            TypedArray typedArray = (context == null || context.getTheme() == null) ? null : context.getTheme().obtainStyledAttributes(
                    attrs,
                    R.styleable.DottedLine,
                    defStyleAttr,
                    0
            );

            this.dotRadius = (typedArray == null) ? dotPx : typedArray.getDimension(
                    R.styleable.DottedLine_dotRadius,
                    dotPx
            );

            this.minimumDotGap = (typedArray == null) ? dotPx : typedArray.getDimension(
                    R.styleable.DottedLine_minimumDotGap,
                    dotPx
            );

            this.dotPaint.setColor((typedArray == null) ? defaultColor : typedArray.getColor(
                    R.styleable.DottedLine_dotColorOfDottedLine,
                    defaultColor
            ));

            int orientationAttribute = (typedArray == null) ? Orientation.HORIZONTAL.ordinal() : typedArray.getInt(
                    R.styleable.DottedLine_orientation,
                    Orientation.HORIZONTAL.ordinal()
            );

            // The stored int is compared with enum ordinals, so vertical is chosen only when it
            // equals 1; any other value gives horizontal.
            if (orientationAttribute == Orientation.VERTICAL.ordinal()) {
                this.orientation = Orientation.VERTICAL;
            } else {
                this.orientation = Orientation.HORIZONTAL;
            }

            if (typedArray != null) {
                // Recycling hands the typed array back for reuse, so it must not be read after
                // this.
                typedArray.recycle();
            }
        } else {
            this.dotRadius = dotPx;
            this.minimumDotGap = dotPx;
            this.dotPaint.setColor(defaultColor);
        }

        this.dotPaint.setStyle(Paint.Style.FILL);
        // setFlags replaces the whole flag set, leaving anti-aliasing as the only flag.
        this.dotPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    }

    public DottedLine(Context context) {
        this(context, null, 0);
    }

    public DottedLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public final float getDotRadius() {
        return this.dotRadius;
    }

    /**
     * These setters only store the value; none of them calls invalidate or requestLayout.
     */
    public final void setDotRadius(float dotRadius) {
        this.dotRadius = dotRadius;
    }

    public final float getMinimumDotGap() {
        return this.minimumDotGap;
    }

    public final void setMinimumDotGap(float minimumDotGap) {
        this.minimumDotGap = minimumDotGap;
    }

    public final Orientation getOrientation() {
        return this.orientation;
    }

    public final void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }

    /**
     * Returns the same Paint that onDraw uses, so changes to it show on the next draw.
     */
    public final Paint getPaint() {
        return this.dotPaint;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (this.orientation == Orientation.HORIZONTAL) {
            int widthResolveSize = resolveSize(
                    getPaddingLeft() + getPaddingRight() + this.getSuggestedMinimumWidth(),
                    widthMeasureSpec
            );

            // The dot diameter is cast to int together with the padding, so a fractional result is
            // truncated: a radius of 5.25px gives 10 plus padding.
            int heightResolveSize = resolveSize(
                    (int) (getPaddingTop() + getPaddingBottom() + 2 * this.dotRadius),
                    heightMeasureSpec
            );

            this.setMeasuredDimension(widthResolveSize, heightResolveSize);
        } else {
            int widthResolueSize = resolveSize(
                    (int) (this.getPaddingLeft() + this.getPaddingRight() + (2 * this.dotRadius)),
                    widthMeasureSpec
            );

            int heightResolueSize = resolveSize(
                    getPaddingTop() + getPaddingBottom() + getSuggestedMinimumHeight(),
                    heightMeasureSpec
            );

            this.setMeasuredDimension(widthResolueSize, heightResolueSize);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (this.orientation == Orientation.HORIZONTAL) {
            int w = canvas.getWidth() - getPaddingLeft() - getPaddingRight();
            float radius2 = 2 * this.dotRadius;
            // Counts the gaps: after the first dot, each further dot needs one diameter plus the
            // minimum gap. For w = 100, radius 2 and gap 2, floor(96 / 6) = 16, so 17 dots are
            // drawn.
            int i = (int) Math.floor(
                    (w - radius2) / (this.minimumDotGap + radius2)
            );
            // The leftover length is spread evenly over the i gaps: (100 - 4 * 17) / 16 = 2, which
            // puts the last dot's edge exactly at w. With i = 0 one dot is drawn and no gap is
            // needed. If w is smaller than one diameter, i turns negative and nothing is drawn.
            float currentSpace = (i == 0) ? 0 : (w - (radius2 * (i + 1))) / i;

            for(int dotIndex = 0; dotIndex <= i; ++dotIndex) {
                canvas.drawCircle(
                        getPaddingLeft() + this.dotRadius + (dotIndex * (radius2 + currentSpace)),
                        getPaddingTop() + this.dotRadius,
                        this.dotRadius,
                        this.dotPaint
                );
            }
        } else {
            // Applies the same count and spacing along the height, keeping every dot one radius in
            // from the left padding.
            int h = canvas.getHeight() - getPaddingTop() - getPaddingBottom();
            float radius2 = 2 * this.dotRadius;
            int j = (int) Math.floor((h - radius2) / (this.minimumDotGap + radius2));

            float currentSpace = (j == 0) ? 0 : (h - (radius2 * (j + 1))) / j;

            for(int dotIndex = 0; dotIndex <= j; dotIndex++) {
                canvas.drawCircle(
                        getPaddingLeft() + this.dotRadius,
                        getPaddingTop() + this.dotRadius + (dotIndex * (radius2 + currentSpace)),
                        this.dotRadius,
                        this.dotPaint
                );
            }
        }
    }
}
