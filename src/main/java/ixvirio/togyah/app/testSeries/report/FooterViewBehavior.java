/*
 * Hides a CoordinatorLayout child with a slide-out animation when a nested vertical scroll
 * consumes positive distance, and slides it back in when the consumed distance is negative. Only
 * purely vertical nested scrolls are accepted, and any GridView sibling is declared a layout
 * dependency. Each behavior builds one pair of animations and listeners. Before each start, the
 * matching listener is pointed at the child: the show listener makes it VISIBLE as its animation
 * starts, and the hide listener makes it GONE only when its animation ends.
 */
package ixvirio.togyah.app.testSeries.report;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.application.DrarorexApplication;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class FooterViewBehavior extends CoordinatorLayout.Behavior {

    /**
     * These instances are reused for every start on the child, and the hide check below compares
     * the child's current animation to this exact instance.
     */
    Animation showAnimation, hideAnimation;
    FooterAnimationListener showListener, hideListener;


    @SuppressWarnings("unused")
    public FooterViewBehavior() {
        setupAnimations();
    }

    @SuppressWarnings("unused")
    public FooterViewBehavior(Context context, AttributeSet attrs) {
        // CoordinatorLayout uses this constructor when the behavior is named in a layout
        // attribute, and context and attrs are not read.
        setupAnimations();
    }

    private void setupAnimations() {
        // DrarorexApplication.appContext must already be set when this behavior is created.
        showAnimation = AnimationUtils.loadAnimation(DrarorexApplication.appContext, R.anim.activity_slide_in_bottom);
        hideAnimation = AnimationUtils.loadAnimation(DrarorexApplication.appContext, R.anim.activity_slide_out_bottom);
        showListener = new FooterAnimationListener(false);
        hideListener = new FooterAnimationListener(true);
        showAnimation.setAnimationListener(showListener);
        hideAnimation.setAnimationListener(hideListener);
    }

    @SuppressWarnings("unused")
    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof GridView;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child,
                               View target, int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        // The identity check skips restarting the hide while it is still running, because the
        // child stays VISIBLE until onAnimationEnd, so two successive positive dyConsumed events
        // start only one slide-out.
        if (dyConsumed > 0 && child.getVisibility() == View.VISIBLE
                && (child.getAnimation() != hideAnimation || hideAnimation.hasEnded())) {
            hideListener.setTarget(child);
            child.startAnimation(hideAnimation);
        } else if (dyConsumed < 0 && child.getVisibility() != View.VISIBLE) {
            // This branch is reached only while the child is not VISIBLE, and the show listener
            // sets VISIBLE on start, so later negative scrolls do not restart the slide-in.
            showListener.setTarget(child);
            child.startAnimation(showAnimation);
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child,
                                       View directTargetChild, View target, int nestedScrollAxes) {
        //return false if scrolling horizontally
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @EvdezoInclude
    class FooterAnimationListener implements Animation.AnimationListener {

        View target;
        boolean hideOnEnd;

        FooterAnimationListener(boolean hideOnEnd) {
            this.hideOnEnd = hideOnEnd;
        }

        public void setTarget(View target) {
            this.target = target;
        }


        @Override
        public void onAnimationStart(Animation animation) {
            // The show variant reveals the view at the start so the slide-in can be seen, while
            // the hide variant waits for the end.
            if (!hideOnEnd) {
                target.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (hideOnEnd) {
                target.setVisibility(View.GONE);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

}
