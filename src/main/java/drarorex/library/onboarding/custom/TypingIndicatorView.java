/*
 * Builds three fixed-size dots in a centred horizontal row and animates them with a Runnable that
 * reposts itself on the view's message queue. startTypingAnimation sets the typing flag and posts
 * the first step. Each step pulses the next dot and posts itself again after STEP_DELAY.
 * stopTypingAnimation clears the flag, removes any queued step and cancels every dot's animation.
 * Detaching from the window calls stopTypingAnimation, so no step keeps running for a removed
 * view.
 */
package drarorex.library.onboarding.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * A row of three pulsing dots. While the typing animation runs, one dot after the other pulses,
 * in the order the WrappingSequenceGenerator gives (0, 1, 2, 0, ...).
 */
public class TypingIndicatorView extends LinearLayout {

  private static final int DOT_COUNT = 3;
  /**
   * Milliseconds between two dot pulses, passed to postDelayed.
   */
  private static final long STEP_DELAY = 300;

  private final PulsingCircleView[] dots = new PulsingCircleView[DOT_COUNT];
  private final SequenceGenerator sequenceGenerator = new WrappingSequenceGenerator();
  private boolean typing;

  private final Runnable step = new Runnable() {
    @Override
    public void run() {
      // A step already queued when typing turned false ends here without pulsing or reposting.
      if (!typing) {
        return;
      }
      // next(DOT_COUNT) chooses the dot, so its result must stay within 0 to 2 to index this
      // array.
      dots[sequenceGenerator.next(DOT_COUNT)].startAnimation();
      postDelayed(this, STEP_DELAY);
    }
  };

  public TypingIndicatorView(Context context) {
    this(context, null);
  }

  public TypingIndicatorView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER);
    // 10dp converted to pixels and truncated to an int; at density 2.0 this is 20 px.
    int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
    for (int i = 0; i < DOT_COUNT; i++) {
      PulsingCircleView dot = new PulsingCircleView(context);
      dot.setColor(Color.GRAY);
      dot.setSecondColor(Color.DKGRAY);
      LayoutParams params = new LayoutParams(size, size);
      // Each dot gets a quarter of its size as left and right margin: 20 px dots get 5 px on each
      // side, leaving 10 px between neighbours.
      params.setMargins(size / 4, 0, size / 4, 0);
      addView(dot, params);
      dots[i] = dot;
    }
  }

  public void startTypingAnimation() {
    // Returns early when already typing, so a second call does not start a second step loop that
    // would pulse the dots twice as often.
    if (typing) {
      return;
    }
    typing = true;
    post(step);
  }

  public void stopTypingAnimation() {
    typing = false;
    // Clearing typing and removing the queued step together stop the loop, whether the step is
    // waiting or already running.
    removeCallbacks(step);
    for (PulsingCircleView dot : dots) {
      dot.cancelAnimation();
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    // Stops before the super call so no step stays queued for a detached view.
    stopTypingAnimation();
    super.onDetachedFromWindow();
  }
}
