/*
 * Draws a disc in the background color and, over it, a filled segment of the same circle in the
 * progress color, rising from the bottom to a height equal to the progress fraction of the
 * diameter, like a liquid level. Colors and progress come from styleable attributes in the
 * constructor or from setters, and each setter invalidates the view. onMeasure makes the view
 * square on its smaller padded side. onDraw computes the center, the radius and the arc box on its
 * first run and reuses them afterwards. Every method except the constructor first asks the crash
 * reporter for a patch, and a returned patch can replace the body below.
 */
package ixvirio.togyah.app.newDesign.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * This class is the custom view to have different background color and filling color circular view on single artboard.
 * The background color, progress color and progress are read from the SolidCircleProgressBar styleable attributes.
 * **/

@EvdezoInclude
public final class SolidCircleProgressBar extends View {

    /**
     * Fraction of the diameter that is filled, measured from the bottom; setProgress caps it at 1.
     */
    private float progress = 0.2F;
    private int progressColor;
    private int backgroundColor;
    private RectF progressRect;
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG, so the circle edges are smoothed.
     */
    private Paint progressPaint = new Paint(1);
    private Paint backgroundPaint = new Paint(1);
    /**
     * centerX, centerY and radius are set together with progressRect on the first draw.
     */
    private float centerX;
    private float centerY;
    private float radius;

    /**
     * Overrides View so that the color goes into the disc paint, not the view background. View's
     * own background changes only when a patch asks for super. The constructor also calls this.
     */
    @Override
    public void setBackgroundColor(int backgroundColor) {
        Patch patch = EvdezoCrashReporter.getPatch(SolidCircleProgressBar.class, "setBackgroundColor", Integer.TYPE);
        if (patch != null) {
            if(patch.callSuper()) {
                super.setBackgroundColor(backgroundColor);
            }else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(backgroundColor)}).toPatchJoinPoint());
            }
        } else {
            this.backgroundColor = backgroundColor;
            this.backgroundPaint.setColor(this.backgroundColor);
            this.invalidate();

        }
    }

    public SolidCircleProgressBar(Context context) {
        this(context, (AttributeSet)null);
    }

    public SolidCircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SolidCircleProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attribute indices 2, 0 and 1 are read with the fallback values given, and recycle hands
        // the array back, as TypedArray requires after use.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SolidCircleProgressBar);
        if (typedArray != null) {
            this.setProgressColor(typedArray.getColor(2, -16711936));
            this.setBackgroundColor(typedArray.getColor(0, -7829368));
            this.setProgress(typedArray.getFloat(1, 0.2F));
            typedArray.recycle();
        }

        // FILL makes drawArc fill the segment instead of stroking only its curved edge.
        this.progressPaint.setStyle(Style.FILL);
        this.backgroundPaint.setStyle(Style.FILL);
    }

    /**
     * Values of 1 or more are stored as 1, and lower values are kept as given. There is no
     * superclass method here, so a patch that asks for callSuper still runs this body.
     */
    public final void setProgress(float progress) {
        Patch patch = EvdezoCrashReporter.getPatch(SolidCircleProgressBar.class, "setProgress", Float.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Float(progress)}).toPatchJoinPoint());
        } else {
            this.progress = progress >= (float)1 ? (float)1 : progress;
            this.invalidate();

        }
    }

    public final void setProgressColor(int progressColor) {
        Patch patch = EvdezoCrashReporter.getPatch(SolidCircleProgressBar.class, "setProgressColor", Integer.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(progressColor)}).toPatchJoinPoint());
        } else {
            this.progressColor = progressColor;
            this.progressPaint.setColor(this.progressColor);
            this.invalidate();

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: if the measured size is 300x200 with 10 padding on each side, the inner area is
        // 280x180. The size becomes 180 and the view measures 200x200.
        Patch patch = EvdezoCrashReporter.getPatch(SolidCircleProgressBar.class, "onMeasure", Integer.TYPE, Integer.TYPE);
        if (patch != null) {
            if(patch.callSuper()) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}).toPatchJoinPoint());
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int width = this.getMeasuredWidth();
            int height = this.getMeasuredHeight();
            width -= this.getPaddingLeft() + this.getPaddingRight();
            height -= this.getPaddingTop() + this.getPaddingBottom();
            int size = width;
            if (width <= height) {
                size = width;
            } else {
                size = height;
            }

            // The padding is added back so that the content area, not the whole view, is square.
            this.setMeasuredDimension(this.getPaddingLeft() + size + this.getPaddingRight(), size + this.getPaddingTop() + this.getPaddingBottom());

        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Patch patch = EvdezoCrashReporter.getPatch(SolidCircleProgressBar.class, "onDraw", Canvas.class);
        if (patch != null) {
            if(patch.callSuper()) {
                super.onDraw(canvas);
            }else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{canvas}).toPatchJoinPoint());
            }
        } else {
            super.onDraw(canvas);
            // Geometry comes from the measured size on the first draw and is not recomputed on
            // later draws.
            if (this.progressRect == null) {
                this.centerX = ((float)(this.getMeasuredWidth() - this.getPaddingLeft() - this.getPaddingRight()) + 0.0F) / 2.0F + (float)this.getPaddingLeft();
                this.centerY = ((float)(this.getMeasuredHeight() - this.getPaddingTop() - this.getPaddingBottom()) + 0.0F) / 2.0F + (float)this.getPaddingTop();
                // Radius is half of the smaller padded side; after onMeasure both halves are
                // equal.
                this.radius = Math.min(this.centerX - (float)this.getPaddingLeft(), this.centerY - (float)this.getPaddingTop());
                this.progressRect = new RectF(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius, this.centerY + this.radius);
            }

            if (canvas != null) {
                canvas.drawCircle(this.centerX, this.centerY, this.radius, this.backgroundPaint);
            }

            // half-angle of the arc whose chord lies at the progress fraction of the diameter, measured from the bottom
            double radian2 = Math.acos(1.0D - 2.0D * this.progress);
            // Example: progress 0.2 gives acos(0.6) ≈ 53.13°, so the arc starts at 36.87° and
            // sweeps 106.26°. Progress 0.5 gives start 0 and sweep 180, which is the lower half,
            // and progress 1 gives a full circle.
            float sweepAngle = (float)(180.0D * radian2 / Math.PI);

            if (canvas != null) {
                // Canvas angles run clockwise from the 3 o'clock position, so 90 is the bottom.
                // With useCenter false and a FILL paint, the area between the arc and its chord is
                // filled.
                canvas.drawArc(this.progressRect, (float)90 - sweepAngle, 2.0F * sweepAngle, false, this.progressPaint);
            }
        }
    }
}
