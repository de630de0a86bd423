/*
 * Draws a progress bar split into numSections equal bars with gaps between them, where the float
 * progress counts sections: 3.6 means three full sections and a fourth filled to about 60%. Full
 * sections use fillColor, the split section fills its fraction and paints the rest in
 * currSectionEmptyColor, and later sections use defaultEmptyColor. Setters store the value and
 * invalidate. onDraw copies the colors into the paints, then draws left to right, with each helper
 * returning the x where the next section starts. On API 21 and up the view is clipped to a rounded
 * outline.
 */
package drarorex.library.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewOutlineProvider;

import kotlin.math.MathKt;

import drarorex.library.utils.AppUtils;

public final class SectionalProgressBar extends View {

    private int currSectionEmptyColor;
    private int defaultEmptyColor;
    private int fillColor;
    private int numSections;
    /**
     * Progress measured in sections; the setters keep it at no more than numSections.
     */
    private float currSectionalProgressWithOffset;
    private int gapWidthPx;
    private final Paint currSectionEmptyPaint;
    private final Paint defaultEmptyPaint;
    private final Paint fillPaint;
    private final RectF sectionRect;

    public SectionalProgressBar(Context context) {
        this(context, null, 0);
    }

    public SectionalProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SectionalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setOutlineProvider((ViewOutlineProvider)(new SectionalProgressBar.RoundOutlineProvider()));
            setClipToOutline(true);
        }

        this.currSectionEmptyColor = Color.parseColor("#ffffff");
        this.defaultEmptyColor = Color.parseColor("#5f5f5f");
        this.fillColor = Color.parseColor("#7ed321");

        this.numSections = 5;
        this.currSectionalProgressWithOffset = 3.6F;

        // Gap between neighbouring sections in pixels; the default is dpToPx(context, 3).
        this.gapWidthPx = AppUtils.dpToPx(context, 3);

        this.currSectionEmptyPaint = getDefaultPaint();
        this.defaultEmptyPaint = getDefaultPaint();
        this.fillPaint = getDefaultPaint();

        this.sectionRect = new RectF();
    }

    public final int getCurrSectionEmptyColor() {
        return this.currSectionEmptyColor;
    }

    public final void setCurrSectionEmptyColor(int currSectionEmptyColor) {
        this.currSectionEmptyColor = currSectionEmptyColor;
        this.invalidate();
    }

    public final int getDefaultEmptyColor() {
        return this.defaultEmptyColor;
    }

    public final void setDefaultEmptyColor(int defaultEmptyColor) {
        this.defaultEmptyColor = defaultEmptyColor;
        this.invalidate();
    }

    public final int getFillColor() {
        return this.fillColor;
    }

    public final void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        this.invalidate();
    }

    public final int getNumSections() {
        return this.numSections;
    }

    public final void setNumSections(int numSections) {
        this.numSections = numSections;
        // Lowering the section count pulls the progress down with it, so the progress never
        // exceeds the count.
        if (this.currSectionalProgressWithOffset > (float)numSections) {
            this.currSectionalProgressWithOffset = numSections * 1.0F;
        }
        this.invalidate();
    }

    public final float getCurrSectionalProgressWithOffset() {
        return this.currSectionalProgressWithOffset;
    }

    public final void setCurrSectionalProgressWithOffset(float progress) {
        if (progress <= (float)this.numSections) {
            this.currSectionalProgressWithOffset = progress;
        } else {
            this.currSectionalProgressWithOffset = this.numSections * 1.0F;
        }

        this.invalidate();
    }

    public final int getGapWidthPx() {
        return this.gapWidthPx;
    }

    public final void setGapWidthPx(int gapWidthPx) {
        this.gapWidthPx = gapWidthPx;
        this.invalidate();
    }

    private Paint getDefaultPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    private void updatePaints() {
        this.currSectionEmptyPaint.setColor(this.currSectionEmptyColor);
        this.defaultEmptyPaint.setColor(this.defaultEmptyColor);
        this.fillPaint.setColor(this.fillColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Colors are kept in int fields, so they are pushed into the paints on every draw.
        this.updatePaints();
        float sectionWidth = this.getSectionWidth();
        // Counts traced for 5 sections. At 3.6, roundToInt(3.1) = 3 full sections and 5 -
        // roundToInt(4.1) = 1 empty section after the split one. At 3.0 there are 3 full sections,
        // a split section with no fill, and 1 empty section. At 5.0, roundToInt(4.5) = 5, so
        // onDraw returns after the full sections.
        int filledCount = MathKt.roundToInt((double)this.currSectionalProgressWithOffset - 0.5D);
        int emptyCount = this.numSections - MathKt.roundToInt((double)this.currSectionalProgressWithOffset + 0.5D);
        // drawEmptySections is reused with fillPaint here to draw the full sections.
        float x = this.drawEmptySections((float)this.getPaddingLeft(), sectionWidth, canvas, this.fillPaint, filledCount);
        if (filledCount == this.numSections) {
            return;
        }

        x = this.drawFilledSection(x, sectionWidth, canvas);
        if (emptyCount > 0) {
            this.drawEmptySections(x, sectionWidth, canvas, this.defaultEmptyPaint, emptyCount);
        }

    }

    private float drawFilledSection(float left, float sectionWidth, Canvas canvas) {
        // Fraction of the split section in percent: 3.6 * 100 % 100 is about 60, so splitX lands
        // 60% of the way across.
        float progressPercent = this.currSectionalProgressWithOffset * 100 % 100;
        float splitX = left + progressPercent / 100.0F * sectionWidth;
        float right = left + sectionWidth;
        this.drawSectionRect(left, splitX, canvas, this.fillPaint);
        this.drawSectionRect(splitX, right, canvas, this.currSectionEmptyPaint);
        return right + ((float)this.gapWidthPx);
    }

    private float drawEmptySections(float left, float sectionWidth, Canvas canvas, Paint paint, int count) {
        for(int index = 0; index < count; ++index) {
            float right = left + sectionWidth;
            this.drawSectionRect(left, right, canvas, paint);
            left = right + ((float)this.gapWidthPx);
        }

        return left;
    }

    private float getSectionWidth() {
        int gapCount = this.numSections - 1;
        // All operands are ints, so the division truncates before the float is returned: 300px
        // wide, no padding, a 9px gap and 5 sections give (300 - 36) / 5 = 52, leaving 4px unused.
        // A numSections of 0 makes this division throw ArithmeticException.
        return (this.getWidth() - (this.getPaddingLeft() + this.getPaddingRight()) - this.gapWidthPx * gapCount) / this.numSections;
    }

    private void drawSectionRect(float left, float right, Canvas canvas, Paint paint) {
        float maxRight = this.getWidth() - this.getPaddingRight() * 1.0F;
        float bottom = (float)this.getHeight() - this.getPaddingBottom() * 1.0F;
        // Stretch the last section up to the right edge
        if (maxRight - right < right - left) {
            this.sectionRect.set(left, (float)this.getPaddingTop(), maxRight, bottom);
        } else {
            this.sectionRect.set(left, (float)this.getPaddingTop(), right, bottom);
        }

        this.drawRect(canvas, paint);
    }

    private void drawRect(Canvas canvas, Paint paint) {
        // Every rectangle drawn is logged at debug level under the tag progress.
        Log.d("progress","drawing rect "+sectionRect);
        if (canvas != null) {
            canvas.drawRect(this.sectionRect, paint);
        }

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static final class RoundOutlineProvider extends ViewOutlineProvider {
        @Override
        public void getOutline(View view, Outline outline) {
            if (view != null && outline != null) {
                // Rounds the outline's corners by dpToPx of 2; with setClipToOutline set in the
                // constructor, drawing is clipped to this shape.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), AppUtils.dpToPx(view.getContext(), 2) * 1.0F);
            }

        }
    }

}
