package drarorex.library.widgets;

import android.animation.Animator;
import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Simple animator listener that calls the given callback once the
 * animation has ended.
 * The boolean passed to the lambda indicates if it was cancelled or not.
 */
public final class SwipeAnimatorListener implements Animator.AnimatorListener {

    /**
     * Invoked with true when the animation is cancelled and with false when it ends.
     */
    private final Function1<Boolean, Unit> endCallback;

    private boolean cancelled;

    public SwipeAnimatorListener(Function1<? super Boolean, Unit> endListener) {
        // The cast only drops the wildcard. The callback is only ever invoked with Boolean values.
        this.endCallback = (Function1<Boolean, Unit>)endListener;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        cancelled = false;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Log.d("swipe", "animation ended");

        Function1<Boolean, Unit> endCallback = this.endCallback;
        if (cancelled) {
            return;
        }
        endCallback.invoke(false);
    }

    /**
     * Android calls onAnimationEnd after onAnimationCancel, so a cancelled animation invokes the
     * callback with true here and onAnimationEnd does not invoke it again.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
        Log.d("swipe", "animation cancelled");

        cancelled = true;
        endCallback.invoke(true);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

}
