/*
 * Hosts the answer-key screen. A caller uses start() to pack test details into a Bundle under the
 * "test_bundle" extra; on setup the activity hands that Bundle to its AnswerKeyViewModel2 and
 * shows an AnswerKeyFragment in R.id.container. The view model comes from ViewModelProviders with
 * the factory from getViewModelFactory(), so it survives configuration changes for this activity.
 * Back presses unwind the fragment back stack first and go to SplashActivity when this is the
 * task's root. onStart and onStop report to Google Analytics, and each method first checks for a
 * crash-reporter patch that may replace its body.
 */
package ixvirio.togyah.app.v3.answerkey.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.analytics.GoogleAnalytics;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import ixvirio.togyah.app.v3.answerkey.factory.AnswerKeyViewModel2;
import ixvirio.togyah.app.v3.answerkey.ui.page.AnswerKeyFragment;
import ixvirio.togyah.app.v3.base.SchedulerViewModel;
import ixvirio.togyah.app.v3.base.ViewModelActivity;
import ixvirio.togyah.app.v3.splash.ui.SplashActivity;
import ixvirio.togyah.app.v3.tests.models.SubTestData;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import drarorex.library.app.formatting.FragmentTransitionsKt;
import drarorex.library.utils.animation.ExtensionsKt;

@EvdezoInclude
public final class AnswerKeyActivity extends ViewModelActivity {
    /**
     * Holds the launch logic; the static start() forwards to it unless patched.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Created once per activity instance and reused if setupFragment() runs again.
     */
    private AnswerKeyFragment answerKeyFragment;
    /**
     * Lazily created map from view id to the View found for it, used only by findCachedView().
     */
    private HashMap viewCache74;

    /**
     * Unless patched, returns the same instance as obtainViewModel(), typed as the base
     * SchedulerViewModel.
     */
    @Override
    public SchedulerViewModel getViewModel2() {
        // A Evdezo hot patch may replace the body of each method below.
        Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyActivity.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            return (SchedulerViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return obtainViewModel();
    }

    /**
     * Colors the status bar before placing the fragment; the fragment step also loads the launch
     * Bundle into the view model.
     */
    @Override
    public void setupViews() {
        Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyActivity.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        ExtensionsKt.setStatusBarColor(this, R.color.answer_key_bg);
        setupFragment();
    }

    /**
     * Reports the activity start to Google Analytics after the base class has run its own onStart;
     * onStop below does the matching stop report.
     */
    @Override
    protected void onStart() {
        Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyActivity.class, "onStart", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        super.onStart();
        GoogleAnalytics.getInstance((Context) this).reportActivityStart((Activity) this);
    }

    @Override
    protected void onStop() {
        Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyActivity.class, "onStop", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        super.onStop();
        GoogleAnalytics.getInstance((Context) this).reportActivityStop((Activity) this);
    }

    private final void setupFragment() {
        Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyActivity.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // The Bundle written by Companion.start() arrives under "test_bundle"; without it the user
        // sees an error toast and the activity is finished.
        if (getIntent().hasExtra("test_bundle")) {
            ((AnswerKeyViewModel2) getViewModel()).setDataBundle(getIntent().getBundleExtra("test_bundle"));
        } else {
            String string = getResources().getString(R.string.something_wentwrong);
            Intrinsics.checkExpressionValueIsNotNull((Object) string, "resources.getString(R.string.something_wentwrong)");
            // mask 2: the toast duration takes its default value
            ExtensionsKt.showToast$default(this, string, 0, 2, null);
            // finish() does not end this method, so the fragment below is still created and placed
            // in the container afterward.
            finish();
        }
        // Reusing the field keeps one fragment per activity instance if this method runs more than
        // once.
        if (this.answerKeyFragment == null) {
            this.answerKeyFragment = AnswerKeyFragment.Companion.newInstance();
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull((Object) supportFragmentManager, "supportFragmentManager");
        AnswerKeyFragment fragment = this.answerKeyFragment;
        if (fragment == null) {
            Intrinsics.throwNpe();
        }
        // Replaces whatever is in R.id.container with the fragment, using the slide-left
        // transition helper.
        FragmentTransitionsKt.replaceAndSlideLeft(supportFragmentManager, (Fragment) fragment, R.id.container, null, false);
    }

    /**
     * ViewModelProviders keys the instance to this activity, so repeated calls and recreation
     * after a configuration change return the same AnswerKeyViewModel2, built by the supplied
     * factory on first use.
     */
    public AnswerKeyViewModel2 obtainViewModel() {
        Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyActivity.class, "ab_", null);
        if (patch != null && !patch.callSuper()) {
            return (AnswerKeyViewModel2) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        ViewModel viewModel = ViewModelProviders.of((FragmentActivity) this, getViewModelFactory()).get(AnswerKeyViewModel2.class);
        Intrinsics.checkExpressionValueIsNotNull((Object) viewModel, "ViewModelProviders.of(th\u2026KeyViewModel::class.java]");
        return (AnswerKeyViewModel2) viewModel;
    }

    /**
     * Order matters: a fragment on the back stack is popped first. Otherwise, if this is the
     * task's root, SplashActivity is opened and this activity finished, so back from a root answer
     * key leads to the splash rather than out of the task. Only the remaining case logs the back
     * tap and does the default back.
     */
    @Override
    public void onBackPressed() {
        Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyActivity.class, "onBackPressed", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull((Object) supportFragmentManager, "supportFragmentManager");
        if (supportFragmentManager.getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            return;
        }
        if (isTaskRoot()) {
            startActivity(new Intent(getApplicationContext(), SplashActivity.class));
            finish();
            return;
        }
        // Analytics records the tap only on this path; popped fragments and the splash route are
        // not tracked.
        AnalyticsHelper.trackTap("answer_key", "back", new String[]{"ui_context", "device"});
        super.onBackPressed();
    }

    /**
     * Static entry for callers; all work happens in Companion.start().
     */
    public static final void start(WeakReference<Activity> weakReference, boolean isCustomTest, String challengeType,
            String courseSlug, long testId, ArrayList<SubTestData> childTests, boolean isBundleTest) {
        Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyActivity.class, "a", WeakReference.class, boolean.class,
                String.class, String.class, long.class, ArrayList.class, boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(AnswerKeyActivity.class)
                    .setArguments(new Object[]{weakReference, new Boolean(isCustomTest), challengeType, courseSlug,
                    new Long(testId), childTests, new Boolean(isBundleTest)})
                    .toPatchJoinPoint());
            return;
        }
        Companion.start(weakReference, isCustomTest, challengeType, courseSlug, testId, childTests, isBundleTest);
    }

    @EvdezoInclude
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Builds and starts the launch Intent from a launcher held weakly, so if the caller has
         * been released nothing starts.
         */
        public final void start(WeakReference<Activity> weakReference, boolean isCustomTest, String challengeType, String courseSlug, long testId, ArrayList<SubTestData> childTests, boolean isBundleTest) {
            Patch patch = EvdezoCrashReporter.getPatch(Companion.class, "a", WeakReference.class, boolean.class,
                    String.class, String.class, long.class, ArrayList.class, boolean.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{weakReference, new Boolean(isCustomTest), challengeType, courseSlug,
                        new Long(testId), childTests, new Boolean(isBundleTest)}).toPatchJoinPoint());
                return;
            }
            // Kotlin's checks throw for a null reference or challenge type before any Intent is
            // built; courseSlug and childTests may be null.
            Intrinsics.checkParameterIsNotNull(weakReference, "activityWeakReference");
            Intrinsics.checkParameterIsNotNull(challengeType, "challengeType");
            Activity launcher = weakReference.get();
            // A cleared reference ends the call quietly, with no error shown.
            if (launcher == null) {
                return;
            }
            Intent intent = new Intent(launcher, AnswerKeyActivity.class);
            Bundle bundle = new Bundle();
            // The literal "non_challenge_test" marks an ordinary test: only is_challenge=false is
            // stored, with no challenge_type key. Any other value, say "weekly", stores
            // is_challenge=true and challenge_type="weekly".
            if (Intrinsics.areEqual((Object) "non_challenge_test", (Object) challengeType)) {
                bundle.putBoolean("is_challenge", false);
            } else {
                bundle.putBoolean("is_challenge", true);
                bundle.putString("challenge_type", challengeType);
            }
            bundle.putBoolean("is_custom_test", isCustomTest);
            // Null, empty or whitespace-only slugs such as "  " are stored as "", so readers
            // always find a string under course_slug.
            if ((courseSlug == null || StringsKt.isBlank((CharSequence) courseSlug)) ? true : false) {
                bundle.putString("course_slug", "");
            } else {
                bundle.putString("course_slug", courseSlug);
            }
            // test_id and is_bundle_test are stored for every launch;
            // AnswerKeyViewModel2.isBundleTest() later reads the latter back.
            bundle.putLong("test_id", testId);
            bundle.putBoolean("is_bundle_test", isBundleTest);
            // The child list goes in only for bundle tests, so getChildTests() in the view model
            // returns an empty list otherwise.
            if (isBundleTest) {
                bundle.putParcelableArrayList("child_test_list", childTests);
            }
            // The key must match the "test_bundle" extra that setupFragment() reads, or the screen
            // shows its error toast and finishes.
            intent.putExtra("test_bundle", bundle);
            // The reference is read again because it may have been cleared while the Intent was
            // built; if so, the launch is dropped.
            Activity activity = weakReference.get();
            if (activity != null) {
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Unlike the other methods, a patch that asks for the original here routes to the base class's
     * findCachedView rather than to the cache below.
     */
    @Override
    public View findCachedView(int i) {
        Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyActivity.class, "a", int.class);
        if (patch != null) {
            return (View) (!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(i)})
                    .toPatchJoinPoint()) : super.findCachedView(i));
        }
        // Views found once are kept by id for later lookups.
        if (viewCache74 == null) {
            viewCache74 = new HashMap();
        }
        View view = (View) viewCache74.get(i);
        // A missing view is stored as null, and since a null entry looks the same as no entry,
        // that id is searched again on each call.
        if (view == null) {
            view = findViewById(i);
            viewCache74.put(i, view);
        }
        return view;
    }

    /**
     * Names R.layout.a_answer_key as this screen's layout unless a patch returns another id.
     */
    @Override
    public int getLayoutResId() {
        Patch patch = EvdezoCrashReporter.getPatch(AnswerKeyActivity.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return R.layout.a_answer_key;
    }
}
