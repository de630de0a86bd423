/*
 * Builds the two horizontal slide animations, a slide-in from the right and a slide-out to the
 * left. Each call returns a new 250 ms TranslateAnimation measured against the parent's width,
 * with no vertical motion, unless EvdezoCrashReporter supplies a patch that replaces it.
 */
package ixvirio.togyah.app.common.utils;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class SlideAnimations {

    public static Animation getSlideInRight() {

        Patch evdezoPatch = EvdezoCrashReporter.getPatch(SlideAnimations.class, "a", null);
        if (evdezoPatch != null && !evdezoPatch.callSuper()) {
            return (Animation) evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(evdezoPatch.getClassForPatch()).setMethod(evdezoPatch.getMethodForPatch()).setTarget(SlideAnimations.class).setArguments(new Object[]{}).toPatchJoinPoint());
        } else {
            // Starts one parent width to the right and ends 2% past the left edge; with a parent
            // 1000 px wide the view moves from x = 1000 to x = -20.
            Animation animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, -0.02f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
            animation.setDuration(250);
            // A factor of 0.8 eases out less sharply than the default of 1.0, so the slide slows
            // more gently into place.
            animation.setInterpolator(new DecelerateInterpolator(0.8f));
            // fillAfter is not set, so once the animation ends the view is drawn back at its own
            // layout position unless the caller sets it.
            return animation;
        }
    }

    public static Animation getSlideOutLeft() {

        Patch evdezoPatch = EvdezoCrashReporter.getPatch(SlideAnimations.class, "b", null);
        if (evdezoPatch != null && !evdezoPatch.callSuper()) {
            return (Animation) evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(evdezoPatch.getClassForPatch()).setMethod(evdezoPatch.getMethodForPatch()).setTarget(SlideAnimations.class).setArguments(new Object[]{}).toPatchJoinPoint());
        } else {
            // Moves from the view's own place to one full parent width to the left, so a view as
            // wide as its parent ends fully off screen.
            Animation animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
            animation.setDuration(250);
            // Speeds up as it leaves, the counterpart of the decelerating slide-in.
            animation.setInterpolator(new AccelerateInterpolator());
            return animation;
        }
    }
}
