/*
 * Shows a test tool's instruction screen: a date or attempt badge, the test and paper names, an
 * instruction list and a "got it" button. onViewCreated runs the base setup and then
 * populateViews, which fills the views from a TestToolViewModel shared with the host activity. It
 * then calls subscribeGotIt, which makes the button clear the view model's save flag. Views are
 * found by id through findCachedView, which keeps them in viewCache until onDestroyView clears it.
 * Most methods first ask EvdezoCrashReporter for a patch and run their local body when there is
 * none or callSuper() is true. In clearViewCache, findCachedView and onDestroyView, callSuper()
 * defers to the base class instead.
 */
package ixvirio.togyah.app.v3.tests.ui.customtest;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.base.ViewModelLayoutFragment;
import ixvirio.togyah.app.v3.tests.customtests.TestToolViewModel;
import ixvirio.togyah.app.v3.tests.models.TestToolIntentData;
import ixvirio.togyah.app.v3.tests.ui.adapters.InstructionsAdapter2;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.base.BaseViewModel;
import drarorex.library.utils.animation.ExtensionsKt;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

@EvdezoInclude()
public final class TestInstructionFragment extends ViewModelLayoutFragment {
    /**
     * Single holder of the create() factory; its private constructor means this field is the only
     * instance.
     */
    public static final Companion Companion = new Companion();

    // Static entry for callers outside (a Kotlin companion's @JvmStatic form).
    public static TestInstructionFragment newInstance() {
        return Companion.create();
    }
    /**
     * Built in populateViews and attached to the instruction RecyclerView; stays null if the
     * intent data is missing.
     */
    private InstructionsAdapter2 instructionAdapter;
    /**
     * Maps a view id, boxed to an Integer, to the View found for it; created lazily by
     * findCachedView and emptied by clearViewCache.
     */
    private HashMap viewCache;

    /**
     * Static access point so the anonymous click consumer in subscribeGotIt can reach this
     * fragment's view model; the cast relies on createViewModel having produced a
     * TestToolViewModel.
     */
    public static final TestToolViewModel getViewModelOf(TestInstructionFragment fragment) {

        Patch patch = EvdezoCrashReporter.getPatch(TestInstructionFragment.class, "a", new Class[]{TestInstructionFragment.class});
        if (patch == null || patch.callSuper()) {
            return (TestToolViewModel) fragment.getViewModel();
        } else {
            Object patch2 = patch
                    .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(TestInstructionFragment.class).setArguments(new Object[]{fragment}).toPatchJoinPoint());
            return (TestToolViewModel) patch2;
        }
    }

    /**
     * Returns the activity-scoped model instead of a fragment-owned one, so every fragment asking
     * ViewModelProviders.of on the same activity receives one shared instance, and it outlives
     * this fragment's view.
     */
    @Override
    public BaseViewModel createViewModel() {
        Patch patch = EvdezoCrashReporter.getPatch(TestInstructionFragment.class, "h", null);
        if (patch == null || patch.callSuper()) {
            return (BaseViewModel) getActivityViewModel();
        } else {
            Object patch2 = patch
                    .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return (BaseViewModel) patch2;
        }
    }

    // The view model is shared with the hosting activity; without an activity this throws.
    public TestToolViewModel getActivityViewModel() {
        // The try spans both branches, so the checked Exception below, or anything a patch throws,
        // leaves through rethrow unchanged instead of being wrapped.
        try {
            Patch patch = EvdezoCrashReporter.getPatch(TestInstructionFragment.class, "b", null);
            if (patch == null || patch.callSuper()) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    TestToolViewModel testToolViewModel = ViewModelProviders.of(activity).get(TestToolViewModel.class);
                    if (testToolViewModel != null) {
                        return testToolViewModel;
                    }
                }
                // Reached when getActivity() returns null, for example while the fragment is not
                // attached.
                throw new Exception("Invalid Activity");
            } else {
                Object patch2 = patch
                        .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                return (TestToolViewModel) patch2;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(TestInstructionFragment.class, "onViewCreated", new Class[]{View.class, Bundle.class});
        if (patch == null || patch.callSuper()) {
            // The base setup runs first; populateViews and subscribeGotIt then find views through
            // getView(), which is set by the time this callback runs.
            super.onViewCreated(view, savedInstanceState);
            populateViews();
            subscribeGotIt();
            return;
        }
        Object patch2 = patch
                .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view, savedInstanceState}).toPatchJoinPoint());
    }

    private final void populateViews() {
        Patch patch = EvdezoCrashReporter.getPatch(TestInstructionFragment.class, "g", null);
        if (patch == null || patch.callSuper()) {
            // The formatters use the device locale, so a start time on 5 March shows "Mar" and
            // "05" under an English locale.
            SimpleDateFormat monthFormatter = new SimpleDateFormat("MMM", Locale.getDefault());
            SimpleDateFormat dateFormatter = new SimpleDateFormat("dd", Locale.getDefault());
            SimpleDateFormat yearFormatter = new SimpleDateFormat("yyyy", Locale.getDefault());
            Context context = getContext();
            // Without a context, the date text keeps the color set by the layout.
            if (context != null) {
                ((TextViewPlus) findCachedView(R.id.date)).setTextColor(ContextCompat.getColor(context, R.color.white));
            }
            TestToolIntentData intentData = ((TestToolViewModel) getViewModel()).getIntentData();
            // With no intent data, nothing below is filled in, and no adapter is created or
            // attached to the instruction list.
            if (intentData != null) {
                // Series type 2 gets crimson styling, "PYP" in the month slot and the attempt id
                // in the date slot; every other type gets blue styling and the start date.
                if (intentData.getTestSeriesType() != 2) {
                    TextViewPlus monthView = (TextViewPlus) findCachedView(R.id.month);
                    FragmentActivity monthActivity = getActivity();
                    monthView.setBackground(ContextCompat.getDrawable(monthActivity, R.drawable.shape_solid_rounded_rect_tops_small_filter_selected_blue));
                    TextViewPlus dateView = (TextViewPlus) findCachedView(R.id.date);
                    FragmentActivity dateActivity = getActivity();
                    dateView.setBackground(ContextCompat.getDrawable(dateActivity, R.drawable.shape_rounded_rect_calender_testt_series_black_bg));
                    Date startTime = ((TestToolViewModel) getViewModel()).getStartTime();
                    // A null start time still leaves the blue backgrounds applied, but the month
                    // and day texts stay as the layout set them.
                    if (startTime != null) {
                        TextViewPlus startMonthView = (TextViewPlus) findCachedView(R.id.month);
                        startMonthView.setText(monthFormatter.format(startTime));
                        TextViewPlus startDateView = (TextViewPlus) findCachedView(R.id.date);
                        startDateView.setText(dateFormatter.format(startTime));
                    }
                } else {
                    TextViewPlus monthView = (TextViewPlus) findCachedView(R.id.month);
                    FragmentActivity monthActivity = getActivity();
                    monthView.setBackground(ContextCompat.getDrawable(monthActivity, R.drawable.shape_solid_rounded_rect_tops_small_filter_selected_crimson));
                    TextViewPlus dateView = (TextViewPlus) findCachedView(R.id.date);
                    FragmentActivity dateActivity = getActivity();
                    dateView.setBackground(ContextCompat.getDrawable(dateActivity, R.drawable.shape_rounded_rect_bottoms_small_calendar_bg_crimson));
                    TextViewPlus pypMonthView = (TextViewPlus) findCachedView(R.id.month);
                    pypMonthView.setText((CharSequence) "PYP");
                    String attemptId = ((TestToolViewModel) getViewModel()).getAttemptId();
                    // A null attempt id leaves the date text unchanged while "PYP" and the crimson
                    // backgrounds are still set.
                    if (attemptId != null) {
                        TextViewPlus attemptDateView = (TextViewPlus) findCachedView(R.id.date);
                        attemptDateView.setText((CharSequence) attemptId);
                    }
                }
                TextViewPlus testNameView = (TextViewPlus) findCachedView(R.id.tv_test_name);
                // Each field below rereads the intent data from the view model and null-checks it
                // separately.
                TestToolIntentData testNameData = ((TestToolViewModel) getViewModel()).getIntentData();
                testNameView.setText(testNameData != null ? testNameData.getTestName() : null);
                TestToolIntentData paperData = ((TestToolViewModel) getViewModel()).getIntentData();
                String paperName = paperData != null ? paperData.getPaperName() : null;
                // A null or empty paper name removes the paper label through the library's remove
                // extension; otherwise the label is shown and its text set.
                if (paperName == null || paperName.length() == 0) {
                    TextViewPlus hiddenPaperNameView = (TextViewPlus) findCachedView(R.id.tv_paper_name);
                    if (hiddenPaperNameView != null) {
                        ExtensionsKt.remove(hiddenPaperNameView);
                    }
                } else {
                    TextViewPlus shownPaperNameView = (TextViewPlus) findCachedView(R.id.tv_paper_name);
                    if (shownPaperNameView != null) {
                        ExtensionsKt.show(shownPaperNameView);
                    }
                    TextViewPlus paperNameView = (TextViewPlus) findCachedView(R.id.tv_paper_name);
                    TestToolIntentData paperTextData = ((TestToolViewModel) getViewModel()).getIntentData();
                    paperNameView.setText(paperTextData != null ? paperTextData.getPaperName() : null);
                }
                // A new adapter is made on each call, replacing any earlier one. Loading is
                // switched off and the instructions are set before the adapter is attached to the
                // list.
                this.instructionAdapter = new InstructionsAdapter2(true);
                InstructionsAdapter2 newAdapter = this.instructionAdapter;
                newAdapter.setLoading(false);
                InstructionsAdapter2 currentAdapter = this.instructionAdapter;
                if (currentAdapter != null) {
                    TestToolIntentData instructionsData = ((TestToolViewModel) getViewModel()).getIntentData();
                    currentAdapter.setInstructions(instructionsData != null ? instructionsData.getInstructions() : null);
                }
                RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rv_test_instructions);
                recyclerView.setAdapter(this.instructionAdapter);
            }
        }
        else {
            Object patch2 = patch
                    .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    private final void subscribeGotIt() {
        Patch patch = EvdezoCrashReporter.getPatch(TestInstructionFragment.class, "i", null);
        if (patch == null || patch.callSuper()) {
            // throttleFirst passes the first click in each 500 ms window and drops the rest:
            // clicks at 0, 200 and 600 ms give two events, at 0 and 600. Each passing click sets
            // the view model's save flag to false, and stream errors go to ErrorConsumer.INSTANCE.
            io.reactivex.disposables.Disposable subscribe = com.jakewharton.rxbinding2.view.RxView.clicks((TextViewPlus) findCachedView(R.id.tv_got_it)).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe((io.reactivex.functions.Consumer)
                    new io.reactivex.functions.Consumer<Object>() {
                        @Override
                        public final void accept(Object obj) {
                            // This lookup keys on the anonymous consumer's own runtime class, not
                            // on the fragment class.
                            Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                            if (patch == null || patch.callSuper()) {
                                getViewModelOf(TestInstructionFragment.this).setSaveEnabled(false);
                                return;
                            }
                            Object patch2 = patch
                                    .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
                        }
                    }, (io.reactivex.functions.Consumer) ErrorConsumer.INSTANCE);
            // The subscription joins the base class's composite so it can be disposed with it;
            // when getDisposables() returns null, it is not kept anywhere here.
            io.reactivex.disposables.CompositeDisposable disposables = getDisposables();
            if (disposables != null) {
                disposables.add(subscribe);
            }
        }
        else {
            Object patch2 = patch
                    .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    public final View getGotItView() {
        Patch patch = EvdezoCrashReporter.getPatch(TestInstructionFragment.class, "c", null);
        if (patch == null || patch.callSuper()) {
            // Goes through the view cache, so this yields null while the fragment has no view.
            TextViewPlus gotItView = (TextViewPlus) findCachedView(R.id.tv_got_it);
            return (View) gotItView;
        }
        Object patch2 = patch
                .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        return (View) patch2;
    }

    @EvdezoInclude()
    public static final class Companion {
        private Companion() {
        }

        public final TestInstructionFragment create() {
            // Used by newInstance. Without a patch, it returns a fresh fragment each time with no
            // arguments bundle.
            Patch patch = EvdezoCrashReporter.getPatch(Companion.class, "a", null);
            if (patch == null || patch.callSuper()) {
                return new TestInstructionFragment();
            } else {
                Object patch2 = patch
                        .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                return (TestInstructionFragment) patch2;
            }
        }

    }

    @Override
    public void clearViewCache() {
        Patch patch = EvdezoCrashReporter.getPatch(TestInstructionFragment.class, "E", null);
        // Only the no-patch path empties the local map. When callSuper() is true, the base class's
        // clearViewCache runs instead, and it cannot reach this class's private viewCache.
        if (patch == null) {
            HashMap hashMap = this.viewCache;
            if (hashMap != null) {
                hashMap.clear();
                return;
            }
            return;
        }
        if (patch.callSuper()) {
            super.clearViewCache();
        } else {
            Object patch2 = patch
                    .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    @Override
    public View findCachedView(int i) {
        Patch patch = EvdezoCrashReporter.getPatch(TestInstructionFragment.class, "a", new Class[]{Integer.TYPE});
        // The local cache is used only when there is no patch; callSuper() hands the lookup to the
        // base implementation.
        if (patch == null) {
            if (this.viewCache == null) {
                this.viewCache = new HashMap();
            }
            HashMap cache = this.viewCache;
            View view = (View) cache.get(i);
            if (view == null) {
                View rootView = getView();
                // Before the view exists, or after it is gone, there is nothing to search, so null
                // is returned and nothing is cached.
                if (rootView == null) {
                    return null;
                }
                view = rootView.findViewById(i);
                HashMap cacheToFill = this.viewCache;
                // A null result from findViewById is stored too, but get returns null for it
                // again, so a missing id is searched on every call.
                cacheToFill.put(i, view);
            }
            return view;
        } else if (patch.callSuper()) {
            return super.findCachedView(i);
        } else {
            Object patch2 = patch
                    .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{Integer.valueOf(i)}).toPatchJoinPoint());
            return (View) patch2;
        }
    }

    @Override
    public int getLayoutResId() {

        Patch patch = EvdezoCrashReporter.getPatch(TestInstructionFragment.class, "d", null);
        if (patch == null || patch.callSuper()) {
            return R.layout.fragment_test_tool_read_instruction;
        } else {
            Object patch2 = patch
                    .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            // The patch result is turned into an int through Conversions.intValue.
            return Conversions.intValue(patch2);
        }
    }

    @Override
    protected String getScreenName() {

        Patch patch = EvdezoCrashReporter.getPatch(TestInstructionFragment.class, "f", null);
        if (patch == null || patch.callSuper()) {
            // The same name string is returned whichever series type is shown.
            return "test_tool_activity";
        } else {
            Object patch2 = patch
                    .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return (String) patch2;
        }
    }

    @Override
    public void onDestroyView() {
        Patch patch = EvdezoCrashReporter.getPatch(TestInstructionFragment.class, "onDestroyView", null);
        if (patch == null) {
            super.onDestroyView();
            // Clearing after super drops entries from the destroyed view hierarchy, so a view
            // created later is not served stale Views from viewCache.
            clearViewCache();
        } else if (patch.callSuper()) {
            // On this path the cache is left as it is.
            super.onDestroyView();
        } else {
            Object patch2 = patch
                    .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
        // is. The RuntimeException return type only lets callers write throw rethrow(t) so the
        // compiler sees the method end.
        throw (T) thrown;
    }
}
