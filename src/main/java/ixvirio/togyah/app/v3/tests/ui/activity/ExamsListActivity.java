/*
 * Opens a list of exams for one TestExamDetails and hosts a fresh ExamsHomeFragment in
 * R.id.test_container. Callers use start, which forwards to Companion.a; that method puts the
 * details into the intent under "test_view_model". setupViews runs the base setup, then i, which
 * stores the details in the activity-scoped ExamListViewModel from h and adds the fragment. It
 * then reads the series type back from that same model to choose the status bar colour. Each
 * method that calls getPatch first looks for a replacement and runs it instead when the
 * replacement does not ask for the original.
 */
package ixvirio.togyah.app.v3.tests.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.base.SchedulerViewModel;
import ixvirio.togyah.app.v3.domain.tests.models.TestExamDetails;
import ixvirio.togyah.app.v3.tests.customtests.ExamListViewModel;
import ixvirio.togyah.app.v3.tests.ui.customtest.ExamsHomeFragment;

import drarorex.library.app.formatting.FragmentTransitionsKt;
import drarorex.library.utils.animation.ExtensionsKt;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.util.HashMap;

@EvdezoInclude
public final class ExamsListActivity extends BaseTestActivity {

    /**
     * One shared Companion. Its constructor ignores the null marker argument.
     */
    public static final Companion companion = new Companion(null);

    // Static entry for callers outside (a Kotlin companion's @JvmStatic form).
    public static void start(WeakReference<Activity> activityWeakReference, TestExamDetails testSeriesGroupTest) {
        companion.a(activityWeakReference, testSeriesGroupTest);
    }
    /**
     * Filled lazily by findCachedView, keyed by boxed view id.
     */
    private HashMap viewCache;

    @EvdezoInclude
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Starts the list screen only while the weakly held caller still exists; otherwise the
         * call does nothing.
         */
        public final void a(WeakReference<Activity> activityWeakReference, TestExamDetails testSeriesGroupTest) {
            Patch patch = EvdezoCrashReporter.getPatch(ExamsListActivity.Companion.class, "a", new Class[]{WeakReference.class, TestExamDetails.class}); 
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{activityWeakReference, testSeriesGroupTest})
                        .toPatchJoinPoint());
                return;
            }
            Intrinsics.checkParameterIsNotNull(activityWeakReference, "activityWeakReference");
            // Both arguments are checked before anything else, and a null throws.
            Intrinsics.checkParameterIsNotNull(testSeriesGroupTest, "testSeriesGroupTest");
            Activity activity = activityWeakReference.get();
            if (activity != null) {
                Intent intent = new Intent(activity, ExamsListActivity.class);
                // i reads the details back under this same key and checks that the parcel is a
                // TestExamDetails.
                intent.putExtra("test_view_model", (Parcelable) testSeriesGroupTest);
                activity.startActivity(intent);
            }
        }
    }

    @Override
    public void setupViews() {
        Patch patch = EvdezoCrashReporter.getPatch(ExamsListActivity.class, "e", null); 
        // When a replacement asks for the original, only super.setupViews runs. The fragment, the
        // view model data and the status bar colour are all skipped.
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[0])
                        .toPatchJoinPoint());
                return;
            }
            super.setupViews();
            return;
        }
        super.setupViews();
        // i must run before the colour check below, because the series type comes from the details
        // it stores in the view model.
        i();
        Integer testSeriesType = null;
        // Returns null when i found no usable extra; that null then leads to the default colour.
        TestExamDetails sectionTests = ((ExamListViewModel) getViewModel()).getTestExamDetails();
        if (sectionTests != null) {
            testSeriesType = sectionTests.getTestSeriesType();
        }
        // Series type 2 gets the previous-paper status bar colour.
        if (testSeriesType == null || testSeriesType.intValue() != 2) {
            ExtensionsKt.setStatusBarColor(this, R.color.testSeriesColor);
        } else {
            ExtensionsKt.setStatusBarColor(this, R.color.previousPaperColor);
        }
    }

    @Override
    public SchedulerViewModel getViewModel2() {
        Patch patch = EvdezoCrashReporter.getPatch(ExamsListActivity.class, "g", null); 
        if (patch != null && !patch.callSuper()) {
            return (SchedulerViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
        }
        // The base class receives h's ExamListViewModel, which is also the object behind
        // getViewModel in i and setupViews.
        return h();
    }

    public ExamListViewModel h() {
        Patch patch = EvdezoCrashReporter.getPatch(ExamsListActivity.class, "h", null); 
        if (patch != null && !patch.callSuper()) {
            return (ExamListViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
        }
        ViewModelProvider.Factory viewModelFactory = getViewModelFactory();
        // The provider keeps one ExamListViewModel per activity, so i and setupViews work on the
        // same instance.
        ViewModel viewModel = ViewModelProviders.of((FragmentActivity) this, viewModelFactory).get(ExamListViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(li\u2026cle, this)[T::class.java]");
        return (ExamListViewModel) viewModel;
    }

    private final void i() {
        Patch patch = EvdezoCrashReporter.getPatch(ExamsListActivity.class, "i", null); 
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
            return;
        }
        // Without this extra, no fragment is added and the status bar falls back to
        // testSeriesColor.
        if (getIntent().hasExtra("test_view_model")) {
            Parcelable parcelable = getIntent().getParcelableExtra("test_view_model");
            // A parcel of another type becomes null and is not stored, so the series type read
            // later is also null.
            TestExamDetails testExamDetails = (TestExamDetails) (!(parcelable instanceof TestExamDetails) ? null : parcelable);
            if (testExamDetails != null) {
                ((ExamListViewModel) getViewModel()).setExamDetails(testExamDetails);
            }
            // A new fragment is created on each call, and no reference to it is kept.
            ExamsHomeFragment examsHomeFragment = new ExamsHomeFragment();
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
            FragmentTransitionsKt.addAndSlideFromBottom(supportFragmentManager, examsHomeFragment, R.id.test_container, null, false, false);
        }
    }

    // Looks a view up by id once and caches it.
    @Override
    public View findCachedView(int i) {
        // The key "a" with Integer.TYPE is looked up separately from the other methods' keys.
        Patch patch = EvdezoCrashReporter.getPatch(ExamsListActivity.class, "a", new Class[]{Integer.TYPE}); 
        // A patch that asks for the original falls back to super.findCachedView(i) and bypasses the cache.
        if (patch != null) {
            return (View) (!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{new Integer(i)})
                    .toPatchJoinPoint()) : super.findCachedView(i));
        }
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A null lookup is stored and then read back as a miss, so a missing id repeats
        // findViewById on every call.
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public int getLayoutResId() {
        Patch patch = EvdezoCrashReporter.getPatch(ExamsListActivity.class, "d", null); 
        if (patch != null && !patch.callSuper()) {
            // Conversions.intValue unboxes the replacement's result into the layout id.
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint()));
        }
        // Same container layout as the other exam screens; it must hold R.id.test_container.
        return R.layout.activity_container;
    }
}
