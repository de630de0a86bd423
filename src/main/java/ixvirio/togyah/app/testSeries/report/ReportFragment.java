/*
 * Shows a test's score report in one of two modes, chosen by the hosting activity. If the activity
 * is a TestSeriesView, the fragment fetches a ReportOverview for courseSlug and testId. It then
 * shows overview cards, a horizontal subject list and a footer that opens either the detailed
 * report or an unlock screen. Any other host gets a CustomTestReport, shown as overview cards, a
 * chapter-wise scores button and an answer-key footer. The field report holds the entry last
 * rendered and drives the lock check, the footer and click handling, while testHost being null
 * selects the custom layout. The static listener and callback classes reach the fragment only
 * through ReportView and drop it on release, so late clicks or responses do nothing.
 */
package ixvirio.togyah.app.testSeries.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.chapter.activity.AnimationUnlock;
import ixvirio.togyah.app.common.session.UserSession;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.tests.customTest.models.CustomTestReport;
import ixvirio.togyah.app.newDesign.tests.customTest.views.CustomTestStepView;
import ixvirio.togyah.app.testSeries.report.activities.ChapterWiseReportActivity;
import ixvirio.togyah.app.testSeries.report.activities.SubjectReportActivity;
import ixvirio.togyah.app.testSeries.report.adapters.ReportOverViewAdapter;
import ixvirio.togyah.app.testSeries.report.adapters.SubjectWiseReportAdapter;
import ixvirio.togyah.app.testSeries.report.data.remote.TestReportApiService;
import ixvirio.togyah.app.testSeries.report.detailed.DetailedReportActivity;
import ixvirio.togyah.app.testSeries.report.detailed.DetailedReportPartChooser;
import ixvirio.togyah.app.testSeries.report.model.PartReport;
import ixvirio.togyah.app.testSeries.report.model.ReportEntry;
import ixvirio.togyah.app.testSeries.report.model.ReportItem;
import ixvirio.togyah.app.testSeries.report.model.ReportOverview;
import ixvirio.togyah.app.testSeries.report.model.SubjectScore;
import ixvirio.togyah.app.testSeries.test.TestSeriesView;
import ixvirio.togyah.app.v3.answerkey.ui.AnswerKeyActivity;
import ixvirio.togyah.app.v3.tests.models.SubTestData;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.analytics3.AnalyticsHolder;
import drarorex.library.analytics3.AnalyticsTracker;
import drarorex.library.base.VisibleFragment;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.models.User;
import drarorex.library.utils.AppUtils;
import drarorex.library.utils.DateUtils;
import drarorex.library.utils.StringUtils;

@EvdezoInclude
public class ReportFragment extends VisibleFragment implements ReportView {

    /**
     * Column count for the overview grid; the same value is handed to ReportOverViewAdapter so
     * both use the same figure.
     */
    private final int layoutMode = 2;
    @BindView(R.id.overview_grid)
    RecyclerView overviewGrid;
    @BindView(R.id.subject_report_list)
    RecyclerView subjectReportListView;
    @BindView(R.id.loader)
    ProgressBar loader;
    @BindView(R.id.error_view_message)
    TextViewPlus errorMessageView;
    @BindView(R.id.footer_parent)
    View footerParent;
    @BindView(R.id.footer_view)
    TextViewPlus footerView;
    @BindView(R.id.subject_wise_report_parent)
    View subjectWiseReportParent;
    @BindView(R.id.subject_wise_report_title)
    TextViewPlus subjectWiseReportTitleTv;
    @BindView(R.id.view_answer_key)
    TextViewPlus viewAnswerKey;
    @BindView(R.id.notice_text)
    TextViewPlus notice;
    private ReportOverViewAdapter overviewAdapter;
    private SubjectClickListener subjectClickListener;
    private DetailedReportClickListener detailedClickListener;
    private SubjectWiseReportAdapter subjectAdapter;
    /**
     * Entry last rendered by onItemClicked or showChapterOnly. It is null until a response arrives
     * and again after onDestroy; while null, isRetryVisible and isDetailedAvailable both return
     * false and updateFooter shows nothing.
     */
    private ReportEntry report;
    private String courseSlug;
    private int testId;
    /**
     * Set only when the activity is a TestSeriesView. When null, buildOverviewItems uses the
     * custom-test cards, updateFooter uses the answer-key footer and onClickViewAnswerKey opens
     * the chapter report.
     */
    private TestSeriesView testHost;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing test_id reads as 0 and a missing course_slug as null, and both are sent
        // unchanged to the report requests and the activities started from here.
        testId = getArguments().getInt("test_id");
        courseSlug = getArguments().getString("course_slug");
        // Created once per fragment and reused for every test series footer, so onDestroy has a
        // single instance to release.
        detailedClickListener = new DetailedReportClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_report, container, false);
        ButterKnife.bind(this, v);

        overviewGrid.setLayoutManager(new GridLayoutManager(getActivity().getApplicationContext(), layoutMode));
        // Subject scores scroll sideways in one row rather than wrapping into a grid.
        subjectReportListView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host type picks the data source. A test series host loads the overview only once the
        // test is attempted, and otherwise just shows a message and fetches nothing. Any other
        // host loads a custom test report, and its activity is later cast to CustomTestStepView to
        // set the title.
        if (getActivity() instanceof TestSeriesView) {
            testHost = (TestSeriesView) getActivity();

            if (testHost.isTestAttempted()) {
                loadReportOverview();
            } else {
                showMessage(getString(R.string.test_not_attempted_error));
            }
        } else {
            loadCustomTestReport();
        }
        // Copies the session user id into the shared preference helper, the same helper whose
        // instance is handed to ApiClient.getClient in the load methods.
        drarorex.library.data.preferences.PreferenceDataHelper.getInstance(getActivity().getApplicationContext()).setUserId(UserSession.getInstance2(getActivity().getApplicationContext()).getUserId());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before the fragment is attached; returning early skips the casts and the
        // test-name lookup below, which need an activity.
        if (getActivity() == null) {
            return;
        }

        if (getActivity() instanceof TestSeriesView) {
            testHost = (TestSeriesView) getActivity();
            // Only the change to visible is tracked, as a view event carrying the test name;
            // hiding the fragment records nothing.
            if (isVisibleToUser) {
                showReport("event_viewed", "", new String[]{"test_name", testHost.getTestName()});
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listeners keep a ReportView reference; release nulls it so their guard returns early
        // for any click that lands after destruction.
        testHost = null;
        if (subjectClickListener != null) {
            subjectClickListener.release();
            subjectClickListener = null;
        }
        if (detailedClickListener != null) {
            detailedClickListener.release();
            detailedClickListener = null;
        }
        report = null;
    }

    @OnClick(R.id.view_answer_key)
    public void onClickViewAnswerKey() {
        // In test series mode a locked report sends the tap to the unlock flow instead of the
        // answer key.
        if (isRetryVisible()) {
            showRetry();
        } else {
            if (testHost != null) {
                ArrayList<SubTestData> bundleTests = new ArrayList<>();

                // A bundle test passes up to two child papers to the answer key. Each child id is
                // read as an int and widened to long, and a missing key simply leaves that paper
                // out.
                if (getArguments().containsKey("is_bundle_test") && getArguments().getBoolean("is_bundle_test")) {
                    if (getArguments().containsKey("child_test_id_1")) {
                        // This local testId shadows the field only inside the block; the start
                        // call below still passes the field value.
                        long testId = getArguments().getInt("child_test_id_1");

                        bundleTests.add(new SubTestData("Paper 1", testId));
                    }

                    if (getArguments().containsKey("child_test_id_2")) {
                        long testId = getArguments().getInt("child_test_id_2");

                        bundleTests.add(new SubTestData("Paper 2", testId));
                    }
                }
                // The second argument is false here and true in the footer version in
                // updateFooter; every other argument is built the same way.
                AnswerKeyActivity.Companion.start(new WeakReference<>(getActivity()),
                                                  false,
                                                  "non_challenge_test",
                                                  courseSlug,
                                                  testId,
                                                  bundleTests,
                                                  getArguments().getBoolean("is_bundle_test"));
            } else {
                // Without a host, showChapterOnly has relabelled this button to chapter-wise
                // scores, so the tap opens the chapter report for the stored entry.
                openChapterReport(report);
            }
        }
    }

    /**
     * Only the first part is used, so the entry must have at least one part. The part travels as
     * an Intent extra, which requires PartReport to be Parcelable or Serializable.
     */
    private void openChapterReport(ReportEntry reportItem) {
        Intent chaptersIntent = new Intent(getActivity(), ChapterWiseReportActivity.class);
        chaptersIntent.putExtra("subject_name", reportItem.getParts().get(0).getSubjectName());
        chaptersIntent.putExtra("chapters_report_part_one_key", reportItem.getParts().get(0));
        chaptersIntent.putExtra("testName", reportItem.getTestName());
        startActivity(chaptersIntent);
    }

    @Override
    public void onItemClicked(ReportEntry report) {
        if (getActivity() == null) {
            return;
        }
        this.report = report;
        showOverview2(buildOverviewItems(report));
        if (report.isPercentileAvailable()) {
            notice.setVisibility(View.GONE);
        } else {
            notice.setVisibility(View.VISIBLE);
            // The notice text is the localized prefix, a space and the percentile release time as
            // formatted by DateUtils.formatDuration.
            notice.setText(getString(R.string.report_overview_percentile_available_after_part_one) + " " + DateUtils.formatDuration(report.getPercentileReleaseTime()));
        }
        // The subject list and detailed-report footer need a test series host, because their
        // listeners call getMessage, which reads the host's test name.
        if (testHost != null) {
            showSubjectList(report);
            updateFooter();
        }
    }

    /**
     * A null report shows no footer. With no host the footer opens the answer key. Otherwise both
     * the unlocked and locked footers use detailedClickListener, which itself sends locked taps to
     * showRetry; the lock icon only marks the difference.
     */
    private void updateFooter() {
        if (report != null) {
            if (testHost == null) {
                // Without a test series host the footer opens the answer key
                showFooter(getActivity().getResources().getString(R.string.ts_view_answer_key).toUpperCase(),
                           new View.OnClickListener() {
                               @Override
                               public void onClick(View v) {
                                   ArrayList<SubTestData> bundleTests = new ArrayList<>();

                                   // The arguments are read at tap time, using the same bundle
                                   // rules as onClickViewAnswerKey.
                                   if (getArguments().containsKey("is_bundle_test") && getArguments().getBoolean("is_bundle_test")) {
                                       if (getArguments().containsKey("child_test_id_1")) {
                                           long testId = getArguments().getInt("child_test_id_1");

                                           bundleTests.add(new SubTestData("Paper 1", testId));
                                       }

                                       if (getArguments().containsKey("child_test_id_2")) {
                                           long testId = getArguments().getInt("child_test_id_2");

                                           bundleTests.add(new SubTestData("Paper 2", testId));
                                       }
                                   }
                                   AnswerKeyActivity.Companion.start(new WeakReference<>(getActivity()),
                                                                     true,
                                                                     "non_challenge_test",
                                                                     courseSlug,
                                                                     testId,
                                                                     bundleTests,
                                                                     getArguments().getBoolean("is_bundle_test"));
                               }
                           });
            } else {
                if (report.isUnlocked()) {
                    showFooter(getActivity().getResources().getString(R.string.report_view_detailed_cta_text), detailedClickListener);
                } else {
                    showLockedFooter(getActivity().getResources().getString(R.string.report_view_detailed_cta_text), detailedClickListener);
                }
            }
        }
    }

    private void showFooter(String text, View.OnClickListener listener) {
        setFooter(text, listener);
        // Clearing all four drawables removes a lock icon left by an earlier showLockedFooter
        // call.
        footerView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    private void showLockedFooter(String text, View.OnClickListener listener) {
        setFooter(text, listener);
        footerView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lock, 0);
    }

    private void setFooter(String text, View.OnClickListener listener) {
        // The listener goes on the parent so the whole footer area responds to taps, not only the
        // text.
        footerParent.setOnClickListener(listener);
        footerView.setText(text);
        footerParent.setVisibility(View.VISIBLE);
    }

    private void showOverview2(List<ReportItem> overview) {
        // A new adapter is built on each call, replacing any cards shown before.
        overviewAdapter = new ReportOverViewAdapter(getActivity().getApplicationContext(), layoutMode, overview);
        overviewGrid.setAdapter(overviewAdapter);
    }

    /**
     * Always builds six cards whose content and order depend on testHost. The test series order is
     * marks, attempted, time taken, average speed, accuracy, percentile. The custom order is
     * marks, attempted, accuracy, average speed, then the correct-answer card and the
     * incorrect-answer card, placed in the time and percentile slots.
     */
    private List<ReportItem> buildOverviewItems(ReportEntry report) {
        List<ReportItem> items = new ArrayList<>();

        // For 45 marks out of 120 the value is "45" and the subtitle is the backslash string
        // resource, a space and "120".
        ReportItem marks = new ReportItem.Builder().title(getString(R.string.report_overview_marks_title))
                .value(String.valueOf(report.getMarks()))
                .subtitle(String.format(Locale.getDefault(), "%s %s", getString(R.string.backslash), report.getTotalMarks()))
                .icon(R.drawable.ic_marks_overview)
                .build();

        // The %d specifier requires getTotalQuestions to return an integer type; anything else
        // makes String.format throw.
        ReportItem attempted = new ReportItem.Builder().title(getString(R.string.report_overview_attempted_title))
                .value(String.valueOf(report.getAttempted()))
                .subtitle(String.format(Locale.getDefault(), "%s %d", getString(R.string.backslash), report.getTotalQuestions()))
                .icon(R.drawable.ic_ques_attempted)
                .build();


        // Shows "0:0" when no time taken is present; otherwise the value's toString is displayed
        // as is.
        String timeTakenStringArray = "0:0";
        if (report.getTimeTaken() != null) {
            timeTakenStringArray = report.getTimeTaken().toString();
        }
        ReportItem timeTaken = new ReportItem.Builder().title(getString(R.string.report_overview_time_taken_title))
                .value(timeTakenStringArray)
                .subtitle(getString(R.string.report_overview_time_taken_metric))
                .icon(R.drawable.ic_time_taken)
                .build();
        // In custom mode the time card is replaced by the correct-answer count with an empty
        // subtitle. It keeps the timeTaken variable, so the detail set further down lands on this
        // card.
        if (testHost == null) {
            timeTaken = new ReportItem.Builder().title(getString(R.string.correct))
                    .value(String.valueOf(report.getCorrectCount()))
                    .subtitle("")
                    .icon(R.drawable.ic_correct_answers)
                    .build();
        }

        ReportItem avgSpeed = new ReportItem.Builder().title(getString(R.string.report_overview_avg_speed_title))
                .value(String.format(Locale.getDefault(), "%s %s", report.getSpeed(), getString(R.string.report_overview_avg_speed_title_metric)))
                .subtitle(getString(R.string.report_overview_avg_speed_metric))
                .icon(R.drawable.ic_avg_speed)
                .build();

        ReportItem accuracy = new ReportItem.Builder().title(getString(R.string.report_overview_accuracy_title))
                .value(String.valueOf(report.getAccuracy()))
                .subtitle(" " + getString(R.string.report_overview_accuracy_metric))
                .icon(R.drawable.ic_accuracy)
                .build();


        // When the percentile is not yet available the card shows the unavailable string with no
        // subtitle.
        String percentileValue = getString(R.string.report_overview_percentile_unavailable);
        String percentileSubtitle = "";
        if (report.isPercentileAvailable()) {
            percentileValue = String.valueOf(report.getPercentile());
            percentileSubtitle = " " + getString(R.string.report_overview_percentile_metric);
        }

        ReportItem percentile = new ReportItem.Builder().title(getString(R.string.report_overview_percentile_title))
                .value(percentileValue)
                .subtitle(percentileSubtitle)
                .icon(R.drawable.ic_percentile)
                .build();

        // As with the time card, the custom mode swaps in the incorrect-answer count but keeps the
        // percentile variable, so the hide or detail below applies to it.
        if (testHost == null) {
            percentile = new ReportItem.Builder().title(getString(R.string.incorrect))
                    .value(String.valueOf(report.getIncorrectCount()))
                    .subtitle("")
                    .icon(R.drawable.ic_wrong_answers)
                    .build();
        }

        // If the percentile is unavailable, the card in the last slot is hidden, which in custom
        // mode is the incorrect-answer card. None of the cards then gets an average or top-score
        // detail line; those lines all require the percentile.
        if (!report.isPercentileAvailable()) {
            percentile.hide();
        } else {
            // An average of 38 with 120 total gives the title-cased avg text, ": 38 ", the
            // backslash string, " 120"; getAverageMarks must be an integer type for %d.
            marks.setDetail(String.format(Locale.getDefault(), "%s: %d %s %s", Utils.toTitleCase(getString(R.string.avg)), report.getAverageMarks(), getString(R.string.backslash), report.getTotalMarks()));
            attempted.setDetail(String.format(Locale.getDefault(), "%s: %d %s %d", Utils.toTitleCase(getString(R.string.avg)), report.getAverageAttempted(), getString(R.string.backslash), report.getTotalQuestions()));

            // The total time must render as at least two colon-separated integers, or parsing
            // throws. When hours are non-zero both are shown: "2:15" gives 2 and the time_hr
            // label, then 15 and the time_m label; "0:45" gives 45 and the time_m label.
            String[] separated = report.getTotalTime().toString().split(":");

            int hourInt = Integer.valueOf(separated[0]);
            int minInt = Integer.valueOf(separated[1]);

            String totalTime;

            if (hourInt > 0) {
                totalTime = hourInt + " " + getString(R.string.time_hr) + " " + minInt + " " + getString(R.string.time_m);
            } else {
                totalTime = minInt + " " + getString(R.string.time_m);
            }

            // The detail reads as the title-cased total text, the time text, a colon and the
            // formatted total time.
            timeTaken.setDetail(Utils.toTitleCase(getString(R.string.total_text)) + " " + getString(R.string.time) + ": " + totalTime);
            // The detail is the title-cased avg text, the average speed, the upper-cased q string,
            // the backslash string and the hour label.
            avgSpeed.setDetail(Utils.toTitleCase(getString(R.string.avg)) + ": " + report.getAverageSpeed() + " " + getString(R.string.q).toUpperCase() + " " + getString(R.string.backslash) + " " + getString(R.string.time_hr));
            accuracy.setDetail(Utils.toTitleCase(getString(R.string.avg)) + ": " + String.valueOf(report.getAverageAccuracy()) + getString(R.string.mod_operator));
            percentile.setDetail(Utils.toTitleCase(getString(R.string.top)) + " " + getString(R.string.score) + ": " + report.getTopScore());
        }

        items.add(marks);
        items.add(attempted);

        // Both branches add the same four variables in different orders, so the list has six items
        // either way; only the slot order differs.
        if (testHost != null) {
            items.add(timeTaken);
            items.add(avgSpeed);
            items.add(accuracy);
            items.add(percentile);

        } else {
            items.add(accuracy);
            items.add(avgSpeed);
            items.add(timeTaken);
            items.add(percentile);

        }

        return items;
    }

    /**
     * A new listener bound to this entry is created on each render, and the one held at
     * destruction is the one onDestroy releases.
     */
    private void showSubjectList(ReportEntry report) {
        subjectClickListener = new SubjectClickListener(this, report);
        subjectAdapter = new SubjectWiseReportAdapter(getActivity().getApplicationContext(), buildSubjectItems(report), subjectClickListener);
        subjectReportListView.setAdapter(subjectAdapter);
        subjectWiseReportParent.setVisibility(View.VISIBLE);
    }

    /**
     * Builds one SubjectScore per part in getParts order, so an adapter position equals the part
     * index that SubjectClickListener reads.
     */
    private List<SubjectScore> buildSubjectItems(ReportEntry report) {
        List<SubjectScore> items = new ArrayList<>();

        for (PartReport part : report.getParts()) {
            // Each score carries both the raw subject name for display and its normalized key.
            String subjectKey = AppUtils.normalizeSubjectKey(part.getSubjectName());
            String subject = part.getSubjectName();
            SubjectScore item = new SubjectScore(subject, part.getMarksScored(), part.getMaxMarks(), subjectKey);
            items.add(item);
        }
        return items;
    }

    private void loadCustomTestReport() {
        // Here isEmpty is true only while attached, so no request is made for a detached fragment.
        if (isEmpty()) {
            TestReportApiService service = ApiClient.createService(TestReportApiService.class,
                                                         ApiClient.getClient(getActivity().getApplicationContext(),
                                                                             PreferenceDataHelper.getInstance(getActivity().getApplicationContext())));
            Call<CustomTestReport> call = service.getCustomTestReport(testId);
            call.enqueue(new Callback<CustomTestReport>() {
                @Override
                public void onResponse(Call<CustomTestReport> call, Response<CustomTestReport> response) {
                    // A response that arrives after detachment is dropped without touching any
                    // view.
                    if (!isEmpty()) {
                        return;
                    }
                    // Both HTTP success and a status field of 200 are needed; the body is then
                    // read without a null check.
                    if (response.isSuccessful() && response.body().getStatus() == 200) {
                        // An empty test name is logged instead of shown. Setting the title casts
                        // the activity to CustomTestStepView, so any custom-report host must
                        // implement it.
                        if (!StringUtils.isEmpty(response.body().getData().getTestName())) {
                            ((CustomTestStepView) getActivity()).showTitle(response.body().getData().getTestName());
                        } else {
                            Crashlytics.logException(new Exception("No test name for" + testId));
                        }
                        // Order matters here: showChapterOnly stores this.report, which
                        // updateFooter reads; calling the footer first would find no report and
                        // show nothing.
                        showOverview2(buildOverviewItems(response.body().getData()));
                        showChapterOnly(response.body().getData());
                        updateFooter();
                    } else {
                        showMessage(getString(R.string.something_wentwrong));
                        Crashlytics.logException(new Exception("Response failed"));
                    }
                    // The spinner is hidden after both branches, success or error.
                    showLoader();
                }

                @Override
                public void onFailure(Call<CustomTestReport> call, Throwable t) {
                    // Views are touched only while attached, but the failure is logged either way.
                    if (isEmpty()) {
                        showLoader();
                        showMessage(getString(R.string.something_wentwrong));
                    }
                    Crashlytics.logException(t);
                }
            });
            // Retrofit on Android runs callbacks on the main thread, so the spinner is shown
            // before any callback can hide it.
            showLoader2();
        }
    }

    /**
     * Custom mode hides the subject list and its title but keeps the parent visible. The
     * view_answer_key button inside it, relabelled here, then serves as the chapter-wise scores
     * entry.
     */
    private void showChapterOnly(ReportEntry report) {
        this.report = report;
        subjectReportListView.setVisibility(View.GONE);
        subjectWiseReportTitleTv.setVisibility(View.GONE);
        subjectWiseReportParent.setVisibility(View.VISIBLE);
        viewAnswerKey.setText(getString(R.string.view_chapter_wise_scores));
    }

    private void loadReportOverview() {
        if (isEmpty()) {
            TestReportApiService service = ApiClient.createService(TestReportApiService.class,
                                                         ApiClient.getClient(getActivity().getApplicationContext(),
                                                                             PreferenceDataHelper.getInstance(getActivity().getApplicationContext())));

            Call<ReportOverview> subjectsReport = service.getReportOverview(courseSlug, testId);

            // The static callback holds the fragment only as a ReportView it can release, rather
            // than as an anonymous inner class.
            subjectsReport.enqueue(new ReportOverviewCallback(this));
            showLoader2();
        }
    }

    @Override
    public String getSubjectTitle(@StringRes int id) {
        // Lets the static callback resolve error text without a Context of its own.
        return getString(id);
    }

    @Override
    public void showOverview(List<PartReport> report) {
        // Opens the subject report with the first part and, when present, a second. The list must
        // not be empty, and getTestName needs a host. SubjectClickListener passes at most one
        // part.
        Intent subjectReportIntent = new Intent(getActivity(), SubjectReportActivity.class);
        subjectReportIntent.putExtra("testName", testHost.getTestName());
        subjectReportIntent.putExtra("subject_part_one_key", report.get(0));
        if (report.size() > 1) {
            subjectReportIntent.putExtra("subject_part_two_key", report.get(1));
        }
        getActivity().startActivity(subjectReportIntent);
    }

    @Override
    public void hideContent() {
        // Entries with several parts open the part chooser dialog; a single-part entry opens
        // DetailedReportActivity directly.
        if (isDetailedAvailable()) {
            showPartChooser();
        } else {
            Intent detailedReportIntent = new Intent(getActivity(), DetailedReportActivity.class);
            detailedReportIntent.putExtra("test_id", testId);
            detailedReportIntent.putExtra("course_slug", courseSlug);
            // This path uses the entry's series name as test_name, while the chooser uses
            // getMessage, which is the host's test name.
            detailedReportIntent.putExtra("test_name", report.getTestSeriesName());
            getActivity().startActivity(detailedReportIntent);
        }

    }

    private void showPartChooser() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        DetailedReportPartChooser alertDialog = new DetailedReportPartChooser();
        Bundle bundle = new Bundle();
        bundle.putString("course_slug", courseSlug);
        bundle.putInt("test_id", testId);
        bundle.putString("test_name", getMessage());
        alertDialog.setArguments(bundle);
        alertDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // The tag lets the FragmentManager find this dialog again by name.
        alertDialog.show(fragmentManager, "DetailedReportPartChooser");
    }

    // True while the fragment is attached to a live activity
    @Override
    public boolean isEmpty() {
        return getActivity() != null && !getActivity().isFinishing() && isAdded();
    }

    public void showLoader2() {
        // Pairs with showLoader, which hides the same spinner.
        loader.setVisibility(View.VISIBLE);
    }

    // Hides the loader once a request has finished
    @Override
    public void showLoader() {
        loader.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        errorMessageView.setText(message);
        errorMessageView.setVisibility(View.VISIBLE);
    }

    // Hides the error message
    @Override
    public void hideLoader() {
        errorMessageView.setVisibility(View.GONE);
    }

    public boolean isDetailedAvailable() {
        if (report != null) {
            // Several parts is the only test; a single-part or absent entry goes straight to the
            // detailed report.
            return report.hasMultipleParts();
        }
        return false;
    }

    @Override
    public void showRetry() {
        // Parses the stored user JSON with Gson and logs both a tap and a named event before
        // routing; report must be set because its series name is sent.
        User user = new Gson().fromJson(PreferenceDataHelper.getInstance(getActivity()).getUserJson(), User.class);
        AnalyticsHelper.trackTap("test_report", "locked_test_report", new String[]{""});

        AnalyticsTracker FTracker = AnalyticsHolder.Companion.getInstance();

        Map<String, Object> params = new HashMap<>();
        params.put("testseries_name", report.getTestSeriesName());
        FTracker.trackEvent("tapped_locked_test_series_report", params, PreferenceDataHelper.getInstance(getContext()));

        // A locked page of old_upgrade_screen, matched in any case, opens AnimationUnlock with the
        // test name; any other value opens the shared unlock screen tagged Report.
        if (user.getLockedPage().equalsIgnoreCase("old_upgrade_screen")) {
            Intent intent = new Intent(getActivity(), AnimationUnlock.class);
            intent.putExtra("is_from_test_series", true);
            intent.putExtra("test_name", report.getTestSeriesName());
            getActivity().startActivity(intent);
        } else {
            Utils.openUnlockScreen(new WeakReference(getActivity()), "Report");
        }
    }

    @Override
    public boolean isRetryVisible() {
        if (report != null) {
            // Locking only applies in test series mode; custom reports and entries not yet loaded
            // never count as locked.
            return testHost != null && !report.isUnlocked();
        }
        return false;
    }

    @Override
    public String getMessage() {
        // Requires testHost; both listeners call this to tag their analytics events.
        return testHost.getTestName();
    }

    @Override
    public void showReport(String event_type, String message, String[] params) {
        // Only event_tapped and event_viewed are recorded; any other type is ignored silently.
        if (event_type.equals("event_tapped")) {
            AnalyticsHelper.trackTap(getScreenName(), message, params);
        } else if (event_type.equals("event_viewed")) {
            AnalyticsHelper.trackView(getScreenName(), params);
        }
    }

    public String getScreenName() {
        return "report";
    }

    @EvdezoInclude
    private static class SubjectClickListener implements SubjectWiseReportAdapter.OnPositionClickListener {
        private ReportView fragment;
        private ReportEntry report;

        SubjectClickListener(ReportView view, ReportEntry report) {
            this.fragment = view;
            this.report = report;
        }

        @Override
        public void onPositionClick(int position) {
            List<PartReport> reportItems = new ArrayList<>();

            // Returns when released or when isEmpty reports the fragment detached.
            if (fragment == null || !fragment.isEmpty()) {
                return;
            }
            // The tapped part is added only when position is within range, so reportItems holds
            // zero or one part.
            if (report.getParts() != null && report.getParts().size() > position) {
                reportItems.add(report.getParts().get(position));
            }

            // The event name is the lower-cased subject plus _report, for example Physics gives
            // physics_report.
            String message = report.getParts().get(position).getSubjectName().toLowerCase() + "_report";
            fragment.showReport("event_tapped", message, new String[]{"test_name", fragment.getMessage()});

            // The tap is tracked whether or not the report is locked; a locked report goes to the
            // unlock flow instead of the subject report.
            if (!fragment.isRetryVisible()) {
                fragment.showOverview(reportItems);
            } else {
                fragment.showRetry();
            }
        }

        public void release() {
            fragment = null;
            report = null;
        }
    }

    @EvdezoInclude
    private static class DetailedReportClickListener implements View.OnClickListener {

        private ReportView fragment;

        DetailedReportClickListener(ReportView view) {
            this.fragment = view;
        }

        @Override
        public void onClick(View view) {
            // Returns when released or when isEmpty reports the fragment detached.
            if (fragment == null || !fragment.isEmpty()) {
                return;
            }
            fragment.showReport("event_tapped", "view_detailed_report", new String[]{"test_name", fragment.getMessage()});
            if (!fragment.isRetryVisible()) {
                fragment.hideContent();
            } else {
                fragment.showRetry();
            }
        }

        public void release() {
            fragment = null;
        }
    }

    @EvdezoInclude
    private static class ReportOverviewCallback implements Callback<ReportOverview> {

        ReportView fragment;

        public ReportOverviewCallback(ReportView fragment) {
            this.fragment = fragment;
        }

        public void release() {
            fragment = null;
        }

        @Override
        public void onResponse(Call<ReportOverview> call, Response<ReportOverview> response) {
            if (fragment == null || !fragment.isEmpty()) {
                return;
            }

            // The spinner is hidden first on any response, success or error.
            fragment.showLoader();
            if (response.isSuccessful()) {
                fragment.hideLoader();
                ReportOverview report = response.body();
                // Passes the entry to onItemClicked, which renders it. The callback then releases
                // itself, so any later invocation returns at the guard above.
                fragment.onItemClicked(report.getReport());
                release();
            } else {
                try {
                    // Expects a JSON error body with a "message" field. If it can't be read or
                    // lacks the field, a generic message is shown instead; the spinner is already
                    // hidden.
                    JSONObject errorObject = new JSONObject(response.errorBody().string());
                    fragment.showMessage(errorObject.getString("message"));
                } catch (Exception e) {
                    fragment.showMessage(fragment.getSubjectTitle(R.string.please_try_again_later));
                }
            }
        }

        @Override
        public void onFailure(Call<ReportOverview> call, Throwable t) {
            // Returns when released or when isEmpty reports the fragment detached.
            if (fragment == null || !fragment.isEmpty()) {
                return;
            }
            fragment.showLoader();
            fragment.showMessage(fragment.getSubjectTitle(R.string.please_try_again_later));
            // After a failure the callback releases itself, so nothing further from this call
            // reaches the fragment.
            release();
        }
    }
}
