/*
 * Draws a ring progress indicator. A full oval in the remaining colour forms the track, and an arc
 * in the completed colour starts at the top on top of it. The arc's sweep is progress divided by
 * maxProgress, times 360 degrees. Values come from XML attributes at construction and can be
 * changed later through setters that invalidate the view so onDraw repaints.
 */
package drarorex.library.utils.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import drarorex.library.R;

public class CircularRingProgressBar extends View {
    private Paint completedPaint = new Paint();
    private Paint remainingPaint = new Paint();
    private RectF arcBounds = new RectF();

    private Float progress;
    private int maxProgress;

    private int strokeColorRemaining;
    private int strokeColorCompleted;
    private float strokeWidth;

    public CircularRingProgressBar(Context context) {
        this(context, null);
    }

    public CircularRingProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All three constructors end here. Attributes are read first, then both paints get stroke
     * style and anti-aliasing; colour and width are applied on every draw instead.
     */
    public CircularRingProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);

        completedPaint.setStyle(Paint.Style.STROKE);
        completedPaint.setAntiAlias(true);

        remainingPaint.setStyle(Paint.Style.STROKE);
        remainingPaint.setAntiAlias(true);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.CircularRingProgressBar);

        // Defaults when an attribute is absent: progress 0, maximum 100, black remaining ring,
        // white completed arc and the library's default stroke width.
        progress = arr.getFloat(R.styleable.CircularRingProgressBar_ring_progress, 0f);
        maxProgress = arr.getInt(R.styleable.CircularRingProgressBar_ring_maxProgress, 100);

        strokeColorRemaining = arr.getColor(R.styleable.CircularRingProgressBar_ring_stroke_color_remaining, ContextCompat.getColor(context, R.color.black));
        strokeColorCompleted = arr.getColor(R.styleable.CircularRingProgressBar_ring_stroke_color_completed, ContextCompat.getColor(context, R.color.white));
        // The dimension is resolved to whole pixels and then kept as a float for
        // Paint.setStrokeWidth.
        strokeWidth = arr.getDimensionPixelSize(R.styleable.CircularRingProgressBar_ring_stroke_width, getResources().getDimensionPixelSize(R.dimen.circular_disc_default_stroke_width));

        // A TypedArray must be recycled once read and not used afterwards.
        arr.recycle();
    }

    public Float getProgress() {
        return progress;
    }

    public void setProgress(Float progress) {
        if (progress != this.progress) {
            this.progress = progress;
            invalidate();
        }
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        // The int and float setters redraw only when the value actually changes.
        if (maxProgress != this.maxProgress) {
            this.maxProgress = maxProgress;
            invalidate();
        }
    }

    public int getStrokeColorCompleted() {
        return strokeColorCompleted;
    }

    public void setStrokeColorCompleted(int strokeColorCompleted) {
        if (this.strokeColorCompleted != strokeColorCompleted) {
            this.strokeColorCompleted = strokeColorCompleted;
            invalidate();
        }
    }

    public int getStrokeColorRemaining() {
        return strokeColorRemaining;
    }

    public void setStrokeColorRemaining(int strokeColorRemaining) {
        if (this.strokeColorRemaining != strokeColorRemaining) {
            this.strokeColorRemaining = strokeColorRemaining;
            invalidate();
        }
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        if (this.strokeWidth != strokeWidth) {
            this.strokeWidth = strokeWidth;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by the padding plus 2 px on each side. The stroke is centred on this
        // outline, so half the stroke width lies outside it.
        arcBounds.left = getPaddingLeft() + 2;
        arcBounds.top = getPaddingTop() + 2;
        arcBounds.right = getWidth() - (getPaddingRight() + 2);
        arcBounds.bottom = getHeight() - (getPaddingBottom() + 2);

        remainingPaint.setColor(strokeColorRemaining);
        remainingPaint.setStrokeWidth(strokeWidth);
        // The track is drawn first so the completed arc paints over it.
        canvas.drawOval(arcBounds, remainingPaint);

        completedPaint.setColor(strokeColorCompleted);
        completedPaint.setStrokeWidth(strokeWidth);
        // 270 degrees is the top in canvas angles and a positive sweep runs clockwise; useCenter
        // false draws only the arc line, with no wedge to the centre.
        canvas.drawArc(arcBounds, 270, getArcAngle(), false, completedPaint);
    }

    private int getArcAngle() {
        // Example: progress 25 of 100 gives 0.25 and 90 degrees, a quarter ring. intValue
        // truncates toward zero, so 33.3 of 100 gives 119 degrees.
        Float tempProgress = 1.f * progress / maxProgress;
        Integer tempArcAngle = Float.valueOf(360 * tempProgress).intValue();
        return tempArcAngle;
    }
}
