/*
 * Extends the app bar's coordinator behavior so that flings from a nested scrolling child carry on
 * into the app bar. During pre-scroll it records the scroll direction and adds up a fling amount
 * for fast downward steps that the app bar fully consumes. When the scroll stops, it replays any
 * positive amount as a fling on the app bar it last saw. Each fling's velocity sign is first made
 * to match the last recorded direction. The fields are shared across these callbacks, so they
 * depend on the coordinator calling start, pre-scroll, fling and stop in that order.
 */
package ixvirio.togyah.app.newDesign.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.lang.ref.WeakReference;

@EvdezoInclude
public class FlingBehaviourWithNestedScrollView extends AppBarLayout.Behavior {

    /**
     * Held weakly so that a pending replay does not keep a detached app bar alive; it is set only
     * when a fling amount is added.
     */
    WeakReference<AppBarLayout> pendingAppBar;
    /**
     * Previous pre-scroll dy, compared with the next one to spot a sudden change in speed.
     */
    int lastDy;
    /**
     * Pixels of fling built up from downward pre-scrolls; an upward step resets it, and so does a
     * replay in onStopNestedScroll.
     */
    int accumulatedFling;
    private boolean scrollingDown;

    public FlingBehaviourWithNestedScrollView() {}

    public FlingBehaviourWithNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent,
                                       AppBarLayout child,
                                       View directTargetChild,
                                       View target,
                                       int nestedScrollAxes) {
        // Before each new nested scroll, a zero-velocity, unconsumed fling is sent through the
        // override below to the base behavior.
        onNestedFling(parent, child, target, 0F, 0, false);
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        // for future reference, consumed[1] is the consumed dy.
        scrollingDown = dy > 0;
        // Any upward movement drops the downward fling that has built up.
        if (dy < 0) {
            accumulatedFling = 0;
        }

        // Counts only when the app bar took the whole dy, meaning the content did not move for
        // this step.
        if (dy > 0 && consumed[1] == dy) {
            //keep an eye on the velocity.
            if (Math.abs(lastDy - dy) > 4) {
                pendingAppBar = new WeakReference<>(child);
                accumulatedFling += dy * 20;
            }
        }
        // Recorded after the comparison so that the next step is measured against this one.
        lastDy = dy;
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        float velocity = velocityY;
        // If velocity direction != scroll direction target flings in reverse.
        // Correct velocity direction should be positive if scrollingDown is true; negative otherwise.
        if ((velocityY > 0 && !scrollingDown) || (velocityY < 0 && scrollingDown)) {
            // invert direction since it is currently flinging in the wrong direction.
            velocity *= -1;
        }

        // Only upward flings over a NestedScrollView are changed here.
        if ((target instanceof NestedScrollView) && velocity < 0) {
            // if nested scrollview is at its first index, fling to top
            int scrollOffset = ((NestedScrollView) target).computeVerticalScrollOffset();
            // Velocity is negative in this branch, so this comes down to scrollOffset > 0: at
            // offset 0 the fling is passed on as unconsumed and the app bar can expand.
            consumed = velocity > 0 || scrollOffset > 0;
            target = ((NestedScrollView) target).getChildAt(0);
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocity, consumed);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target) {
        // Replays the built-up amount as a positive, downward fling velocity, and only if the
        // saved app bar has not been collected.
        if (accumulatedFling > 0 && pendingAppBar != null && pendingAppBar.get() != null) {
            onNestedFling(coordinatorLayout, pendingAppBar.get(), target, 0, accumulatedFling, false);
            pendingAppBar = null;
            accumulatedFling = 0;
            // All three fields are cleared so that the next gesture starts from nothing.
            lastDy = 0;
        }
        super.onStopNestedScroll(coordinatorLayout, abl, target);
    }
}
