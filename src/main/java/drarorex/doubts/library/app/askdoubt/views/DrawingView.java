/*
 * Draws a 2 px stroked outline of a given rectangle while highlighting is on; the outline color is
 * set separately through setColor.
 */
package drarorex.doubts.library.app.askdoubt.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class DrawingView extends View {
  private boolean drawEnabled = false;
  private Paint paint = new Paint();
  private Rect bounds;

  public DrawingView(Context context, AttributeSet attrs) {
    super(context, attrs);

    this.paint.setStyle(Paint.Style.STROKE);
    this.paint.setStrokeWidth(2.0f);
    this.drawEnabled = false;
  }

  /**
   * Doesn't invalidate, so the change appears on the next redraw; bounds must be non-null while
   * enabled because onDraw reads them.
   */
  public void setHighlight(boolean enable, Rect boundingRect) {
    this.drawEnabled = enable;
    this.bounds = boundingRect;
  }

  public void setColor(int color) {
    this.paint.setColor(color);
  }

  @Override public void onDraw(Canvas canvas) {
    if (drawEnabled) {
      canvas.drawRect(bounds.left, bounds.top, bounds.right, bounds.bottom, paint);
    }
  }
}
