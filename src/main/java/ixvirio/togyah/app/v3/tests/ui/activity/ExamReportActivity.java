/*
 * Opens an exam report screen for one TestInfoDataModel and hosts a fresh ExamReportFragment in
 * R.id.test_container. Callers use start, which forwards to Companion.a; that method checks its
 * arguments and stores the model under "test_view_model" in the launch intent. setupViews colours
 * the status bar and calls h, which moves the model into the activity-scoped ExamReportViewModel
 * obtained through f before adding the fragment. Each method that calls getPatch first looks for a
 * replacement and runs it instead when the replacement does not ask for the original.
 */
package ixvirio.togyah.app.v3.tests.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.base.SchedulerViewModel;
import ixvirio.togyah.app.v3.base.ViewModelActivity;
import ixvirio.togyah.app.v3.domain.tests.models.TestInfoDataModel;
import ixvirio.togyah.app.v3.tests.customtests.ExamReportViewModel;
import ixvirio.togyah.app.v3.tests.ui.customtest.ExamReportFragment;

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
public final class ExamReportActivity extends ViewModelActivity {

    /**
     * One shared Companion. Its constructor ignores the null marker argument.
     */
    public static final Companion companion = new Companion(null);

    // Static entry for callers outside (a Kotlin companion's @JvmStatic form).
    public static void start(WeakReference<Activity> activityWeakReference, TestInfoDataModel testData) {
        // Has no patch check of its own; the companion method holds it.
        companion.a(activityWeakReference, testData);
    }
    /**
     * Filled lazily by findCachedView with id-to-View entries, including null entries for missing
     * ids.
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
         * Builds the launch intent only while the weakly held caller is still alive.
         */
        public final void a(WeakReference<Activity> activityWeakReference, TestInfoDataModel testData) {
            // The patch key includes both parameter classes, so a replacement is matched to this
            // exact signature.
            Patch patch = EvdezoCrashReporter.getPatch(ExamReportActivity.Companion.class, "a", new Class[]{WeakReference.class, TestInfoDataModel.class}); 
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{activityWeakReference, testData})
                        .toPatchJoinPoint());
                return;
            }
            // Either argument being null throws before an intent is created.
            Intrinsics.checkParameterIsNotNull(activityWeakReference, "activityWeakReference");
            Intrinsics.checkParameterIsNotNull(testData, "testdata");
            // A cleared reference makes the call a silent no-op, so the report screen does not
            // open.
            Activity activity = activityWeakReference.get();
            if (activity != null) {
                Intent intent = new Intent(activity, ExamReportActivity.class);
                // h reads the model back with a type check under this key, so the two must stay in
                // step.
                intent.putExtra("test_view_model", (Parcelable) testData);
                activity.startActivity(intent);
            }
        }
    }

    @Override
    public void setupViews() {
        Patch patch = EvdezoCrashReporter.getPatch(ExamReportActivity.class, "e", null); 
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
            return;
        }
        // The status bar is coloured before h adds the fragment.
        ExtensionsKt.setStatusBarColor(this, R.color.black);
        h();
    }

    @Override
    public int getLayoutResId() {
        Patch patch = EvdezoCrashReporter.getPatch(ExamReportActivity.class, "d", null); 
        if (patch != null && !patch.callSuper()) {
            // Conversions.intValue turns the replacement's boxed result back into a layout id.
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint()));
        }
        // Shared container layout; it must provide R.id.test_container for the transaction in h.
        return R.layout.activity_container;
    }

    public ExamReportViewModel f() {
        Patch patch = EvdezoCrashReporter.getPatch(ExamReportActivity.class, "f", null); 
        if (patch != null && !patch.callSuper()) {
            return (ExamReportViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
        }
        // The provider returns the same instance for this activity on repeated calls, so the model
        // filled in h is the one later consumers read.
        ViewModel viewModel = ViewModelProviders.of((FragmentActivity) this, getViewModelFactory()).get(ExamReportViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th\u2026ortViewModel::class.java]");
        return (ExamReportViewModel) viewModel;
    }

    @Override
    public SchedulerViewModel getViewModel2() {
        Patch patch = EvdezoCrashReporter.getPatch(ExamReportActivity.class, "g", null); 
        if (patch != null && !patch.callSuper()) {
            return (SchedulerViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
        }
        // Supplies the base class with f's ExamReportViewModel, which h uses through getViewModel.
        return f();
    }

    private final void h() {
        Patch patch = EvdezoCrashReporter.getPatch(ExamReportActivity.class, "h", null); 
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
            return;
        }
        // Without this extra, no fragment is added and the screen stays empty.
        if (getIntent().hasExtra("test_view_model")) {
            Parcelable parcelable = getIntent().getParcelableExtra("test_view_model");
            // The instanceof guard turns a parcel of another type into null, which skips
            // setTestInfo.
            TestInfoDataModel testInfoDataModel = (TestInfoDataModel) (!(parcelable instanceof TestInfoDataModel) ? null : parcelable);
            if (testInfoDataModel != null) {
                ((ExamReportViewModel) getViewModel()).setTestInfo(testInfoDataModel);
            }
            // A new fragment is created on every pass through h, and no reference to it is kept.
            ExamReportFragment reportFragment = new ExamReportFragment();
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
            FragmentTransitionsKt.addAndSlideFromBottom(supportFragmentManager, reportFragment, R.id.test_container, null, false, false);
        }
    }

    /**
     * A static variant has no instance, so the class object is passed to the replacement as its
     * target.
     */
    public static final void a(WeakReference<Activity> activityWeakReference, TestInfoDataModel testData) {
        Patch patch = EvdezoCrashReporter.getPatch(ExamReportActivity.class, "a", new Class[]{WeakReference.class, TestInfoDataModel.class}); 
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(ExamReportActivity.class)
                    .setArguments(new Object[]{activityWeakReference, testData})
                    .toPatchJoinPoint());
            return;
        }
        // Forwards to the companion, where the argument checks and the launch happen.
        companion.a(activityWeakReference, testData);
    }

    // Looks a view up by id once and caches it.
    @Override
    public View findCachedView(int i) {
        // The name "a" is reused, but the Integer.TYPE signature keeps this key apart from the
        // launchers.
        Patch patch = EvdezoCrashReporter.getPatch(ExamReportActivity.class, "a", new Class[]{Integer.TYPE}); 
        // A patch that asks for the original falls back to super.findCachedView(i) and bypasses the cache.
        if (patch != null) {
            return (View) (!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{new Integer(i)})
                    .toPatchJoinPoint()) : super.findCachedView(i));
        }
        // The map is created on first lookup.
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A null result is stored and then read back as a miss, so an absent id is searched for on
        // every call, while a found view is reused from the map.
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
