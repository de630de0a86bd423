/*
 * A FrameLayout that watches touch events for vertical flings and keeps a two-state swiped flag. A
 * downward fling while not swiped sets the flag and calls onSwipeDown; an upward fling while
 * swiped clears it and calls onSwipeUp. The nested SwipeGestureListener feeds a
 * GestureDetectorCompat driven from onInterceptTouchEvent, and it reads thresholds and the flag
 * through the static accessors. hide() and show() animate the y position and set the flag without
 * notifying anyone. Flings only flip the flag and notify, without moving the layout. Each method
 * first asks EvdezoCrashReporter for a runtime patch that can replace its body.
 */
package ixvirio.togyah.app.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.core.view.GestureDetectorCompat;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class SwipeableFrameLayout extends FrameLayout {

    /**
     * Minimum vertical travel in pixels between the fling's start and end events, compared against
     * the absolute difference.
     */
    private final int swipeThresholdDistance = 100;
    /**
     * Minimum vertical fling speed, in the pixels-per-second units that GestureDetector reports.
     */
    private final int swipeThresholdVelocity = 100;

    /**
     * True after hide() or a downward fling, false after show() or an upward fling. It starts
     * false, so the first fling that counts must go down.
     */
    private boolean swiped;
    /**
     * May be null, in which case flings still flip the flag but nothing is notified.
     */
    private OnSwipeDetectListener swipeListener;
    /**
     * Created in every constructor around a SwipeGestureListener bound to this layout.
     */
    private final GestureDetectorCompat gestureDetector;

    /**
     * Holds the layout it serves and turns GestureDetector fling callbacks into swipe-state
     * changes on it.
     */
    @EvdezoInclude
    private static final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

        private final SwipeableFrameLayout parent;

        public SwipeGestureListener(SwipeableFrameLayout parent) {
            super();
            this.parent = parent;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            Patch patch = EvdezoCrashReporter.getPatch(SwipeGestureListener.class, "onFling", MotionEvent.class, MotionEvent.class, Float.TYPE, Float.TYPE);
            // A patch that calls through falls back to SimpleOnGestureListener's onFling, not to
            // the body below.
            if (patch != null) {
                return Conversions.booleanValue(!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{e1, e2, new Float(velocityX), new Float(velocityY)}).toPatchJoinPoint()) : Boolean.valueOf(super.onFling(e1, e2, velocityX, velocityY)));
            }
            boolean result = false;
            // If either event is null, the fling is ignored and false is returned.
            if (!(e1 == null || e2 == null)) {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                // A fling counts only when vertical travel exceeds the distance threshold, beats
                // horizontal travel, and the vertical speed exceeds the velocity threshold.
                // Example: a move from y=200 to y=350 with x moving 40 and velocityY 900 gives 150
                // > 100, 150 > 40 and 900 > 100, so it counts as a downward fling.
                if (Math.abs(diffY) > ((float) SwipeableFrameLayout.getSwipeThresholdDistance(this.parent)) && Math.abs(diffY) > Math.abs(diffX) && Math.abs(velocityY) > ((float) SwipeableFrameLayout.getSwipeThresholdVelocity(this.parent))) {
                    if (e2.getY() > e1.getY() && !SwipeableFrameLayout.isSwiped(this.parent)) {
                        SwipeableFrameLayout swipeableFrameLayout = this.parent;
                        // The flag was just checked to be false, so toggling sets it to true. The
                        // listener is then read through getOnSwipeDetect, so a patch on that
                        // getter applies here too.
                        SwipeableFrameLayout.setSwiped(swipeableFrameLayout, !SwipeableFrameLayout.isSwiped(swipeableFrameLayout));
                        SwipeableFrameLayout.OnSwipeDetectListener onSwipeDetect = this.parent.getOnSwipeDetect();
                        if (onSwipeDetect != null) {
                            onSwipeDetect.onSwipeDown();
                        }
                    } else if (e1.getY() > e2.getY() && SwipeableFrameLayout.isSwiped(this.parent)) {
                        SwipeableFrameLayout swipeableFrameLayout2 = this.parent;
                        // The flag was just checked to be true, so toggling clears it before
                        // onSwipeUp runs.
                        SwipeableFrameLayout.setSwiped(swipeableFrameLayout2, !SwipeableFrameLayout.isSwiped(swipeableFrameLayout2));
                        SwipeableFrameLayout.OnSwipeDetectListener onSwipeDetect2 = this.parent.getOnSwipeDetect();
                        if (onSwipeDetect2 != null) {
                            onSwipeDetect2.onSwipeUp();
                        }
                    }
                    // A qualifying fling is reported as handled even when its direction does not
                    // match the state and nothing changes, such as a downward fling while already
                    // swiped.
                    result = true;
                }
            }
            return result;
        }
    }

    public SwipeableFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Each constructor creates the detector, so the final field is set whichever constructor
        // is used.
        this.gestureDetector = new GestureDetectorCompat(context, (GestureDetector.OnGestureListener) new SwipeGestureListener(this));
    }

    public SwipeableFrameLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.gestureDetector = new GestureDetectorCompat(context, (GestureDetector.OnGestureListener) new SwipeGestureListener(this));
    }

    public SwipeableFrameLayout(Context context) {
        super(context);
        this.gestureDetector = new GestureDetectorCompat(context, (GestureDetector.OnGestureListener) new SwipeGestureListener(this));
    }

    public final OnSwipeDetectListener getOnSwipeDetect() {
        Patch patch = EvdezoCrashReporter.getPatch(SwipeableFrameLayout.class, "getOnSwipeDetect", null);
        if (patch != null && !patch.callSuper()) {
            return (SwipeableFrameLayout.OnSwipeDetectListener) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.swipeListener;
    }

    public final void setOnSwipeDetect(OnSwipeDetectListener onSwipeDetectListener) {
        Patch patch = EvdezoCrashReporter.getPatch(SwipeableFrameLayout.class, "setOnSwipeDetect", OnSwipeDetectListener.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{onSwipeDetectListener}).toPatchJoinPoint());
            return;
        }
        this.swipeListener = onSwipeDetectListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        Patch patch = EvdezoCrashReporter.getPatch(SwipeableFrameLayout.class, "onInterceptTouchEvent", MotionEvent.class);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{motionEvent}).toPatchJoinPoint()));
        }
        // Returns true only when the detector reports an event as handled, such as a qualifying
        // fling at the end of a gesture. Returning true takes the rest of the touch stream from
        // the children; otherwise events pass through to them.
        return this.gestureDetector.onTouchEvent(motionEvent);
    }

    private final ObjectAnimator createSlideOutAnimator(Context context, FrameLayout frameLayout) {
        Patch patch = EvdezoCrashReporter.getPatch(SwipeableFrameLayout.class, "a", Context.class, FrameLayout.class);
        if (patch != null && !patch.callSuper()) {
            return (ObjectAnimator) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{context, frameLayout}).toPatchJoinPoint());
        }
        Resources resources = context.getResources();
        // Slides the layout down to 80% of the screen height
        ObjectAnimator animator = ObjectAnimator.ofFloat(frameLayout, "y", (float) (((double) resources.getDisplayMetrics().heightPixels) * 0.8d));
        // Runs over 200 ms on the layout's y property, relative to its parent; on a display 2000
        // px high the target y is 1600.
        animator.setDuration(200L);
        return animator;
    }

    private final ObjectAnimator createSlideInAnimator(Context context, FrameLayout frameLayout) {
        Patch patch = EvdezoCrashReporter.getPatch(SwipeableFrameLayout.class, "b", Context.class, FrameLayout.class);
        if (patch != null && !patch.callSuper()) {
            return (ObjectAnimator) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{context, frameLayout}).toPatchJoinPoint());
        }
        // Moves the layout back to y = 0 in its parent over the same 200 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(frameLayout, "y", 0.0f);
        animator.setDuration(200L);
        return animator;
    }

    public final void hide() {
        Patch patch = EvdezoCrashReporter.getPatch(SwipeableFrameLayout.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        Context context = getContext();
        // No listener is notified here; only flings call OnSwipeDetectListener.
        createSlideOutAnimator(context, (FrameLayout) this).start();
        // The flag is set when the animation starts, not when it ends, so a fling during the slide
        // already sees the hidden state.
        this.swiped = true;
    }

    public final void show() {
        Patch patch = EvdezoCrashReporter.getPatch(SwipeableFrameLayout.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        Context context = getContext();
        createSlideInAnimator(context, (FrameLayout) this).start();
        // As in hide(), the flag changes immediately and no listener is called.
        this.swiped = false;
    }

    /**
     * Static accessors used by SwipeGestureListener. Each takes the layout explicitly, and a patch
     * can return its own value in place of the field.
     */
    public static final int getSwipeThresholdDistance(SwipeableFrameLayout swipeableFrameLayout) {
        Patch patch = EvdezoCrashReporter.getPatch(SwipeableFrameLayout.class, "a", SwipeableFrameLayout.class);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(SwipeableFrameLayout.class).setArguments(new Object[]{swipeableFrameLayout}).toPatchJoinPoint()));
        }
        return swipeableFrameLayout.swipeThresholdDistance;
    }

    public static final int getSwipeThresholdVelocity(SwipeableFrameLayout swipeableFrameLayout) {
        Patch patch = EvdezoCrashReporter.getPatch(SwipeableFrameLayout.class, "b", SwipeableFrameLayout.class);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(SwipeableFrameLayout.class).setArguments(new Object[]{swipeableFrameLayout}).toPatchJoinPoint()));
        }
        return swipeableFrameLayout.swipeThresholdVelocity;
    }

    /**
     * Only writes the flag; it neither animates nor notifies.
     */
    public static final void setSwiped(SwipeableFrameLayout swipeableFrameLayout, boolean z) {
        Patch patch = EvdezoCrashReporter.getPatch(SwipeableFrameLayout.class, "a", SwipeableFrameLayout.class, Boolean.TYPE);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(SwipeableFrameLayout.class).setArguments(new Object[]{swipeableFrameLayout, new Boolean(z)}).toPatchJoinPoint());
            return;
        }
        swipeableFrameLayout.swiped = z;
    }

    public static final boolean isSwiped(SwipeableFrameLayout swipeableFrameLayout) {
        Patch patch = EvdezoCrashReporter.getPatch(SwipeableFrameLayout.class, "c", SwipeableFrameLayout.class);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(SwipeableFrameLayout.class).setArguments(new Object[]{swipeableFrameLayout}).toPatchJoinPoint()));
        }
        return swipeableFrameLayout.swiped;
    }

    /**
     * Both callbacks run from onFling after the swiped flag has already been flipped, so isSwiped
     * reflects the new state inside them.
     */
    public interface OnSwipeDetectListener {
        void onSwipeUp();

        void onSwipeDown();
    }
}
