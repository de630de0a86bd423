/*
 * Drives a single view through preset animations: horizontal or vertical slides, a combined slide
 * with scale and fade, fades in and out, a scale-in and an endless blink. Chained setters store
 * values in fields and return the same instance. Those fields are read only when an animation
 * method runs, so the setters must be called before it. The same start and end pair feeds the
 * horizontal slide, the vertical slide and the scale-in. Start and end callbacks reach the
 * animations through two shared listeners, which fetch the callbacks at event time through the
 * static accessors. Each method first asks EvdezoCrashReporter for a patch keyed by its name and
 * parameter types; when one exists and callSuper() is false, the patch's result replaces the
 * normal body.
 */
package ixvirio.togyah.app.newDesign.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * Fluent helper that animates a single view. Every method first hands over to an
 * active Evdezo patch registered under the method's name, if there is one.
 */
@EvdezoInclude
public final class ViewAnimator {
    /**
     * Built through the synthetic constructor with a null marker; it gives static-style access to
     * the two shared interpolators.
     */
    public static final ViewAnimator.Companion provider = new ViewAnimator.Companion(null);
    /**
     * One interpolator of each kind is held statically and handed out by f(), g() and the
     * Companion, so callers reuse the same instances.
     */
    private static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    private static final BounceInterpolator bounceInterpolator = new BounceInterpolator();
    /**
     * Start and end pair shared by the horizontal slide, the vertical slide and the scale-in; both
     * default to 0, so if unset a slide covers no distance and a scale stays at zero size.
     */
    private float startValue;
    /**
     * Offsets read only by the combined move; the single-axis slides ignore them.
     */
    private float startX;
    private float startY;
    private float endValue;
    private float endX;
    private float endY;
    /**
     * Duration in milliseconds used by every animation; it stays 0 until set, which makes each
     * animation jump straight to its end state.
     */
    private long duration;
    /**
     * Honoured by the vertical slide, the fade-in, the scale-in, and the scale and fade part of
     * the combined move, but not by the horizontal slide, the fade-out or the blink.
     */
    private long startDelay;
    /**
     * Defaults of 1.0 leave the combined move's scale and alpha unchanged unless b(float) or
     * c(float) is called.
     */
    private float targetScale = 1.0f;
    private float targetAlpha = 1.0f;
    /**
     * 0 plays the vertical slide once; a() sets -1 for endless repetition. No other animation
     * reads this field.
     */
    private int repeatCount;
    private final View view;
    /**
     * Run by the listeners at animation end and start respectively; c() overwrites the end
     * callback with an action that hides the view.
     */
    private Function0<Unit> afterAnimPlayed = DefaultAfterAnimPlayed.INSTANCE;
    private Function0<Unit> onAnimPlayed = DefaultOnAnimPlayed.INSTANCE;
    /**
     * Added to every property animation started here, so each of them fires the same start and end
     * callbacks; cancel and repeat do nothing unless patched.
     */
    private final Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {
            // The lookup key is this anonymous listener class, not ViewAnimator, so listener
            // patches are registered apart from the outer methods.
            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onAnimationStart", Animator.class);
            if (patch == null || patch.callSuper()) {
                // The callback is fetched when the event fires, not when the animation was built,
                // so a callback set after start still runs.
                ViewAnimator.c(ViewAnimator.this).invoke();
            } else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{animator}).toPatchJoinPoint());
            }
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onAnimationEnd", Animator.class);
            if (patch == null || patch.callSuper()) {
                ViewAnimator.b(ViewAnimator.this).invoke();
            } else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{animator}).toPatchJoinPoint());
            }
        }

        @Override
        public void onAnimationCancel(Animator animator) {
            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onAnimationCancel", Animator.class);
            // Cancel has no body of its own; only a patch can react to it.
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{animator}).toPatchJoinPoint());
            }
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onAnimationRepeat", Animator.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{animator}).toPatchJoinPoint());
            }
        }
    };
    /**
     * Same start and end routing for the view Animation API, which takes a different listener
     * type; only d() attaches this one.
     */
    private final Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onAnimationStart", Animation.class);
            if (patch == null || patch.callSuper()) {
                ViewAnimator.c(ViewAnimator.this).invoke();
            } else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{animation}).toPatchJoinPoint());
            }
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onAnimationEnd", Animation.class);
            if (patch == null || patch.callSuper()) {
                ViewAnimator.b(ViewAnimator.this).invoke();
            } else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{animation}).toPatchJoinPoint());
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onAnimationRepeat", Animation.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{animation}).toPatchJoinPoint());
            }
        }
    };

    /**
     * Each getter delegates to ViewAnimator's static getter, so a patch on either method can
     * replace the returned interpolator.
     */
    @EvdezoInclude
    public static final class Companion {
        private Companion() {
        }

        // Shared linear interpolator.
        public final LinearInterpolator loopInterpolator() {
            Patch patch = EvdezoCrashReporter.getPatch(Companion.class, "a", null);
            if (patch == null || patch.callSuper()) {
                return ViewAnimator.f();
            }
            return (LinearInterpolator) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }

        // Shared bounce interpolator.
        public final BounceInterpolator easeInterpolator() {
            Patch patch = EvdezoCrashReporter.getPatch(Companion.class, "b", null);
            if (patch == null || patch.callSuper()) {
                return ViewAnimator.g();
            }
            return (BounceInterpolator) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }

        /**
         * Synthetic constructor called by the Companion field initializer; the marker argument is
         * ignored.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Only stores the view, which is final and never swapped; nothing animates until an animation
     * method runs.
     */
    public ViewAnimator(View mView) {
        this.view = mView;
    }

    // Returns the animated view.
    public static final View a(ViewAnimator animator) {
        // These static accessors give the listeners and HideViewAction a path to private state
        // that a patch can also intercept.
        Patch patch = EvdezoCrashReporter.getPatch(ViewAnimator.class, "a", ViewAnimator.class);
        if (patch == null || patch.callSuper()) {
            return animator.view;
        }
        return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ViewAnimator.class).setArguments(new Object[]{animator}).toPatchJoinPoint());
    }

    // Returns the callback run when an animation ends.
    public static final Function0 b(ViewAnimator animator) {
        Patch patch = EvdezoCrashReporter.getPatch(ViewAnimator.class, "b", ViewAnimator.class);
        if (patch == null || patch.callSuper()) {
            return animator.afterAnimPlayed;
        }
        return (Function0) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ViewAnimator.class).setArguments(new Object[]{animator}).toPatchJoinPoint());
    }

    // Returns the callback run when an animation starts.
    public static final Function0 c(ViewAnimator animator) {
        Patch patch = EvdezoCrashReporter.getPatch(ViewAnimator.class, "c", ViewAnimator.class);
        if (patch == null || patch.callSuper()) {
            return animator.onAnimPlayed;
        }
        return (Function0) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ViewAnimator.class).setArguments(new Object[]{animator}).toPatchJoinPoint());
    }

    /**
     * Backs Companion.a(); returns the single shared linear instance.
     */
    public static final LinearInterpolator f() {
        Patch patch = EvdezoCrashReporter.getPatch(ViewAnimator.class, "f", null);
        if (patch == null || patch.callSuper()) {
            return linearInterpolator;
        }
        return (LinearInterpolator) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ViewAnimator.class).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Backs Companion.b(); returns the single shared bounce instance.
     */
    public static final BounceInterpolator g() {
        Patch patch = EvdezoCrashReporter.getPatch(ViewAnimator.class, "g", null);
        if (patch == null || patch.callSuper()) {
            return bounceInterpolator;
        }
        return (BounceInterpolator) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ViewAnimator.class).setArguments(new Object[0]).toPatchJoinPoint());
    }

    // Sets the start value of the single-axis translations and of the scale-in.
    public final ViewAnimator setStartValue(float startValue) {
        // Setters mutate this instance and return it; when patched, whatever the patch returns
        // becomes the next receiver in the chain.
        Patch patch = EvdezoCrashReporter.getPatch(ViewAnimator.class, "a", Float.TYPE);
        if (patch == null || patch.callSuper()) {
            this.startValue = startValue;
            return this;
        }
        return (ViewAnimator) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Float.valueOf(startValue)}).toPatchJoinPoint());
    }

    // Sets the start position of the combined move.
    public final ViewAnimator setStartPosition(float startX, float startY) {
        Patch patch = EvdezoCrashReporter.getPatch(ViewAnimator.class, "a", Float.TYPE, Float.TYPE);
        if (patch == null || patch.callSuper()) {
            this.startX = startX;
            this.startY = startY;
            return this;
        }
        return (ViewAnimator) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Float.valueOf(startX), Float.valueOf(startY)}).toPatchJoinPoint());
    }

    // Sets the duration of every animation.
    public final ViewAnimator setDuration2(long duration) {
        // The overloads are told apart by parameter types, which is also how getPatch keys each of
        // them.
        Patch patch = EvdezoCrashReporter.getPatch(ViewAnimator.class, "a", Long.TYPE);
        if (patch == null || patch.callSuper()) {
            this.duration = duration;
            return this;
        }
        return (ViewAnimator) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Long.valueOf(duration)}).toPatchJoinPoint());
    }

    // Sets the scale reached by the combined move.
    public final ViewAnimator setTargetScale(float targetScale) {
        Patch patch = EvdezoCrashReporter.getPatch(ViewAnimator.class, "b", Float.TYPE);
        if (patch == null || patch.callSuper()) {
            this.targetScale = targetScale;
            return this;
        }
        return (ViewAnimator) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Float.valueOf(targetScale)}).toPatchJoinPoint());
    }

    // Sets the alpha reached by the combined move.
    public final ViewAnimator setTargetAlpha(float targetAlpha) {
        Patch patch = EvdezoCrashReporter.getPatch(ViewAnimator.class, "c", Float.TYPE);
        if (patch == null || patch.callSuper()) {
            this.targetAlpha = targetAlpha;
            return this;
        }
        return (ViewAnimator) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Float.valueOf(targetAlpha)}).toPatchJoinPoint());
    }

    // Sets the end value of the single-axis translations and of the scale-in.
    public final ViewAnimator setEndValue(float endValue) {
        Patch patch = EvdezoCrashReporter.getPatch(ViewAnimator.class, "d", Float.TYPE);
        if (patch == null || patch.callSuper()) {
            this.endValue = endValue;
            return this;
        }
        return (ViewAnimator) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Float.valueOf(endValue)}).toPatchJoinPoint());
    }

    // Sets the end position of the combined move.
    public final ViewAnimator setEndPosition(float endX, float endY) {
        Patch patch = EvdezoCrashReporter.getPatch(ViewAnimator.class, "b", Float.TYPE, Float.TYPE);
        if (patch == null || patch.callSuper()) {
            this.endX = endX;
            this.endY = endY;
            return this;
        }
        return (ViewAnimator) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Float.valueOf(endX), Float.valueOf(endY)}).toPatchJoinPoint());
    }

    // Sets the start delay.
    public final ViewAnimator setStartDelay2(long startDelay) {
        Patch patch = EvdezoCrashReporter.getPatch(ViewAnimator.class, "b", Long.TYPE);
        if (patch == null || patch.callSuper()) {
            this.startDelay = startDelay;
            return this;
        }
        return (ViewAnimator) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Long.valueOf(startDelay)}).toPatchJoinPoint());
    }

    // Sets the callback run when an animation ends.
    public final ViewAnimator setOnEnd(Function0<Unit> callback) {
        // This end callback is the one a later fade-out overwrites; a null value here makes the
        // next end event throw NullPointerException in the listener.
        Patch patch = EvdezoCrashReporter.getPatch(ViewAnimator.class, "a", Function0.class);
        if (patch == null || patch.callSuper()) {
            this.afterAnimPlayed = callback;
            return this;
        }
        return (ViewAnimator) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{callback}).toPatchJoinPoint());
    }

    // Sets the callback run when an animation starts.
    public final ViewAnimator setOnStart(Function0<Unit> callback) {
        // Runs on the start event of every animation started from this instance, including fades
        // and the combined move.
        Patch patch = EvdezoCrashReporter.getPatch(ViewAnimator.class, "b", Function0.class);
        if (patch == null || patch.callSuper()) {
            this.onAnimPlayed = callback;
            return this;
        }
        return (ViewAnimator) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{callback}).toPatchJoinPoint());
    }

    // Makes the vertical translation repeat forever.
    public final ViewAnimator repeatInfinitely() {
        Patch patch = EvdezoCrashReporter.getPatch(ViewAnimator.class, "a", null);
        if (patch == null || patch.callSuper()) {
            // -1 equals ValueAnimator.INFINITE; the vertical slide then never finishes on its own,
            // so the end callback waits until the animator is stopped.
            this.repeatCount = -1;
            return this;
        }
        return (ViewAnimator) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    // Moves the view horizontally from the start value to the end value.
    public final ObjectAnimator translate(TimeInterpolator interpolator) {
        Patch patch = EvdezoCrashReporter.getPatch(ViewAnimator.class, "a", TimeInterpolator.class);
        if (patch == null || patch.callSuper()) {
            // translationX is an offset from the laid-out position, so the values are relative: 0
            // to 200 moves the view 200 px to the right and leaves it there.
            ObjectAnimator animation = ObjectAnimator.ofFloat(this.view, "translationX", new float[]{this.startValue, this.endValue});
            animation.setDuration(this.duration);
            animation.setInterpolator(interpolator);
            // Neither start delay nor repeat count is applied here, unlike the vertical slide.
            animation.addListener(this.animatorListener);
            // Started before returning, so the caller receives a running animator it can cancel.
            animation.start();
            return animation;
        }
        return (ObjectAnimator) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{interpolator}).toPatchJoinPoint());
    }

    // Default-argument form: runs the vertical translation, with an AccelerateDecelerateInterpolator when bit 0 of mask is set.
    public static ObjectAnimator translateDefault(ViewAnimator animator, TimeInterpolator interpolator, int mask, Object marker) {
        Patch patch = EvdezoCrashReporter.getPatch(ViewAnimator.class, "a", ViewAnimator.class, TimeInterpolator.class, Integer.TYPE, Object.class);
        if (patch == null || patch.callSuper()) {
            // Bit 0 set means no interpolator was supplied: mask 1 uses a new
            // AccelerateDecelerateInterpolator and ignores the passed one, mask 0 passes it
            // through unchanged.
            return animator.move((mask & 1) != 0 ? (TimeInterpolator) (new AccelerateDecelerateInterpolator()) : interpolator);
        }
        return (ObjectAnimator) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ViewAnimator.class).setArguments(new Object[]{animator, interpolator, Integer.valueOf(mask), marker}).toPatchJoinPoint());
    }

    // Moves the view vertically from the start value to the end value.
    public final ObjectAnimator move(TimeInterpolator interpolator) {
        Patch patch = EvdezoCrashReporter.getPatch(ViewAnimator.class, "b", TimeInterpolator.class);
        if (patch == null || patch.callSuper()) {
            // Same value pair as the horizontal slide, so a caller running both on different
            // ranges must reset start and end between the calls.
            ObjectAnimator animation = ObjectAnimator.ofFloat(this.view, "translationY", new float[]{this.startValue, this.endValue});
            animation.setDuration(this.duration);
            animation.setInterpolator(interpolator);
            animation.setStartDelay(this.startDelay);
            // Set before start; with -1 from a() the slide jumps back to startValue and replays
            // each cycle.
            animation.setRepeatCount(this.repeatCount);
            animation.addListener(this.animatorListener);
            animation.start();
            return animation;
        }
        return (ObjectAnimator) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{interpolator}).toPatchJoinPoint());
    }

    // Default-argument form: runs the combined move, with an AccelerateDecelerateInterpolator when bit 0 of mask is set.
    public static void moveDefault(ViewAnimator animator, TimeInterpolator interpolator, int mask, Object marker) {
        Patch patch = EvdezoCrashReporter.getPatch(ViewAnimator.class, "b", ViewAnimator.class, TimeInterpolator.class, Integer.TYPE, Object.class);
        if (patch == null || patch.callSuper()) {
            // Same mask rule as the other default-argument form; nothing is returned because the
            // combined move keeps its animators internal.
            animator.c((mask & 1) != 0 ? (TimeInterpolator) (new AccelerateDecelerateInterpolator()) : interpolator);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ViewAnimator.class).setArguments(new Object[]{animator, interpolator, Integer.valueOf(mask), marker}).toPatchJoinPoint());
    }

    // Moves the view between the start and end positions while scaling and fading it.
    public final void c(TimeInterpolator interpolator) {
        Patch patch = EvdezoCrashReporter.getPatch(ViewAnimator.class, "c", TimeInterpolator.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{interpolator}).toPatchJoinPoint());
        } else {
            // The translations use startX/startY and endX/endY, independent of the single-axis
            // value pair.
            ObjectAnimator translationY = ObjectAnimator.ofFloat(this.view, "translationY", new float[]{this.startY, this.endY});
            translationY.setInterpolator(interpolator);
            ObjectAnimator translationX = ObjectAnimator.ofFloat(this.view, "translationX", new float[]{this.startX, this.endX});
            translationX.setInterpolator(interpolator);
            float scale = this.targetScale;
            // Scale and alpha always begin at 1.0; pivot type 1 with 0.5 scales about the view's
            // centre, so targetScale 0.5 shrinks it to half size around its middle.
            ScaleAnimation scaleAnimation = new ScaleAnimation(1.0F, scale, 1.0F, scale, 1, 0.5F, 1, 0.5F);
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, this.targetAlpha);
            AnimatorSet animatorSet = new AnimatorSet();
            // The set's duration overrides both translations' own durations.
            animatorSet.setDuration(this.duration);
            // Only the translation set carries the listener, so start and end callbacks follow the
            // translations, not the scale and fade.
            animatorSet.addListener(this.animatorListener);
            animatorSet.playTogether(translationY, translationX);
            // In shared-interpolator mode the passed interpolator does not reach the scale and
            // fade; they use the set's own.
            AnimationSet animationSet = new AnimationSet(true);
            animationSet.setDuration(this.duration);
            // Fill-after keeps the reached scale and alpha after the set ends instead of snapping
            // back to full size and opacity.
            animationSet.setFillAfter(true);
            // The delay goes only to the scale and fade: with duration 300 and delay 100 the
            // translations run from 0 to 300 ms and the scale and fade from 100 to 400 ms.
            animationSet.setStartOffset(this.startDelay);
            animationSet.addAnimation(scaleAnimation);
            animationSet.addAnimation(alphaAnimation);
            this.view.startAnimation(animationSet);
            animatorSet.start();
        }
    }

    // Fades the view in.
    public final void fadeIn() {
        Patch patch = EvdezoCrashReporter.getPatch(ViewAnimator.class, "b", null);
        if (patch == null || patch.callSuper()) {
            // Alpha is forced to 0 first, so the fade always starts fully transparent even if the
            // view was already showing.
            this.view.setAlpha(0.0F);
            // ViewPropertyAnimator starts by itself without a start call; setListener replaces any
            // listener left on the view's animator by an earlier fade.
            this.view.animate().alpha(1.0F).setStartDelay(this.startDelay).setDuration(this.duration).setListener(this.animatorListener);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    // Fades the view out and hides it afterwards.
    public final void fadeOut() {
        Patch patch = EvdezoCrashReporter.getPatch(ViewAnimator.class, "c", null);
        if (patch == null || patch.callSuper()) {
            @EvdezoInclude
            final class HideViewAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    Patch patch = EvdezoCrashReporter.getPatch(HideViewAction.class, "b", null);
                    if (patch == null || patch.callSuper()) {
                        // b() is the entry the end listener calls; it delegates to a() and returns
                        // Unit.
                        a();
                        return Unit.INSTANCE;
                    }
                    return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                }

                public final void a() {
                    Patch patch = EvdezoCrashReporter.getPatch(HideViewAction.class, "a", null);
                    if (patch == null || patch.callSuper()) {
                        // GONE also removes the view from layout; the fade-in never restores
                        // visibility, so showing it again needs an explicit visibility change.
                        ViewAnimator.a(ViewAnimator.this).setVisibility(View.GONE);
                        return;
                    }
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                }

                HideViewAction() {
                    super(0);
                }
            }

            // The end callback is replaced before the fade starts, discarding one set by
            // a(Function0), and it stays installed, so later animations from this instance also
            // hide the view when they end.
            this.afterAnimPlayed = new HideViewAction();
            // Fades from the view's current alpha, with no start delay.
            this.view.animate().alpha(0.0F).setDuration(this.duration).setListener(this.animatorListener);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    // Scales the view from the start value to the end value while fading it in.
    public final void animateScaleAlpha() {
        Patch patch = EvdezoCrashReporter.getPatch(ViewAnimator.class, "d", null);
        if (patch == null || patch.callSuper()) {
            // Uses the view Animation API, so it reports through animationListener rather than
            // animatorListener.
            AnimationSet animationSet = new AnimationSet(true);
            animationSet.setDuration(this.duration);
            animationSet.setFillAfter(true);
            animationSet.setStartOffset(this.startDelay);
            animationSet.setAnimationListener(this.animationListener);
            // Both axes go from startValue to endValue around the centre: 0.5 to 1.0 grows the
            // view from half size to full, while unset values keep it at zero size.
            ScaleAnimation scaleAnimation = new ScaleAnimation(this.startValue, this.endValue, this.startValue, this.endValue, 1, 0.5f, 1, 0.5f);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            animationSet.addAnimation(scaleAnimation);
            animationSet.addAnimation(alphaAnimation);
            // Property alpha is set to 1 so that a view left transparent by an earlier property
            // fade shows through this animation's own 0-to-1 fade.
            this.view.setAlpha(1.0f);
            this.view.startAnimation(animationSet);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    // Makes the view blink endlessly between 30% and full opacity.
    public final AlphaAnimation startBlinking() {
        Patch patch = EvdezoCrashReporter.getPatch(ViewAnimator.class, "e", null);
        if (patch == null || patch.callSuper()) {
            // Reverse mode with endless repeats cycles 0.3 to 1 and back, each leg lasting the
            // duration, so a duration of 500 gives a one-second blink period.
            AlphaAnimation animation = new AlphaAnimation(0.3f, 1.0f);
            animation.setDuration(this.duration);
            // No listener is attached, so neither callback runs for the blink; the returned
            // animation is the handle for stopping it.
            animation.setStartOffset(20L);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setRepeatCount(Animation.INFINITE);
            // Property alpha is reset to 1 so the 0.3 floor is measured against full opacity
            // rather than a leftover fade.
            this.view.setAlpha(1.0f);
            this.view.startAnimation(animation);
            return animation;
        }
        return (AlphaAnimation) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
}
