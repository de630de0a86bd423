/*
 * Draws a dimmed overlay with a clear rectangular window cut through it and white L-shaped
 * brackets at the window's four corners. Each draw fills the view with windowColor, clears
 * transparentRect with a CLEAR-mode paint, then strokes the bracket path on top. The window comes
 * from setRect, which redraws, or setTransparentRect, which doesn't. Window color and picture
 * sizes can come from layout attributes.
 */
package drarorex.doubts.library.app.askdoubt.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import drarorex.doubts.library.R;

public final class PictureWindowView extends View {

  /**
   * bigStroke is each bracket's vertical arm length, smallStroke its horizontal one, and
   * strokeWidth how far brackets sit outside the window; both constructors set them to 40, 30 and
   * 2.
   */
  private final int bigStroke;
  private final int smallStroke;
  private final int strokeWidth;
  /**
   * Read from layout attributes as pixel sizes, 0 when absent or when built without attributes.
   */
  private int pictureWidth;
  private int pictureHeight;
  private int windowColor;
  /**
   * Starts as an empty rectangle at the origin, so until one is set no hole shows and the brackets
   * gather near the top-left.
   */
  private RectF transparentRect;

  public final Paint getMTransparentPaint() {
    return this.transparentPaint;
  }

  public final void setMTransparentPaint(Paint paint) {
    transparentPaint = paint;
  }

  public final Paint getCornerPaint() {
    return this.cornerPaint;
  }

  public final void setCornerPaint(Paint paint) {
    cornerPaint = paint;
  }


  public final int getBIG_STROKE() {
    return this.bigStroke;
  }

  public final int getSMAILL_STROKE() {
    return this.smallStroke;
  }

  public final int getSTROKE_WIDTH() {
    return this.strokeWidth;
  }


  public final int getPicture_width() {
    return this.pictureWidth;
  }

  public final void setPicture_width(int pictureWidth) {
    this.pictureWidth = pictureWidth;
  }

  public final int getPicture_height() {
    return this.pictureHeight;
  }

  public final void setPicture_height(int pictureHeight) {
    this.pictureHeight = pictureHeight;
  }

  public final int getWindowColor() {
    return this.windowColor;
  }

  public final void setWindowColor(int windowColor) {
    this.windowColor = windowColor;
  }

  public final RectF getTransparentRect() {
    return this.transparentRect;
  }

  public final void setTransparentRect(RectF rect) {
    this.transparentRect = rect;
  }

  /**
   * Reused and reset at the start of every draw, so onDraw allocates nothing and old segments
   * don't pile up.
   */
  private final Path path = new Path();
  public Paint transparentPaint;
  public Paint cornerPaint;

  public PictureWindowView(Context context) {
    super(context);
    this.bigStroke = 40;
    this.smallStroke = 30;
    this.strokeWidth = 2;
    // This constructor reads no attributes, so the window keeps this color and the picture sizes
    // stay 0.
    this.windowColor = Color.parseColor("#A6000000");
    this.transparentRect = new RectF();
    this.initPaints();
  }

  public PictureWindowView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PictureWindowView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.bigStroke = 40;
    this.smallStroke = 30;
    this.strokeWidth = 2;
    this.windowColor = Color.parseColor("#A6000000");
    this.transparentRect = new RectF();
    TypedArray arrayAttrs = context.obtainStyledAttributes(attrs, R.styleable.PictureWindowView);
    // Sizes come back in pixels with 0 as the default, and window_color falls back to the color
    // just set; the TypedArray is recycled once read.
    this.pictureHeight = arrayAttrs.getDimensionPixelSize(R.styleable.PictureWindowView_picture_height_margin, 0);
    this.pictureWidth = arrayAttrs.getDimensionPixelSize(R.styleable.PictureWindowView_picture_width, 0);
    this.windowColor = arrayAttrs.getColor(R.styleable.PictureWindowView_window_color, this.windowColor);
    arrayAttrs.recycle();
    this.initPaints();
  }

  private void initPaints() {
    // Software layer so the CLEAR xfermode punches a hole through the window color
    this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    this.transparentPaint = new Paint();
    this.transparentPaint.setColor(Color.TRANSPARENT);
    this.transparentPaint.setStrokeWidth(10.0f);
    // The paint color doesn't matter here: CLEAR sets every covered pixel to transparent whatever
    // color is given.
    this.transparentPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    this.cornerPaint = new Paint();
    this.cornerPaint.setColor(Color.WHITE);
    this.cornerPaint.setStrokeJoin(Paint.Join.ROUND);
    this.cornerPaint.setStyle(Paint.Style.STROKE);
    this.cornerPaint.setAntiAlias(true);
    this.cornerPaint.setStrokeWidth(5.0f);
  }

  /**
   * Stores the given rectangle itself, not a copy, and schedules a redraw.
   */
  public final void setRect(RectF rect) {
    this.transparentRect = rect;
    this.invalidate();
  }

  public final RectF getRectF() {
    // Returns the stored rectangle itself; changes to it show only after the view is next redrawn.
    return this.transparentRect;
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Corner brackets around the transparent window
    this.path.reset();
    // Top-left bracket: for a window at left 100, top 200 it runs from (128, 198) to (98, 198),
    // then down to (98, 238), giving a 30 px horizontal and 40 px vertical arm.
    this.path.moveTo(this.transparentRect.left - this.strokeWidth + this.smallStroke,
        this.transparentRect.top - this.strokeWidth);

    this.path.lineTo(this.transparentRect.left - this.strokeWidth,
        this.transparentRect.top - this.strokeWidth);

    this.path.lineTo(this.transparentRect.left - this.strokeWidth,
        this.transparentRect.top - this.strokeWidth + this.bigStroke);

    // Top-right bracket starts at the lower end of its vertical arm, rises to the elbow, then runs
    // left.
    this.path.moveTo(this.transparentRect.right + this.strokeWidth,
        this.transparentRect.top - this.strokeWidth + this.bigStroke);

    this.path.lineTo(this.transparentRect.right + this.strokeWidth,
        this.transparentRect.top - this.strokeWidth);

    this.path.lineTo(this.transparentRect.right + this.strokeWidth - this.smallStroke,
        this.transparentRect.top - this.strokeWidth);

    // Bottom brackets mirror the top ones, their vertical arms rising from bottom plus
    // strokeWidth.
    this.path.moveTo(this.transparentRect.left - this.strokeWidth + this.smallStroke,
        this.transparentRect.bottom + this.strokeWidth);

    this.path.lineTo(this.transparentRect.left - this.strokeWidth,
        this.transparentRect.bottom + this.strokeWidth);

    this.path.lineTo(this.transparentRect.left - this.strokeWidth,
        this.transparentRect.bottom + this.strokeWidth - this.bigStroke);

    this.path.moveTo(this.transparentRect.right + this.strokeWidth - this.smallStroke,
        this.transparentRect.bottom + this.strokeWidth);

    this.path.lineTo(this.transparentRect.right + this.strokeWidth,
        this.transparentRect.bottom + this.strokeWidth);

    this.path.lineTo(this.transparentRect.right + this.strokeWidth,
        this.transparentRect.bottom + this.strokeWidth - this.bigStroke);

    // Order matters: filling first lets the clear step cut through it, and drawing brackets last
    // keeps them over both.
    canvas.drawColor(this.windowColor);
    canvas.drawRect(this.transparentRect, this.transparentPaint);
    canvas.drawPath(this.path, this.cornerPaint);
  }
}
