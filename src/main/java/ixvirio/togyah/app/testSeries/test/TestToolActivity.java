/*
 * Runs a timed test screen in which a WebView shows the questions from a local HTML page and
 * TestPresenter2 drives navigation, pausing, answers, bookmarks and submission by calling back
 * into the TestPaperView methods here. Page JavaScript calls into JsBridge, which hands answers
 * and review marks to the presenter. The presenter pushes questions and bookmark states back into
 * the page through javascript: URLs. A question is only shown once the page has reported that
 * MathJax rendering is done. At the end of a test the activity opens a report or overview screen,
 * chosen from intent extras and the user's access flags, and then closes itself.
 */
package ixvirio.togyah.app.testSeries.test;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.gson.Gson;
import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.chapter.activity.AnimationUnlock;
import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.common.listeners.AlertDialogListener;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.concepts.ConceptDisplayImageActivity;
import ixvirio.togyah.app.newDesign.custom.api.service.CustomApiService;
import ixvirio.togyah.app.newDesign.tests.activities.ChallengesReportActivity;
import ixvirio.togyah.app.newDesign.tests.customTest.activities.CustomTestReportActivity;
import ixvirio.togyah.app.newDesign.utils.AssessmentAnimations;
import drarorex.library.widgets.ErrorCaseView;
import ixvirio.togyah.app.v3.domain.tests.models.TestInfoDataModel;
import ixvirio.togyah.app.v3.domain.tests.models.TestInstructionsData;
import ixvirio.togyah.app.v3.tests.state.TestsStateHolder;
import ixvirio.togyah.app.v3.tests.ui.activity.ExamOverViewActivity;
import ixvirio.togyah.app.v3.tests.ui.activity.ExamReportActivity;
import drarorex.library.TextView.TextViewPlus;
import ixvirio.togyah.app.widget.DrarorexWebView;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.intercom.android.sdk.Intercom;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import drarorex.library.base.AuthenticatedActivity;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.models.User;
import drarorex.library.widgets.CustomProgressBar;

@EvdezoInclude
public class TestToolActivity extends AuthenticatedActivity<TestPresenter2> implements View.OnClickListener, TestPaperView{
    @BindView(R.id.btn_next)
    RelativeLayout btnNext;
    @BindView(R.id.btn_prev)
    RelativeLayout btnPrev;
    @BindView(R.id.timer)
    TextView timer;
    @BindView(R.id.progress_wheel)
    ProgressWheel progressWheel;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.percent_test_covered_value)
    TextViewPlus percentPlayTestCovered;
    @BindView(R.id.percent_test_covered_value_dot)
    TextViewPlus percentPauseTestCoveredTv;
    @BindView(R.id.test_divider)
    View testToolDivider;
    @BindView(R.id.per_test_covered_dot)
    AppCompatImageView mPercentDotImg;
    @BindView(R.id.mark_for_review_view)
    View markedForReview;
    @BindView(R.id.progress_view)
    CustomProgressBar testProgress;
    @BindView(R.id.next_question)
    View nextQuestion;

    @BindView(R.id.count_ques_answered)
    TextView mCountQuesAnswered;
    @BindView(R.id.count_ques_skipped)
    TextView mCountQuesSkipped;
    @BindView(R.id.count_ques_unattempted)
    TextView mCountQuesUnattempted;
    @BindView(R.id.test_to_play_parent)
    RelativeLayout testDotRl;
    @BindView(R.id.webView)
    DrarorexWebView drarorexWebView;

    @BindView(R.id.play_pause_btn_daily_test)
    AppCompatImageView playPauseBtn;

    @BindView(R.id.pause_screen)
    View pauseScreen;
    @BindView(R.id.pause_title)
    TextView pauseScreenHeader;
    @BindView(R.id.question_title)
    TextViewPlus questionTitle;
    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.skipped_layout)
    RelativeLayout skipLayout;
    @BindView(R.id.mQuestionsList)
    TextViewPlus mTestNameTv;

    @BindView(R.id.statsHeading)
    TextView statsHeading;
    @BindView(R.id.statsLayout)
    LinearLayout statsLayout;

    @BindView(R.id.error_page)
    ErrorCaseView errorCaseView;

    @BindView(R.id.header)
    LinearLayout header;

    @BindView(R.id.frameLayout_fragment)
    FrameLayout frameLayoutFragment;

    /**
     * Written by JsBridge.mathjax_done on the JavaScript bridge thread and read by startTimer,
     * which keeps rescheduling itself while this is false.
     */
    private boolean mathJaxDone = false;
    /**
     * Read from the "is_challenge" extra in createPresenter. It picks the screen name, makes
     * showMessage toast and finish, skips the status title in showStatus and hides the
     * mark-for-review view when the test pauses.
     */
    private boolean isChallenge = false;
    private String testId;
    private String testSeriesSlug;
    private String testName;

    private AssessmentAnimations animHelper;
    private Animation titleFadeOutAnim;
    /**
     * Set true when the "test_series_v3" key is present at all; the value stored under that key is
     * never read.
     */
    private boolean isTestSeriesV3 =false;
    /**
     * -1 means no last sub-test id was passed, and showTestInfo skips the comparison in that case.
     */
    private long lastSubTestId =-1L;
    private boolean hasSubTests = false;
    private PreferenceDataHelper preferenceDataHelper;

    @Override
    protected String getPageName() {
        return "test_tool_activity";
    }

    /**
     * Delegates to createPresenter, so each call reads the intent extras again and builds a new
     * presenter with new API services and a new CompositeDisposable.
     */
    @Override
    public TestPresenter2 getPresenter() {
        return createPresenter();
    }

    @Override
    public String getScreenName() {
        if (isChallenge)
            return "challenge_test_tool";
        return "ts_test_tool";
    }

    /**
     * Fills the activity's id, slug, name and mode fields from the extras as a side effect before
     * it builds the presenter. The launching intent must carry an extras bundle: with none,
     * getExtras returns null and the first getString throws.
     */
    public TestPresenter2 createPresenter() {
        Bundle extras = getIntent().getExtras();
        testId = extras.getString("test_id");
        testSeriesSlug = extras.getString("testSeriesSlug");

        if (extras.containsKey("test_series_v3")) {
            isTestSeriesV3 = true;
        }
        // hasSubTests and lastSubTestId keep their defaults (false and -1) unless the launcher
        // supplied the keys.
        if (extras.containsKey("has_sub_tests")) {
            hasSubTests = extras.getBoolean("has_sub_tests");
        }
        if (extras.containsKey("last_sub_test_id")) {
            lastSubTestId = extras.getLong("last_sub_test_id");
        }
        String courseSlug = extras.getString("course_slug");
        // Bundle.getInt returns 0 for a missing key, so an absent type or answer-sheet id reaches
        // the presenter as 0.
        int testSeriesType = extras.getInt("test_series_type");
        int answerSheetId = extras.getInt("answersheetId");
        isChallenge = extras.getBoolean("is_challenge", false);
        testName = extras.getString("test_name");
        boolean isFromHabits = extras.getBoolean("is_from_habits", false);

        // Two Retrofit-style services are created from the same application context and preference
        // helper, one for test-series calls and one for custom-test calls, and both go to the
        // presenter.
        preferenceDataHelper = PreferenceDataHelper.getInstance(getApplicationContext());
        TestSeriesApiService apiService = ApiClient
                .getClient(getApplicationContext(), preferenceDataHelper)
                .create(TestSeriesApiService.class);
        io.reactivex.disposables.CompositeDisposable disposable = new io.reactivex.disposables.CompositeDisposable();
        PreferenceDataHelper dataHelper = PreferenceDataHelper.getInstance(getApplicationContext());
        CustomApiService customApiService = ApiClient
                .getClient(getApplicationContext(), dataHelper)
                .create(CustomApiService.class);
        return new TestPresenter2(apiService, testId, courseSlug, isChallenge, testSeriesType, disposable, customApiService, answerSheetId, isFromHabits);
    }

    @Override
    public void initViews() {
        // ButterKnife.bind must run right after setContentView and before any @BindView field is
        // used, because it fills those fields from the inflated layout.
        setContentView(R.layout.a_test_tool_question);
        ButterKnife.bind(this);
        // Pads the header by the status bar height so it sits below the bar.
        header.setPadding(0, getStatusBarHeight(), 0, 0);
        Intercom.client().setInAppMessageVisibility(Intercom.GONE);
        // Question content stays hidden until startTimer shows the first question.
        setContentVisibility(View.GONE);
        // Starts loading the page now, so MathJax can finish while the presenter fetches data.
        setupWebView(drarorexWebView);
        mTestNameTv.setText(getIntent().getStringExtra("test_name"));
        findViewById(R.id.ic_play_video).setOnClickListener(this);
        findViewById(R.id.btn_resume_test).setOnClickListener(this);
        findViewById(R.id.btn_finish_test).setOnClickListener(this);
        statsHeading.setVisibility(View.GONE);
        skipLayout.setVisibility(View.GONE);
        statsLayout.setVisibility(View.GONE);

        // loadAnimations must run before showStatus or setButtons call the animation getters on
        // animHelper.
        animHelper = new AssessmentAnimations(1, this);
        animHelper.loadAnimations();

        titleFadeOutAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.title_progress_fade_out);
    }

    /**
     * Only moves the presenter; the new question reaches the page when the presenter calls
     * startTimer.
     */
    @OnClick(R.id.btn_next)
    public void showNextQuestion() {
        ((TestPresenter2) getPresenter2()).nextQuestion();
    }

    @OnClick(R.id.btn_prev)
    public void showPrevQuestion() {
        ((TestPresenter2) getPresenter2()).previousQuestion();
    }

    /**
     * Passes true to the presenter's showSections. The list itself is shown by the showSections
     * view method below.
     */
    @OnClick(R.id.skipped_layout)
    public void viewQuestions() {
        ((TestPresenter2) getPresenter2()).showSections(true);
    }

    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    private void setupWebView(WebView webView) {
        // The page needs JavaScript both to render questions and to call jsObject, and
        // addJavascriptInterface is done before loadUrl so the page can see jsObject once it has
        // loaded.
        webView.getSettings().setJavaScriptEnabled(true);
        JsBridge bridge = new JsBridge();
        webView.addJavascriptInterface(bridge, "jsObject");
        webView.loadUrl("file:///android_asset/test_series.html");
    }

    /**
     * The play icon and the resume button both leave review mode. Finish only submits after the
     * user confirms in the SubmitConfirmation dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ic_play_video:
            case R.id.btn_resume_test:
                ((TestPresenter2) getPresenter2()).setReviewMode(false);
                break;
            case R.id.btn_finish_test:
                Utils.showDialog(this, R.string.submitTestConfirmation,
                        new SubmitConfirmation());
                break;
        }
    }

    /**
     * The page calls these methods on the WebView's JavaScript bridge thread, not the UI thread.
     * Answer, input and review callbacks post to runOnUiThread; the bookmark and image callbacks
     * call straight through from the bridge thread.
     */
    @EvdezoInclude
    private class JsBridge {
        @JavascriptInterface
        public void mathjax_done() {
            // Lets a pending startTimer retry go ahead on its next one-second tick.
            mathJaxDone = true;
        }

        @JavascriptInterface
        public void addBookmark(String questionId) {
            ((TestPresenter2) getPresenter2()).toggleBookmark(questionId, true);
        }

        @JavascriptInterface
        public void removeBookmark(String questionId) {
            ((TestPresenter2) getPresenter2()).toggleBookmark(questionId, false);
        }

        @JavascriptInterface
        public void onChoiceChange(final long questionId, final int choiceId, final boolean choiceStatus) {
            // Single-choice and matrix-choice changes take the same recordAnswer path, so the
            // presenter gets the same (question, choice, selected) triple for both.
            recordAnswer(questionId, choiceId, choiceStatus);
        }

        @JavascriptInterface
        public void onMatrixChoiceChange(final long questionId, final int choiceId, final boolean choiceStatus) {
            recordAnswer(questionId, choiceId, choiceStatus);
        }

        @JavascriptInterface
        public void onInputValueChange(final long questionId, final String value) {
            // Text answers are saved as the raw string from the page, with no parsing here.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((TestPresenter2) getPresenter2()).saveTextAnswer(questionId, value);
                }
            });

        }

        @JavascriptInterface
        public void markForReview(final long questionId, final boolean status) {
            // The page's review flag goes to the presenter's updateBookmark, not toggleBookmark.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((TestPresenter2) getPresenter2()).updateBookmark(questionId, status);
                }
            });
        }

        @JavascriptInterface
        public void displayImage(String imageUrl) {
            // A null or empty URL from the page is ignored; otherwise the image viewer opens
            // through a weak reference to this activity.
            if (!TextUtils.isEmpty(imageUrl)) {
                ConceptDisplayImageActivity.start(new WeakReference<>(TestToolActivity.this), imageUrl);
            }
        }
    }

    @Override
    public void showMessage(String errorMsg) {
        // Messages are shown only in challenge mode, where the screen also closes; in other modes
        // the message is dropped.
        if(isChallenge) {
            Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void showStatus(String statusText, Boolean animate) {
        // Any running title or progress animation is cleared first, so a new status does not start
        // on top of one still running.
        clearAnimations();
        if(!isChallenge) {
            if (animate) {
                questionTitle.setText(statusText);
                // The status text fades out, and when the fade ends the listener brings back the
                // dot, covered text, divider and progress bar with their resume animations.
                questionTitle.startAnimation(titleFadeOutAnim);
                setTestVisibility(View.GONE);
                // The listener is set during the same UI-thread pass that starts the animation, so
                // it is attached before the first frame and before onAnimationEnd can fire.
                titleFadeOutAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        setTestVisibility(View.VISIBLE);
                        testDotRl.startAnimation(animHelper.getDotResumeAnimation());
                        percentPauseTestCoveredTv.startAnimation(animHelper.getCoveredTextResumeAnimation());
                        testToolDivider.startAnimation(animHelper.getDividerResumeAnimation());
                        testProgress.startAnimation(animHelper.getProgressResumeAnimation());
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            } else {
                // Without animation the progress views show at once and the status title is
                // hidden.
                testDotRl.setVisibility(View.VISIBLE);
                testProgress.setVisibility(View.VISIBLE);
                questionTitle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Users without test-series access get the locked-test flow instead. Otherwise
     * CustomTestReportActivity opens, RESULT_OK with RESULT=1 goes back to the caller and this
     * screen closes. testReportId must be a decimal integer, or Integer.parseInt throws
     * NumberFormatException.
     */
    @Override
    public void showTitle(String testReportId) {
        if(!((DrarorexApplication)getApplicationContext()).getUser().getAccessFlags().isTestSeriesAccessible()){
            handleLockedTest();
        } else{
            Intent intent=new Intent(this, CustomTestReportActivity.class);
            intent.putExtra("test_id", Integer.parseInt(testReportId));
            intent.putExtra("test_name", testName);
            startActivity(intent);
            Intent result = new Intent();
            result.putExtra("RESULT", 1);
            setResult(Activity.RESULT_OK, result);
            finish();
        }
    }

    /**
     * The user is read from the JSON stored in preferences. The analytics tap carries
     * preferredFormat, which is always the empty string here. A lockedPage of
     * "old_upgrade_screen", in any letter case, opens AnimationUnlock; any other value opens the
     * shared unlock screen. Both paths finish this activity.
     */
    public void handleLockedTest() {
        String preferredFormat = "";
        User user = (new Gson()).fromJson(PreferenceDataHelper.getInstance(this).getUserJson(),
                User.class);
        AnalyticsHelper.trackTap("test", "locked_test",
                new String[]{preferredFormat});
        if (user.getLockedPage().equalsIgnoreCase("old_upgrade_screen")) {
            Intent intent = new Intent(this, AnimationUnlock.class);
            intent.putExtra("is_from_test_series", true);
            intent.putExtra("test_name", testName);
            startActivity(intent);
            finish();
        } else {
            Utils.openUnlockScreen(new WeakReference<>(this), "Test");
            finish();
        }
    }

    /**
     * Covers every view that showStatus and setButtons animate, except scrollView, nextQuestion
     * and pauseScreen.
     */
    private void clearAnimations(){
        questionTitle.clearAnimation();
        mTestNameTv.clearAnimation();
        testDotRl.clearAnimation();
        percentPauseTestCoveredTv.clearAnimation();
        testToolDivider.clearAnimation();
        testProgress.clearAnimation();
    }

    /**
     * Saves the answer and then logs a tap on the UI thread. For example, selecting choice 3 of
     * question 42 sends question_id "42", event "true" and event_text "3"; deselecting it sends
     * event "false".
     */
    private void recordAnswer(final long questionId, final int choiceId, final boolean choiceStatus) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((TestPresenter2) getPresenter2()).saveAnswer(questionId, choiceId, choiceStatus);
                AnalyticsHelper.trackTap("challenges.test", "answer",new String[]{"test_id",testId, "question_id", String.valueOf(questionId), "event", String.valueOf(choiceStatus), "event_text", String.valueOf(choiceId)});
            }
        });
    }

    @Override
    public void showSubtitle(String timerText) {
        // The presenter formats the text; this method only shows it.
        timer.setText(timerText);
    }

    @Override
    public void startTimer(final String questionId, final boolean markedForReview, final long questionIndex) {
        // Until MathJax reports done, the same arguments are reposted to the progressWheel's
        // handler every 1000 ms, so a question can wait any number of seconds and is never
        // dropped.
        if (!mathJaxDone) {
            // Retry until MathJax in the web view has finished rendering
            progressWheel.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startTimer(questionId, markedForReview, questionIndex);
                }
            }, 1000);
            return;
        }
        if (drarorexWebView != null) {
            // The id goes in as a quoted JavaScript string and the index unquoted. For id "17" and
            // index 4 the calls are javascript:displayQuestion('17'); and
            // javascript:hideReviewLater(4).
            drarorexWebView.loadUrl("javascript:displayQuestion('" + questionId + "');");
            if (markedForReview) {
                drarorexWebView.loadUrl("javascript:hideReviewLater(" + questionIndex + ")");
            }
            // Each new question starts at the top of the scroll view. The loading wheel hides and
            // the content shows only once a question has been sent to the page.
            scrollView.scrollTo(0, 0);
            hideLoadingView();
            setContentVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showProgress(int progress) {
        // Values above 100 are capped, and the bar never drops below 2 so a sliver always shows.
        // For example, 130 gives bar 100 and text " 100%", while 0 gives bar 2 and text " 0%".
        if(progress>100){
            progress=100;
        }
        testProgress.setValue(Math.max(2,progress));
        percentPlayTestCovered.setText(" "+progress+"%");
        percentPauseTestCoveredTv.setText("Covered");
    }

    @Override
    public void closeQuestionsList() {
        // Pops the QUESTION_LIST transaction that showSections put on the back stack and shows the
        // question content again.
        getSupportFragmentManager().popBackStack();
        setContentVisibility(View.VISIBLE);
    }

    @Override
    public void setButtons(boolean isPaused, boolean atEnd) {
        // Pausing sets the overlay header to the end-of-test or paused text and plays the pause
        // animations on the progress, title, content and pause overlay. In challenge mode it also
        // hides mark-for-review.
        if (isPaused) {
            if(isChallenge){
                markedForReview.setVisibility(View.GONE);
            }
            if (atEnd) {
                pauseScreenHeader.setText("You have reached the end of the test");
            } else {
                pauseScreenHeader.setText("Test paused");
            }

            playPauseBtn.setImageResource(R.drawable.ic_play_icon);
            testProgress.startAnimation(animHelper.getProgressPauseAnimation());
            testDotRl.startAnimation(animHelper.getDotPauseAnimation());
            percentPauseTestCoveredTv.startAnimation(animHelper.getCoveredTextPauseAnimation());
            mTestNameTv.startAnimation(animHelper.getTitlePauseAnimation());
            scrollView.startAnimation(animHelper.getContentPauseAnimation());
            nextQuestion.startAnimation(animHelper.getContentPauseAnimation());
            pauseScreen.startAnimation(animHelper.getPauseScreenShowAnimation());
            testToolDivider.startAnimation(animHelper.getDividerPauseAnimation());
        } else {
            // Resuming makes mark-for-review visible again in every mode.
            markedForReview.setVisibility(View.VISIBLE);

            playPauseBtn.setImageResource(R.drawable.ic_pause_icon);
            mTestNameTv.startAnimation(animHelper.getTitleResumeAnimation());
            testDotRl.startAnimation(animHelper.getDotResumeAnimation());
            percentPauseTestCoveredTv.startAnimation(animHelper.getCoveredTextResumeAnimation());
            testToolDivider.startAnimation(animHelper.getDividerResumeAnimation());
            testProgress.startAnimation(animHelper.getProgressResumeAnimation());
            // scrollView is GONE while the question list is open (see showSections), so content
            // and overlay animations are skipped then and only the header elements animate.
            if (scrollView.getVisibility() != View.GONE) {
                scrollView.startAnimation(animHelper.getContentResumeAnimation());
                nextQuestion.startAnimation(animHelper.getContentResumeAnimation());
                pauseScreen.startAnimation(animHelper.getPauseScreenHideAnimation());
            }
        }
    }

    /**
     * pauseScreen is reset to INVISIBLE whatever the argument. INVISIBLE keeps its layout space
     * for the pause animations in setButtons.
     */
    private void setContentVisibility(int visibility) {
        scrollView.setVisibility(visibility);
        nextQuestion.setVisibility(visibility);
        header.setVisibility(visibility);
        pauseScreen.setVisibility(View.INVISIBLE);
    }

    private void setTestVisibility(int visibility){
        // No views are toggled here.
    }

    @Override
    public void showScore(int answered, int skipped, int marked, int unanswered) {
        // Each count is written as a plain decimal string into its label.
        mCountQuesAnswered.setText(String.valueOf(answered));
        mCountQuesSkipped.setText(String.valueOf(skipped));
        mCountQuesUnattempted.setText(String.valueOf(unanswered));
    }

    @Override
    public void showEmpty() {
        // Choosing yes in the dialog closes the screen through ExitConfirmation.
        Utils.showDialog(this,
                R.string.exitTestConfirmation, new ExitConfirmation());
    }

    /**
     * Only forwards the question id to the presenter's openQuestion.
     */
    @Override
    public void showDuration(int id) {
        ((TestPresenter2) getPresenter2()).openQuestion(id);
    }


    @Override
    public void showLoadingView() {
        if (progressWheel != null) {
            progressWheel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showTestInfo(String reportTestId, String subTestId, String courseSlug, String month, String date,
                               String testTitle, int testSeriesType) {
        // The shared TestsStateHolder is marked completed before any routing, so it is set even on
        // the branch below that stays on this screen.
        TestsStateHolder.getInstance().setTestCompleted(true);
        // When "test_series_info" is present, the extra is read but nothing is opened and the
        // activity does not finish.
        if (getIntent().hasExtra("test_series_info")) {
            TestInstructionsData testInstructionsData = (TestInstructionsData) getIntent()
                    .getParcelableExtra("test_series_info");
        } else {
            if (isTestSeriesV3) {
                // subTestId and reportTestId must be decimal numbers or Long.parseLong throws. For
                // example, if lastSubTestId is 9 and the submitted id is 7 the exam overview
                // opens; if it is 9 the exam report opens.
                long submittedTestId = Long.parseLong(subTestId);
                if (hasSubTests && lastSubTestId != -1L && lastSubTestId != submittedTestId) {
                    ExamOverViewActivity.start(new WeakReference<Activity>(this), courseSlug,
                            Long.parseLong(reportTestId), testSeriesType, false);
                } else {
                    ExamReportActivity.start(new WeakReference<Activity>(this),
                            new TestInfoDataModel(courseSlug, Long.parseLong(reportTestId), testSeriesType));
                }
            } else {
                // The older flow opens TestOverViewActivity straight into the report. Only this
                // branch returns RESULT_OK with RESULT=1 to the caller.
                Intent intent = new Intent(this, TestOverViewActivity.class);
                intent.putExtra("testSeriesCourseSlug", courseSlug);
                intent.putExtra("open_report", true);
                intent.putExtra("date", date);
                intent.putExtra("month", month);
                intent.putExtra("test_id", Integer.parseInt(reportTestId));
                intent.putExtra("testName", testTitle);
                intent.putExtra("testSeriesType", testSeriesType);
                intent.putExtra("testSeriesSlug", testSeriesSlug);
                startActivity(intent);
                Intent result = new Intent();
                result.putExtra("RESULT", 1);
                setResult(Activity.RESULT_OK, result);
            }
            // Both the V3 and the older branch close this screen after starting the next one.
            finish();
        }
    }

    @Override
    public void hideLoadingView() {
        if (progressWheel != null) {
            progressWheel.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError() {
        // Shows and enables the previous button; finishScreen below does the opposite.
        btnPrev.setEnabled(true);
        btnPrev.setVisibility(View.VISIBLE);
    }

    @Override
    public void finishScreen() {
        btnPrev.setEnabled(false);
        btnPrev.setVisibility(View.GONE);
    }

    @Override
    public void showSections(ArrayList<QuestionListSection> groupedQuestions, boolean reviewingTest) {
        // Hides the question content first so the list fragment is not drawn over it. setButtons
        // checks this state to skip content animations.
        setContentVisibility(View.GONE);
        if (reviewingTest) {
            ((TestPresenter2) getPresenter2()).setReviewMode(false);
        }
        QuestionsList list = QuestionsList.newInstance(groupedQuestions, isChallenge);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The "QUESTION_LIST" tag lets onBackPressed find the fragment. Adding it to the back
        // stack lets closeQuestionsList remove it with popBackStack.
        fragmentTransaction.add(R.id.fragment_container, list, "QUESTION_LIST");
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();

    }

    @Override
    public void showAnswer(String testReportId) {
        // Sends a system-wide broadcast with action "challenge_completed", not a local one, then
        // opens the challenge report for the given id and closes.
        Intent intent = new Intent();
        intent.setAction("challenge_completed");
        sendBroadcast(intent);
        Intent reportIntent = new Intent(this, ChallengesReportActivity.class);
        reportIntent.putExtra("test_id", testReportId);
        startActivity(reportIntent);
        finish();
    }

    @Override
    public void showReport(final String questionId) {
        // WebView calls must be made on the UI thread, so the injected script is posted there. The
        // id is put inside single quotes as a JavaScript string.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                drarorexWebView.loadUrl(String.format("javascript:displayBookmarked('%1$s');", questionId));
            }
        });
    }

    @Override
    public void showToast(String questionId) {
        final String questionNo = questionId;
        // Mirrors showReport, calling the page's non-bookmarked display for the id on the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                drarorexWebView.loadUrl(String.format("javascript:displayNonBookmarked('%1$s');", questionNo));
            }
        });
    }

    @Override
    public void showTimer(boolean marked, long questionId) {
        // For example, marked=true with id 12 loads javascript:markedForReview('12','true');, and
        // marked=false loads markedForReview('12','').
        String status = "";
        if (marked) {
            status = "true";
        }
        drarorexWebView.loadUrl("javascript:markedForReview('" + questionId + "','" + status + "');");
    }

    @EvdezoInclude
    private class SubmitConfirmation extends AlertDialogListener {

        public SubmitConfirmation() {
            super(R.string.yes, R.string.no);
        }

        @Override
        protected void onPositive() {
            ((TestPresenter2) getPresenter2()).submitTest();
        }

        @Override
        protected void onNegative() {
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the question list when it is open. Otherwise the screen is left only if the
        // presenter's canExit allows it, and the press is used up with no effect when it does not.
        if (getSupportFragmentManager().findFragmentByTag("QUESTION_LIST") != null) {
            closeQuestionsList();
        } else {
            if(((TestPresenter2) getPresenter2()).canExit()) {
                super.onBackPressed();
            }
        }
    }

    @EvdezoInclude
    private class ExitConfirmation extends AlertDialogListener {
        public ExitConfirmation() {
            super(R.string.yes, R.string.no);
        }

        @Override
        protected void onPositive() {
            finish();
        }

        @Override
        protected void onNegative() {
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Paired with reportActivityStop in onStop so Google Analytics tracks the time this screen
        // is visible.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    @Override
    public void showSubmitResult(Boolean questionStatus, String questionId) {
        // Posts an in-process broadcast on "bookmark-event-receiver", with the status under
        // "bookmarked" and the id string under "bookmark-type".
        Intent intent = new Intent("bookmark-event-receiver");
        intent.putExtra("bookmarked", questionStatus);
        intent.putExtra("bookmark-type", questionId);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
