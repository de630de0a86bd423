/*
 * Opens the report screen for one custom test and handles the in-app nudge shown when the user
 * leaves it. Companion.start launches it with a "test_id" extra, createPresenter builds an
 * InAppNudgePresenter from that id, and onStart asks the presenter for the report. The
 * CustomTestStepView callbacks (showTitle, showIcon, showEmptyState) then fill the title, place a
 * ReportFragment or close the screen. Back presses fetch nudges when the stored course enables
 * them, and showInAppNudge, onCtaClick and onClose share testId, dataName and inAppDialog, so
 * onClose needs an earlier shown nudge. Most methods first check the crash reporter for a runtime
 * patch and, if one replaces them, run it instead of their body.
 */
package ixvirio.togyah.app.newDesign.tests.customTest.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import ixvirio.togyah.app.newDesign.nudge.InAppNudgeResponse;
import ixvirio.togyah.app.newDesign.nudge.NudgeHost;
import ixvirio.togyah.app.newDesign.nudge.NudgeNavigator;
import ixvirio.togyah.app.newDesign.tests.customTest.presenters.InAppNudgePresenter;
import ixvirio.togyah.app.newDesign.tests.customTest.services.CustomTestReportService;
import ixvirio.togyah.app.newDesign.tests.customTest.views.CustomTestStepView;
import ixvirio.togyah.app.testSeries.report.ReportFragment;
import ixvirio.togyah.app.v3.dashboard.model.BottomBarTab;
import ixvirio.togyah.app.v3.dashboard.ui.activity.DashboardActivity;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import drarorex.library.TextView.TextViewPlus;
import drarorex.library.analytics3.AnalyticsHolder;
import drarorex.library.analytics3.AnalyticsTracker;
import drarorex.library.base.AuthenticatedActivity;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.models.Course;

@EvdezoInclude
public final class CustomTestReportActivity extends AuthenticatedActivity<InAppNudgePresenter> implements NudgeHost, CustomTestStepView {
    /**
     * Page name returned by getPageName; onCtaClick also sends it as the page of its tap event.
     */
    private static String screenName = "customtestreport";
    /**
     * Set only by showInAppNudge; onClose throws an uninitialized-property exception if it is
     * still null.
     */
    private AlertDialog inAppDialog;
    /**
     * Event name of the last nudge shown, null until showInAppNudge stores it, then sent with the
     * CTA tap event.
     */
    private String dataName;
    public static final Companion Companion = new Companion(null);
    /**
     * Stays 0 until showIcon stores the id, so a nudge shown before the report loads sends test_id
     * 0 in its analytics.
     */
    private int testId;
    /**
     * Created lazily by findCachedView; maps a view id to its View.
     */
    private HashMap viewCache61;

    /**
     * Static form of Companion.start for Kotlin callers.
     */
    public static void start(WeakReference<Activity> activityReference, int testId) {
        Companion.start(activityReference, testId);
    }

    @Override
    public InAppNudgePresenter getPresenter() {
        // Patch check: if the crash reporter holds a patch for this key and parameter types and it
        // does not ask to call the original, the patch runs with this activity and the arguments,
        // and its result is returned instead of the body below.
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestReportActivity.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (InAppNudgePresenter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Builds a new presenter on each call rather than returning a stored one.
        return createPresenter();
    }

    @Override
    protected String getPageName() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestReportActivity.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return screenName;
    }

    public InAppNudgePresenter createPresenter() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestReportActivity.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (InAppNudgePresenter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // The service comes from the shared API client, built from the application context and
        // stored preferences.
        CustomTestReportService customTestApiService = ApiClient.createService(CustomTestReportService.class, ApiClient.getClient(getApplicationContext(), PreferenceDataHelper.getInstance(getApplicationContext())));
        // A launch without the extra yields test id 0.
        int intExtra = getIntent().getIntExtra("test_id", 0);
        Intrinsics.checkExpressionValueIsNotNull(customTestApiService, "customTestApiService");
        return new InAppNudgePresenter(intExtra, customTestApiService);
    }

    @Override
    public void showTitle(String testName) {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestReportActivity.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{testName})
                    .toPatchJoinPoint());
            return;
        }
        // Throws if the name is null instead of showing an empty title.
        Intrinsics.checkParameterIsNotNull(testName, "testName");
        TextViewPlus titleTv = (TextViewPlus) findCachedView(R.id.title);
        Intrinsics.checkExpressionValueIsNotNull(titleTv, "titleTv");
        titleTv.setText(testName);
    }

    @Override
    public void initViews() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestReportActivity.class, "ax_", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Must run before any findCachedView call, since lookups search this layout.
        setContentView(R.layout.activity_custom_test_report);
        // setStatusBarColor exists only from API 21, so older devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Draw system bar backgrounds and drop the translucent status bar
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(67108864);
            Intrinsics.checkExpressionValueIsNotNull(window, "window");
            window.setStatusBarColor(androidx.core.app.ActivityCompat.getColor(this, R.color.physicsStatusBarColor));
        }
        ((AppCompatImageView) findCachedView(R.id.back)).setOnClickListener(new BackClickListener());
    }

    @Override
    protected void onStart() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestReportActivity.class, "onStart", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // The base class runs first; the report request follows on every start, so returning to
        // the screen reloads it.
        super.onStart();
        InAppNudgePresenter inAppNudgePresenter = getPresenter2();
        // When no presenter is available, no report is requested and the screen stays empty.
        if (inAppNudgePresenter != null) {
            inAppNudgePresenter.showReport();
        }
    }

    @Override
    public void showIcon(int testId) {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestReportActivity.class, "a", int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(testId)})
                    .toPatchJoinPoint());
            return;
        }
        // Stored so the nudge dialog and CTA analytics can send the same id.
        this.testId = testId;
        ReportFragment reportFragment = new ReportFragment();
        Bundle bundle = new Bundle();
        // Same key as the launch extra, so the fragment gets the id the activity was started with.
        bundle.putInt("test_id", testId);
        reportFragment.setArguments(bundle);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
        // Not added to the back stack, so repeated calls swap the fragment in place without
        // stacking entries.
        replaceFragment(supportFragmentManager, reportFragment, R.id.container, "ReportFragment", false);
    }

    private final void replaceFragment(FragmentManager fm, Fragment fragment, int containerId, String tag, boolean addToBackStack) {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestReportActivity.class, "a", FragmentManager.class, Fragment.class,
                int.class, String.class, boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{fm, fragment, new Integer(containerId), tag, new Boolean(addToBackStack)}).toPatchJoinPoint());
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        Intrinsics.checkExpressionValueIsNotNull(transaction, "fm.beginTransaction()");
        // Replace removes whatever fragment is already in the container before adding this one.
        transaction.replace(containerId, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        // commit is asynchronous, and committing after the activity has saved its state throws
        // IllegalStateException.
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestReportActivity.class, "onBackPressed", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // The course comes from JSON saved in preferences; a null parse result falls through to
        // finish.
        Course courseofUser = new Gson().fromJson(PreferenceDataHelper.getInstance(this).getCourseJson(), Course.class);
        // With nudges enabled, back does not close the screen here; what happens next depends on
        // the nudge response reaching showInAppNudge.
        if (courseofUser != null && courseofUser.isInAppNudgesEnabled()) {
            // "Testseries" is passed unchanged as the screen key for the nudge request.
            getPresenter2().fetchInAppNudges("Testseries");
        } else {
            finish();
        }
    }

    @Override
    public void showEmptyState() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestReportActivity.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // With no report to show, the screen closes instead of staying blank.
        finish();
    }

    @Override
    public void showInAppNudge(InAppNudgeResponse inAppNudgeResponse) {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestReportActivity.class, "a",
                InAppNudgeResponse.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{inAppNudgeResponse})
                    .toPatchJoinPoint());
            return;
        }
        // With no response or no nudge, nothing is shown and dataName and inAppDialog keep their
        // old values.
        if (inAppNudgeResponse == null || inAppNudgeResponse.getNudge() == null) {
            return;
        }
        InAppNudgeResponse.AccessEventType data = inAppNudgeResponse.getNudge();
        Intrinsics.checkExpressionValueIsNotNull(data, "it.data");
        // Kept for onCtaClick, which reports it as the tapped item.
        this.dataName = data.getEventName();
        HashMap hashMap = new HashMap();
        // Uses the id stored by showIcon, or 0 if the report never loaded.
        hashMap.put("test_id", Integer.valueOf(this.testId));
        // This activity is passed as the host so the dialog can reach onCtaClick and onClose.
        AlertDialog alertDialog = NudgeNavigator.createNudgeDialog("viewed_tests_doc_screen_app", this, inAppNudgeResponse.getNudge(), hashMap);
        Intrinsics.checkExpressionValueIsNotNull(alertDialog, "InAppNudge.getInAppNudge\u2026N_APP,this, it.data, map)");
        this.inAppDialog = alertDialog;
        if (alertDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inAppDialog");
        }
        // The dialog stays referenced in inAppDialog so onClose can dismiss it later.
        alertDialog.show();
    }

    @Override
    public Context getContext() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestReportActivity.class, "getContext", null);
        if (patch != null && !patch.callSuper()) {
            return (Context) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // The activity itself serves as the presenter's Context.
        return this;
    }

    @Override
    public void onCtaClick(InAppNudgeResponse.AccessEventType accessEventType) {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestReportActivity.class, "a",
                InAppNudgeResponse.AccessEventType.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{accessEventType})
                    .toPatchJoinPoint());
            return;
        }
        // Sends a tap with this screen's page name and the nudge event name, which is null if no
        // nudge was shown.
        AnalyticsHelper.trackTap(getPageName(), this.dataName, new String[0]);
        Map hashMap = new HashMap();
        hashMap.put("test_id", Integer.valueOf(this.testId));
        // A second event carries the test id through the shared tracker, using preferences for
        // user data.
        AnalyticsTracker tracker = AnalyticsHolder.getTracker();
        PreferenceDataHelper preferenceDataHelper = PreferenceDataHelper.getInstance((Context) this);
        Intrinsics.checkExpressionValueIsNotNull(preferenceDataHelper, "PreferenceDataHelper.getInstance(this)");
        tracker.trackEvent("tapped_tests_doc_screen_app", hashMap, preferenceDataHelper);
        // Opens the dashboard on the doubts tab; finish then removes this report from the back
        // stack.
        DashboardActivity.Companion.launch(new WeakReference<>(this), BottomBarTab.DOUBTS);
        finish();
    }

    @Override
    public void onClose() {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestReportActivity.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Valid only after showInAppNudge has built a dialog; otherwise the next check throws.
        AlertDialog dialog = this.inAppDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inAppDialog");
        }
        dialog.dismiss();
    }

    // Looks up views by id, caching each result
    @Override
    public View findCachedView(int id) {
        Patch patch = EvdezoCrashReporter.getPatch(CustomTestReportActivity.class, "b", int.class);
        if (patch != null && !patch.callSuper()) {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(id)}).toPatchJoinPoint());
        }
        // Created on first lookup, so it costs nothing until a view is needed.
        if (this.viewCache61 == null) {
            this.viewCache61 = new HashMap();
        }
        View view = (View) this.viewCache61.get(Integer.valueOf(id));
        // A missing id stores null, which reads back as a miss, so absent views are looked up
        // again on each call.
        if (view == null) {
            view = findViewById(id);
            this.viewCache61.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * Inner class so it can finish the enclosing activity; it holds a reference to that activity
     * while the view keeps it.
     */
    @EvdezoInclude
    public final class BackClickListener implements View.OnClickListener {
        BackClickListener() {
        }

        @Override
        public final void onClick(View view) {
            Patch patch = EvdezoCrashReporter.getPatch(BackClickListener.class, "onClick", View.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view})
                        .toPatchJoinPoint());
                return;
            }
            // Closes without the course check or nudge fetch that onBackPressed runs.
            CustomTestReportActivity.this.finish();
        }
    }

    @EvdezoInclude
    public static final class Companion {
        private Companion() {
        }

        /**
         * Marker-taking constructor used by the outer class's static field; it only delegates to
         * the private one.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final void start(WeakReference<Activity> activityReference, int testId) {
            Patch patch = EvdezoCrashReporter.getPatch(CustomTestReportActivity.Companion.class, "a", WeakReference.class,
                    int.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{activityReference, new Integer(testId)}).toPatchJoinPoint());
                return;
            }
            // Throws if the reference itself is null; a cleared reference is handled below.
            Intrinsics.checkParameterIsNotNull(activityReference, "activityReference");
            // Returns quietly when the caller activity has already been collected.
            if (activityReference.get() == null) return;
            Intent intent = new Intent(activityReference.get(), CustomTestReportActivity.class);
            intent.putExtra("test_id", testId);
            // Read again because the reference can be cleared between calls; the null check keeps
            // startActivity from running on a missing activity.
            Activity activity = activityReference.get();
            if (activity != null) {
                activity.startActivity(intent);
            }
        }
    }
}
