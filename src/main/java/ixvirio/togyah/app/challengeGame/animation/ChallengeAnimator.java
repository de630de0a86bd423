/*
 * Drives the animations of one screen: two supporter views sliding in from opposite edges, a
 * looping search effect that is started and later stopped, number countdowns, a score pop, an
 * answer-result sequence, and small pop, fade, drift and scale effects. Almost every method builds
 * a ViewAnimator on the given view, sets start and end values and a duration, and often sets an
 * end callback that runs the caller's Function0 when the motion finishes. Little state is shared
 * between calls. The search loop keeps its move animator in scaleAnimator and fadeLoop keeps its
 * blink in alphaAnimator, so the stop path can cancel both. The countdowns read and decrement
 * count, so it must be set before each countdown. The answer-result sequence chains three stages:
 * animateAnswerResult, then a once the image settles, then b after a two-second wait, which ends
 * by running the caller's function.
 */
package ixvirio.togyah.app.challengeGame.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.crashlytics.android.Crashlytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvirio.togyah.app.newDesign.utils.ViewAnimator;
import drarorex.library.TextView.TextViewPlus;

import io.reactivex.Observable;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import drarorex.library.utils.animation.ExtensionsKt;

/**
 * Holds the looping animators and countdown state for one screen. Each method first asks
 * EvdezoCrashReporter for a patch. When one exists and does not ask for the local body, the patch
 * runs with the same arguments and the local body is skipped.
 */
@EvdezoInclude
public final class ChallengeAnimator {
    private final String tag = "OneOneChallengeAnimation";
    /**
     * Base time in milliseconds, 1000, from which most other timings derive: duration / 2 for
     * blinking, duration / 4 for the container pop, duration / 10 for the text fade-in, and
     * duration - 400 = 600 for each plain countdown step.
     */
    private final long duration;
    /**
     * Half of duration, 500 ms. It times fade-ins, horizontal shifts and the start delay of the
     * text fade-in, and popImage uses it minus 50, giving 450 ms.
     */
    private final long shortDuration;
    /**
     * One fifth of duration, 200 ms. animateViewPair fades in over this and fades out over half of
     * it, 100 ms.
     */
    private final long quickDuration;
    /**
     * Holds the repeating move animator of the search loop so the stop path can cancel it. It
     * stays null until the loop has been started with a non-null view.
     */
    private ObjectAnimator scaleAnimator;
    /**
     * Holds the blink begun by fadeLoop. The search stop path cancels it too, so the blink ends
     * whenever the search loop is stopped.
     */
    private AlphaAnimation alphaAnimator;
    /**
     * Gap in dp, 15, converted to pixels with dpToPx when placing the two supporter views.
     */
    private final int margin;
    /**
     * Countdown value that the countdown methods read and decrement. It starts at 5, and a
     * finished countdown leaves it at 0, so a new countdown needs setCount first.
     */
    private int count;
    /**
     * Total time in ms, 3000 by default. Only the first step of animateCountThen uses it, split
     * evenly over the current count.
     */
    private int totalTime;
    /**
     * May be null. The answer-result stages read the screen width from it and do nothing without
     * it.
     */
    private final Context context;

    /**
     * Returns 200 with the default duration. A patch returns an Object, which Conversions turns
     * back into a long.
     */
    public final long getQuickDuration() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeAnimator.class, "a", null);
        return (patch == null || patch.callSuper()) ? this.quickDuration : Conversions.longValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    /**
     * Sets where the next countdown begins. With 3, animateCount shows 3, 2 and 1 and then runs
     * its end function.
     */
    public final void setCount(int count) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeAnimator.class, "a", Integer.TYPE);
        if (patch == null || patch.callSuper()) {
            this.count = count;
        } else {
            // The int is boxed into an Integer because the patch takes its arguments as an Object
            // array.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(count)}).toPatchJoinPoint());
        }
    }

    /**
     * The countdown step callbacks read count through this getter before decrementing, so a patch
     * here also changes the countdown.
     */
    public final int getCount() {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeAnimator.class, "b", null);
        return (patch == null || patch.callSuper()) ? this.count : Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
    }

    /**
     * Only animateCountThen reads totalTime, dividing it by the current count to get its first
     * step's length.
     */
    public final void setTotalTime(int totalTime) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeAnimator.class, "b", Integer.TYPE);
        if (patch == null || patch.callSuper()) {
            this.totalTime = totalTime;
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(totalTime)}).toPatchJoinPoint());
        }
    }

    /**
     * Every timing comes from one base of 1000 ms: duration 1000, shortDuration 500, quickDuration
     * 200. count starts at 5, totalTime at 3000 and margin at 15 dp.
     */
    public ChallengeAnimator(Context context) {
        this.context = context;
        long j = 1000;
        this.duration = j;
        this.shortDuration = j / 2;
        this.quickDuration = j / 5;
        this.count = 5;
        this.totalTime = 3000;
        this.margin = 15;
    }

    /**
     * Slides view in from the left. The translation starts at -1000 px, ends at half the screen
     * width minus 75 dp (60 dp plus margin) after duration, then runs onAnimCompleted. On a 1080
     * px wide screen at 3 px per dp, the end value is 540 - 225 = 315. A null view starts nothing,
     * so the callback never runs.
     */
    public final void animateSelfSupporter(View view, Function0<Unit> onAnimCompleted) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeAnimator.class, "a", View.class, Function0.class);
        if (patch == null || patch.callSuper()) {
            // onAnimCompleted must be non-null even when view is null. A null callback throws
            // here, before view is checked.
            Intrinsics.checkParameterIsNotNull(onAnimCompleted, "onAnimCompleted");
            if (view != null) {
                ViewAnimator startValue = new ViewAnimator(view).setStartValue(-1000.0f);
                Context context = view.getContext();
                Intrinsics.checkExpressionValueIsNotNull((Object) context, "context");
                // Half the screen width is the shared reference: this end value lies 75 dp short
                // of it, and the opponent's lies 15 dp past it.
                float halfWidth = ExtensionsKt.getScreenWidth(context) / 2.0f;
                Context context2 = view.getContext();
                Intrinsics.checkExpressionValueIsNotNull((Object) context2, "context");
                // Wraps onAnimCompleted as the end callback. invoke hands off to a, and each level
                // makes its own patch lookup before the caller's function runs.
                @EvdezoInclude
                final class EnterFromStartCallback extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        Patch patch = EvdezoCrashReporter.getPatch(EnterFromStartCallback.class, "b", null);
                        if (patch == null || patch.callSuper()) {
                            a();
                            return Unit.INSTANCE;
                        }
                        return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    }

                    public final void a() {
                        Patch patch = EvdezoCrashReporter.getPatch(EnterFromStartCallback.class, "a", null);
                        if (patch == null || patch.callSuper()) {
                            onAnimCompleted.invoke();
                        } else {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                        }
                    }

                    /**
                     * Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
                     */
                    EnterFromStartCallback() {
                        super(0);
                    }
                }
                // translate starts the motion last, after the end value, duration and end callback
                // are set, using the shared ease interpolator.
                startValue.setEndValue(halfWidth - ExtensionsKt.dpToPx(context2, ((float) 60) + ((float) this.margin))).setDuration2(this.duration).setOnEnd(new EnterFromStartCallback()).translate(ViewAnimator.provider.easeInterpolator());
            }
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view, onAnimCompleted}).toPatchJoinPoint());
        }
    }

    /**
     * Mirrors animateSelfSupporter from the right edge, starting 1000 px past the screen width and
     * ending at half the width plus margin. On a 1080 px screen at 3 px per dp it goes from 2080
     * to 540 + 45 = 585 over 1000 ms, then runs onAnimCompleted. A null view runs nothing.
     */
    public final void animateOpponentSupporter(View view, Function0<Unit> onAnimCompleted) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeAnimator.class, "b", View.class, Function0.class);
        if (patch == null || patch.callSuper()) {
            Intrinsics.checkParameterIsNotNull(onAnimCompleted, "onAnimCompleted");
            if (view != null) {
                ViewAnimator viewAnimator = new ViewAnimator(view);
                Context context = view.getContext();
                Intrinsics.checkExpressionValueIsNotNull((Object) context, "context");
                ViewAnimator startValue = viewAnimator.setStartValue(ExtensionsKt.getScreenWidth(context) + 1000.0f);
                Context context2 = view.getContext();
                Intrinsics.checkExpressionValueIsNotNull((Object) context2, "context");
                float halfWidth = ExtensionsKt.getScreenWidth(context2) / 2.0f;
                Context context3 = view.getContext();
                Intrinsics.checkExpressionValueIsNotNull((Object) context3, "context");
                // Same shape as the self supporter's callback: invoke hands off to a, which runs
                // onAnimCompleted unless a patch replaces it.
                @EvdezoInclude
                final class EnterFromEndCallback extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        Patch patch = EvdezoCrashReporter.getPatch(EnterFromEndCallback.class, "b", null);
                        if (patch == null || patch.callSuper()) {
                            a();
                            return Unit.INSTANCE;
                        }
                        return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    }

                    public final void a() {
                        Patch patch = EvdezoCrashReporter.getPatch(EnterFromEndCallback.class, "a", null);
                        if (patch == null || patch.callSuper()) {
                            onAnimCompleted.invoke();
                        } else {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                        }
                    }

                    EnterFromEndCallback() {
                        super(0);
                    }
                }
                // Only margin is added here, while the self side subtracts 60 dp plus margin, so
                // the two end values stay 90 dp apart at any screen width.
                startValue.setEndValue(halfWidth + ExtensionsKt.dpToPx(context3, (float) this.margin)).setDuration2(this.duration).setOnEnd(new EnterFromEndCallback()).translate(ViewAnimator.provider.easeInterpolator());
            }
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view, onAnimCompleted}).toPatchJoinPoint());
        }
    }

    // Default-argument bridge: bit 4 of the mask means no callback was passed
    public static void animateSearchImages$default(ChallengeAnimator animator, boolean start, View view, Function0 function, int mask, Object marker) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeAnimator.class, "a", ChallengeAnimator.class, Boolean.TYPE, View.class, Function0.class, Integer.TYPE, Object.class);
        if (patch == null || patch.callSuper()) {
            // Other mask bits leave function as passed. A caller that clears bit 4 must therefore
            // pass a non-null function, or the three-argument method throws at its check.
            if ((mask & 4) != 0) {
                function = () -> Unit.INSTANCE;
            }
            // Dispatches through the instance, so the synchronized three-argument form, with its
            // own patch lookup, does the work.
            animator.animateSearchImages(start, view, function);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ChallengeAnimator.class).setArguments(new Object[]{animator, new Boolean(start), view, function, new Integer(mask), marker}).toPatchJoinPoint());
    }

    /**
     * The two-argument form: no callback after the loop stops.
     */
    public final void animateSearchImages(boolean start, View view) {
        // Mask 4 with a null function makes the bridge put in a no-op, so stopping the loop this
        // way runs nothing afterwards.
        animateSearchImages$default(this, start, view, null, 4, null);
    }

    /**
     * Starts the search loop when start is true and stops it otherwise. function runs only after
     * the stop animation ends and is never used on start. The method is synchronized on this, so
     * start and stop calls through it run one at a time.
     */
    public final synchronized void animateSearchImages(boolean start, View view, Function0<Unit> function) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeAnimator.class, "a", Boolean.TYPE, View.class, Function0.class);
        if (patch == null || patch.callSuper()) {
            // The function is checked even on start, where it goes unused, so null is rejected in
            // both cases.
            Intrinsics.checkParameterIsNotNull(function, "function");
            if (start) {
                e(view);
            } else {
                e(view, function);
            }
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(start), view, function}).toPatchJoinPoint());
        }
    }

    /**
     * Loop start: moves view from six times its width down to 0 over 450 ms, repeating without
     * end, and keeps the animator in scaleAnimator. With a width of 100 px the start is 600. A
     * view not yet laid out has width 0, giving a start and end of 0 and no visible motion.
     */
    private final void e(View view) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeAnimator.class, "e", View.class);
        if (patch == null || patch.callSuper()) {
            if (view != null) {
                this.scaleAnimator = new ViewAnimator(view).setStartValue((float) view.getWidth() * 6).setEndValue(0.0f).setDuration2(450L).repeatInfinitely().move(ViewAnimator.provider.loopInterpolator());
                return;
            }
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
    }

    /**
     * Loop stop: cancels the move loop and fadeLoop's blink, then slides view from minus its
     * current y back to 0 over 200 ms and runs function at the end. With y at 300 px the slide
     * starts at -300. A null view skips everything, including the cancels and function.
     */
    private final void e(View view, Function0<Unit> function) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeAnimator.class, "e", View.class, Function0.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view, function}).toPatchJoinPoint());
        } else if (view != null) {
            ObjectAnimator objectAnimator = this.scaleAnimator;
            // Either animator may be null when its loop was never started, so each is cancelled
            // only if present.
            if (objectAnimator != null) {
                objectAnimator.cancel();
            }
            AlphaAnimation alphaAnimation = this.alphaAnimator;
            if (alphaAnimation != null) {
                alphaAnimation.cancel();
            }
            // The cancels come first so the repeating move no longer drives the view while this
            // slide runs.
            ViewAnimator.translateDefault(new ViewAnimator(view).setStartValue(view.getY() * -1).setEndValue(0.0f).setDuration2(200L).setOnEnd(function), null, 1, null);
        }
    }

    /**
     * Fades view in over shortDuration, 500 ms. A null view is ignored.
     */
    public final void animateView(View view) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeAnimator.class, "a", View.class);
        if (patch == null || patch.callSuper()) {
            if (view != null) {
                new ViewAnimator(view).setDuration2(this.shortDuration).fadeIn();
            }
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
        }
    }

    /**
     * Translates view from its current x to targetX over 500 ms with the ease interpolator. The
     * start is read from getX at call time, so a second call mid-motion starts from wherever the
     * view is then.
     */
    public final void shiftViewY(View view, float targetX) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeAnimator.class, "a", View.class, Float.TYPE);
        if (patch == null || patch.callSuper()) {
            if (view != null) {
                new ViewAnimator(view).setStartValue(view.getX()).setEndValue(targetX).setDuration2(this.shortDuration).translate(ViewAnimator.provider.easeInterpolator());
            }
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view, new Float(targetX)}).toPatchJoinPoint());
        }
    }

    /**
     * Same start value, end value, duration and interpolator as shiftViewY. Only the patch lookup
     * key differs.
     */
    public final void shiftViewX(View view, float targetX) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeAnimator.class, "b", View.class, Float.TYPE);
        if (patch == null || patch.callSuper()) {
            if (view != null) {
                new ViewAnimator(view).setStartValue(view.getX()).setEndValue(targetX).setDuration2(this.shortDuration).translate(ViewAnimator.provider.easeInterpolator());
            }
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view, new Float(targetX)}).toPatchJoinPoint());
        }
    }

    /**
     * Scales image from 3.0 down to 1.0 over shortDuration - 50 = 450 ms through
     * animateScaleAlpha. Nothing runs at the end.
     */
    public final void popImage(AppCompatImageView imageView) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeAnimator.class, "a", AppCompatImageView.class);
        if (patch == null || patch.callSuper()) {
            if (imageView != null) {
                new ViewAnimator((View) imageView).setDuration2(this.shortDuration - 50).setStartValue(3.0f).setEndValue(1.0f).animateScaleAlpha();
            }
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{imageView}).toPatchJoinPoint());
        }
    }

    /**
     * Grows image from 0.2 to 1.0 over a fixed 600 ms, then runs function. A null image means
     * function never runs, though a null function still throws first.
     */
    public final void popImageThen(AppCompatImageView imageView, Function0<Unit> function) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeAnimator.class, "a", AppCompatImageView.class, Function0.class);
        if (patch == null || patch.callSuper()) {
            Intrinsics.checkParameterIsNotNull(function, "function");
            if (imageView != null) {
                new ViewAnimator((View) imageView).setDuration2(600L).setStartValue(0.2f).setEndValue(1.0f).setOnEnd(function).animateScaleAlpha();
            }
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{imageView, function}).toPatchJoinPoint());
        }
    }

    /**
     * Like popImageThen, but it goes past normal size: 0.2 to 2.0 over 400 ms, then runs function.
     */
    public final void startBlastAnimation(AppCompatImageView imageView, Function0<Unit> function) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeAnimator.class, "b", AppCompatImageView.class, Function0.class);
        if (patch == null || patch.callSuper()) {
            Intrinsics.checkParameterIsNotNull(function, "function");
            if (imageView != null) {
                new ViewAnimator((View) imageView).setDuration2(400L).setStartValue(0.2f).setEndValue(2.0f).setOnEnd(function).animateScaleAlpha();
            }
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{imageView, function}).toPatchJoinPoint());
        }
    }

    /**
     * Starts a blink with its duration set to 500 ms (duration / 2) and stores it in
     * alphaAnimator, where the search stop path cancels it. Calling again replaces the stored
     * reference.
     */
    public final void fadeLoop(View view) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeAnimator.class, "b", View.class);
        if (patch == null || patch.callSuper()) {
            if (view != null) {
                this.alphaAnimator = new ViewAnimator(view).setDuration2(this.duration / 2).startBlinking();
            }
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
        }
    }

    /**
     * Waits shortDuration, 500 ms, then fades view in over duration / 10 = 100 ms and runs
     * function, so function fires about 600 ms after the call.
     */
    public final void animateStartInText(View view, Function0<Unit> function) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeAnimator.class, "c", View.class, Function0.class);
        if (patch == null || patch.callSuper()) {
            Intrinsics.checkParameterIsNotNull(function, "function");
            if (view != null) {
                new ViewAnimator(view).setStartDelay2(this.shortDuration).setDuration2(this.duration / 10).setOnEnd(function).fadeIn();
            }
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view, function}).toPatchJoinPoint());
        }
    }

    /**
     * Shrinks view from 2.5 to 1.0 over duration / 4 = 250 ms, then runs function.
     */
    public final void animateStartInContainer(View view, Function0<Unit> function) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeAnimator.class, "d", View.class, Function0.class);
        if (patch == null || patch.callSuper()) {
            Intrinsics.checkParameterIsNotNull(function, "function");
            if (view != null) {
                new ViewAnimator(view).setDuration2(this.duration / 4).setStartValue(2.5f).setEndValue(1.0f).setOnEnd(function).animateScaleAlpha();
            }
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view, function}).toPatchJoinPoint());
        }
    }

    /**
     * Counts down on textView, one step per 600 ms (duration - 400), through CountdownStep. Each
     * step shows count and scales it from 1.5 to 1.0, then decrements count and calls this method
     * again. With count 5 it shows 5, 4, 3, 2, 1 over about 3000 ms, and the call that sees 0 runs
     * function at once. A null textView ends the chain without running function.
     */
    public final void animateCount(TextView textView, Function0<Unit> function) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeAnimator.class, "a", TextView.class, Function0.class);
        if (patch == null || patch.callSuper()) {
            Intrinsics.checkParameterIsNotNull(function, "function");
            if (textView != null) {
                int currentCount = this.count;
                // Zero is the only exit: function runs here and count stays at 0. A count that
                // starts below zero never meets this test and keeps decrementing.
                if (currentCount == 0) {
                    function.invoke();
                    return;
                }
                // The number is set before the scale starts, so it appears at 1.5 size and shrinks
                // in.
                textView.setText(String.valueOf(currentCount));
                // Step callback that captures textView and function, so each step restarts the
                // method with the same arguments.
                @EvdezoInclude
                final class CountdownStep extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        Patch patch2 = EvdezoCrashReporter.getPatch(CountdownStep.class, "b", null);
                        if (patch2 == null || patch2.callSuper()) {
                            a();
                            return Unit.INSTANCE;
                        }
                        return patch2.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch2.getClassForPatch()).setMethod(patch2.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    }

                    public final void a() {
                        Patch patch2 = EvdezoCrashReporter.getPatch(CountdownStep.class, "a", null);
                        if (patch2 == null || patch2.callSuper()) {
                            // The decrement goes through the patch-aware getter and setter, and
                            // the next call reads the new value from the field.
                            ChallengeAnimator animator = ChallengeAnimator.this;
                            animator.setCount(animator.getCount() - 1);
                            ChallengeAnimator.this.animateCount(textView, function);
                            return;
                        }
                        patch2.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch2.getClassForPatch()).setMethod(patch2.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    }

                    CountdownStep() {
                        super(0);
                    }
                }
                new ViewAnimator((View) textView).setDuration2(this.duration - 400).setStartValue(1.5f).setEndValue(1.0f).setOnEnd(new CountdownStep()).animateScaleAlpha();
            }
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{textView, function}).toPatchJoinPoint());
        }
    }

    /**
     * Countdown whose first step lasts totalTime / count ms. Its step callback continues with
     * animateCount, so every later step lasts 600 ms. With the defaults, 3000 / 5 = 600 matches;
     * with count 3, the 3 shows for 1000 ms and the 2 and 1 for 600 ms each.
     */
    public final void animateCountThen(TextView textView, Function0<Unit> function) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeAnimator.class, "b", TextView.class, Function0.class);
        if (patch == null || patch.callSuper()) {
            Intrinsics.checkParameterIsNotNull(function, "function");
            if (textView != null) {
                int currentCount = this.count;
                // The zero check comes before the division, so count 0 runs function instead of
                // dividing by zero.
                if (currentCount == 0) {
                    function.invoke();
                    return;
                }
                // Integer division drops the remainder: 3000 / 7 gives 428 ms.
                int stepDuration = this.totalTime / currentCount;
                textView.setText(String.valueOf(currentCount));
                @EvdezoInclude
                final class TimedCountdownStep extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        Patch patch2 = EvdezoCrashReporter.getPatch(TimedCountdownStep.class, "b", null);
                        if (patch2 == null || patch2.callSuper()) {
                            a();
                            return Unit.INSTANCE;
                        }
                        return patch2.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch2.getClassForPatch()).setMethod(patch2.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    }

                    public final void a() {
                        Patch patch2 = EvdezoCrashReporter.getPatch(TimedCountdownStep.class, "a", null);
                        if (patch2 == null || patch2.callSuper()) {
                            ChallengeAnimator animator = ChallengeAnimator.this;
                            animator.setCount(animator.getCount() - 1);
                            // Continues with animateCount, not this method, so totalTime affects
                            // only the first step.
                            ChallengeAnimator.this.animateCount(textView, function);
                            return;
                        }
                        patch2.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch2.getClassForPatch()).setMethod(patch2.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    }

                    TimedCountdownStep() {
                        super(0);
                    }
                }
                new ViewAnimator((View) textView).setDuration2(stepDuration).setStartValue(1.5f).setEndValue(1.0f).setOnEnd(new TimedCountdownStep()).animateScaleAlpha();
            }
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{textView, function}).toPatchJoinPoint());
        }
    }

    /**
     * Cross-fades two views started in the same call: the outgoing one fades out over
     * quickDuration / 2 = 100 ms while the incoming one fades in over 200 ms. Either view may be
     * null and is then skipped.
     */
    public final void animateViewPair(View fadingOutView, View fadingInView) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeAnimator.class, "a", View.class, View.class);
        if (patch == null || patch.callSuper()) {
            if (fadingOutView != null) {
                new ViewAnimator(fadingOutView).setDuration2(this.quickDuration / 2).fadeOut();
            }
            if (fadingInView != null) {
                new ViewAnimator(fadingInView).setDuration2(this.quickDuration).fadeIn();
            }
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{fadingOutView, fadingInView}).toPatchJoinPoint());
        }
    }

    /**
     * First stage of the answer-result sequence. answerNotifier and timeElapsed slide from one
     * screen width to 0 over 250 ms, while answerNotifierImg shrinks from 3.0 to 1.0 over 450 ms.
     * Only the image's end starts the next stage, a. timeElapsed is not passed on and stays where
     * it ended. All five arguments must be non-null, and a null context ends the method with no
     * animation and no call to function.
     */
    public final void animateAnswerResult(View answerNotifier, View answerNotifierImg, TextViewPlus timeElapsed, View progress, Function0<Unit> function) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeAnimator.class, "a", View.class, View.class, TextViewPlus.class, View.class, Function0.class);
        if (patch == null || patch.callSuper()) {
            Intrinsics.checkParameterIsNotNull(answerNotifier, "answer_notifier");
            Intrinsics.checkParameterIsNotNull(answerNotifierImg, "answer_notifier_img");
            Intrinsics.checkParameterIsNotNull(timeElapsed, "time_elapsed");
            Intrinsics.checkParameterIsNotNull(progress, "progress");
            Intrinsics.checkParameterIsNotNull(function, "function");
            Context context = this.context;
            if (context != null) {
                ViewAnimator.translateDefault(new ViewAnimator(answerNotifier).setStartValue((float) ExtensionsKt.getScreenWidth(context)).setEndValue(0.0f).setDuration2(250L), null, 1, null);
                @EvdezoInclude
                final class NotifierShownCallback extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        Patch patch2 = EvdezoCrashReporter.getPatch(NotifierShownCallback.class, "b", null);
                        if (patch2 == null || patch2.callSuper()) {
                            a();
                            return Unit.INSTANCE;
                        }
                        return patch2.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch2.getClassForPatch()).setMethod(patch2.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    }

                    public final void a() {
                        Patch patch2 = EvdezoCrashReporter.getPatch(NotifierShownCallback.class, "a", null);
                        if (patch2 == null || patch2.callSuper()) {
                            ChallengeAnimator.this.a(answerNotifier, answerNotifierImg, progress, function);
                            return;
                        }
                        patch2.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch2.getClassForPatch()).setMethod(patch2.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                    }

                    NotifierShownCallback() {
                        super(0);
                    }
                }
                // 200 + 250 = 450 ms, so the image, and with it the two-second wait, finishes 200
                // ms after the slides have ended.
                new ViewAnimator(answerNotifierImg).setDuration2(200 + 250L).setStartValue(3.0f).setEndValue(1.0f).setOnEnd(new NotifierShownCallback()).animateScaleAlpha();
                ViewAnimator.translateDefault(new ViewAnimator((View) timeElapsed).setStartValue((float) ExtensionsKt.getScreenWidth(context)).setEndValue(0.0f).setDuration2(250L), null, 1, null);
            }
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{answerNotifier, answerNotifierImg, timeElapsed, progress, function}).toPatchJoinPoint());
        }
    }

    /**
     * Second stage. intervalRange emits 2000 values one millisecond apart, starting at once, and
     * only completion, not any value, triggers b. subscribeOn puts the timer on the io scheduler,
     * and observeOn delivers completion on the main thread, where Android requires view changes.
     * Ticks and errors are ignored, so an error means b and function never run.
     */
    private final void a(View answerNotifier, View answerNotifierImg, View progress, Function0<Unit> function) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeAnimator.class, "a", View.class, View.class, View.class, Function0.class);
        if (patch == null || patch.callSuper()) {
            // Waits two seconds before hiding the answer notifier
            Observable.intervalRange(0L, 2000L, 0L, 1L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(tick -> {
            }, error -> {
            }, new Action() {
                @Override
                public final void run() {
                    // getClass is the anonymous Action's own class, so the patch is looked up for
                    // this callback rather than for ChallengeAnimator.
                    Patch patch2 = EvdezoCrashReporter.getPatch(getClass(), "a", null);
                    if (patch2 == null || patch2.callSuper()) {
                        ChallengeAnimator.this.b(answerNotifier, answerNotifierImg, progress, function);
                        return;
                    }
                    patch2.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch2.getClassForPatch()).setMethod(patch2.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                }
            });
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{answerNotifier, answerNotifierImg, progress, function}).toPatchJoinPoint());
        }
    }

    /**
     * Last stage, started about two seconds after the image settled. function runs when the
     * image's 50 ms shrink from 1.0 to 0.0 ends, without waiting for the notifier's fade.
     */
    private final void b(View answerNotifier, View answerNotifierImg, View progress, Function0<Unit> function) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeAnimator.class, "b", View.class, View.class, View.class, Function0.class);
        if (patch == null || patch.callSuper()) {
            Context context = this.context;
            if (context != null) {
                // Both translations start in the same call: progress slides in over 70, ending at
                // 0, and answerNotifier slides out over 50 to a full screen width to the right.
                ViewAnimator.translateDefault(new ViewAnimator(progress).setStartValue((float) ExtensionsKt.getScreenWidth(context)).setEndValue(0.0f).setDuration2(70L), null, 1, null);
                // Once answerNotifier reaches the screen width, its end callback fades it out over
                // another 50 ms.
                ViewAnimator.translateDefault(new ViewAnimator(answerNotifier).setEndValue(ExtensionsKt.getScreenWidth(context)).setStartValue(0.0f).setDuration2(50L).setOnEnd(() -> {
                    new ViewAnimator(answerNotifier).setDuration2(50L).fadeOut();
                    return Unit.INSTANCE;
                }), null, 1, null);
                // This shrink starts alongside the two slides, and its end is the only place in
                // the whole sequence where function is called.
                new ViewAnimator(answerNotifierImg).setDuration2(50L).setStartValue(1.0f).setEndValue(0.0f).setOnEnd(() -> {
                    function.invoke();
                    return Unit.INSTANCE;
                }).animateScaleAlpha();
            }
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{answerNotifier, answerNotifierImg, progress, function}).toPatchJoinPoint());
        }
    }

    /**
     * Scales view from 3.0 to 1.0 over 500 ms and sets the new value in the start callback, so the
     * text changes when the pop begins. A null view throws at the check below.
     */
    public final void animateScore(TextView view, int value) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeAnimator.class, "a", TextView.class, Integer.TYPE);
        if (patch == null || patch.callSuper()) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            new ViewAnimator((View) view).setDuration2(500L).setStartValue(3.0f).setEndValue(1.0f).setOnStart(() -> {
                view.setText(String.valueOf(value));
                return Unit.INSTANCE;
            }).animateScaleAlpha();
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view, new Integer(value)}).toPatchJoinPoint());
        }
    }

    /**
     * Moves view from (0, 0) to (x, y) over 500 ms while animating to the given scale and alpha.
     * At the end it writes x and y to the view directly, so the final position holds after the
     * animation.
     */
    public final void scaleAndMoveView(View view, float x, float y, float scale, float alpha) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeAnimator.class, "a", View.class, Float.TYPE, Float.TYPE, Float.TYPE, Float.TYPE);
        if (patch == null || patch.callSuper()) {
            if (view != null) {
                ViewAnimator.moveDefault(new ViewAnimator(view).setStartPosition(0.0f, 0.0f).setEndPosition(x, y).setDuration2(500L).setTargetScale(scale).setTargetAlpha(alpha).setOnEnd(() -> {
                    view.setX(x);
                    view.setY(y);
                    return Unit.INSTANCE;
                }), null, 1, null);
            }
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view, new Float(x), new Float(y), new Float(scale), new Float(alpha)}).toPatchJoinPoint());
        }
    }

    /**
     * Animates scale and alpha from 0.5 to 1.0 over 300 ms through animateScaleAlpha. Nothing runs
     * at the end.
     */
    public final void dimView(View view) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeAnimator.class, "c", View.class);
        if (patch == null || patch.callSuper()) {
            if (view != null) {
                new ViewAnimator(view).setDuration2(300L).setStartValue(0.5f).setEndValue(1.0f).animateScaleAlpha();
            }
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
        }
    }

    /**
     * Keeps view drifting. Each run picks a random offset on each axis, multiplies it by rangeX or
     * rangeY, animates translation there over shakeDuration, and on end calls this method again.
     * The drift goes on until something else stops the view's animator. A null view starts
     * nothing.
     */
    public final void startFloatAnimation(View view, float rangeX, float rangeY, long shakeDuration) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeAnimator.class, "a", View.class, Float.TYPE, Float.TYPE, Long.TYPE);
        if (patch == null || patch.callSuper()) {
            if (view != null) {
                try {
                    // Stops any animation already running on the view's ViewPropertyAnimator
                    // before the new target is set.
                    view.animate().cancel();
                    double random = Math.random();
                    double span = 2;
                    // Math.random() lies in [0, 1), so 2r - 1 lies in [-1, 1). For example, 0.75
                    // gives 0.5, and with rangeX 20 the target translationX is 10.
                    final double offsetX = (random * span) - 1;
                    double random2 = Math.random();
                    final double offsetY = (span * random2) - 1;
                    // translationX and translationY are set to absolute targets, not added to the
                    // current offset, so the view stays within rangeX and rangeY of its laid-out
                    // position.
                    view.animate().translationX(((float) offsetX) * rangeX).translationY(((float) offsetY) * rangeY).setDuration(shakeDuration).setListener(new Animator.AnimatorListener() {
                        // The cancel, repeat and start callbacks have no work of their own. Only
                        // the end callback continues the loop.
                        @Override
                        public void onAnimationCancel(Animator animator) {
                            Patch patch2 = EvdezoCrashReporter.getPatch(getClass(), "onAnimationCancel", Animator.class);
                            if (patch2 == null || patch2.callSuper()) {
                                return;
                            }
                            patch2.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch2.getClassForPatch()).setMethod(patch2.getMethodForPatch()).setTarget(this).setArguments(new Object[]{animator}).toPatchJoinPoint());
                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {
                            Patch patch2 = EvdezoCrashReporter.getPatch(getClass(), "onAnimationRepeat", Animator.class);
                            if (patch2 == null || patch2.callSuper()) {
                                return;
                            }
                            patch2.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch2.getClassForPatch()).setMethod(patch2.getMethodForPatch()).setTarget(this).setArguments(new Object[]{animator}).toPatchJoinPoint());
                        }

                        @Override
                        public void onAnimationStart(Animator animator) {
                            Patch patch2 = EvdezoCrashReporter.getPatch(getClass(), "onAnimationStart", Animator.class);
                            if (patch2 == null || patch2.callSuper()) {
                                return;
                            }
                            patch2.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch2.getClassForPatch()).setMethod(patch2.getMethodForPatch()).setTarget(this).setArguments(new Object[]{animator}).toPatchJoinPoint());
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            Patch patch2 = EvdezoCrashReporter.getPatch(getClass(), "onAnimationEnd", Animator.class);
                            if (patch2 == null || patch2.callSuper()) {
                                // Keep shaking with a new random offset
                                ChallengeAnimator.this.startFloatAnimation(view, rangeX, rangeY, shakeDuration);
                            } else {
                                patch2.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch2.getClassForPatch()).setMethod(patch2.getMethodForPatch()).setTarget(this).setArguments(new Object[]{animator}).toPatchJoinPoint());
                            }
                        }
                    }).start();
                } catch (Exception e) {
                    // Any exception while setting up the drift is logged to Crashlytics and not
                    // rethrown, so callers never see it.
                    Crashlytics.logException(e);
                }
            }
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view, new Float(rangeX), new Float(rangeY), new Long(shakeDuration)}).toPatchJoinPoint());
        }
    }

    /**
     * Pops view in from nothing. Scale is set to 0 at once, then animated to 1 on both axes over
     * 300 ms with an OvershootInterpolator, which passes beyond 1 before settling. A null view
     * throws at the check below.
     */
    public final void d(View view) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeAnimator.class, "d", View.class);
        if (patch == null || patch.callSuper()) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            // Setting scale to 0 first makes the pop start from nothing even if the view was
            // already showing at full scale.
            view.setScaleX(0.0f);
            view.setScaleY(0.0f);
            view.animate().setDuration(300L).scaleX(1.0f).scaleY(1.0f).setInterpolator(new OvershootInterpolator()).start();
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
    }
}
