/*
 * Base for views that animate between color and secondColor over duration milliseconds, with
 * subclasses supplying initialize, startAnimation and setMaxCompressRatio and reading the
 * protected fields when drawing.
 */
package drarorex.library.onboarding.custom;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

abstract class ColorAnimatedView extends View {
  protected int color = Color.RED;
  protected int secondColor = Color.BLUE;
  protected int currentColor = 0;
  protected long duration = 600;

  public ColorAnimatedView(Context context) {
    super(context);
    // Runs inside the base constructor, before any subclass field initializers, so an override
    // must not rely on its own fields being set yet.
    initialize();
  }

  protected abstract void initialize();

  protected abstract void startAnimation();

  protected abstract void setMaxCompressRatio(float ratio);

  /**
   * Sets the color of the animated dot.
   *
   * <p>Also resets the currentColor.
   *
   * @param color The desired ARGB color.
   */
  public void setColor(int color) {
    this.color = color;
    this.currentColor = this.color;
  }

  public void setSecondColor(int color) {
    this.secondColor = color;
  }

  public void setAnimationDuration(long duration) {
    this.duration = duration;
  }
}
