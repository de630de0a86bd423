/*
 * Draws a filled circle centered in the view that pulses once per startAnimation call. The radius
 * runs from maxCompressRatio times half the shorter side up to full size and back, while the fill
 * optionally blends from color to secondColor and back. onLayout fixes the center and full radius,
 * and the animator listeners update compressRatio and currentColor. updateBounds turns these into
 * the oval rectangle, and onDraw paints it. The AnimatorSet is built on the first start and reused
 * afterwards.
 */
package drarorex.library.onboarding.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class PulsingCircleView extends ColorAnimatedView {

  private final Paint paint = new Paint();
  /**
   * Built once; the start ratio, duration, colors and whether a color animator exists are read
   * only at that moment.
   */
  private AnimatorSet animatorSet;
  private final RectF bounds = new RectF();
  private float maxCompressRatio = 0.7f;
  /**
   * The resting circle is drawn compressed: radius 50 with ratio 0.7 gives a drawn radius of 35.
   */
  private float compressRatio = maxCompressRatio;
  private float radius;
  private int centerX;
  private int centerY;

  public PulsingCircleView(Context context) {
    super(context);
  }

  @Override protected void initialize() {}

  /**
   * Starts the animation defined by the values of maxCompressRatio and animationDuration.
   *
   * <p>If current dot is already animating, the running animation is cancelled and started again.
   *
   * @see #setAnimationDuration(long)
   */
  @Override
  public void startAnimation() {
    // Cancelling an AnimatorSet also fires onAnimationEnd, which restores the resting size and
    // color before the restart.
    cancelAnimation();
    if (animatorSet == null) {
      animatorSet = new AnimatorSet();
      List<Animator> animators = new ArrayList<>(2);
      ValueAnimator scaleAnimator = ValueAnimator.ofFloat(maxCompressRatio, 1.0f);
      scaleAnimator.addUpdateListener(
              new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                  compressRatio = (float) animation.getAnimatedValue();
                  updateBounds();
                  invalidate();
                }
              });
      // Each leg takes half the duration, and one reversed repeat returns it, so 600 ms gives 300
      // ms out and 300 ms back.
      scaleAnimator.setDuration(duration / 2);
      scaleAnimator.setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator());
      scaleAnimator.setRepeatCount(1);
      scaleAnimator.setRepeatMode(ValueAnimator.REVERSE);
      animators.add(scaleAnimator);
      // When both colors are equal, no color animator is added and currentColor keeps its value.
      if (color != secondColor) {
        ValueAnimator colorAnimator =
                ValueAnimator.ofObject(new ArgbEvaluator(), color, secondColor);
        colorAnimator.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                  @Override
                  public void onAnimationUpdate(ValueAnimator animation) {
                    // No invalidate is needed here, because the scale animator runs with the same
                    // timing and redraws each frame.
                    currentColor = (int) animation.getAnimatedValue();
                  }
                });
        colorAnimator.setDuration(duration / 2);
        colorAnimator.setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator());
        colorAnimator.setRepeatCount(1);
        colorAnimator.setRepeatMode(ValueAnimator.REVERSE);
        animators.add(colorAnimator);
      }
      animatorSet.playTogether(animators);
      animatorSet.addListener(
              new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                  // Puts the view back in its resting state after the pulse ends or is cancelled.
                  currentColor = color;
                  compressRatio = maxCompressRatio;
                  updateBounds();
                  invalidate();
                }
              });
    }
    animatorSet.start();
  }

  public void cancelAnimation() {
    if (isAnimating()) {
      animatorSet.cancel();
    }
  }

  public boolean isAnimating() {
    // isStarted stays true from start() until the set ends or is cancelled.
    return animatorSet != null && animatorSet.isStarted();
  }

  /**
   * Set a compress ratio for the animation.
   *
   * @param ratio A float number to be used as ratio for the dot size on the animation.
   */
  @Override
  public void setMaxCompressRatio(float ratio) {
    maxCompressRatio = ratio;
    // Bounds are not recomputed here, so the new size appears only after the next layout or
    // animation update.
    compressRatio = maxCompressRatio;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    paint.setColor(currentColor);
    canvas.drawOval(bounds, paint);
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    centerX = getWidth() / 2;
    centerY = getHeight() / 2;
    // Integer division happens before widening: width 101 and height 80 give a radius of 40.
    radius = Math.min(getWidth(), getHeight()) / 2;
    updateBounds();
  }

  private void updateBounds() {
    bounds.left = centerX - radius * compressRatio;
    bounds.top = centerY - radius * compressRatio;
    bounds.right = centerX + radius * compressRatio;
    bounds.bottom = centerY + radius * compressRatio;
  }
}
