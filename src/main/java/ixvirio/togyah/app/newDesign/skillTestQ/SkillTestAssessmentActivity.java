/*
 * Runs a timed skill test in which a WebView showing a local HTML page renders each question, and
 * this activity relays between that page and a QuestionPresenter. The presenter is built from
 * intent extras. Its view callbacks write questions and bookmark state into the page through
 * javascript: URLs with escaped string arguments, switch the footer, next and end buttons, run the
 * pause screen and its stats, and show achievement toasts. The page calls back through JsBridge on
 * a WebView thread, and most bridge methods move to the UI thread before touching the presenter or
 * views. The pageLoaded flag, set by the page, gates question display, and a chronometer measures
 * time per question across pauses. On the last question a completion screen opens for result 1955,
 * and an OK result finishes this activity with the progress text.
 */
package ixvirio.togyah.app.newDesign.skillTestQ;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.gson.Gson;
import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.bookmarks.dialog.AddToNotebookSheet;
import ixvirio.togyah.app.bookmarks.dialog.RemoveBookmarkSlider;
import ixvirio.togyah.app.chapter.activity.OnCompleteGoalChapterActivity;
import ixvirio.togyah.app.common.activity.QuestionDoubtActivity;
import ixvirio.togyah.app.common.logging.CrashReporter;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import ixvirio.togyah.app.common.utils.CleverTapHelper;
import ixvirio.togyah.app.common.utils.SlideAnimations;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.assessment.AssessmentApiService;
import ixvirio.togyah.app.newDesign.assessment.AssessmentResult;
import ixvirio.togyah.app.newDesign.assessment.RecordAnswerResponse;
import ixvirio.togyah.app.newDesign.concepts.ConceptDisplayImageActivity;
import ixvirio.togyah.app.newDesign.errorReport.ErrorReportDialog;
import ixvirio.togyah.app.newDesign.errorReport.FeedbackViewModel;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.skillTestQ.presenter.QuestionPresenter;
import ixvirio.togyah.app.newDesign.skillTestQ.views.SkillTestView;
import ixvirio.togyah.app.newDesign.utils.AssessmentAnimations;
import ixvirio.togyah.app.newDesign.videos.VideoPlayingActivity;
import ixvirio.togyah.app.newDesign.videos.models.VideoPlayingModel;
import drarorex.library.widgets.ErrorCaseView;
import ixvirio.togyah.app.v3.concepts.ui.ConceptsActivity;
import drarorex.library.TextView.TextViewPlus;
import ixvirio.togyah.app.widget.DrarorexWebView;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.intercom.android.sdk.Intercom;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.parceler.Parcels;

import drarorex.library.base.AuthenticatedActivity;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.models.Course;
import drarorex.library.widgets.CustomProgressBar;

/**
 * Acts as the SkillTestView for QuestionPresenter, and is the click listener for the resume,
 * finish and end-test buttons that onDetach2 wires up.
 */
@EvdezoInclude
public class SkillTestAssessmentActivity extends AuthenticatedActivity<QuestionPresenter> implements View.OnClickListener, SkillTestView {
    /**
     * Holds the chronometer base minus the current realtime, taken at pause, so it is zero or
     * negative. resumeTimer adds it back so paused time is not counted. Example: base 10000 and
     * now 25000 give -15000, and resuming at 40000 sets the base to 25000, so the clock again
     * reads 15 s.
     */
    private long elapsedOffset = 0;
    /**
     * Only mathjax_done sets this, on a bridge thread. showExplanation and the retry listener read
     * it on the UI thread, and nothing sets it back to false.
     */
    private boolean pageLoaded = false;
    private String goalName;
    /**
     * This class never assigns these two, so the completion screen receives "0" for both.
     */
    private String chapterId = "0";
    private String subjectId = "0";
    /**
     * Comes from "n_test_questions" (default 0). It is the denominator of the "current/total"
     * label and is passed to the presenter's navigation calls.
     */
    private int totalQuestions;
    private Subject2 subject;
    private Chapter chapter;
    private String courseSlug;
    private AssessmentAnimations animationHelper;
    private boolean toastShowing;
    private Course course;
    /**
     * Boxed, but createPresenter fills it from getBooleanExtra. createPresenter must run before
     * onDetach2 unboxes it, or the null would throw.
     */
    private Boolean showChapter;
    /**
     * Passed as "statusChanged" to the completion screen and back to the caller in
     * finishWithResult.
     */
    private boolean statusChanged = false;
    /**
     * Built in onDetach2 for the page-view event. It holds subject slug, chapter slug and a
     * screen_name chosen by isChapterAssessment.
     */
    private HashMap<String, Object> analyticsParams;


    /**
     * BaseActivity asks for the presenter once in onCreate and keeps it; later calls return that
     * same presenter.
     */
    @Override
    public QuestionPresenter getPresenter() {
        QuestionPresenter presenter = getPresenter2();
        // When getPresenter2 has nothing yet, a new presenter is built. createPresenter also
        // re-reads the intent into the fields below, so each fallback call rewrites them.
        return presenter != null ? presenter : createPresenter();
    }

    /**
     * Copies the intent extras into fields as a side effect, then builds the API service and the
     * presenter. The "Subject" extra is required, because subject.getSlug() is called at the end.
     */
    public QuestionPresenter createPresenter() {
        Intent intent = getIntent();

        // launch() puts "course_slug", "chapter", "show_chapter", "Subject" and "n_test_questions"
        // only. Activities started through it get the defaults below: chapter assessment true,
        // goal progress 0.
        subject = (Subject2) intent.getSerializableExtra("Subject");
        chapter = (Chapter) intent.getSerializableExtra("chapter");
        // Defaults to true when the extra is absent, which is the case for every start through
        // launch().
        isChapterAssessment = intent.getBooleanExtra("is_chapter_assessment_true", true);
        goalName = intent.getStringExtra("GOAL_NAME");
        // The float is truncated toward zero, so 42.9 becomes 42.
        int goalProgress = (int) intent.getFloatExtra("GOAL_PROGRESS", 0);
        totalQuestions = intent.getIntExtra("n_test_questions", 0);
        showChapter = intent.getBooleanExtra("show_chapter", false);
        // courseSlug stays null unless the caller supplied it. It is passed to the presenter, the
        // doubt screen and the completion screen.
        if (intent.hasExtra("course_slug")) {
            courseSlug = intent.getStringExtra("course_slug");
        }

        PreferenceDataHelper preferenceHelper = PreferenceDataHelper.getInstance(getApplicationContext());
        // The network client is built from the same preference helper that supplies the stored
        // course.
        AssessmentApiService apiService = ApiClient.createService(
                AssessmentApiService.class,
                ApiClient.getClient(getApplicationContext(), preferenceHelper));

        Gson gson = new Gson();
        if (null != preferenceHelper) {
            // The stored course JSON is read only so that refreshView can relaunch
            // SkillTestActivity with it. course stays null if no helper is returned.
            course = gson.fromJson(preferenceHelper.getCourseJson(), Course.class);
        }
        return new QuestionPresenter(apiService, goalProgress, courseSlug, subject.getSlug(), isChapterAssessment, chapter);
    }

    /**
     * ButterKnife.bind in onDetach2 fills all the bound views below. They are null until that call
     * runs.
     */
    @BindView(R.id.testDotRl)
    RelativeLayout testDotRl;

    @BindView(R.id.resume_test)
    FrameLayout resumeTest;

    @BindView(R.id.accuracy)
    TextView accuracy;

    @BindView(R.id.pause_screen_header)
    TextView pauseScreenHeader;

    @BindView(R.id.viewAllGoal)
    Button viewAllGoalBtn;

    @BindView(R.id.sparkle)
    ImageView sparkle;

    @BindView(R.id.goal_title)
    TextViewPlus goalTitle;

    @BindView(R.id.coveredQuestionTv)
    TextView coveredQuestionTv;

    @BindView(R.id.ic_pause_icon)
    ImageView playPauseIcon;

    @BindView(R.id.footer)
    RelativeLayout footer;

    @BindView(R.id.percentPlayTestCovered)
    TextViewPlus percentPlayTestCovered;

    @BindView(R.id.btn_finish_test)
    FrameLayout finishTestButton;

    @BindView(R.id.endTestLayout)
    RelativeLayout endTestBtn;

    @BindView(R.id.prev_btn)
    RelativeLayout prevButton;

    @BindView(R.id.next_btn_dialog)
    RelativeLayout nextButton;

    @BindView(R.id.goal_progress)
    CustomProgressBar goalProgress;

    @BindView(R.id.header)
    LinearLayout header;

    @BindView(R.id.pause_screen)
    View pauseScreen;

    @BindView(R.id.scrollview)
    ScrollView scrollView;

    @BindView(R.id.webview)
    DrarorexWebView drarorexWebView;

    @BindView(R.id.btnFooter)
    TextViewPlus footerButton;

    @BindView(R.id.skip)
    RelativeLayout skipLayout;

    @BindView(R.id.divider)
    View divider;

    @BindView(R.id.stat_title_1)
    TextViewPlus statTitle1;

    @BindView(R.id.stat_title_2)
    TextViewPlus statTitle2;

    @BindView(R.id.stat_title_3)
    TextView statTitle3;

    @BindView(R.id.stat_title_4)
    TextView statTitle4;

    @BindView(R.id.question_list)
    TextViewPlus questionList;

    @BindView(R.id.quit)
    TextViewPlus quitButton;

    @BindView(R.id.question_skipped)
    TextView mCountQuesSkipped;

    @BindView(R.id.question_unattempted)
    TextView mCountQuesUnattempted;

    @BindView(R.id.questions_answered)
    TextView mCountQuesAnswered;

    @BindView(R.id.wrong_qn_count)
    TextViewPlus wrongQnCount;

    @BindView(R.id.questions_per_hour)
    TextView questionsPerHour;

    @BindView(R.id.chronometer)
    Chronometer mChronometer;

    @BindView(R.id.loading_view)
    ProgressWheel mLoadingView;

    @BindView(R.id.testToolDivider)
    View testToolDivider;

    @BindView(R.id.goal_name)
    TextViewPlus mGoalNameTv;

    @BindView(R.id.percentPauseTestCovered)
    TextViewPlus percentPauseTestCoveredTv;

    @BindView(R.id.percentDotImg)
    AppCompatImageView mPercentDotImg;

    @BindView(R.id.error_case_view)
    ErrorCaseView errorCaseView;

    @BindView(R.id.toastBackground)
    RelativeLayout toastBackground;

    @BindView(R.id.toastsLayout)
    FrameLayout toastsLayout;

    /**
     * Chooses the analytics screen_name, and is forwarded to the presenter and to the completion
     * screen.
     */
    private boolean isChapterAssessment;

    private Animation fadeOutAnimation;

    @OnClick(R.id.play_pause)
    public void onPauseClick() {
        // Sends the chronometer time so far. The resume_test click and the back press make this
        // same presenter call.
        getPresenter().toggleScoreDisplay(getElapsedTime());
    }


    /**
     * Puts only five extras on the intent, and always sets show_chapter to true, so the chapter
     * name is shown instead of the goal name.
     */
    public static void launch(WeakReference<Activity> activityWeakReference, String courseSlug, Subject2 Subject, Chapter chapter, int totalQuestionCount) {
        Intent intent = new Intent(activityWeakReference.get(), SkillTestAssessmentActivity.class);
        intent.putExtra("course_slug", courseSlug);
        intent.putExtra("chapter", chapter);
        intent.putExtra("show_chapter", true);
        intent.putExtra("Subject", Subject);
        intent.putExtra("n_test_questions", totalQuestionCount);
        try {
            // Any exception from startActivity is logged to CrashReporter instead of being thrown.
            activityWeakReference.get().startActivity(intent);
        } catch (Exception e) {
            CrashReporter.logException(e);
        }
    }

    /**
     * Builds the whole screen in this order: layout, view binding, initial widget state, WebView,
     * animations, retry handling and the page-view event. It relies on createPresenter having
     * filled subject, chapter and showChapter first.
     */
    @Override
    public void onDetach2() {
        // The layout must be set before ButterKnife.bind, or the bindings find no views.
        setContentView(R.layout.skill_test_20_questions);
        //bind the UI with Butterknife
        ButterKnife.bind(this);
        // Hides Intercom in-app messages while the test runs.
        Intercom.client().setInAppMessageVisibility(Intercom.GONE);
        //set the status bar of the Application
        Utils.setStatusBarColor(new WeakReference<Activity>(this), R.color.skill_test_card_color);
        //disable the Footer Question-submit Button
        footerButton.setEnabled(false);

        // A chapter start shows the chapter name and the view-all button. Otherwise the label
        // reads "Goal: " plus goalName in the light blue color.
        if (showChapter) {
            viewAllGoalBtn.setVisibility(View.VISIBLE);
            mGoalNameTv.setText(chapter.getName());
        } else {
            viewAllGoalBtn.setVisibility(View.GONE);
            mGoalNameTv.setTextColor(ContextCompat.getColor(this, R.color.blue_light_button));
            mGoalNameTv.setText("Goal: " + goalName);
        }
        goalProgress.setVisibility(View.GONE);
        percentPauseTestCoveredTv.setVisibility(View.GONE);
        coveredQuestionTv.setVisibility(View.VISIBLE);
        // The counter starts at the first question, for example "1/20". scrollToQuestion updates
        // it later.
        coveredQuestionTv.setText(String.format("%d/%d", 1, totalQuestions));
        questionList.setVisibility(View.GONE);
        divider.setVisibility(View.VISIBLE);

        //set the OnClickListner
        finishTestButton.setOnClickListener(this);
        endTestBtn.setOnClickListener(this);
        resumeTest.setOnClickListener(this);
        // Initial navigation state: previous is hidden, and next is disabled and INVISIBLE, so it
        // keeps its layout space. Footer and skip are shown.
        prevButton.setVisibility(View.GONE);
        nextButton.setEnabled(false);
        nextButton.setVisibility(View.INVISIBLE);
        footerButton.setVisibility(View.VISIBLE);
        skipLayout.setVisibility(View.VISIBLE);
        quitButton.setText(getString(R.string.quit));
        ((View) statTitle4.getParent()).setVisibility(View.GONE);
        ((View) statTitle3.getParent()).setVisibility(View.VISIBLE);
        //setting the WebView
        setupWebView();
        // loadAnimations must run before setButtonsEnabled asks for any pause or resume animation.
        animationHelper = new AssessmentAnimations(2, this);
        animationHelper.loadAnimations();

        // Undoes showMessage by hiding the error view and turning JavaScript back on. It reloads
        // the page only if mathjax_done never fired, then asks the presenter for the question
        // again.
        errorCaseView.setOnRetryListener(new ErrorCaseView.OnRetryListener() {
            @Override
            public void onRetry() {
                errorCaseView.setVisibility(View.GONE);
                drarorexWebView.getSettings().setJavaScriptEnabled(true);
                if (!pageLoaded) {
                    drarorexWebView.loadUrl("file:///android_asset/continuous_assessment.html");
                }
                getPresenter().reloadQuestion();
            }
        });

        // subject and chapter must be non-null here, since both slugs are read without checks.
        analyticsParams = new HashMap<>();
        analyticsParams.put("subject", subject.getSlug());
        analyticsParams.put("chapter", chapter.getSlug());
        if (!isChapterAssessment) {
            analyticsParams.put("screen_name", "goal_practice");
        } else {
            analyticsParams.put("screen_name", "chapter_practice");
        }
        CleverTapHelper.trackPageView(getApplicationContext(), analyticsParams);

        fadeOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.title_progress_fade_out);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void setupWebView() {
        drarorexWebView.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        drarorexWebView.getSettings().setJavaScriptEnabled(true);
        drarorexWebView.addJavascriptInterface(new JsBridge(), "jsObject");
        drarorexWebView.loadUrl("file:///android_asset/continuous_assessment.html");

        // The presenter starts the test 300 ms after the page load begins. If the first question
        // arrives before the page is ready, showExplanation keeps retrying until pageLoaded is
        // set.
        mLoadingView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getPresenter().restartAssessment();
            }
        }, 300);
    }

    private void startTimer(long startTime) {
        // Sets the base back by startTime, so the clock shows startTime ms already elapsed.
        // startTimer(0) counts from zero.
        long base = SystemClock.elapsedRealtime() - startTime;

        mChronometer.setBase(base);
        mChronometer.start();
    }

    private void stopTimer() {
        mChronometer.stop();
    }

    private long getElapsedTime() {
        // Measures from the chronometer base, not from what the chronometer displays. stop()
        // leaves the base unchanged, so this value keeps growing after stopTimer.
        return SystemClock.elapsedRealtime() - mChronometer.getBase();
    }

    private void pauseTimer() {
        // Saves how far the base lies behind now, so resumeTimer can move the base forward by the
        // length of the pause.
        elapsedOffset = mChronometer.getBase() - SystemClock.elapsedRealtime();
        mChronometer.stop();
    }

    private void resumeTimer() {
        mChronometer.setBase(SystemClock.elapsedRealtime() + elapsedOffset);
        mChronometer.start();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reports the screen start and stop to Google Analytics, in pairs across onStart and
        // onStop.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void showHint(String questionId, boolean submit, String privateHash, String displayName) {
        // Both strings are escaped before they go between single quotes in the javascript: URL.
        drarorexWebView.loadUrl("javascript:onQuestionAttempted('" + escapeJsString(privateHash) + "','" + escapeJsString(displayName) + "');");
    }

    private static String escapeJsString(String value) {
        if (value == null) {
            return null;
        }
        // The extra 16 characters are only a starting capacity for escapes, and the builder grows
        // past it as needed.
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int k = 0; k < value.length(); k++) {
            char c = value.charAt(k);
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '"':
                    sb.append("\\\"");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                default:
                    if (c < 0x20 || c == '%' || c == '<' || c == '>' || c == 0x2028 || c == 0x2029) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
                    break;
            }
        }
        return sb.toString();
    }

    @Override
    public void showMessage(boolean isError, String message) {
        // JavaScript stays off while the error view is shown, and the retry listener turns it back
        // on. When isError is true the generic text replaces the passed message.
        drarorexWebView.getSettings().setJavaScriptEnabled(false);
        errorCaseView.setImageResourceId(R.drawable.no_network_found);
        errorCaseView.setErrorMessage(isError ? getResources().getString(R.string.error_something_went_wrong) : message);
        errorCaseView.setRetryButtonTitle(getResources().getString(R.string.retry_text));
        errorCaseView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showExplanation(String data, boolean solved, String privateHash, String displayName) {
        // retry until the page has finished loading
        if (!pageLoaded) {
            mLoadingView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showExplanation(data, solved, privateHash, displayName);
                }
            }, 1000);
            return;
        }

        if (drarorexWebView != null) {
            // The question payload is escaped so quotes or line breaks in it cannot end the
            // JavaScript string early.
            String jsCall = "javascript:displayQuestion('" + escapeJsString(data) + "');";
            drarorexWebView.loadUrl(jsCall);
            // Each new question starts scrolled to the top.
            scrollView.scrollTo(0,0);

            showEmptyState();

            // An unsolved question starts the clock from zero. A solved one is marked attempted in
            // the page, and the chronometer is left as it was.
            if (!solved) {
                startTimer(0);
            } else {
                drarorexWebView.loadUrl("javascript:onQuestionAttempted('" + escapeJsString(privateHash) + "','" + escapeJsString(displayName) + "');");
            }
        }
    }

    @Override
    public void showEmptyState() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // resume_test makes the same toggle call as the play/pause control. The end-test and
        // finish buttons both call hideProgressBar.
        switch (v.getId()) {
            case R.id.resume_test: {
                getPresenter().toggleScoreDisplay(getElapsedTime());
                break;
            }
            case R.id.endTestLayout: {
                getPresenter().hideProgressBar();
                break;
            }
            case R.id.btn_finish_test: {
                getPresenter().hideProgressBar();
                break;
            }
            default:
                break;
        }
    }

    @OnClick(R.id.btnFooter)
    public void onFooterButtonClick() {
        // The footer button (Submit, Skip or Finish) and the next button both pass totalQuestions,
        // so the presenter can tell when the last question is reached.
        getPresenter().navigateToSequence(totalQuestions);
    }

    @OnClick(R.id.next_btn_dialog)
    public void onNextButtonClick() {
        getPresenter().moveForward(totalQuestions);
    }

    @OnClick(R.id.prev_btn)
    public void onPrevButtonClick() {
        getPresenter().goToPrevious();
    }

    @OnClick(R.id.pause)
    public void onPauseSkillTest() {
        getPresenter().fetchSkillStatus();
    }

    @Override
    public void showToast(boolean isError, String nextText) {
        footerButton.setEnabled(isError);
        footerButton.setText(nextText);
        if (nextText.equalsIgnoreCase("Submit")) {
            skipLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.green_background_no_shadow));
            footerButton.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (nextText.equalsIgnoreCase("Skip")) {
            skipLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_btn_stroke_grey));
            footerButton.setTextColor(Color.parseColor("#858B95"));
        } else if (nextText.equalsIgnoreCase("Finish")) {
            skipLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.green_background_no_shadow));
            footerButton.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
        if (nextText.equalsIgnoreCase("Next")) {
            setSubmitVisible(true);
        } else {
            setSubmitVisible(false);
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            prevButton.setVisibility(View.VISIBLE);
        } else {
            prevButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSubmitVisible(boolean isVisible) {
        // Footer and next button swap places: the footer becomes INVISIBLE and keeps its space,
        // while skip becomes GONE. The next button is enabled exactly when it is visible.
        if (!isVisible) {
            nextButton.setVisibility(View.INVISIBLE);
            skipLayout.setVisibility(View.VISIBLE);
            footerButton.setVisibility(View.VISIBLE);
        } else {
            nextButton.setVisibility(View.VISIBLE);
            footerButton.setVisibility(View.INVISIBLE);
            skipLayout.setVisibility(View.GONE);
        }
        nextButton.setEnabled(isVisible);
    }

    @Override
    public void setNextEnabled(boolean isVisible) {
        // true shows the green end-test button in place of next. Both branches leave the skip
        // layout GONE.
        if (isVisible) {
            endTestBtn.setVisibility(View.VISIBLE);
            endTestBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.green_background_no_shadow));
            nextButton.setVisibility(View.GONE);
            skipLayout.setVisibility(View.GONE);
        } else {
            endTestBtn.setVisibility(View.GONE);
            nextButton.setVisibility(View.VISIBLE);
            skipLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setButtonsEnabled(boolean enabled, boolean isFullScore) {
        if (enabled) {
            pauseTimer();
            pauseScreenHeader.setText("Session paused");
            playPauseIcon.setImageResource(R.drawable.ic_play_icon);
            playPauseIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            scrollView.startAnimation(animationHelper.getContentPauseAnimation());
            footer.startAnimation(animationHelper.getContentPauseAnimation());
            pauseScreen.startAnimation(animationHelper.getPauseScreenShowAnimation());
            testToolDivider.startAnimation(animationHelper.getDividerPauseAnimation());
        } else {
            playPauseIcon.setImageResource(R.drawable.ic_pause_icon);
            // A full score leaves the chronometer stopped after resume.
            if (!isFullScore) resumeTimer();
            testToolDivider.startAnimation(animationHelper.getDividerResumeAnimation());

            // Content and pause-screen resume animations run only while the scroll view is still
            // part of the layout.
            if (scrollView.getVisibility() != View.GONE) {
                scrollView.startAnimation(animationHelper.getContentResumeAnimation());
                footer.startAnimation(animationHelper.getContentResumeAnimation());
                pauseScreen.startAnimation(animationHelper.getPauseScreenHideAnimation());
            }
        }
    }

    @Override
    public void showAssessmentResult(AssessmentResult assessmentResult) {
        showEmptyState();
        statTitle1.setText("Correct");
        mCountQuesAnswered.setText(String.valueOf(assessmentResult.getStats().getCorrectCount()));
        mCountQuesSkipped.setText(String.valueOf(assessmentResult.getStats().getSkippedCount()));
        wrongQnCount.setText(String.valueOf(assessmentResult.getStats().getWrongCount()));
        questionsPerHour.setText(assessmentResult.getStats().getQuestionsPerHour() + " Q/Hr");
        accuracy.setText(assessmentResult.getStats().getAccuracy() + " %");
        if (showChapter) {
            percentPlayTestCovered.setText(" " + assessmentResult.getStats().getProgress() + "%");
        }
    }

    @Override
    public void finishTest() {
        showEmptyState();
        statTitle1.setText("Correct");
        mCountQuesAnswered.setText("0");
        mCountQuesSkipped.setText("0");
        wrongQnCount.setText("0");
        questionsPerHour.setText("0 Q/Hr");
        accuracy.setText("0%");
    }

    @Override
    public void updateTimer(boolean submitted, long goalId, long qnId) {
        stopTimer();
        String action = submitted ? "submit" : "skip";
        AnalyticsHelper.trackTap(getPageName(), action, new String[]{
                "subject", subject.getSlug(),
                "chapter", chapter.getSlug(),
                "goal_id", String.valueOf(goalId),
                "question_id", String.valueOf(qnId)});
        getPresenter().submitAnswer(getElapsedTime());
    }

    @Override
    public void showLoader() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(String serverResponse) {
        // Opens ConceptsActivity with the raw server response.
        ConceptsActivity.startWithJson(new WeakReference<Activity>(this), serverResponse);
    }

    @Override
    public void showTimer(boolean isBookmarked, long qnId) {
        // The long-press tip shows only once, because the preference is cleared before the toast
        // appears. qnId is a long, so it needs no escaping in the URL.
        if (isBookmarked) {
            PreferenceDataHelper mPreferenceDataHelper = PreferenceDataHelper.getInstance(this);
            if (mPreferenceDataHelper.isBookmarkTipEnabled()) {
                mPreferenceDataHelper.setBookmarkTipEnabled(false);
                Toast.makeText(this, R.string.bookmark_longpress_toast, Toast.LENGTH_SHORT).show();
            }

            drarorexWebView.loadUrl("javascript:displayBookmarked('" + qnId + "');");
        } else {
            drarorexWebView.loadUrl("javascript:displayNonBookmarked('" + qnId + "');");
        }
    }

    @Override
    public void playVideo(VideoPlayingModel videoPlayingModel) {
        Intent intent = new Intent(this, VideoPlayingActivity.class);
        // The model is wrapped with Parceler, and the "practice" source goes with it.
        intent.putExtra("youtube_view_model", Parcels.wrap(videoPlayingModel));
        intent.putExtra("activity_source", "practice");
        startActivity(intent);
    }

    /**
     * Returns statusChanged and, when present, the covered-progress text trimmed. For example "
     * 45%" becomes "45%".
     */
    public void finishWithResult(boolean status) {
        Intent intent = new Intent();
        intent.putExtra("statusChanged", status);

        if (!TextUtils.isEmpty(percentPlayTestCovered.getText().toString())) {
            intent.putExtra("GOAL_PROGRESS", percentPlayTestCovered.getText().toString().trim());
        }

        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Called directly from the bridge thread by askDoubt. It logs the tap and opens the doubt
     * screen with the question id and course slug.
     */
    public void openDoubt(final long qid) {
        AnalyticsHelper.trackTap(getPageName(), "ask_doubt", new String[]{
                "subject", subject.getSlug(),
                "chapter", chapter.getSlug(),
                "question_id", String.valueOf(qid)});
        Intent i = new Intent(this, QuestionDoubtActivity.class);
        i.putExtra("question_id", qid);
        i.putExtra("source", "skilltest_assessment");
        i.putExtra("course_slug", courseSlug);
        startActivity(i);
    }

    /**
     * A question not yet bookmarked is bookmarked first, and the notebook sheet opens in both
     * cases. qid must parse as a long, or Long.parseLong throws.
     */
    public void showBookmarkDialog(final String qid, boolean alreadyBookmarked) {
        if (!alreadyBookmarked) {
            getPresenter().bookmarkQuestion(Long.parseLong(qid), false);
        }

        AddToNotebookSheet addToNotebookSheet = new AddToNotebookSheet();
        addToNotebookSheet.setNoteType("question", qid);
        addToNotebookSheet.show(getSupportFragmentManager(), "");
    }

    public void showRemoveBookmarkDialog(final String qid) {
        // Opens the remove sheet for a question bookmark, passing an empty string as the third
        // argument.
        RemoveBookmarkSlider persistentBottomSheet = new RemoveBookmarkSlider();
        persistentBottomSheet.setBookmarkData("question", qid, "");
        persistentBottomSheet.show(getSupportFragmentManager(), persistentBottomSheet.getTag());
    }

    private void submitChoice(final long qnId, final int index, final boolean status) {
        // Bridge calls arrive on a WebView background thread, so the choice toggle is posted to
        // the UI thread before it reaches the presenter.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getPresenter().toggleChoice(qnId, index, status);
            }
        });
    }

    /**
     * Maps the toast type to an index and the index to a drawable. Example: "goal_progress_60"
     * gives 3, which gives sixty_percent. An unknown type gives -1 and leaves the previous icon in
     * place.
     */
    private void showToastIcon(String toastName) {
        ImageView icon = (ImageView) findViewById(R.id.toastIcon);
        int i;
        switch (toastName) {
            case "first_question_correct":
                i = 0;
                break;

            case "goal_progress_80":
                i = 1;
                break;

            case "goal_progress_40":
                i = 2;
                break;

            case "goal_progress_60":
                i = 3;
                break;

            case "questions_attempted_100":
                i = 4;
                break;

            case "questions_attempted_50":
                i = 5;
                break;

            case "questions_attempted_25":
                i = 6;
                break;

            case "questions_correct_in_row_5":
                i = 7;
                break;

            case "questions_correct_in_row_3":
                i = 8;
                break;

            case "questions_correct_in_row_10":
                i = 9;
                break;

            case "coincidence_question_correct":
                i = 10;
                break;

            case "blind_attempt":
                i = 11;
                break;

            case "questions_wrong_in_row_3":
                i = 12;
                break;

            default:
                i = -1;
                break;
        }

        switch (i) {
            case 0:
                icon.setImageDrawable(ActivityCompat.getDrawable(this, R.drawable.strike));
                break;

            case 1:
                icon.setImageDrawable(ActivityCompat.getDrawable(this, R.drawable.eighty_percent));
                break;

            case 2:
                icon.setImageDrawable(ActivityCompat.getDrawable(this, R.drawable.forty_percent));
                break;

            case 3:
                icon.setImageDrawable(ActivityCompat.getDrawable(this, R.drawable.sixty_percent));
                break;
            case 4:
                icon.setImageDrawable(ActivityCompat.getDrawable(this, R.drawable.century_questions));
                break;

            case 5:
                icon.setImageDrawable(ActivityCompat.getDrawable(this, R.drawable.fifty_questions));
                break;

            case 6:
                icon.setImageDrawable(ActivityCompat.getDrawable(this, R.drawable.quarter_questions));
                break;

            case 7:
                icon.setImageDrawable(ActivityCompat.getDrawable(this, R.drawable.five_correct));
                break;

            case 8:
                icon.setImageDrawable(ActivityCompat.getDrawable(this, R.drawable.three_correct));
                break;

            case 9:
                icon.setImageDrawable(ActivityCompat.getDrawable(this, R.drawable.ten_correct));
                break;

            case 10:
                icon.setImageDrawable(ActivityCompat.getDrawable(this, R.drawable.too_fast_right));
                break;

            case 11:
                icon.setImageDrawable(ActivityCompat.getDrawable(this, R.drawable.too_fast_wrong));
                break;

            case 12:
                icon.setImageDrawable(ActivityCompat.getDrawable(this, R.drawable.dont_give_up));
                break;

            default:
                break;
        }
    }

    @Override
    public String getPageName() {
        // Used as the page name in every analytics tap this class sends.
        return "skilltest_assessment";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1955 is the completion screen started in showSubmitDialog, and an OK result closes this
        // screen with the result data. Request 1 expects data carrying a numeric "id" string, and
        // that question is redrawn as not bookmarked.
        if (requestCode == 1955 && resultCode == RESULT_OK) {
            finishWithResult(statusChanged);
        } else if (requestCode == 1) {
            long qid = Long.parseLong(data.getStringExtra("id"));
            showTimer(false, qid);
        }
    }

    @Override
    public void showSubmitDialog(String privateHash, RecordAnswerResponse.AnswerOutcome answerOutcome, boolean lastQuestion) {

        if (lastQuestion) {
            Intent intent = new Intent(this, OnCompleteGoalChapterActivity.class);

            intent.putExtra("subject_id", subjectId);
            intent.putExtra("chapter_id", chapterId);
            intent.putExtra("subject_slug", subject.getSlug());
            intent.putExtra("chapter_name", chapter.getName());
            intent.putExtra("subject_name", subject.getName());
            intent.putExtra("next_chapter_slug", answerOutcome.getNextChapterSlug());
            intent.putExtra("current_chapter_slug", chapter.getSlug());
            intent.putExtra("course_slug", courseSlug);
            intent.putExtra("isLocked", answerOutcome.isLocked());
            intent.putExtra("next_goal_id", answerOutcome.getNextGoalId());
            intent.putExtra("NEXT_GOAL_NAME", answerOutcome.getNextGoalName());
            intent.putExtra("statusChanged", statusChanged);
            // The chapter counts as the last one when the next chapter slug is null or empty.
            intent.putExtra("is_last_chapter", TextUtils.isEmpty(answerOutcome.getNextChapterSlug()));
            intent.putExtra("is_chapter_assessment_true", isChapterAssessment);
            // The toast type must be non-null. all_goals_completed is sent only for goal_progress
            // outcomes.
            if (answerOutcome.getToastType().equalsIgnoreCase("goal_progress")) {
                intent.putExtra("all_goals_completed", answerOutcome.getAllGoalsCompleted());
            }
            // The request code must match the 1955 check in onActivityResult.
            startActivityForResult(intent, 1955);
        } else {
            // Set before any hide path runs. hideToast clears it, so the delayed runnable, the tap
            // and back all act at most once per toast.
            toastShowing = true;

            AnalyticsHelper.trackView("assessment_toast", new String[]{
                    "subject", subject.getSlug(), "chapter", chapter.getSlug(), "goal_id", String.valueOf(privateHash), "body", answerOutcome.getToastType()});

            toastBackground.setVisibility(View.VISIBLE);
            showToastIcon(answerOutcome.getToastType());
            ((TextView) findViewById(R.id.toastTitle)).setText(answerOutcome.getTitle());
            ((TextView) findViewById(R.id.toastSubtitle)).setText(answerOutcome.getSubtitle());
            // The literal comes first, so a null sentiment simply skips the sparkle.
            if ("good".equalsIgnoreCase(answerOutcome.getSentiment())) {
                sparkle.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.toast_sparkle_explode);
                sparkle.startAnimation(animation);
            }
            toastsLayout.setVisibility(View.VISIBLE);
            toastsLayout.startAnimation(SlideAnimations.getSlideInRight());

            // After 3000 ms the toast hides only if nothing else has hidden it already.
            toastsLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (toastShowing) {
                        hideToast(toastsLayout, toastBackground, sparkle);
                    }
                }
            }, 3000);

            toastBackground.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsHelper.trackTap("assessment_toast", "", new String[]{
                            "subject", subject.getSlug(), "chapter", chapter.getSlug(), "goal_id", String.valueOf(privateHash), "body", answerOutcome.getToastType()});
                    if (toastShowing) {
                        hideToast(toastsLayout, toastBackground, sparkle);
                    }
                }
            });
        }
    }

    /**
     * Hides the toast and then the dimmed background. With the sparkle visible, the background
     * goes when the implode animation ends. Otherwise it goes when the slide-out ends. The toast
     * view itself is set GONE right after its slide-out starts.
     */
    private void hideToast(final View toast, final RelativeLayout ToastBG, ImageView sparkleAnim) {
        final Animation slideOutLeft = SlideAnimations.getSlideOutLeft();

        // If any of the three views is null, it returns early and toastShowing stays unchanged.
        if (sparkleAnim == null || ToastBG == null || toast == null) {
            return;
        }
        // isShown is true only when the sparkle and all its ancestors are visible.
        if (sparkleAnim.isShown()) {
            Animation explode = AnimationUtils.loadAnimation(this, R.anim.toast_sparkle_implode);
            sparkleAnim.startAnimation(explode);
            sparkleAnim.setVisibility(View.GONE);

            explode.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    ToastBG.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        } else {

            slideOutLeft.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    ToastBG.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }

        Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        fadeOut.setDuration(500);

        toast.startAnimation(slideOutLeft);
        toast.setVisibility(View.GONE);

        // Cleared here so the 3-second runnable and onBackPressed see the toast as gone.
        toastShowing = false;
    }


    @Override
    public void onBackPressed() {
        if (toastShowing) {
            hideToast(toastsLayout, toastBackground, sparkle);
            toastShowing = false;
        } else if (getPresenter().hasQuestions()) {
            getPresenter().toggleScoreDisplay(getElapsedTime());
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void hideLoader() {
        Toast.makeText(getApplicationContext(), "Failed to load questions.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setEmptyVisible(boolean emptyVisible) {
        Intent local = new Intent("bookmark-event-receiver");
        local.putExtra("bookmarked", emptyVisible);
        local.putExtra("bookmark-type", "QUESTIONS");
        LocalBroadcastManager.getInstance(this).sendBroadcast(local);
    }

    @Override
    public void refreshView() {
        SkillTestActivity.launch(new WeakReference<Activity>(this), course, subject, chapter);
        finish();
    }

    @Override
    public void scrollToQuestion(int currentQuestionNumber) {
        coveredQuestionTv.setText(String.format("%d/%d", currentQuestionNumber, totalQuestions));
    }

    @Override
    public void setCurrentQuestion(int currentQuestionNumber) {

    }

    /**
     * Exposed to the page as "jsObject". Its methods run on a WebView thread. Those that reach the
     * presenter or show dialogs post to the UI thread, while askDoubt, displayImage and
     * mathjax_done run directly.
     */
    @EvdezoInclude
    private class JsBridge {
        @JavascriptInterface
        public void showConcepts(final long qn_id) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The presenter is called only while isViewActive() reports true when the
                    // posted task runs.
                    if (isViewActive()) {
                        getPresenter().showQuestionDetails(qn_id);
                    }
                }
            });
        }

        @JavascriptInterface
        public void askDoubt(final long qn_id) {
            openDoubt(qn_id);
        }

        @JavascriptInterface
        public void showLectures(final long questionId) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getPresenter().loadVideoPlaylist(questionId);
                }
            });
        }

        @JavascriptInterface
        public void addBookmark(final long qn_id) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AnalyticsHelper.trackTap("chapter.practice", "bookmark", new String[]{""});
                    getPresenter().bookmarkQuestion(qn_id, false);
                }
            });
        }

        @JavascriptInterface
        public void addFeedback(final long qn_id) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // These keys tell ErrorReportDialog that the feedback concerns a skill-test
                    // question with this id.
                    Bundle bundle = new Bundle();
                    bundle.putString("feedback_source", FeedbackViewModel.ContentType.SKILLTEST.getValue());
                    bundle.putString("feedback_feature", FeedbackViewModel.FeatureType.QUESTION.getValue());
                    bundle.putString("object_id", String.valueOf(qn_id));

                    ErrorReportDialog errorReportDialog = ErrorReportDialog.newInstance(bundle);
                    errorReportDialog.setCancelable(true);
                    errorReportDialog.show(getSupportFragmentManager(), ErrorReportDialog.class.getSimpleName());
                }
            });
        }

        @JavascriptInterface
        public void removeBookmark(final long qn_id) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showRemoveBookmarkDialog(String.valueOf(qn_id));
                }
            });
        }

        @JavascriptInterface
        public void onMatrixChoiceChange(long qn_id, int index, boolean status) {
            // Matrix and single-choice changes both go to the same toggleChoice call through
            // submitChoice.
            submitChoice(qn_id, index, status);
        }

        @JavascriptInterface
        public void onChoiceChange(long qn_id, int index, boolean status) {
            submitChoice(qn_id, index, status);
        }

        @JavascriptInterface
        public void onInputValueChange(final long qn_id, final String value) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Each change to the input value is sent to the presenter as it happens.
                    getPresenter().saveTextAnswer(qn_id, value);
                }
            });
        }

        @JavascriptInterface
        public void displayImage(String src) {
            // Empty or null sources are ignored, and any other source opens the image viewer.
            if (!TextUtils.isEmpty(src)) {
                ConceptDisplayImageActivity.start(new WeakReference<Activity>(SkillTestAssessmentActivity.this), src);
            }
        }

        @JavascriptInterface
        public void showNotebooks(final String qnId, final boolean alreadyBookmarked) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The id arrives as a string here. showBookmarkDialog parses it as a long.
                    showBookmarkDialog(qnId, alreadyBookmarked);
                }
            });
        }

        @JavascriptInterface
        public void mathjax_done() {
            // Releases showExplanation's one-second retry loop. It is written from the bridge
            // thread.
            pageLoaded = true;
        }
    }
}
