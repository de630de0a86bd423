/*
 * Runs the custom-test creation screen. It is started through Launcher, shows
 * activity_custom_test, and lets a CustomTestViewModel drive it through five LiveData streams
 * registered in observeViewModel. Selection changes build or page the NonSwipeableViewPager, load
 * state toggles a shimmer view, and error codes show or hide an ErrorCaseView whose retry calls
 * back into the view model. A created test opens TestToolActivity and closes this screen, and the
 * inner observer and listener classes reach the private handlers through static forwarding
 * methods. Most methods first ask EvdezoCrashReporter for a Patch and, when one exists and
 * callSuper() is false, run it instead of their own body.
 */
package ixvirio.togyah.app.v3.tests.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import drarorex.library.widgets.ErrorCaseView;
import ixvirio.togyah.app.v3.base.SchedulerViewModel;
import ixvirio.togyah.app.v3.base.ViewModelActivity;
import ixvirio.togyah.app.v3.data.tests.models.CreateTest;
import ixvirio.togyah.app.v3.tests.customtests.CustomTestViewModel;
import ixvirio.togyah.app.v3.tests.models.SelectionState;
import ixvirio.togyah.app.v3.tests.models.TestErrorCode;
import ixvirio.togyah.app.v3.tests.models.TestToolIntentData;
import ixvirio.togyah.app.v3.tests.ui.adapters.TestPagerAdapter;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import drarorex.library.utils.LoadState;
import drarorex.library.utils.NonSwipeableViewPager;
import drarorex.library.utils.animation.ExtensionsKt;

@EvdezoInclude
public final class CustomTestActivity extends  ViewModelActivity  {
    /**
     * Sets up the screen in a fixed order: it colours the status bar, prepares the views, attaches
     * the observers, and only then resets the selection.
     */
    @Override
    public void setupViews() {
        // The patch lookup is keyed by this class, a short method tag and the parameter types,
        // which is null here because the method takes none. A non-null patch whose callSuper() is
        // false replaces the whole body below; otherwise the original code runs. The same guard
        // opens most methods in this file.
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestActivity.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());

        } else {
            ExtensionsKt.setStatusBarColor(this, R.color.black);
            setUpViews();
            observeViewModel();
            // Runs after observeViewModel, so the observers are already registered when the
            // selection is reset. If the reset leaves the state at SELECTED_NONE, that value
            // reaches handleTestStep and builds the pager.
            obtainViewModel().resetSelection();
        }
    }
    /**
     * Assigned by setUpViewPager, and each call replaces it with a new adapter bound to the
     * support FragmentManager.
     */
    private TestPagerAdapter viewPagerAdapter;
    /**
     * The single Launcher shared by the static launch method. It is built through the marker
     * constructor with a null argument.
     */
    public static final Launcher launcher = new Launcher(null);

    // Static entry for callers outside (a Kotlin companion's @JvmStatic form).
    public static void launch(WeakReference<Activity> activityWeakReference) {
        launcher.launch(activityWeakReference);
    }
    /**
     * A map from view id to the View found for it, created on first use by findCachedView. It is
     * raw-typed, so entries are cast back to View when read.
     */
    private HashMap viewCache;

    /**
     * Starts this activity from another one that is held only through a WeakReference.
     */
    @EvdezoInclude
    public static final class Launcher {
        private Launcher() {
        }

        /**
         * Ignores the DefaultConstructorMarker and delegates to the private constructor. The
         * static launcher field passes null here.
         */
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        public final void launch(WeakReference<Activity> activityWeakReference) {
            Patch patch = EvdezoCrashReporter.getPatch(CustomTestActivity.Launcher.class, "a", WeakReference.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{activityWeakReference}).toPatchJoinPoint());

            } else {
                // Throws if the reference itself is null. A reference whose Activity has already
                // been cleared is accepted, and the check below then starts nothing.
                Intrinsics.checkParameterIsNotNull(activityWeakReference, "activityWeakReference");
                Activity activity = activityWeakReference.get();
                if (activity != null) {
                    // The intent carries no extras and no flags.
                    Intent intent = new Intent(activity, CustomTestActivity.class);
                    activity.startActivity(intent);
                }
            }
        }
    }

    public CustomTestViewModel obtainViewModel() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestActivity.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return (CustomTestViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // The view model comes from ViewModelProviders, using the base class factory and scoped to
        // this activity. Repeated calls, which happen many times in this file, therefore return
        // the same instance while the activity's ViewModelStore lives.
        ViewModel viewModel = ViewModelProviders.of((FragmentActivity) this, getViewModelFactory()).get(CustomTestViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th…estViewModel::class.java]");
        return (CustomTestViewModel) viewModel;
    }

    @Override
    public SchedulerViewModel getViewModel2() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestActivity.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            return (SchedulerViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // This relies on CustomTestViewModel being a SchedulerViewModel. The base class receives
        // the same instance that obtainViewModel returns.
        return (SchedulerViewModel) obtainViewModel();
    }

    /**
     * Attaches a fresh TestPagerAdapter to vpPager. It is called from handleTestStep whenever the
     * step is SELECTED_NONE, so every such step swaps in a new adapter.
     */
    private final void setUpViewPager() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestActivity.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());

            return;
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
        this.viewPagerAdapter = new TestPagerAdapter(supportFragmentManager);
        NonSwipeableViewPager vpPager = (NonSwipeableViewPager) findCachedView(R.id.vpPager);
        TestPagerAdapter testPagerAdapter = this.viewPagerAdapter;
        if (testPagerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("customTestViewPagerAdapter");
        }
        vpPager.setAdapter(testPagerAdapter);

        // With a limit of 3, showing page 0 keeps pages 1 to 3 created as well. Moving among the
        // first four pages therefore does not recreate their fragments.
        vpPager.setOffscreenPageLimit(3);
    }

    /**
     * A static accessor that the retry listeners use to reach obtainViewModel on the outer
     * activity. For a static patch the target is the class, and the activity travels in the
     * arguments.
     */
    public static final CustomTestViewModel viewModelOf(CustomTestActivity activity) {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestActivity.class, "a", CustomTestActivity.class);
        if (patch != null && !patch.callSuper()) {
            return (CustomTestViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(CustomTestActivity.class).setArguments(new Object[]{activity}).toPatchJoinPoint());
        }
        return activity.obtainViewModel();
    }

    /**
     * Registers one observer per view model stream, each bound to this activity's lifecycle.
     * LiveData removes them when the activity is destroyed.
     */
    private final void observeViewModel() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestActivity.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());

        } else {
            CustomTestViewModel viewModel = obtainViewModel();

            CustomTestActivity owner = this;
            viewModel.getSelectionStateLiveData().observe(owner, new SelectionStateObserver());


            // A true value on this stream finishes the activity, while false or null leaves it
            // open.
            viewModel.getCreateButtonVisible().observe(owner, new ExitRequestObserver());

            viewModel.getErrorLiveData().observe(owner, new ErrorStateObserver());

            // Drives the shimmer placeholder: it is visible while the state is LOADING and hidden
            // for any other non-null state.
            viewModel.getStatus().observe(owner, new LoadStateObserver());

            viewModel.getCreatedTestLiveData().observe(owner, new CreatedTestObserver());
        }
    }

    /**
     * Forwards to the private handleTestStep, and SelectionStateObserver calls this instead of the
     * private method.
     */
    public static final void dispatchTestStep(CustomTestActivity activity, SelectionState step) {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestActivity.class, "a", CustomTestActivity.class, SelectionState.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(CustomTestActivity.class).setArguments(new Object[]{activity, step}).toPatchJoinPoint());

        } else {
            activity.handleTestStep(step);
        }
    }

    /**
     * Launches TestToolActivity only when the created test has both a test id and an answer sheet
     * id, passing the subject name read from the view model. On both paths the activity then
     * finishes.
     */
    private final void openTestTool(CreateTest createTest) {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestActivity.class, "a", CreateTest.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{createTest}).toPatchJoinPoint());
        } else {
            // If either id is null the tool is not started, but the finish call below still runs,
            // so the screen closes without opening a test.
            if (createTest.getTestId() != null && createTest.getAnswerSheetId() != null) {
                TestToolActivity.Companion companion = TestToolActivity.Companion;
                WeakReference weakReference = new WeakReference<>(this);
                Long testId = createTest.getTestId();
                if (testId == null) {
                    Intrinsics.throwNpe();
                }
                long testIdValue = testId.longValue();
                String subjectName = obtainViewModel().getSubjectName();
                Long answerSheetId = createTest.getAnswerSheetId();
                if (answerSheetId == null) {
                    Intrinsics.throwNpe();
                }
                // Only the test id, the subject name and the answer sheet id vary from call to
                // call. The other constructor arguments are fixed, and the final false is passed
                // straight to the companion's launch.
                companion.launch(weakReference, new TestToolIntentData(testIdValue, "", 3, subjectName, null, null, answerSheetId.longValue(), 48, null), false);
            }
            // Because this activity is finished right after startActivity, pressing back from the
            // test tool does not return to this screen.
            finish();
        }
    }

    /**
     * Forwards data from CreatedTestObserver to the private openTestTool.
     */
    public static final void dispatchTestData(CustomTestActivity activity, CreateTest data) {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestActivity.class, "a", CustomTestActivity.class, CreateTest.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(CustomTestActivity.class).setArguments(new Object[]{activity, data}).toPatchJoinPoint());
        } else {
            activity.openTestTool(data);
        }
    }

    /**
     * Receives each SelectionState value. onChanged casts the raw Object, so a value of another
     * type would throw ClassCastException.
     */
    final class SelectionStateObserver implements Observer {
        @Override
        public void onChanged(Object r) {
            Patch patch = EvdezoCrashReporter.getPatch(CustomTestActivity.SelectionStateObserver.class, "a", Object.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{r}).toPatchJoinPoint());

                return;
            }
           handleSelectionState((SelectionState) r);
        }
        public final void handleSelectionState(SelectionState step) {
            Patch patch = EvdezoCrashReporter.getPatch(CustomTestActivity.SelectionStateObserver.class, "a", SelectionState.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{step}).toPatchJoinPoint());

            } else {
                // Null values are dropped here, which keeps handleTestStep's switch from seeing
                // null.
                if (step != null) {
                    CustomTestActivity.dispatchTestStep(CustomTestActivity.this, step);
                }
            }
        }
    }

    /**
     * Casts each value to Boolean and finishes the outer activity only for true.
     */
    final class ExitRequestObserver implements Observer {
        @Override
        public void onChanged(Object r) {
            Patch patch = EvdezoCrashReporter.getPatch(CustomTestActivity.ExitRequestObserver.class, "a", Object.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{r}).toPatchJoinPoint());

            } else {
                handleExitRequest((Boolean) r);
            }
        }
        public final void handleExitRequest(Boolean shouldFinish) {
            Patch patch = EvdezoCrashReporter.getPatch(CustomTestActivity.ExitRequestObserver.class, "a", Boolean.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{shouldFinish}).toPatchJoinPoint());

            } else {
                // The null check comes before unboxing, so a null value is ignored instead of
                // throwing NullPointerException.
                if (shouldFinish != null && shouldFinish) {
                    CustomTestActivity.this.finish();
                }
            }
        }
    }

    /**
     * Forwards each non-null TestErrorCode to handleErrorState through dispatchTestError.
     */
    final class ErrorStateObserver implements Observer {
        @Override
        public void onChanged(Object r) {
            Patch patch = EvdezoCrashReporter.getPatch(CustomTestActivity.ErrorStateObserver.class, "a", Object.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{r}).toPatchJoinPoint());

            } else {
               handleErrorState((TestErrorCode) r);
            }
        }
        public final void handleErrorState(TestErrorCode errorCode) {
            Patch patch = EvdezoCrashReporter.getPatch(CustomTestActivity.ErrorStateObserver.class, "a", TestErrorCode.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{errorCode}).toPatchJoinPoint());

            } else {
                if (errorCode != null) {
                    CustomTestActivity.dispatchTestError(CustomTestActivity.this, errorCode);
                }
            }
        }
    }

    /**
     * Casts each value to LoadState and toggles the shimmer_layout view to match it.
     */
    final class LoadStateObserver implements Observer {
        @Override
        public void onChanged(Object r) {
            Patch patch = EvdezoCrashReporter.getPatch(CustomTestActivity.LoadStateObserver.class, "a", Object.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{r}).toPatchJoinPoint());

            } else {
                showLoadState((LoadState) r);
            }
        }
        public final void showLoadState(LoadState loadState) {
            Patch patch = EvdezoCrashReporter.getPatch(CustomTestActivity.LoadStateObserver.class, "a", LoadState.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{loadState}).toPatchJoinPoint());

            } else {
                // A null state is ignored and leaves the shimmer as it was.
                if (loadState != null) {
                    // LOADING shows the shimmer. Every other state sets it to GONE, so it also
                    // stops taking layout space.
                    if (loadState == LoadState.LOADING) {
                        View shimmer_layout = CustomTestActivity.this.findCachedView(R.id.shimmer_layout);
                        Intrinsics.checkExpressionValueIsNotNull(shimmer_layout, "shimmer_layout");
                        shimmer_layout.setVisibility(android.view.View.VISIBLE);
                    } else {
                        View shimmer_layout = CustomTestActivity.this.findCachedView(R.id.shimmer_layout);
                        Intrinsics.checkExpressionValueIsNotNull(shimmer_layout, "shimmer_layout");
                        shimmer_layout.setVisibility(android.view.View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Forwards each non-null CreateTest to openTestTool through dispatchTestData.
     */
    final class CreatedTestObserver implements Observer {
        @Override
        public void onChanged(Object r) {
            Patch patch = EvdezoCrashReporter.getPatch(CustomTestActivity.CreatedTestObserver.class, "a", Object.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{r}).toPatchJoinPoint());

            } else {
               handleCreatedTest((CreateTest) r);
            }
        }
        public final void handleCreatedTest(CreateTest createTest) {
            Patch patch = EvdezoCrashReporter.getPatch(CustomTestActivity.CreatedTestObserver.class, "a", CreateTest.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{createTest}).toPatchJoinPoint());

            } else {
                if (createTest != null) {
                    CustomTestActivity.dispatchTestData(CustomTestActivity.this, createTest);
                }
            }
        }
    }

    /**
     * Sends Back to the view model instead of the default activity behaviour, so pressing Back
     * never finishes the activity directly here.
     */
    @Override
    public void onBackPressed() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestActivity.class, "onBackPressed", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());

            return;
        }
        // With no error the view model steps back through the flow. Any other value, including a
        // null one, takes the showCreateButton branch.
        if (obtainViewModel().getError().getValue() == TestErrorCode.ERROR_NONE) {
            obtainViewModel().goBack();
        } else {
            obtainViewModel().showCreateButton();
        }
    }

    /**
     * Maps a selection step to a UI action. SELECTED_NONE rebuilds the pager, CREATED_TEST shows a
     * toast, and any other step moves the pager.
     */
    private final void handleTestStep(SelectionState step) {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestActivity.class, "a", SelectionState.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{step}).toPatchJoinPoint());

            return;
        }
        // Switching on a null enum throws NullPointerException, so callers must pass a non-null
        // step, as the observer path does.
        switch (step) {
            case SELECTED_NONE:
                setUpViewPager();
                return;
            case CREATED_TEST:
                // Kotlin default-arguments bridge for the toast helper
                ExtensionsKt.showToast$default(this, "start test", 0, 2, null);
                return;
            // The page index comes from the view model's current selection rather than from step.
            // For a current selection whose ordinal is 2, the pager smooth-scrolls to page 2. A
            // null current selection leaves the pager where it is.
            default:
                SelectionState selectionState = obtainViewModel().getSelectionState().getValue();
                if (selectionState != null) {
                    int index = selectionState.ordinal();
                    ((NonSwipeableViewPager) findCachedView(R.id.vpPager)).setCurrentItem(index, true);
                }
        }
    }

    /**
     * Forwards from ErrorStateObserver to the private handleErrorState.
     */
    public static final void dispatchTestError(CustomTestActivity activity, TestErrorCode errorCode) {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestActivity.class, "a", CustomTestActivity.class, TestErrorCode.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(CustomTestActivity.class).setArguments(new Object[]{activity, errorCode}).toPatchJoinPoint());

        } else {
            activity.handleErrorState(errorCode);
        }
    }

    /**
     * Shows the error view with a retry action that matches the error, and hides it for
     * ERROR_NONE. Any other code, or null, leaves the view and its listener unchanged.
     */
    private final void handleErrorState(TestErrorCode errorCode) {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestActivity.class, "a", TestErrorCode.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{errorCode}).toPatchJoinPoint());

            return;
        }
        // Each error branch installs a new retry listener that replaces the previous one. The
        // retry button therefore runs the action for the most recent error shown.
        if (errorCode == TestErrorCode.GET_TEST_ERROR) {
            ErrorCaseView error_view = (ErrorCaseView) findCachedView(R.id.error_view);
            Intrinsics.checkExpressionValueIsNotNull(error_view, "error_view");
            error_view.setVisibility(android.view.View.VISIBLE);
            ((ErrorCaseView) findCachedView(R.id.error_view)).setOnRetryListener(new RetryLoadListener());
        }
        if (errorCode == TestErrorCode.CREATE_CUSTOM_TEST_ERROR) {
            ErrorCaseView error_view = (ErrorCaseView) findCachedView(R.id.error_view);
            Intrinsics.checkExpressionValueIsNotNull(error_view, "error_view");
            error_view.setVisibility(android.view.View.VISIBLE);
            ((ErrorCaseView) findCachedView(R.id.error_view)).setOnRetryListener(new RetryCreateListener());
        }
        if (errorCode == TestErrorCode.ERROR_NONE) {
            ErrorCaseView error_view = (ErrorCaseView) findCachedView(R.id.error_view);
            Intrinsics.checkExpressionValueIsNotNull(error_view, "error_view");
            error_view.setVisibility(android.view.View.GONE);
        }
    }

    /**
     * Handles retry after GET_TEST_ERROR by asking the view model to load the subjects again.
     */
    final class RetryLoadListener implements ErrorCaseView.OnRetryListener {
        @Override
        public final void onRetry() {
            Patch patch = EvdezoCrashReporter.getPatch(CustomTestActivity.RetryLoadListener.class, "a", null);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());

            } else {
                viewModelOf(CustomTestActivity.this).loadSubjects();
            }
        }
    }

    /**
     * Handles retry after CREATE_CUSTOM_TEST_ERROR by asking the view model to create the test
     * again.
     */
    final class RetryCreateListener implements ErrorCaseView.OnRetryListener {
        @Override
        public final void onRetry() {
            Patch patch = EvdezoCrashReporter.getPatch(CustomTestActivity.RetryCreateListener.class, "a", null);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());

            } else {
                viewModelOf(CustomTestActivity.this).createTest();
            }
        }
    }

    private final void setUpViews() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestActivity.class, "l", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());

        }
    }

    /**
     * Returns activity_custom_test as the layout for this screen. A patch may supply another value
     * instead, which Conversions.intValue turns into an int.
     */
    @Override
    public  int getLayoutResId() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestActivity.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return R.layout.activity_custom_test;
    }

    // Looks up views by id once and keeps them for later calls
    @Override
    public View findCachedView(int i) {
        // Unlike the other methods in this file, a patch that asks for callSuper defers to the
        // base class lookup rather than to the local cache. With no patch at all, the map below is
        // used.
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestActivity.class, "a", Integer.TYPE);
        if (patch == null) {
            if (this.viewCache == null) {
                this.viewCache = new HashMap();
            }
            View view = (View) this.viewCache.get(Integer.valueOf(i));
            // On the first call for R.id.vpPager, findViewById runs and its result is stored under
            // that id, and later calls return the stored view. If the lookup returns null, null is
            // stored, so the next call finds null again and repeats findViewById.
            if (view == null) {
                view = findViewById(i);
                this.viewCache.put(Integer.valueOf(i), view);
            }
            return view;
        } else if (patch.callSuper()) {
            return super.findCachedView(i);
        } else {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(i)}).toPatchJoinPoint());
        }
    }
}
