/*
 * Shows a test's overview as tabbed pages, loaded by a presenter built from the launch parameters.
 * The parameters come from intent extras, and a deep-link URI (from the intent or from Branch
 * referring params) can then override them with values from its path and query. The presenter
 * reports back through the view callbacks: showTestInstructions or the previous-paper onCtaClick
 * build a TestReportPagerAdapter and record the attempted flag, showResult shows a retry view, and
 * showTestSeries shows a nudge dialog. Back navigation opens the dashboard, finishes, or asks the
 * presenter for nudges; a nudge tap maps its module and testSeriesType to an analytics event name
 * before opening the target.
 */
package ixvirio.togyah.app.testSeries.test;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.nudge.InAppNudgeResponse;
import ixvirio.togyah.app.newDesign.nudge.NudgeHost;
import ixvirio.togyah.app.newDesign.nudge.NudgeNavigator;
import ixvirio.togyah.app.newDesign.tests.activities.PreviousYearPapersHomeActivity;
import ixvirio.togyah.app.newDesign.tests.models.TestItem;
import ixvirio.togyah.app.newDesign.tests.models.previouspaper.PreviousPaperOverviewResponse;
import drarorex.library.widgets.ErrorCaseView;
import ixvirio.togyah.app.testSeries.test.models.TestInstructions;
import ixvirio.togyah.app.v3.dashboard.ui.activity.DashboardActivity;

import io.branch.referral.Branch;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.HashMap;

import drarorex.library.base.AuthenticatedActivity;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.models.Course;

/**
 * Shows the overview of the test.
 */

@EvdezoInclude
public class TestOverViewActivity extends AuthenticatedActivity<TestSeriesPresenter> implements NudgeHost, TestSeriesView {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.toolbar)
    View toolbar;
    @BindView(R.id.progressWheel)
    ProgressWheel progressWheel;
    @BindView(R.id.errorCaseView)
    ErrorCaseView errorCaseView;
    @BindView(R.id.toolbarLayout)
    LinearLayout toolbarLayout;

    /**
     * Only the values 1 and 2 are handled: they choose the colours, the nudge module names and the
     * event names; any other value gets none of these.
     */
    private int testSeriesType;
    /**
     * Held as a string. Extras give an int turned into text, so a missing "test_id" extra gives
     * "0". A deep link gives path segment 7 as it stands, which may not be numeric.
     */
    private String testId;
    /**
     * Either the "testSeriesCourseSlug" extra or a slash-joined prefix rebuilt from a deep-link
     * path.
     */
    private String courseSlug;
    private String month;
    private String date;
    private String year;
    private String testName;
    private boolean openReport;
    private Test testViewModel;
    /**
     * Set only once a test has loaded. openPreviousPapers reads it when testGroup is null, so it
     * needs a loaded test.
     */
    private Test test;
    private boolean attempted;
    /**
     * Starts as an empty adapter and is replaced whenever test data arrives. setSuccess attaches
     * whichever instance is current at that moment.
     */
    private TestReportPagerAdapter adapter;
    private TestItem testGroup;
    /**
     * The last nudge dialog shown. It is dismissed on a nudge tap or on close.
     */
    private Dialog dialog;
    /**
     * Set from the shown nudge's event name and used later as the label when a tap is tracked.
     */
    private String eventSource;
    private String eventName;
    private String testSeriesSlug;

    @Override
    public TestSeriesPresenter getPresenter() {
        // Delegates to providePresenter, so the presenter gets courseSlug, testId and
        // testSeriesType as they are at the time of the call.
        return providePresenter();
    }

    public TestSeriesPresenter providePresenter() {
        // The API service runs on the shared client, built from the application context and the
        // preference helper.
        TestSeriesApiService apiService = ApiClient.createService(TestSeriesApiService.class, ApiClient.getClient(getApplicationContext(), PreferenceDataHelper.getInstance(getApplicationContext())));
        return new TestSeriesPresenter(apiService, courseSlug, testId, testSeriesType);
    }

    @Override
    public void initData() {
        super.initData();
        // Extras are read first; a deep-link URI read below can overwrite testId, courseSlug,
        // month, date, testName and openReport.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            testSeriesType = bundle.getInt("testSeriesType");
            testId = String.valueOf(bundle.getInt("test_id"));
            courseSlug = bundle.getString("testSeriesCourseSlug");
            month = bundle.getString("month");
            date = bundle.getString("date");
            testName = bundle.getString("testName");
            openReport = bundle.getBoolean("open_report");
            attempted = bundle.getBoolean("attempted");
            testViewModel = bundle.getParcelable("test_view_model");
            testGroup = (TestItem) bundle.getSerializable("test_group");
            testSeriesSlug = bundle.getString("testSeriesSlug");
        }

        Uri data = getIntent().getData();

        StringBuilder stringBuilder = new StringBuilder();

        if (data == null && Branch.isAutoDeepLinkLaunch(this)) {
            // If the lookup or the decoding fails, the exception is swallowed and data stays null,
            // so only the extras apply.
            try {
                data = Uri.parse("https://" + URLDecoder.decode(Branch.getInstance(getApplicationContext()).getLatestReferringParams().optString("$android_deeplink_path"), "UTF-8"));
            } catch (Exception e) {
                //do nothing
            }
        }

        if (data != null) {
            // Index 7 is read, so at least eight segments are needed. For example, the path
            // /a/b/c/d/e/f/g/h gives courseSlug "/b/c/d/e/f/" and testId "h"; segments 0 and 6 are
            // skipped.
            if (data.getPath() != null && data.getPathSegments().size() > 7) {
                stringBuilder
                        .append("/")
                        .append(data.getPathSegments().get(1))
                        .append("/")
                        .append(data.getPathSegments().get(2))
                        .append("/")
                        .append(data.getPathSegments().get(3))
                        .append("/")
                        .append(data.getPathSegments().get(4))
                        .append("/")
                        .append(data.getPathSegments().get(5))
                        .append("/");

                testId = data.getPathSegments().get(7);
                courseSlug = stringBuilder.toString();
            }

            // Any query overrides these four fields, and a parameter that is absent gives null.
            // Boolean.valueOf yields true only for "true" in any case, so a missing open_report
            // gives false.
            if (data.getQuery() != null) {
                month = data.getQueryParameter("month");
                date = data.getQueryParameter("date");
                testName = data.getQueryParameter("name");
                openReport = Boolean.valueOf(data.getQueryParameter("open_report"));
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Parses the new intent exactly as initData does, then replaces this instance with a fresh
        // one instead of reloading in place.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            testSeriesType = bundle.getInt("testSeriesType");
            testId = String.valueOf(bundle.getInt("test_id"));
            courseSlug = bundle.getString("testSeriesCourseSlug");
            month = bundle.getString("month");
            date = bundle.getString("date");
            testName = bundle.getString("testName");
            openReport = bundle.getBoolean("open_report");
            attempted = bundle.getBoolean("attempted");
            testViewModel = bundle.getParcelable("test_view_model");
            testGroup = (TestItem) bundle.getSerializable("test_group");
            testSeriesSlug = bundle.getString("testSeriesSlug");
        }

        Uri data = intent.getData();

        StringBuilder stringBuilder = new StringBuilder();

        if (data == null && Branch.isAutoDeepLinkLaunch(this)) {
            try {
                data = Uri.parse("https://" + URLDecoder.decode(Branch.getInstance(getApplicationContext()).getLatestReferringParams().optString("$android_deeplink_path"), "UTF-8"));
            } catch (Exception e) {
                //do nothing
            }
        }

        if (data != null) {
            if (data.getPath() != null && data.getPathSegments().size() > 7) {
                stringBuilder
                        .append("/")
                        .append(data.getPathSegments().get(1))
                        .append("/")
                        .append(data.getPathSegments().get(2))
                        .append("/")
                        .append(data.getPathSegments().get(3))
                        .append("/")
                        .append(data.getPathSegments().get(4))
                        .append("/")
                        .append(data.getPathSegments().get(5))
                        .append("/");

                testId = data.getPathSegments().get(7);
                courseSlug = stringBuilder.toString();
            }

            if (data.getQuery() != null) {
                month = data.getQueryParameter("month");
                date = data.getQueryParameter("date");
                testName = data.getQueryParameter("name");
                openReport = Boolean.valueOf(data.getQueryParameter("open_report"));
            }
        }

        // This instance is finished before the restart, so the back stack does not end up with two
        // overview screens.
        finish();

        // The new intent carries extras only and no URI, so the restarted instance takes its
        // values from these extras alone.
        Intent restartIntent = new Intent(TestOverViewActivity.this, TestOverViewActivity.class);
        restartIntent.putExtra("testSeriesType", testSeriesType);
        restartIntent.putExtra("testSeriesCourseSlug", courseSlug);
        restartIntent.putExtra("attempted", attempted);
        restartIntent.putExtra("isLocked", false);
        restartIntent.putExtra("testName", testName);
        // The restarted screen always gets false here, whatever open_report value was parsed
        // above.
        restartIntent.putExtra("open_report", false);
        restartIntent.putExtra("date", date);
        restartIntent.putExtra("month", month);
        restartIntent.putExtra("year", year);
        // A testId that is not numeric, or is null, is left out of the extras.
        try {
            // When this extra is absent, the new instance reads 0 through getInt and testId
            // becomes "0".
            restartIntent.putExtra("test_id", Integer.parseInt(testId));
        } catch (NumberFormatException e) {
            //do nothing
        }
        restartIntent.putExtra("testSeriesSlug", testSeriesSlug);
        startActivity(restartIntent);
    }

    @Override
    public void initViews() {
        // Views are bound here, so the @BindView fields stay null until this runs.
        setContentView(R.layout.activity_test_description);
        ButterKnife.bind(this);

        showLoading();

        // Type 1 uses the test-series colour for the tabs, the toolbar and the status bar. Type 2
        // uses the previous-paper colour, with a separate status bar colour.
        if (testSeriesType == 1) {
            tabLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.testSeriesColor));
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.testSeriesColor));
            Utils.setStatusBarColor(new WeakReference<Activity>(this), R.color.testSeriesColor);
        } else if (testSeriesType == 2) {
            tabLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.previousPaperColor));
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.previousPaperColor));
            Utils.setStatusBarColor(new WeakReference<Activity>(this), R.color.previousPaperStatusBarColor);
        }

        // Placeholder adapter with no test. It is not attached to the pager here.
        adapter = new TestReportPagerAdapter(getSupportFragmentManager(), null);

        errorCaseView.setOnRetryListener(new ErrorCaseView.OnRetryListener() {
            @Override
            public void onRetry() {
                // The error view is hidden before the reload, so a second failure can show it
                // again through showResult.
                errorCaseView.setVisibility(View.GONE);
                getPresenter2().loadByMode(testSeriesType);
            }
        });
    }

    /**
     * A method to return the height of the status bar
     *
     * @return Height of the status bar
     */

    @Override
    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's status_bar_height dimension. getIdentifier returns 0 when it is
        // absent, and the height then stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 1 reloads the data only when it is RESULT_OK; any other result
        // leaves the screen as it is.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                getPresenter2().loadByMode(testSeriesType);
            }
        }
    }

    @OnClick
    public void onClickBack() {
        onBackPressed();
    }

    @Override
    public void setSuccess(boolean shouldGoBack) {
        // Attaches the current adapter and links the tabs to the pager. Before any test data
        // arrives this is the empty placeholder.
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContent() {
        // testName comes from the "testName" extra or the deep link's "name" query, so it may be
        // null.
        titleTv.setText(testName);
    }

    @Override
    public void onCtaClick(PreviousPaperOverviewResponse.PreviousPaperData previousPaperData) {
        // The paper info is copied onto the test before the adapter is built, so the adapter
        // receives it along with the test.
        previousPaperData.getTest().setPaperInfo(previousPaperData.getOverview().getPaperInfo());
        adapter = new TestReportPagerAdapter(getSupportFragmentManager(), previousPaperData.getTest(), courseSlug, testSeriesType, previousPaperData.getOverview().getInstructions(), previousPaperData.getOverview().getSections());
        test = previousPaperData.getTest();

        viewPager.setAdapter(adapter);

        // An attempted test opens on the second page (index 1) instead of the first.
        if (previousPaperData.getTest().isAttempted()) {
            viewPager.setCurrentItem(1);
        }
        // The loaded test's flag replaces the "attempted" extra. showNetworkError and isTestAttempted
        // read this value.
        attempted = this.test.isAttempted();
    }

    @Override
    public void showTestInstructions(TestInstructions testInstructions) {
        // Same flow as the previous-paper path, but the adapter gets the test's slug and details
        // in place of instructions and sections.
        test = testInstructions.getTest();
        adapter = new TestReportPagerAdapter(getSupportFragmentManager(), testInstructions.getTest(), courseSlug, testSeriesType, testInstructions.getTest().getSlug(), testInstructions.getTest().getDetails());

        viewPager.setAdapter(adapter);

        if (test.isAttempted()) {
            viewPager.setCurrentItem(1);
        }

        // Replaces the "attempted" extra with the loaded test's flag.
        attempted = this.test.isAttempted();
    }

    @Override
    public void showTestDetails(Test test) {
        // Moves the pager to the second page.
        viewPager.setCurrentItem(1);
    }

    @Override
    public void showNetworkError() {
        // For an attempted test, a local broadcast with action "tes-attempted-receiver" carries
        // the test id and the flag to receivers in this process.
        if (attempted) {
            Intent intent = new Intent("tes-attempted-receiver");
            intent.putExtra("test-id", testId);
            intent.putExtra("is-attempted", attempted);

            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }

        // Calls the superclass directly and so skips this class's onBackPressed: no dashboard
        // redirect and no nudge loading.
        super.onBackPressed();
    }

    @Override
    public void showTestSeries(InAppNudgeResponse response) {
        // Without a nudge in the response nothing is shown and eventSource keeps its earlier
        // value.
        if (response.getNudge() != null) {
            eventSource = response.getNudge().getEventName();

            HashMap<String, Object> extras = new HashMap<>();
            extras.put("test_id", testId);

            // The dialog is always created with the event "viewed_tests_doc_screen_app", whatever
            // the testSeriesType, and carries the test id as an extra.
            dialog = NudgeNavigator.createNudgeDialog("viewed_tests_doc_screen_app", this, response.getNudge(), extras);
            dialog.show();
        }
    }

    @Override
    public String getTestName() {
        return testName;
    }

    @Override
    public boolean isTestAttempted() {
        return attempted;
    }

    @Override
    public void hideLoading() {
        // The null check covers calls made before initViews has bound the views.
        if (progressWheel != null) {
            progressWheel.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        if (progressWheel != null) {
            progressWheel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showResult(boolean isAuthError, String errorMessage) {
        errorCaseView.setImageResourceId(R.drawable.no_network_found);
        // Auth errors show the generic "something went wrong" text; other errors show the message
        // as given.
        errorCaseView.setErrorMessage(isAuthError ? getResources().getString(R.string.error_something_went_wrong) : errorMessage);
        errorCaseView.setRetryButtonTitle(getResources().getString(R.string.retry_text));
        errorCaseView.setVisibility(View.VISIBLE);

        // The tabs are hidden while the error view is visible. setSuccess shows them again.
        if (tabLayout.getVisibility() == View.VISIBLE) {
            tabLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // When this is the last activity in the task, back opens the dashboard instead of leaving
        // the app.
        if (isTaskRoot()) {
            startActivity(new Intent(this, DashboardActivity.class));
            finish();
        } else {
            // The course is read from JSON stored in preferences. If it is null, or nudges are
            // disabled, the screen just finishes.
            Course course = new Gson().fromJson(PreferenceDataHelper.getInstance(this).getCourseJson(), Course.class);

            // With nudges enabled the screen is not finished here. A testSeriesType other than 1
            // or 2 then finishes without loading nudges.
            if (course != null && course.isInAppNudgesEnabled()) {
                if (testSeriesType == 1) {
                    // These module names are the same strings that the nudge-tap switch in
                    // onCtaClick matches.
                    getPresenter2().loadNudges("Testseries");
                } else if (testSeriesType == 2) {
                    getPresenter2().loadNudges("Previous Papers");
                } else {
                    finish();
                }
            } else {
                finish();
            }
        }
    }

    @Override
    protected String getPageName() {
        return "test_overview_screen";
    }

    @Override
    public Context getContext() {
        return this;
    }

    public void openPreviousPapers() {
        // A testGroup passed in the extras is used as is; otherwise one is built from the loaded
        // test, which must not be null.
        if (testGroup == null) {
            testGroup = new TestItem(testName, test.getId(), test.getInstructions(), test.getStartDate(), test.getEndDate(), test.getSections(), test.getTotalQuestions(), courseSlug, testSeriesType);
        }

        PreviousYearPapersHomeActivity.start(new WeakReference<Activity>(this), testGroup, test);
    }

    @Override
    public void onCtaClick(InAppNudgeResponse.AccessEventType data) {
        // The dialog is dismissed first, so it does not outlive the screen, which finishes at the
        // end of this method.
        if (dialog != null) {
            dialog.dismiss();
        }

        // Tracks the tap under eventSource, the event name saved when the nudge was shown.
        AnalyticsHelper.trackTap("test_overview_screen", eventSource);

        // A switch on a null module string throws. A module or type that matches no case leaves
        // eventName at its last value, null if it was never set. For example, "Challenges" with
        // type 2 gives "viewed_prevpaper_challenges_inapp".
        switch (data.getModule()) {
            case "Doubts on Chat":
                if (testSeriesType == 1) {
                    eventName = "tapped_tests_doc_screen_app";
                } else if (testSeriesType == 2) {
                    eventName = "viewed_prevpaper_doc_inapp";
                }

                break;

            case "Challenges":
                if (testSeriesType == 1) {
                    eventName = "tapped_finish_tests_challenges_inapp";
                } else if (testSeriesType == 2) {
                    eventName = "viewed_prevpaper_challenges_inapp";
                }

                break;

            case "Previous Papers":
                if (testSeriesType == 1) {
                    eventName = "tapped_finish_tests_prevpaper_inapp";
                }

                break;

            case "Testseries":
                if (testSeriesType == 2) {
                    eventName = "viewed_prevpaper_testseries_inapp";
                }

                break;
        }

        // The presenter opens the chosen target with the event name, and this screen then
        // finishes.
        getPresenter2().openTest(data, eventName);
        finish();
    }

    @Override
    public void onClose() {
        // Only dismisses the dialog; the screen stays open.
        if (dialog != null)
            dialog.dismiss();
    }

    @Override
    public void showTest(InAppNudgeResponse.AccessEventType response, String filterId, Course course, Subject2 filterData, Chapter chapterData) {
        // The nudge is routed with the current test id as its only extra, together with the filter
        // and course data from the presenter.
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("test_id", testId);

        NudgeNavigator.routeNudge(new WeakReference<Activity>(this), response, filterId, extras, course, filterData, chapterData);
    }
}
