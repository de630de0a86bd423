/*
 * Opens an exam overview screen from either a test group or a test-series descriptor, and hosts a
 * TestOverviewFragment in R.id.test_container. Callers use start or startWithGroup, which route to
 * the companion's a overloads. These put the data and the offline flag into intent extras and
 * start this activity from a weakly held caller. On setupViews, h reads those extras back, hands
 * the data to the activity-scoped TestInstructionsViewModel from f, and adds the fragment with a
 * slide from the bottom. Each method that calls getPatch first looks for a replacement; when one
 * exists and does not ask for the original, it runs the replacement and returns.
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
import ixvirio.togyah.app.v3.domain.tests.models.TestInstructionsData;
import ixvirio.togyah.app.v3.tests.customtests.TestInstructionsViewModel;
import ixvirio.togyah.app.v3.tests.ui.customtest.TestOverviewFragment;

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
public final class ExamOverViewActivity extends ViewModelActivity {

    /**
     * Single shared Companion. It is built through the marker constructor, which ignores its
     * argument, so passing null here is harmless.
     */
    public static final Companion companion = new Companion(null);

    // Static entry for callers outside (a Kotlin companion's @JvmStatic form).
    public static void start(WeakReference<Activity> activityWeakReference, String examPath, long examId, int testSeriesType, boolean isTestOffline) {
        // Has no patch check of its own; the companion overload performs the check, the null
        // checks and the launch.
        companion.a(activityWeakReference, examPath, examId, testSeriesType, isTestOffline);
    }

    public static void startWithGroup(WeakReference<Activity> activityWeakReference, TestInstructionsData data, boolean isTestOffline) {
        // Forwards to the group overload, which writes the "test_group" extra that h checks before
        // any other.
        companion.a(activityWeakReference, data, isTestOffline);
    }
    /**
     * Created lazily by findCachedView. It maps a boxed view id to the View found for it, and can
     * hold null for ids the layout lacks.
     */
    private HashMap viewCache;

    /**
     * Defaults to false and only changes when the intent carries "is_test_offline". h sets it
     * before creating the fragment, so the fragment and loadInstructions receive the value from
     * the intent.
     */
    private boolean isTestOffline;

    /**
     * Stays null until h adds a fragment. onBackPressed uses that nullness to choose between
     * hiding instructions and normal back handling.
     */
    private TestOverviewFragment testFragment;

    /**
     * Stateless holder for the launch helpers; every call builds a fresh Intent.
     */
    @EvdezoInclude
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Launches with a ready-made TestInstructionsData. The extra it writes sends h into the
         * group branch.
         */
        public final void a(WeakReference<Activity> activityWeakReference, TestInstructionsData data, boolean isTestOffline) {
            // The patch is keyed by class, method name and exact parameter types. Boolean.TYPE and
            // the other primitive classes keep this overload's key apart from the five-argument
            // one.
            Patch patch = EvdezoCrashReporter.getPatch(ExamOverViewActivity.Companion.class, "a", new Class[]{WeakReference.class, TestInstructionsData.class, Boolean.TYPE}); 
            if (patch != null && !patch.callSuper()) {
                // Primitive arguments are boxed in declared order for the replacement, and nothing
                // else in the method runs afterwards.
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{activityWeakReference, data, new Boolean(isTestOffline)})
                        .toPatchJoinPoint());
                return;
            }
            // Both checks throw on null before any Intent is built, so a null caller or null data
            // never reaches startActivity.
            Intrinsics.checkParameterIsNotNull(activityWeakReference, "activityWeakReference");
            Intrinsics.checkParameterIsNotNull(data, "testInfo");
            // If the referenced activity has already been collected, the method returns without
            // starting anything and without signalling the caller.
            Activity activity = activityWeakReference.get();
            if (activity != null) {
                Intent intent = new Intent(activity, ExamOverViewActivity.class);
                // The data travels as a Parcelable, so h reads it back with getParcelableExtra and
                // a type check.
                intent.putExtra("test_group", (Parcelable) data);
                intent.putExtra("is_test_offline",isTestOffline);
                activity.startActivity(intent);
            }
        }

        /**
         * Launches from raw exam fields instead of a prepared data object.
         */
        public final void a(WeakReference<Activity> activityWeakReference, String examPath, long examId, int testSeriesType, boolean isTestOffline) {
            Patch patch = EvdezoCrashReporter.getPatch(ExamOverViewActivity.Companion.class, "a", new Class[]{WeakReference.class, String.class, Long.TYPE, Integer.TYPE, Boolean.TYPE}); 
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{activityWeakReference, examPath, new Long(examId), new Integer(testSeriesType), new Boolean(isTestOffline)})
                        .toPatchJoinPoint());
                return;
            }
            Intrinsics.checkParameterIsNotNull(activityWeakReference, "activityWeakReference");
            Intrinsics.checkParameterIsNotNull(examPath, "examPath");
            Activity activity = activityWeakReference.get();
            if (activity != null) {
                Intent intent = new Intent(activity, ExamOverViewActivity.class);
                // Packs the three fields into one TestInfoDataModel. For example, a path, id 42
                // and type 1 arrive in h as a single "test_series_info" parcel.
                intent.putExtra("test_series_info", (Parcelable) new TestInfoDataModel(examPath, examId, testSeriesType));
                intent.putExtra("is_test_offline",isTestOffline);
                activity.startActivity(intent);
            }
        }
    }

    @Override
    public void setupViews() {
        // Each method name is a lookup key, so setupViews is patched under "e" and h under "h"
        // independently.
        Patch patch = EvdezoCrashReporter.getPatch(ExamOverViewActivity.class, "e", null); 
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
            return;
        }
        // The status bar colour is set before h, and it is set even when the intent carries
        // neither known extra.
        ExtensionsKt.setStatusBarColor(this, R.color.black);
        h();
    }

    @Override
    public int getLayoutResId() {
        Patch patch = EvdezoCrashReporter.getPatch(ExamOverViewActivity.class, "d", null); 
        if (patch != null && !patch.callSuper()) {
            // Conversions.intValue turns the replacement's boxed result into the int layout id.
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint()));
        }
        // Shared container layout; h requires it to contain R.id.test_container for the fragment
        // transaction.
        return R.layout.activity_container;
    }

    public TestInstructionsViewModel f() {
        Patch patch = EvdezoCrashReporter.getPatch(ExamOverViewActivity.class, "f", null); 
        if (patch != null && !patch.callSuper()) {
            return (TestInstructionsViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
        }
        // ViewModelProviders keeps one instance per activity and class, so repeated calls to f
        // return the same model while the activity's store lives.
        ViewModel viewModel = ViewModelProviders.of((FragmentActivity) this, getViewModelFactory()).get(TestInstructionsViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th\u2026iewViewModel::class.java]");
        return (TestInstructionsViewModel) viewModel;
    }

    @Override
    public SchedulerViewModel getViewModel2() {
        Patch patch = EvdezoCrashReporter.getPatch(ExamOverViewActivity.class, "g", null); 
        if (patch != null && !patch.callSuper()) {
            return (SchedulerViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
        }
        // The base class receives the same TestInstructionsViewModel that f creates, which is what
        // getViewModel is cast to in h.
        return f();
    }

    private final void h() {
        Patch patch = EvdezoCrashReporter.getPatch(ExamOverViewActivity.class, "h", null); 
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
            return;
        }
        // The flag is read before either branch so that both fragment variants get it.
        if(getIntent().hasExtra("is_test_offline")){
            isTestOffline=getIntent().getBooleanExtra("is_test_offline",false);
        }
        // "test_group" is checked first, so an intent carrying both extras is treated as a group
        // launch.
        if (getIntent().hasExtra("test_group")) {
            Parcelable parcelable = getIntent().getParcelableExtra("test_group");
            // The instanceof guard turns a parcel of another type into null. In that case the view
            // model is not updated, but the fragment is still added.
            TestInstructionsData testInfoDataModel = (TestInstructionsData) (!(parcelable instanceof TestInstructionsData) ? null : parcelable);
            if (testInfoDataModel != null) {
                ((TestInstructionsViewModel) getViewModel()).setInstructionsData(testInfoDataModel);
            }
            // The first argument is false in this branch and true in the test-series branch; that
            // value is the only difference between the two fragment instances.
            testFragment= TestOverviewFragment.Companion.newInstance(false,isTestOffline);
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
            TestOverviewFragment testOverviewFragment = testFragment;
            if (testOverviewFragment == null) {
                Intrinsics.throwNpe();
            }
            FragmentTransitionsKt.addAndSlideFromBottom(supportFragmentManager, testOverviewFragment, R.id.test_container, null, false, false);
        } else if (getIntent().hasExtra("test_series_info")) {
            Parcelable parcelable = getIntent().getParcelableExtra("test_series_info");
            // A parcel of another type becomes null, and setTestInfo receives that null, because
            // this call is not guarded.
            TestInfoDataModel testInfoDataModel = (TestInfoDataModel) (!(parcelable instanceof TestInfoDataModel) ? null : parcelable);
            ((TestInstructionsViewModel) getViewModel()).setTestInfo(testInfoDataModel);
            testFragment= TestOverviewFragment.Companion.newInstance(true,isTestOffline);
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
            TestOverviewFragment testOverviewFragment = testFragment;
            if (testOverviewFragment == null) {
                Intrinsics.throwNpe();
            }
            FragmentTransitionsKt.addAndSlideFromBottom(supportFragmentManager, testOverviewFragment, R.id.test_container, null, false, false);
            // loadInstructions runs only after the fragment has been added, and only with a
            // non-null model plus the offline flag read above.
            if (testInfoDataModel != null) {
                ((TestInstructionsViewModel) getViewModel()).loadInstructions(testInfoDataModel,isTestOffline);
            }
        }
    }

    @Override
    public void onBackPressed() {
        Patch patch = EvdezoCrashReporter.getPatch(ExamOverViewActivity.class, "onBackPressed", null); 
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint());
            return;
        }
        // Once h has created a fragment, every back press goes to hideInstructions and never
        // reaches super.onBackPressed, so the back key does not close this screen.
        if (testFragment!=null) {
            if (testFragment!=null) {
                testFragment.hideInstructions();
            }
        } else {
            super.onBackPressed();
        }
    }


    /**
     * A static variant has no instance, so the class object is passed to the replacement as its
     * target.
     */
    public static final void a(WeakReference<Activity> activityWeakReference, String examPath, long examId, int testSeriesType, boolean isTestOffline) {
        Patch patch = EvdezoCrashReporter.getPatch(ExamOverViewActivity.class, "a", new Class[]{WeakReference.class, String.class, Long.TYPE, Integer.TYPE, Boolean.TYPE}); 
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(ExamOverViewActivity.class)
                    .setArguments(new Object[]{activityWeakReference, examPath, new Long(examId), new Integer(testSeriesType), new Boolean(isTestOffline)})
                    .toPatchJoinPoint());
            return;
        }
        companion.a(activityWeakReference, examPath, examId, testSeriesType,isTestOffline);
    }

    // Looks a view up by id once and caches it.
    @Override
    public View findCachedView(int i) {
        // The key is name "a" with Integer.TYPE, which keeps it apart from the launcher overloads
        // of the same name.
        Patch patch = EvdezoCrashReporter.getPatch(ExamOverViewActivity.class, "a", new Class[]{Integer.TYPE}); 
        // Unlike the other methods, a patch that asks for the original falls back to super.findCachedView(i)
        // and bypasses the cache.
        if (patch != null) {
            return (View) (!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{new Integer(i)})
                    .toPatchJoinPoint()) : super.findCachedView(i));
        }
        // The cache exists only once a lookup is requested.
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A miss stores the result even when it is null, and a stored null reads back as a miss.
        // For example, an absent id 7 calls findViewById on every request, while a found view is
        // looked up once.
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
