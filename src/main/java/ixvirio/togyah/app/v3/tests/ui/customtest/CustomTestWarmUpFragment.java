/*
 * Shows a warm-up screen whose progress bar fills over 90 seconds once the shared
 * CustomTestViewModel reports a non-zero duration, then asks that view model to create the test.
 * onViewCreated runs setup, which subscribes to the duration LiveData and wires the close button
 * to the view model's goBack. The observer calls startCountdown and then createTest. The timer and
 * setup reach child views through findCachedView, which memoizes findViewById results until
 * onDestroyView cancels the timer and clears the cache. Each method first asks EvdezoCrashReporter
 * for a patch keyed by class, a method key and parameter types, and may hand its whole body to
 * that patch.
 */
package ixvirio.togyah.app.v3.tests.ui.customtest;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.base.ViewModelLayoutFragment;
import ixvirio.togyah.app.v3.tests.customtests.CustomTestViewModel;
import drarorex.library.base.BaseViewModel;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.HashMap;

/**
 * Warm-up screen. When the view model's duration value turns non-zero, it starts a 90-second
 * progress bar and asks the view model to create the test. Every method begins with a Evdezo patch
 * lookup. If a patch exists and callSuper() is false, the patch's result replaces the method body.
 */
@EvdezoInclude
public final class CustomTestWarmUpFragment extends ViewModelLayoutFragment {

    /**
     * Static entry point whose newInstance builds the fragment; the null marker argument only
     * selects the public constructor.
     */
    public static final Companion companion = new Companion(
            null);
    /**
     * 90000 ms in total; with the 1000 ms tick below this gives about 90 ticks per countdown.
     */
    private final int totalDurationMillis = 90 * 1000;
    /**
     * Maps boxed view ids to views found under the fragment's root; findCachedView creates it
     * lazily and clearViewCache empties it.
     */
    private HashMap viewCache;
    private final int tickIntervalMillis = 1 * 1000;
    /**
     * Kept so onDestroyView can cancel a running countdown; null before the first non-zero
     * duration and after the view is destroyed.
     */
    private CountDownTimer countDownTimer;

    /**
     * Static bridge used from the anonymous listener and observer to get the view model cast to
     * CustomTestViewModel; the cast throws if getViewModel returns another type.
     */
    public static final CustomTestViewModel viewModelOf(CustomTestWarmUpFragment fragment) {
        {
            Patch patch = EvdezoCrashReporter.getPatch(CustomTestWarmUpFragment.class, "a", CustomTestWarmUpFragment.class);
            if (patch != null) {
                if (!patch.callSuper()) {
                    return (CustomTestViewModel) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(CustomTestWarmUpFragment.class).setArguments(new Object[]{fragment}).toPatchJoinPoint()));
                }
            }
        }
        return (CustomTestViewModel) fragment.getViewModel();
    }

    /**
     * Static bridge that lets the observer's inner class reach the private startProgressTimer.
     */
    public static final void startCountdown(CustomTestWarmUpFragment fragment) {
        {
            Patch patch = EvdezoCrashReporter.getPatch(CustomTestWarmUpFragment.class, "b", CustomTestWarmUpFragment.class);
            if (patch != null) {
                if (!patch.callSuper()) {
                    patch.apply((new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(CustomTestWarmUpFragment.class).setArguments(new Object[]{fragment}).toPatchJoinPoint()));
                    return;
                }
            }
        }
        fragment.startProgressTimer();
    }

    /**
     * Read by onTick for its progress arithmetic; the timer itself is built from the field, so a
     * patch here changes the bar arithmetic but not the countdown length.
     */
    public final int getTotalDuration() {
        {
            Patch patch = EvdezoCrashReporter.getPatch(CustomTestWarmUpFragment.class, "b", null);
            if (patch != null) {
                if (!patch.callSuper()) {
                    return Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint())));
                }
            }
        }
        return totalDurationMillis;
    }

    /**
     * Divisor in onTick's progress arithmetic; like getTotalDuration, it does not affect how the
     * timer is constructed.
     */
    public final int getTickInterval() {
        {
            Patch patch = EvdezoCrashReporter.getPatch(CustomTestWarmUpFragment.class, "c", null);
            if (patch != null) {
                if (!patch.callSuper()) {
                    return Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint())));
                }
            }
        }
        return tickIntervalMillis;
    }

    /**
     * Overrides the base class's view model hook and delegates to provideViewModel, so both return
     * the same lookup.
     */
    @Override
    public BaseViewModel createViewModel() {
        {
            Patch patch = EvdezoCrashReporter.getPatch(CustomTestWarmUpFragment.class, "h", null);
            if (patch != null) {
                if (!patch.callSuper()) {
                    return (BaseViewModel) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
                }
            }
        }
        return provideViewModel();
    }

    public CustomTestViewModel provideViewModel() {
        {
            Patch patch = EvdezoCrashReporter.getPatch(CustomTestWarmUpFragment.class, "g", null);
            if (patch != null) {
                if (!patch.callSuper()) {
                    return (CustomTestViewModel) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
                }
            }
        }
        FragmentActivity activity = this.getActivity();
        // Without an attached activity there is no scope for the view model, so this throws
        // instead of continuing.
        if (activity == null) {
            Intrinsics.throwNpe();
        }

        // Scoped to the activity, so every call for the same activity gets the same
        // CustomTestViewModel instance, shared with anything else in that activity that asks for
        // this class.
        ViewModel viewModel = ViewModelProviders.of(activity, this.getViewModelFactory()).get(CustomTestViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(ac\u2026estViewModel::class.java]");
        return (CustomTestViewModel) viewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        {
            Patch patch = EvdezoCrashReporter.getPatch(CustomTestWarmUpFragment.class, "onViewCreated", View.class, Bundle.class);
            if (patch != null) {
                if (!patch.callSuper()) {
                    patch.apply((new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view, savedInstanceState}).toPatchJoinPoint()));
                    return;
                }
            }
        }
        // Rejects a null view before setup touches any child views.
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.setup();
    }

    @Override
    protected void setup() {
        {
            Patch patch = EvdezoCrashReporter.getPatch(CustomTestWarmUpFragment.class, "k", null);
            if (patch != null) {
                if (!patch.callSuper()) {
                    patch.apply((new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
                    return;
                }
            }
        }
        // Subscribes before wiring the close button; a value the LiveData already holds is
        // delivered once the view lifecycle becomes active.
        this.observeReadyState();
        // findCachedView returns null only when the fragment has no root view, in which case the
        // setOnClickListener call below would throw.
        AppCompatImageView closeButton = (AppCompatImageView) this.findCachedView(R.id.cross_customtest);
        closeButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        {
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onClick", View.class);
                            if (patch != null) {
                                if (!patch.callSuper()) {
                                    patch.apply((new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint()));
                                    return;
                                }
                            }
                        }
                        // The close button leaves navigation to the view model's goBack.
                        CustomTestWarmUpFragment.viewModelOf(CustomTestWarmUpFragment.this).goBack();
                    }
                }
        );
    }

    /**
     * Observes the duration LiveData with the view lifecycle owner, so delivery stops when the
     * view is destroyed and a recreated view subscribes again; each delivered value goes to
     * onReadyStateChanged.
     */
    private void observeReadyState() {
        {
            Patch patch = EvdezoCrashReporter.getPatch(CustomTestWarmUpFragment.class, "i", null);
            if (patch != null) {
                if (!patch.callSuper()) {
                    patch.apply((new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
                    return;
                }
            }
        }
        ((CustomTestViewModel) this.getViewModel()).getDuration().observe((LifecycleOwner) this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Object.class);
                    if (patch != null) {
                        if (!patch.callSuper()) {
                            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint()));
                            return;
                        }
                    }
                }
                // LiveData hands the value over as Object; the cast assumes the LiveData carries
                // Integer and throws ClassCastException otherwise.
                this.onReadyStateChanged((Integer) o);
            }

            public final void onReadyStateChanged(Integer readyState) {
                {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Integer.class);
                    if (patch != null) {
                        if (!patch.callSuper()) {
                            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{readyState}).toPatchJoinPoint()));
                            return;
                        }
                    }
                }
                // Null and 0 both mean not ready. Any other value, e.g. 5, starts the countdown
                // first and then calls createTest, and every further non-zero emission repeats
                // both calls.
                if (readyState != null && readyState != 0) {
                    CustomTestWarmUpFragment.startCountdown(CustomTestWarmUpFragment.this);
                    CustomTestWarmUpFragment.viewModelOf(CustomTestWarmUpFragment.this).createTest();
                }

            }
        });
    }

    private void startProgressTimer() {
        {
            Patch patch = EvdezoCrashReporter.getPatch(CustomTestWarmUpFragment.class, "j", null);
            if (patch != null) {
                if (!patch.callSuper()) {
                    patch.apply((new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
                    return;
                }
            }
        }
        ((RoundCornerProgressBar) this.findCachedView(R.id.progressBar)).setMax(100.0F);
        // Built from the fields directly, not the getters: 90000 ms in total with a callback every
        // 1000 ms. The bar's max of 100 is set just before, and the reference is stored so
        // onDestroyView can cancel it.
        this.countDownTimer = (CountDownTimer) (new CountDownTimer((long) this.totalDurationMillis, (long) this.tickIntervalMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
                {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onTick", long.class);
                    if (patch != null) {
                        if (!patch.callSuper()) {
                            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Long.valueOf(millisUntilFinished)}).toPatchJoinPoint()));
                            return;
                        }
                    }
                }
                // Elapsed whole seconds plus 2. With 89000 ms left, (90000 - 89000) / 1000 + 2 =
                // 3, and with 1000 ms left, 89 + 2 = 91 against the max of 100; integer division
                // drops partial seconds.
                int progressingProgress = (int) (((long) getTotalDuration() - millisUntilFinished) / getTickInterval()) + 2;
                RoundCornerProgressBar progressBar = (RoundCornerProgressBar) CustomTestWarmUpFragment.this.findCachedView(R.id.progressBar);
                // Null when the fragment has no root view, so a tick arriving after the view is
                // gone changes nothing.
                if (progressBar != null) {
                    progressBar.setProgress((float) progressingProgress);
                }

            }

            // Does nothing after its patch check, so the bar keeps the last value set by onTick.
            @Override
            public void onFinish() {
                {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onFinish", null);
                    if (patch != null) {
                        if (!patch.callSuper()) {
                            patch.apply((new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
                            return;
                        }
                    }
                }
            }
        }).start();
    }

    @Override
    protected String getScreenName() {
        {
            Patch patch = EvdezoCrashReporter.getPatch(CustomTestWarmUpFragment.class, "f", null);
            if (patch != null) {
                if (!patch.callSuper()) {
                    return (String) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
                }
            }
        }
        // Fixed screen name returned to the base class.
        return "custom_test";
    }

    @Override
    public int getLayoutResId() {
        {
            Patch patch = EvdezoCrashReporter.getPatch(CustomTestWarmUpFragment.class, "d", null);
            if (patch != null) {
                if (!patch.callSuper()) {
                    return Conversions.intValue(patch.apply((new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint())));
                }
            }
        }
        return R.layout.fragment_customtest_warmingup;
    }

    @Override
    public void onDestroyView() {
        {
            Patch patch = EvdezoCrashReporter.getPatch(CustomTestWarmUpFragment.class, "onDestroyView", null);
            if (patch != null) {
                if (!patch.callSuper()) {
                    patch.apply((new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
                    return;
                } else {
                    // With callSuper true, this method, like clearViewCache and findCachedView,
                    // runs only the superclass version and skips its own body, so the timer is not
                    // cancelled on that path; the other methods fall through to their own body
                    // instead.
                    super.onDestroyView();
                    return;
                }
            }
        }
        // Cancelling stops further onTick calls once the view is going away, and nulling the field
        // leaves a later view starting with no timer.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
        super.onDestroyView();
        // Runs after super.onDestroyView so that a recreated view tree does not get views cached
        // from the old one.
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        {
            Patch patch = EvdezoCrashReporter.getPatch(CustomTestWarmUpFragment.class, "E", null);
            if (patch != null) {
                if (!patch.callSuper()) {
                    patch.apply((new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
                    return;
                } else {
                    super.clearViewCache();
                    return;
                }
            }
        }
        HashMap cache = this.viewCache;
        // Null when findCachedView was never called, leaving nothing to clear.
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public View findCachedView(int viewId) {
        {
            Patch patch = EvdezoCrashReporter.getPatch(CustomTestWarmUpFragment.class, "a", int.class);
            if (patch != null) {
                if (!patch.callSuper()) {
                    return (View) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{viewId}).toPatchJoinPoint()));
                } else {
                    return super.findCachedView(viewId);
                }
            }
        }
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // viewId is boxed to Integer, matching the key type used by put below.
        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            View rootView = this.getView();
            // Before the view is created or after it is destroyed there is no tree; this returns
            // null and caches nothing.
            if (rootView == null) {
                return null;
            }
            // findViewById returns null for an id not in the tree; a cached null reads back as
            // null, so that id is searched again on every call.
            view = rootView.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    @EvdezoInclude
    public static final class Companion {
        /**
         * Creates the fragment with no arguments; a patch can replace the instance returned.
         */
        public final CustomTestWarmUpFragment newInstance() {
            {
                Patch patch = EvdezoCrashReporter.getPatch(Companion.class, "a", null);
                if (patch != null) {
                    if (!patch.callSuper()) {
                        return (CustomTestWarmUpFragment) patch.apply((new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint()));
                    }
                }
            }
            return new CustomTestWarmUpFragment();
        }

        private Companion() {
        }

        /**
         * Only delegates to the private constructor; the marker value is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
