/*
 * Hosts a question-practice session for a goal or a chapter. Questions are drawn in a WebView page
 * loaded from the app's assets, and a presenter drives the session through this class's view
 * callbacks, each of which pushes a javascript: call into that page. The page calls back through a
 * bridge object that hands answers, bookmarks and feedback to the presenter on the UI thread.
 * createPresenter must read the launch extras into fields before onDetach2 builds the screen from
 * them. A chronometer times each question, and a pause overlay, reward toasts, quit nudges and a
 * goal-completion screen are layered on top.
 */
package ixvirio.togyah.app.newDesign.assessment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.gson.Gson;
import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.bookmarks.BookmarkTypes;
import ixvirio.togyah.app.bookmarks.dialog.AddToNotebookSheet;
import ixvirio.togyah.app.bookmarks.dialog.RemoveBookmarkSlider;
import ixvirio.togyah.app.chapter.activity.OnCompleteGoalChapterActivity;
import ixvirio.togyah.app.common.activity.QuestionDoubtActivity;
import ixvirio.togyah.app.common.logging.CrashReporter;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import ixvirio.togyah.app.common.utils.CleverTapHelper;
import ixvirio.togyah.app.common.utils.SlideAnimations;
import ixvirio.togyah.app.newDesign.alert.AlertCard;
import ixvirio.togyah.app.newDesign.alert.CoachmarkManager;
import ixvirio.togyah.app.newDesign.assessment.fragment.AssessmentAllGoalsFragment;
import ixvirio.togyah.app.newDesign.concepts.ConceptDisplayImageActivity;
import ixvirio.togyah.app.newDesign.errorReport.ErrorReportDialog;
import ixvirio.togyah.app.newDesign.errorReport.FeedbackViewModel;
import ixvirio.togyah.app.newDesign.goals.data.GoalsApiService;
import ixvirio.togyah.app.newDesign.goals.model.Goal;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.nudge.InAppNudgeResponse;
import ixvirio.togyah.app.newDesign.nudge.NudgeHost;
import ixvirio.togyah.app.newDesign.nudge.NudgeNavigator;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

import drarorex.library.analytics3.AnalyticsHolder;
import drarorex.library.analytics3.AnalyticsTracker;
import drarorex.library.base.AuthenticatedActivity;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.models.Course;
import drarorex.library.widgets.CustomProgressBar;

/**
 * Screen for one practice session. As AssessmentView it receives every display update from the
 * presenter, as NudgeHost it handles the quit nudge's CTA and close, and as an OnClickListener it
 * serves the two pause-screen buttons.
 */
@EvdezoInclude
public class AssessmentActivity extends AuthenticatedActivity<AssessmentPresenter> implements View.OnClickListener,
        NudgeHost, AssessmentView {

    @BindView(R.id.accuracy) TextView accuracy;
    @BindView(R.id.divider) View divider;
    @BindView(R.id.footer) RelativeLayout footer;
    /**
     * Label, colour and enabled state come from showNudge; onDetach2 disables it until the
     * presenter's first nudge arrives.
     */
    @BindView(R.id.footer_btn) TextViewPlus footerButton;
    /**
     * Renders continuous_assessment.html. Every question, bookmark and attempt update reaches the
     * page as a javascript: URL built with escapeJsString.
     */
    @BindView(R.id.web_view) DrarorexWebView drarorexWebView;
    @BindView(R.id.percent_play_test_covered) TextViewPlus percentPlayTestCovered;
    @BindView(R.id.goal_progress) CustomProgressBar goalProgress;
    /**
     * Pause overlay, animated in and out only by setEnabled.
     */
    @BindView(R.id.test_tool_question_view)
    View pauseScreen;
    @BindView(R.id.header)
    LinearLayout  header;
    @BindView(R.id.error_case) ErrorCaseView errorCaseView;
    @BindView(R.id.question_list) TextViewPlus questionList;
    /**
     * Both shows the question time and holds the timing state: its base, together with
     * elapsedOffset, is what getElapsedTime, pauseTimer and resumeTimer read and move.
     */
    @BindView(R.id.act_pause_test_tool_timer)
    Chronometer mChronometer;
    @BindView(R.id.btn_finish_test)
    FrameLayout finishTestButton;
    @BindView(R.id.btn_resume_test)
    FrameLayout resumeTest;
    @BindView(R.id.skip_btn)
    RelativeLayout skipLayout;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    @BindView(R.id.test_paused_header) TextView pauseScreenHeader;
    @BindView(R.id.percent_pause_test_covered)
    TextViewPlus percentPauseTestCoveredTv;
    /**
     * showNodeInfo writes the correct-answer count into this view and the skipped count into
     * mCountQuesSkipped.
     */
    @BindView(R.id.header_tab1) TextView mCountQuesAnswered;
    @BindView(R.id.header_tab3) TextView mCountQuesSkipped;

    @BindView(R.id.wrong_question_count) TextViewPlus wrongQnCount;
    @BindView(R.id.right_question_count) TextView mCountQuesUnattempted;
    @BindView(R.id.goal_name) TextViewPlus mGoalNameTv;
    @BindView(R.id.act_pause_test_tool_nxt_btn) RelativeLayout nextButton;
    @BindView(R.id.act_pause_test_tool_prev_btn) RelativeLayout prevButton;

    @BindView(R.id.play_pause_icon) ImageView playPauseIcon;
    @BindView(R.id.pb_quiz_loading) ProgressWheel mLoadingView;
    @BindView(R.id.test_tool_divider) View testToolDivider;
    @BindView(R.id.pb_progress) AppCompatImageView mPercentDotImg;
    @BindView(R.id.percent_test_dot) RelativeLayout testDotRl;
    @BindView(R.id.test_performance) TextView statTitle3;
    @BindView(R.id.questions_per_hour) TextView questionsPerHour;
    @BindView(R.id.question_review) TextView statTitle4;

    /**
     * Set to the label "Correct" by both showNodeInfo and showNextQuestion.
     */
    @BindView(R.id.correct_question_count) TextViewPlus statTitle1;
    @BindView(R.id.title) TextViewPlus statTitle2;
    @BindView(R.id.quit_button) TextViewPlus quitButton;
    /**
     * The toast card, its tappable backdrop and the sparkle image form the in-session reward toast
     * that showResult shows and hideToast hides.
     */
    @BindView(R.id.toastCard) FrameLayout toastsLayout;
    @BindView(R.id.toastBackground) RelativeLayout toastBackground;
    @BindView(R.id.sparkle) ImageView sparkle;
    /**
     * Shown when the session covers a chapter or more than one goal; a tap asks the presenter for
     * the goal list.
     */
    @BindView(R.id.view_all_goal_btn)
    Button viewAllGoalBtn;

    /**
     * Only visible while setStatus plays its fade-out animation over the progress bar.
     */
    @BindView(R.id.goal_title) TextViewPlus  goalTitle;

    /**
     * Chronometer base minus the current time, taken at pause, so it holds the negative elapsed
     * time; pausing 30 s into a question stores -30000.
     */
    private long elapsedOffset = 0;
    private String chapterSlug;
    private String chapterName;
    private String subjectSlug;
    private String goalId;
    /**
     * Goal ids from the launch intent; more than one entry switches the header to the chapter name
     * and the view-all-goals button.
     */
    private ArrayList<Integer> goalIds;
    private AssessmentAnimations animationHelper;
    private CoachmarkManager coachmarkDialog;
    /**
     * Set from the page's mathjax_done callback; showPopup keeps rescheduling itself until this is
     * true, and the retry handler reloads the page only while it is false.
     */
    private boolean mathjaxLoaded = false;
    /**
     * True from the moment showResult shows a toast until hideToast runs, so the 3-second
     * auto-hide, a tap and the back key hide each toast only once.
     */
    private boolean toastShowing;
    /**
     * Page-view parameters: subject and chapter slugs plus a screen_name that tells goal practice
     * from chapter practice.
     */
    private HashMap<String, Object> analyticsParams;
    private boolean statusChanged = false;
    private Subject2 subject;
    private Chapter chapter;
    /**
     * Quit nudge created in showAnswer; onCtaClick and onClose dismiss it.
     */
    private androidx.appcompat.app.AlertDialog quitDialog;
    private String goalName;
    private String courseSlug;
    /**
     * Read from the "show_chapter" extra in createPresenter and unboxed in onDetach2, showNodeInfo
     * and setStatus; when true, the header shows chapter coverage instead of a single goal.
     */
    private Boolean showChapter;
    /**
     * Coachmark preferences; the "goal_coachmarks_shown" flag stops the progress tooltip from
     * appearing twice.
     */
    private SharedPreferences prefs;
    /**
     * Loaded once in onDetach2 and replayed by each animated setStatus call.
     */
    private Animation goalTitleAnimation;
    /**
     * Stays "0" until showMessage supplies real ids; showResult passes both ids on to the
     * goal-completion screen.
     */
    private String chapterId = "0";
    private String subjectId = "0";
    private boolean isChapterAssessment;
    private String subjectName;
    private Course course;
    /**
     * Event name of the nudge shown by showAnswer, reused as the tap label when its CTA is
     * pressed.
     */
    private String quitSource;
    /**
     * Set by onCtaClick from the nudge category; an unknown category leaves the previous value,
     * which starts as null.
     */
    private String quitEventName;

    /**
     * Starts a session without asking for a result and sets neither is_chapter_assessment_true nor
     * show_chapter, so createPresenter falls back to true and false for them. weakContext must
     * still hold its activity, and a start failure is not caught here.
     */
    public static void startWithGoals(WeakReference<Activity> weakContext,
                                      String subjectSlug,
                                      String chapterSlug,
                                      String courseSlug,
                                      ArrayList<Integer> goalId,
                                      String goalName) {
        Intent intent = new Intent(weakContext.get(), AssessmentActivity.class);
        intent.putExtra("subject_slug", subjectSlug);
        intent.putExtra("chapter_slug", chapterSlug);
        intent.putExtra("course_slug", courseSlug);
        intent.putIntegerArrayListExtra("goal_ids", goalId);
        intent.putExtra("GOAL_NAME", goalName);
        weakContext.get().startActivity(intent);
    }

    /**
     * Starts a chapter-level session with no goal ids or goal name and asks for a result. A
     * failure to start is sent to CrashReporter and swallowed, so the caller gets no result.
     */
    public static void startForResult(WeakReference<Activity> context,
                                      int requestCode,
                                      String subjectSlug,
                                      String chapterSlug,
                                      String courseSlug,
                                      String chapterName,
                                      String subjectName,
                                      boolean isComingFromChapter) {
        Intent intent = new Intent(context.get(), AssessmentActivity.class);
        intent.putExtra("subject_slug", subjectSlug);
        intent.putExtra("chapter_slug", chapterSlug);
        intent.putExtra("course_slug", courseSlug);
        intent.putExtra("is_chapter_assessment_true", isComingFromChapter);
        intent.putExtra("chapter_name", chapterName);
        intent.putExtra("subject_name", subjectName);

        try {
            context.get().startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            CrashReporter.logException(e);
        }
    }

    /**
     * Same as startForResult but also passes goal ids. The chapter name doubles as GOAL_NAME,
     * which onDetach2 shows as "Goal: ..." when exactly one goal id is passed.
     */
    public static void startForResultWithGoals(
            WeakReference<Activity> weakContext,
            int requestCode,
            String subjectSlug,
            String chapterSlug,
            String courseSlug,
            String chapterName,
            String subjectName,
            boolean isComingFromChapter,
            ArrayList<Integer> goalId) {
        Intent intent = new Intent(weakContext.get(), AssessmentActivity.class);
        intent.putExtra("subject_slug", subjectSlug);
        intent.putExtra("chapter_slug", chapterSlug);
        intent.putExtra("course_slug", courseSlug);
        intent.putExtra("is_chapter_assessment_true", isComingFromChapter);
        intent.putExtra("chapter_name", chapterName);
        intent.putExtra("subject_name", subjectName);
        intent.putIntegerArrayListExtra("goal_ids",goalId);
        intent.putExtra("GOAL_NAME",chapterName);
        try {
            weakContext.get().startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            CrashReporter.logException(e);
        }
    }

    /**
     * Fragment variant: the result goes to the fragment's onActivityResult, and the is_from_habits
     * flag is passed on to the presenter. Start failures are logged and swallowed.
     */
    public static void startFromFragment(Fragment fragment,
                                         int requestCode,
                                         String subjectSlug,
                                         String chapterSlug,
                                         String courseSlug,
                                         String chapterName,
                                         String subjectName,
                                         boolean isComingFromChapter,
                                         ArrayList<Integer> goalId,
                                         boolean isFromHabits) {
        Intent intent = new Intent(fragment.getContext(), AssessmentActivity.class);
        intent.putExtra("subject_slug", subjectSlug);
        intent.putExtra("chapter_slug", chapterSlug);
        intent.putExtra("course_slug", courseSlug);
        intent.putExtra("is_chapter_assessment_true", isComingFromChapter);
        intent.putExtra("chapter_name", chapterName);
        intent.putExtra("subject_name", subjectName);
        intent.putExtra("is_from_habits", isFromHabits);
        intent.putIntegerArrayListExtra("goal_ids",goalId);
        intent.putExtra("GOAL_NAME",chapterName);
        try {
            fragment.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            CrashReporter.logException(e);
        }
    }

    /**
     * BaseActivity asks for the presenter once in onCreate and keeps it; later calls return that
     * same presenter.
     */
    @Override
    public AssessmentPresenter getPresenter() {
        AssessmentPresenter presenter = getPresenter2();
        return presenter != null ? presenter : createPresenter();
    }

    /**
     * Copies the launch extras into fields and builds the presenter from them. onDetach2 later
     * reads showChapter, goalIds, chapterName and goalName, so this has to run first; showChapter
     * is unboxed there and stays null until this runs.
     */
    public AssessmentPresenter createPresenter() {
        Intent intent = getIntent();
        subjectSlug = intent.getStringExtra("subject_slug");
        chapterSlug = intent.getStringExtra("chapter_slug");
        chapterName = intent.getStringExtra("chapter_name");
        goalIds = intent.getIntegerArrayListExtra("goal_ids");
        subjectName = intent.getStringExtra("subject_name");
        // A missing extra counts as a chapter assessment, which decides the screen_name sent in
        // onDetach2 and the flag passed on to the completion screen.
        isChapterAssessment = intent.getBooleanExtra("is_chapter_assessment_true", true);
        goalName = intent.getStringExtra("GOAL_NAME");

        if(intent.hasExtra("chapter")) {
            chapter = (Chapter) intent.getSerializableExtra("chapter");
        }

        if (intent.hasExtra("subject")) {
            subject = (Subject2) intent.getSerializableExtra("subject");
        }
        // The float progress is cut to an int, so 45.9 becomes 45.
        int goalProgress = (int) intent.getFloatExtra("GOAL_PROGRESS", 0);
        showChapter = intent.getBooleanExtra("show_chapter", false);
        // courseSlug keeps its previous value when the extra is absent.
        if (intent.hasExtra("course_slug")) {
            courseSlug = intent.getStringExtra("course_slug");
        }
        boolean isFromHabits = intent.getBooleanExtra("is_from_habits", false);
        // Both API services are built on the same client, created from this preference helper.
        PreferenceDataHelper dataHelper = PreferenceDataHelper.getInstance(getApplicationContext());
        AssessmentApiService assessmentApiService = ApiClient.createService(AssessmentApiService.class,
                ApiClient.getClient(getApplicationContext(), dataHelper));
        GoalsApiService goalsApiService = ApiClient.createService(GoalsApiService.class,
                ApiClient.getClient(getApplicationContext(), dataHelper));

        // The course is parsed from JSON saved in preferences; Gson returns null when that stored
        // string is null, so course may be null.
        if(dataHelper != null)
            course = new Gson().fromJson(dataHelper.getCourseJson(), Course.class);

        return new AssessmentPresenter(assessmentApiService,
                goalProgress,
                goalIds,
                courseSlug,
                subjectSlug,
                chapterSlug,
                isChapterAssessment,
                goalsApiService, subjectName, course, isFromHabits);
    }

    @Override public void onDetach2() {
        setContentView(R.layout.a_test_tool_question);
        ButterKnife.bind(this);
        Intercom.client().setInAppMessageVisibility(Intercom.GONE);
        footerButton.setEnabled(false);

        // Without show_chapter, the number of goal ids decides the header: more than one shows the
        // chapter name and the goal-list button, while one or none shows "Goal: <name>" in blue
        // and hides the button.
        if(!showChapter) {
            if(goalIds != null && goalIds.size() > 1) {
                viewAllGoalBtn.setVisibility(View.VISIBLE);
                mGoalNameTv.setText(chapterName);
            } else {
                viewAllGoalBtn.setVisibility(View.GONE);
                mGoalNameTv.setTextColor(ContextCompat.getColor(this, R.color.blue_light_button));
                mGoalNameTv.setText("Goal: "+goalName);
            }
        } else {
            viewAllGoalBtn.setVisibility(View.VISIBLE);
            mGoalNameTv.setText(chapterName);
        }

        // Start state: no previous button, the next button hidden and disabled, and the
        // skip/submit footer showing until showNudge says otherwise.
        questionList.setVisibility(View.GONE);
        divider.setVisibility(View.VISIBLE);
        finishTestButton.setOnClickListener(this);
        resumeTest.setOnClickListener(this);
        prevButton.setVisibility(View.GONE);
        nextButton.setEnabled(false);
        nextButton.setVisibility(View.INVISIBLE);
        footerButton.setVisibility(View.VISIBLE);
        skipLayout.setVisibility(View.VISIBLE);
        quitButton.setText(getString(R.string.quit));
        ((View) statTitle4.getParent()).setVisibility(View.GONE);
        ((View) statTitle3.getParent()).setVisibility(View.VISIBLE);

        // animationHelper is created here, so setEnabled can only run after this method; the
        // question batch itself is requested 300 ms later by setupWebView.
        setupWebView();
        animationHelper = new AssessmentAnimations(2, this);
        animationHelper.loadAnimations();

        // After an error, retry hides the error view and turns JavaScript back on (showStatus
        // turned it off). It reloads the page only if MathJax never finished, then asks the
        // presenter to fetch the assessment again.
        errorCaseView.setOnRetryListener(new ErrorCaseView.OnRetryListener() {
            @Override
            public void onRetry() {
                errorCaseView.setVisibility(View.GONE);
                drarorexWebView.getSettings().setJavaScriptEnabled(true);
                if (!mathjaxLoaded) {
                    drarorexWebView.loadUrl("file:///android_asset/continuous_assessment.html");
                }
                getPresenter().fetchAssessment();
            }
        });

        // screen_name is "goal_practice" when the session was launched as a non-chapter
        // assessment, otherwise "chapter_practice".
        analyticsParams = new HashMap<>();
        analyticsParams.put("subject", subjectSlug);
        analyticsParams.put("chapter", chapterSlug);
        if (!isChapterAssessment) {
            analyticsParams.put("screen_name", "goal_practice");
        } else {
            analyticsParams.put("screen_name", "chapter_practice");
        }
        CleverTapHelper.trackPageView(getApplicationContext(), analyticsParams);
        goalTitleAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.title_progress_fade_out);
        prefs = getSharedPreferences(getString(R.string.coachmarks_shared_pref), MODE_PRIVATE);
    }

    /**
     * Builds and shows a centred coachmark anchored to the header; its one button only dismisses
     * it. showPopup calls this at most once per install, as guarded by the preference flag.
     */
    public void showTrackProgressTooltip() {
        coachmarkDialog = new CoachmarkManager.Builder(this)
                .setButtonBackground(R.drawable.green_btn)
                .setButtonClickListener(new AlertCard.ButtonClickListener() {
                    @Override
                    public void onButtonClick() {
                        if(coachmarkDialog != null)
                            coachmarkDialog.dismiss();
                    }
                })
                .setPosition(CoachmarkManager.Position.center)
                .setTitle(getString(R.string.track_progress))
                .setMessage(getString(R.string.reach_hundard_percent))
                .setButtonText(getString(R.string.okay))
                .setAnchorView(header)
                .setButtonStyle(CoachmarkManager.ButtonStyle.dismissBtn)
                .build();

        coachmarkDialog.show();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void setupWebView() {
        drarorexWebView.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        drarorexWebView.getSettings().setJavaScriptEnabled(true);
        drarorexWebView.addJavascriptInterface(new JsBridge(), "jsObject");
        drarorexWebView.loadUrl("file:///android_asset/continuous_assessment.html");
        mLoadingView.postDelayed(new Runnable() {
            @Override public void run() {
                getPresenter().loadQuestionBatch();
            }
        }, 300L);
    }

    /**
     * The base is set offset milliseconds in the past, so the display starts at that offset;
     * startTimer(0) starts at 00:00.
     */
    private void startTimer(long offset) {
        long elapsedRealTime = SystemClock.elapsedRealtime();
        long mChronometerBase = elapsedRealTime - offset;
        mChronometer.setBase(mChronometerBase);
        mChronometer.start();
    }

    private void stopTimer() {
        mChronometer.stop();
    }

    /**
     * Milliseconds from the chronometer base to now. resumeTimer moves the base forward, so time
     * spent paused is left out of the value.
     */
    private long getElapsedTime() {
        return SystemClock.elapsedRealtime() - mChronometer.getBase();
    }

    /**
     * Stores base minus now, the negative of the time already shown; 30 s in, elapsedOffset
     * becomes -30000.
     */
    private void pauseTimer() {
        elapsedOffset = mChronometer.getBase() - SystemClock.elapsedRealtime();
        mChronometer.stop();
    }

    /**
     * Restores the base to now plus the stored offset, that is now minus 30000 in the example, so
     * the display continues from 0:30.
     */
    private void resumeTimer() {
        mChronometer.setBase(SystemClock.elapsedRealtime() + elapsedOffset);
        mChronometer.start();
    }

    /**
     * reportActivityStart here pairs with reportActivityStop in onStop so Google Analytics sees
     * the visible span of this screen.
     */
    @Override protected void onStart() {
        super.onStart();
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }

    @Override protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    @Override public void onPause() {
        super.onPause();
    }

    /**
     * Every return to the foreground logs both an AnalyticsHelper view and a
     * "viewed_chapter_practise_app" tracker event with the chapter name.
     */
    @Override public void onResume() {
        super.onResume();
        AnalyticsHelper.trackView(getPageName(), new String[] {
                "subject", subjectSlug, "chapter", chapterSlug, "goal_id",
                String.valueOf(goalId)
        });

        AnalyticsTracker analyticsTracker = AnalyticsHolder.companion.getTracker();
        Map<String, Object> trackParams;
        trackParams = new HashMap<>();
        trackParams.put("chapter_name", chapterName);
        trackParams.put("subject_name", subjectSlug);
        analyticsTracker.trackEvent("viewed_chapter_practise_app",
                trackParams, PreferenceDataHelper.getInstance(this));
    }

    /**
     * Only questionId and answerValue reach the page, both escaped, as the two arguments of
     * onQuestionAttempted; the event and shown flags are not used.
     */
    @Override public void showDialog(String event, boolean shown, String questionId, String answerValue) {
        drarorexWebView.loadUrl("javascript:onQuestionAttempted('" + escapeJsString(questionId) + "','"
                + escapeJsString(answerValue) + "');");
    }

    /**
     * The error text is shown in the page through displayPassage rather than in a native view.
     */
    @Override public void showError(String error) {
        drarorexWebView.loadUrl("javascript:displayPassage('" + escapeJsString(error) + "')");
    }

    private static String escapeJsString(String value) {
        // A null value becomes the text "null" rather than throwing.
        String text = String.valueOf(value);
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                builder.append(c);
            } else {
                // Each char, including each half of a surrogate pair, gets its own four-hex-digit
                // escape, and JavaScript joins the pair back into the same character.
                builder.append(String.format("\\u%04x", (int) c));
            }
        }
        return builder.toString();
    }

    /**
     * Turns off page scripts and covers the screen with the error view. Network errors show a
     * generic message; other errors show the message supplied. The retry listener set in onDetach2
     * undoes this.
     */
    @Override public void showStatus(boolean isNetworkError, String message) {
        drarorexWebView.getSettings().setJavaScriptEnabled(false);
        errorCaseView.setImageResourceId(R.drawable.no_network_found);
        errorCaseView.setErrorMessage(
                isNetworkError ? getResources().getString(R.string.error_something_went_wrong) : message);
        errorCaseView.setRetryButtonTitle(getResources().getString(R.string.retry_text));
        errorCaseView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows a question in the page once MathJax is ready. Until then it reposts itself every 1000
     * ms with the same arguments, with no limit on retries. If prevQueResult is true, the stored
     * answer is replayed into the page instead of restarting the timer.
     */
    @Override public void showPopup(final String questionId, final boolean prevQueResult, final String answerValue,
                                    final String sessionId) {
        if (!mathjaxLoaded) {
            // The page has not finished rendering MathJax yet; try again later
            mLoadingView.postDelayed(new Runnable() {
                @Override public void run() {
                    showPopup(questionId, prevQueResult, answerValue, sessionId);
                }
            }, 1000L);
        } else {
            if (drarorexWebView != null) {
                // Only the escaped question id is sent; the page looks up and renders the question
                // itself.
                drarorexWebView.loadUrl("javascript:displayQuestion('" + escapeJsString(questionId) + "');");
                // Moves the scroll view back to the top so a new question never opens scrolled
                // halfway down.
                scrollView.scrollTo(0, 0);
                hideLoader();
                // A fresh question restarts the chronometer at zero. An already-attempted one
                // keeps the current timer and gets answerValue and sessionId passed to
                // onQuestionAttempted.
                if (!prevQueResult) {
                    startTimer(0);
                } else {
                    drarorexWebView.loadUrl("javascript:onQuestionAttempted('" + escapeJsString(answerValue) + "','"
                            + escapeJsString(sessionId) + "');");
                }
                // The flag is written only after the tooltip actually shows, so if the activity is
                // gone after the 1 s delay, the tooltip is tried again on a later question.
                if(!prefs.getBoolean("goal_coachmarks_shown", false)) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(isViewActive()) {
                                showTrackProgressTooltip();
                                prefs.edit().putBoolean("goal_coachmarks_shown", true).apply();
                            }
                        }
                    }, 1000);
                }
            }
        }
    }

    /**
     * Null check keeps this callable before views are bound.
     */
    @Override public void hideLoader() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Both the pause button and the resume button pass the current elapsed time, so the presenter
     * can toggle pause state with the time spent on the question.
     */
    @OnClick public void onPauseClick() {
        getPresenter().toggleGoalStarted(getElapsedTime());
    }

    /**
     * Receives clicks only from the finish and resume buttons registered in onDetach2; other ids
     * are ignored.
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_finish_test:
                getPresenter().onQuitClicked();
                break;
            case R.id.btn_resume_test:
                getPresenter().toggleGoalStarted(getElapsedTime());
                break;
        }
    }

    /**
     * The footer button is labelled Skip or Submit by showNudge; either tap goes to
     * refreshQuestionState.
     */
    @OnClick public void onFooterButtonClick() {
        getPresenter().refreshQuestionState();
    }

    @OnClick public void onNextButtonClick() {
        getPresenter().onNextClicked();
    }

    @OnClick public void onPrevButtonClick() {
        getPresenter().onPreviousClicked();
    }

    /**
     * Applies the presenter's footer state. The label comparisons ignore case: "Submit" gets the
     * green style, "Skip" the grey outline, and any other label keeps the previous style. Only
     * "Next" swaps the footer for the next button.
     */
    @Override public void showNudge(boolean status, String message) {
        footerButton.setEnabled(status);
        footerButton.setText(message);
        if(message.equalsIgnoreCase("Submit")) {
            skipLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.green_background_no_shadow));
            footerButton.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if(message.equalsIgnoreCase("Skip")){
            skipLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_btn_stroke_grey));
            footerButton.setTextColor(Color.parseColor("#858B95"));
        }
        if(message.equalsIgnoreCase("Next")) {
            setVisible(true);
        } else {
            setVisible(false);
        }
    }

    /**
     * Toggles only the previous-question button: VISIBLE for true and GONE for false.
     */
    @Override public void setLoading(boolean loading) {
        if (loading) {
            prevButton.setVisibility(View.VISIBLE);
        } else {
            prevButton.setVisibility(View.GONE);
        }
    }

    /**
     * The next button and the skip/submit footer are mutually exclusive. The footer button becomes
     * INVISIBLE rather than GONE, so it keeps its space, while the skip layout around it is
     * removed with GONE.
     */
    @Override public void setVisible(boolean visible) {
        if(!visible) {
            nextButton.setVisibility(View.INVISIBLE);
            skipLayout.setVisibility(View.VISIBLE);
            footerButton.setVisibility(View.VISIBLE);
        } else {
            nextButton.setVisibility(View.VISIBLE);
            footerButton.setVisibility(View.INVISIBLE);
            skipLayout.setVisibility(View.GONE);
        }
        nextButton.setEnabled(visible);
    }

    /**
     * Switches between the paused and running states of the screen. Pausing records the timer
     * offset first, then plays the pause animations over the header, content, footer, overlay and
     * divider. Resuming restarts the timer only if the session is not finished, and brings the
     * content back only when the scroll view is not GONE.
     */
    @Override public void setEnabled(boolean isPause, boolean isFinished) {
        if (isPause) {
            pauseTimer();
            pauseScreenHeader.setText("Session paused");
            playPauseIcon.setImageResource(R.drawable.ic_play_icon);
            goalProgress.startAnimation(animationHelper.getProgressPauseAnimation());
            testDotRl.startAnimation(animationHelper.getDotPauseAnimation());
            percentPauseTestCoveredTv.startAnimation(animationHelper.getCoveredTextPauseAnimation());
            mGoalNameTv.startAnimation(animationHelper.getTitlePauseAnimation());
            scrollView.startAnimation(animationHelper.getContentPauseAnimation());
            footer.startAnimation(animationHelper.getContentPauseAnimation());
            pauseScreen.startAnimation((animationHelper.getPauseScreenShowAnimation()));
            testToolDivider.startAnimation(animationHelper.getDividerPauseAnimation());
        } else {
            playPauseIcon.setImageResource(R.drawable.ic_pause_icon);
            // When finished, the chronometer is left stopped so no further time is counted.
            if (!isFinished) {
                resumeTimer();
            }
            mGoalNameTv.startAnimation(animationHelper.getTitleResumeAnimation());
            testDotRl.startAnimation(animationHelper.getDotResumeAnimation());
            percentPauseTestCoveredTv.startAnimation(animationHelper.getCoveredTextResumeAnimation());
            testToolDivider.startAnimation(animationHelper.getDividerResumeAnimation());

            goalProgress.startAnimation(animationHelper.getProgressResumeAnimation());
            // If the question content has been removed, the content and overlay animations are
            // skipped; the header and progress animations still run.
            if (scrollView.getVisibility() != View.GONE) {
                scrollView.startAnimation(animationHelper.getContentResumeAnimation());
                footer.startAnimation(animationHelper.getContentResumeAnimation());
                pauseScreen.startAnimation(animationHelper.getPauseScreenHideAnimation());
            }
        }
    }

    /**
     * Fills the stat panel from the answer result's stats; questions per hour and accuracy get "
     * Q/Hr" and " %" appended.
     */
    @Override public void showNodeInfo(AssessmentResult result) {
        hideLoader();

        statTitle1.setText("Correct");

        mCountQuesAnswered.setText(String.valueOf(result.getStats().getCorrectCount()));
        mCountQuesSkipped.setText(String.valueOf(result.getStats().getSkippedCount()));

        wrongQnCount.setText(String.valueOf(result.getStats().getWrongCount()));
        questionsPerHour.setText(result.getStats().getQuestionsPerHour() + " Q/Hr");
        accuracy.setText(result.getStats().getAccuracy() + " %");

        // Coverage text is updated here only in chapter mode; otherwise showProgress owns it.
        if(showChapter) {
            percentPlayTestCovered.setText(" " + result.getStats().getPercentCovered() + "%");
        }
    }

    /**
     * Resets every stat in the panel to zero for a session with no answers yet.
     */
    @Override public void showNextQuestion() {
        hideLoader();

        statTitle1.setText("Correct");
        mCountQuesAnswered.setText("0");
        mCountQuesSkipped.setText("0");
        wrongQnCount.setText("0");
        questionsPerHour.setText("0 Q/Hr");
        accuracy.setText("0%");
    }

    /**
     * The bar is floored at 2 so a sliver stays visible at 0%, while the label shows the true
     * value: 0 gives bar 2 and " 0%", and 45 gives bar 45 and " 45%".
     */
    @Override public void showProgress(int chapterPercentCovered) {
        goalProgress.setValue(Math.max(2, chapterPercentCovered));
        percentPlayTestCovered.setText(" " + chapterPercentCovered + "%");
        percentPauseTestCoveredTv.setText("Covered");
    }

    /**
     * Stops the timer and logs the tap as "submit" or "skip". It then hands the elapsed time to
     * the presenter's submitAnswer, which is measured from the chronometer base.
     */
    @Override public void showCountdown(boolean wasSubmitted, long currentGoalId, long questId) {
        stopTimer();
        String eventName = wasSubmitted ? "submit" : "skip";
        AnalyticsHelper.trackTap(getPageName(), eventName,
                new String[]{
                        "subject", subjectSlug, "subject", subjectSlug, "chapter", chapterSlug, "goal_id",
                        String.valueOf(currentGoalId), "question_id",String.valueOf(questId)
                });
        getPresenter().submitAnswer(getElapsedTime());
    }

    /**
     * Shows the loading spinner again; hideLoader hides it once the next content arrives.
     */
    @Override public void showFinished() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the concepts screen, passing the title string through as JSON.
     */
    @Override public void showTitle(String title) {
        ConceptsActivity.startWithJson(new WeakReference<Activity>(this), title);
    }

    /**
     * Marks the question as bookmarked or not in the page. On the first bookmark ever, a one-time
     * long-press hint toast is shown and its preference flag is cleared.
     */
    @Override public void showTimer(boolean timerStatus, long currentQuestion) {

        if (timerStatus) {
            PreferenceDataHelper dataHelper = PreferenceDataHelper.getInstance(this);
            if(dataHelper.shouldShowBookmarkToast()) {
                dataHelper.setShouldShowBookmarkToast(false);
                Toast.makeText(this, R.string.bookmark_longpress_toast, Toast.LENGTH_SHORT).show();
            }
            drarorexWebView.loadUrl("javascript:displayBookmarked('"+currentQuestion+"');");
        } else {
            drarorexWebView.loadUrl("javascript:displayNonBookmarked('"+currentQuestion+"');");
        }
    }

    /**
     * Opens the video player with the model wrapped by Parceler. The subject's icon and name are
     * added only when the launch intent carried a subject.
     */
    @Override public void showVideo(VideoPlayingModel viewModel) {
        Intent intent = new Intent(AssessmentActivity.this, VideoPlayingActivity.class);
        intent.putExtra("youtube_view_model", Parcels.wrap(viewModel));
        if (subject != null) {
            intent.putExtra("icon_identifier", subject.getIconIdentifier());
            intent.putExtra("subject_name", subject.getName());
        }
        intent.putExtra("activity_source", "practice");
        startActivity(intent);
    }

    /**
     * Finishes the session with RESULT_OK, returning the given statusChanged flag and, when the
     * coverage label is not empty, its trimmed text: " 45%" is returned as "45%".
     */
    @Override public void setButtonState(boolean statusChanged) {
        Intent intent = new Intent();
        intent.putExtra("statusChanged", statusChanged);
        if(!TextUtils.isEmpty(percentPlayTestCovered.getText().toString()))
            intent.putExtra("GOAL_PROGRESS",percentPlayTestCovered.getText().toString().trim());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Dismisses the quit nudge and logs the tap under quitSource. It then maps the nudge category
     * to a quit event name, lets the presenter open the chosen destination, and finishes the
     * session.
     */
    @Override public void onCtaClick(InAppNudgeResponse.AccessEventType accessEventType) {
        if (quitDialog != null) {
            quitDialog.dismiss();
        }
        AnalyticsHelper.trackTap("Quit Goals", quitSource, new String[]{});
        // Categories are matched exactly and are case-sensitive; any other category leaves
        // quitEventName as it was.
        switch (accessEventType.getCategory()) {
            case "Doubts on Chat":
                quitEventName = "tapped_quit_goals_doc_screen_app";
                break;
            case "Challenges":
                quitEventName = "tapped_quit_goals_challenge_screen_app";
                break;
            case "Question Sets":
                quitEventName = "tapped_quit_goals_questionset_screen_app";
                break;
            case "Testseries":
                quitEventName = "tapped_quit_goals_testseries_inapp";
                break;
            default:
                break;
        }
        getPresenter().openCourseQuestion(accessEventType, quitEventName);
        finish();
    }

    /**
     * Passes the presenter's chosen destination, with the course, subject and chapter it supplied,
     * to NudgeNavigator along with goal, chapter and subject tracking values.
     */
    @Override
    public void showCourseQuestion(InAppNudgeResponse.AccessEventType eventType,
                                   final String eventName,
                                   Course course,
                                   Subject2 subject,
                                   Chapter chapter) {
        HashMap<String, Object> trackParams = new HashMap<>();
        trackParams.put("goal_name", goalName);
        trackParams.put("chapter_name", chapterName);
        trackParams.put("subject_name", subjectSlug);
        NudgeNavigator.routeNudge(new WeakReference<Activity>(this),
                eventType, eventName, trackParams, course, subject, chapter);
    }

    /**
     * Closing the nudge only dismisses the dialog; the session stays open.
     */
    @Override public void onClose() {
        if(quitDialog != null) {
            quitDialog.dismiss();
        }
    }

    /**
     * Logs the tap and opens the doubt screen for the question, tagged with source "assessment"
     * and the course slug. The page's askDoubt reaches this directly from the bridge thread.
     */
    public void askDoubt2(long qstId) {
        AnalyticsHelper.trackTap(getPageName(), "ask_doubt", new String[] {
                "subject", subjectSlug, "subject", subjectSlug, "chapter", chapterSlug, "goal_id",
                String.valueOf(goalId), "question_id", String.valueOf(qstId)
        });
        Intent intent = new Intent(this, QuestionDoubtActivity.class);
        intent.putExtra("question_id", qstId);
        intent.putExtra("source", "assessment");
        intent.putExtra("course_slug",courseSlug);
        startActivity(intent);
    }

    /**
     * qstId must be a decimal number, because it is parsed to a long before the bookmark call. An
     * unbookmarked question is bookmarked first, and the notebook sheet opens in either case.
     */
    public void showQuestionBookmarkDialog(String qstId, boolean isBookmarked) {
        if (!isBookmarked) {
            getPresenter().setBookmark(Long.parseLong(qstId), false);
        }
        AddToNotebookSheet addToNotebookSheet = new AddToNotebookSheet();
        addToNotebookSheet.setNoteType("question", qstId);
        addToNotebookSheet.show(getSupportFragmentManager(), "");
    }

    /**
     * Opens the remove-bookmark slider for the question with the Assessment bookmark type.
     */
    public void showAssessmentBookmarkDialog(String qstId) {
        RemoveBookmarkSlider slider = new RemoveBookmarkSlider();
        slider.setBookmarkData("question", qstId, BookmarkTypes.BookmarkType.Assessment.getValue());
        slider.show(getSupportFragmentManager(), slider.getTag());
    }

    // Callbacks invoked from the question page's JavaScript
    @EvdezoInclude
    private class JsBridge {

        /**
         * The WebView calls these bridge methods on its own background thread, not on the UI
         * thread. That is why the ones that touch views, dialogs or the presenter post their work
         * with runOnUiThread. This one only sets the flag that showPopup polls.
         */
        @JavascriptInterface public void mathjax_done() {
            mathjaxLoaded = true;
        }

        /**
         * The presenter is reached only if the view is still active when the posted runnable runs,
         * because the page may call back after the screen has closed.
         */
        @JavascriptInterface public void showConcepts(final long qstToTagId) {
            runOnUiThread(new Runnable() {
                @Override public void run() {
                    if (isViewActive()) {
                        getPresenter().showQuestionInfo(qstToTagId);
                    }
                }
            });
        }

        @JavascriptInterface public void askDoubt(long qstId) {
            askDoubt2(qstId);
        }

        /**
         * Asks the presenter for the question's video playlist; a result comes back through
         * showVideo.
         */
        @JavascriptInterface public void showLectures(final long qstId) {
            runOnUiThread(new Runnable() {
                @Override public void run() {
                    getPresenter().showVideoPlaylist(qstId);
                }
            });
        }

        /**
         * Logs the bookmark tap and asks the presenter to bookmark the question; the page is
         * updated later through showTimer.
         */
        @JavascriptInterface public void addBookmark(final long qstId) {
            runOnUiThread(new Runnable() {
                @Override public void run() {
                    AnalyticsHelper.trackTap("chapter.practice", "bookmark", new String[] {""});
                    getPresenter().setBookmark(qstId, false);
                }
            });
        }

        @JavascriptInterface public void addFeedback(final long qstId) {
            runOnUiThread(new Runnable() {
                @Override public void run() {
                    // After the activity state is saved, showing a DialogFragment would throw, so
                    // feedback taps in that window are dropped.
                    if (getSupportFragmentManager().isStateSaved()) {
                        return;
                    }
                    // The dialog is told the feedback comes from goals, concerns a question, and
                    // targets this question id.
                    Bundle args = new Bundle();
                    args.putString("feedback_source", FeedbackViewModel.ContentType.GOALS.getValue());
                    args.putString("feedback_feature", FeedbackViewModel.FeatureType.QUESTION.getValue());
                    args.putString("object_id", String.valueOf(qstId));
                    final ErrorReportDialog errorReportDialog = ErrorReportDialog.newInstance(args);
                    errorReportDialog.setCancelable(true);
                    errorReportDialog.show(getSupportFragmentManager(), ErrorReportDialog.class.getSimpleName());
                }
            });
        }

        /**
         * Removal goes through a confirmation slider rather than straight to the presenter.
         */
        @JavascriptInterface public void removeBookmark(final long qstId) {
            runOnUiThread(new Runnable() {
                @Override public void run() {
                    showAssessmentBookmarkDialog(String.valueOf(qstId));
                }
            });
        }

        /**
         * Matrix and single choices share one path, keyed by question id and choice id, with the
         * new selected state.
         */
        @JavascriptInterface public void onMatrixChoiceChange(long qstId, int choiceId, boolean isSelected) {
            notifyAnswerChanged(qstId, choiceId, isSelected);
        }

        @JavascriptInterface public void onChoiceChange(long qstId, int choiceId, boolean isSelected) {
            notifyAnswerChanged(qstId, choiceId, isSelected);
        }

        /**
         * Free-text answers go to the presenter on every change the page reports.
         */
        @JavascriptInterface public void onInputValueChange(final long qstId, final String text) {
            runOnUiThread(new Runnable() {
                @Override public void run() {
                    getPresenter().setTextAnswer(qstId, text);
                }
            });
        }

        /**
         * Empty or null URLs are ignored; anything else opens the full-screen image viewer.
         */
        @JavascriptInterface public void displayImage(String url) {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            ConceptDisplayImageActivity.start(new WeakReference<>(AssessmentActivity.this), url);
        }

        /**
         * The question id stays a string here and is parsed in showQuestionBookmarkDialog.
         */
        @JavascriptInterface
        public void showNotebooks(final String qstid, final boolean isAdded) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showQuestionBookmarkDialog(qstid, isAdded);
                }
            });
        }
    }

    /**
     * Moves a choice change from the bridge thread to the UI thread before the presenter sees it.
     */
    private void notifyAnswerChanged(final long qstId, final int choiceId, final boolean isSelected) {
        runOnUiThread(new Runnable() {
            @Override public void run() {
                getPresenter().setChoiceSelected(qstId, choiceId, isSelected);
            }
        });
    }

    /**
     * Sets the toast icon in two steps: the toast name is mapped to a number, and the number to a
     * drawable. For example, "goal_progress_40" gives 2, which gives forty_percent. An unknown
     * name keeps -1, falls to the default case and leaves the previous icon in place.
     */
    private void showToastIcon(String toastName){
        int toastId = -1;
        ImageView iconImageView = (ImageView) findViewById(R.id.toastIcon);

        switch (toastName) {
            case "first_question_correct":
                toastId = 0;
                break;
            case "coincidence_question_correct":
                toastId = 10;
                break;
            case "blind_attempt":
                toastId = 11;
                break;
            case "questions_wrong_in_row_3":
                toastId = 12;
                break;
            case "questions_correct_in_row_3":
                toastId = 8;
                break;
            case "questions_correct_in_row_5":
                toastId = 7;
                break;
            case "questions_correct_in_row_10":
                toastId = 9;
                break;
            case "questions_attempted_25":
                toastId = 6;
                break;
            case "questions_attempted_50":
                toastId = 5;
                break;
            case "questions_attempted_100":
                toastId = 4;
                break;
            case "goal_progress_40":
                toastId = 2;
                break;
            case "goal_progress_60":
                toastId = 3;
                break;
            case "goal_progress_80":
                toastId = 1;
                break;
        }

        switch (toastId) {
            case 0 :
                iconImageView.setImageDrawable(ActivityCompat.getDrawable(this, R.drawable.strike));
                break;
            case 1:
                iconImageView.setImageDrawable(ActivityCompat.getDrawable(this, R.drawable.eighty_percent));
                break;
            case 2:
                iconImageView.setImageDrawable(ActivityCompat.getDrawable(this, R.drawable.forty_percent));
                break;
            case 3:
                iconImageView.setImageDrawable(ActivityCompat.getDrawable(this, R.drawable.sixty_percent));
                break;
            case 4:
                iconImageView.setImageDrawable(ActivityCompat.getDrawable(this, R.drawable.century_questions));
                break;
            case 5:
                iconImageView.setImageDrawable(ActivityCompat.getDrawable(this, R.drawable.fifty_questions));
                break;
            case 6:
                iconImageView.setImageDrawable(ActivityCompat.getDrawable(this, R.drawable.quarter_questions));
                break;
            case 7:
                iconImageView.setImageDrawable(ActivityCompat.getDrawable(this, R.drawable.five_correct));
                break;
            case 8:
                iconImageView.setImageDrawable(ActivityCompat.getDrawable(this, R.drawable.three_correct));
                break;
            case 9:
                iconImageView.setImageDrawable(ActivityCompat.getDrawable(this, R.drawable.ten_correct));
                break;
            case 10:
                iconImageView.setImageDrawable(ActivityCompat.getDrawable(this, R.drawable.too_fast_right));
                break;
            case 11:
                iconImageView.setImageDrawable(ActivityCompat.getDrawable(this, R.drawable.too_fast_wrong));
                break;
            case 12:
                iconImageView.setImageDrawable(ActivityCompat.getDrawable(this, R.drawable.dont_give_up));
                break;
            default:
                break;
        }
    }

    /**
     * Handles two request codes: 1955 comes from the goal-completion screen started in showResult,
     * and code 1 returns a question id whose bookmark is cleared in the page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // When the completion screen returns OK, this session ends too, passing its status back to
        // its own caller.
        if(requestCode == 1955 && resultCode == RESULT_OK) {
            setButtonState(statusChanged);
        } else if (requestCode == 1 ) {
            showTimer (false, Long.parseLong(data.getStringExtra("id")));
        }
    }

    /**
     * When the goal is completed, opens the completion screen for a result, carrying the ids,
     * slugs, flags and the next-goal data from the outcome. Otherwise shows the reward toast named
     * by the outcome, which hides itself after 3 s or when its backdrop is tapped.
     */
    @Override
    public void showResult(final String currentGoalId, final RecordAnswerResponse.AnswerOutcome answerOutcome,
                           boolean goalCompleted) {

        if(goalCompleted) {
            Intent goalCompleteIntent = new Intent(this, OnCompleteGoalChapterActivity.class);
            goalCompleteIntent.putExtra("subject_id", subjectId);
            goalCompleteIntent.putExtra("chapter_id", chapterId);
            goalCompleteIntent.putExtra("subject_slug", subjectSlug);
            goalCompleteIntent.putExtra("chapter_name", chapterName);
            goalCompleteIntent.putExtra("subject_name", subjectName);
            goalCompleteIntent.putExtra("next_chapter_slug", answerOutcome.getNextChapterSlug());
            goalCompleteIntent.putExtra("current_chapter_slug", chapterSlug);
            goalCompleteIntent.putExtra("course_slug", courseSlug);
            goalCompleteIntent.putExtra("isLocked", answerOutcome.isLocked());
            goalCompleteIntent.putExtra("next_goal_id",answerOutcome.getNextGoalId());
            goalCompleteIntent.putExtra("NEXT_GOAL_NAME",answerOutcome.getNextGoalName());
            goalCompleteIntent.putExtra("statusChanged", statusChanged);
            // An empty or missing next chapter slug marks this chapter as the last one.
            goalCompleteIntent.putExtra("is_last_chapter", TextUtils.isEmpty(answerOutcome.getNextChapterSlug()));
            goalCompleteIntent.putExtra("is_chapter_assessment_true", isChapterAssessment);
            goalCompleteIntent.putExtra("chapter", chapter);
            goalCompleteIntent.putExtra("subject", subject);
            // The skill score is added only when the outcome has one, so the receiving screen must
            // handle its absence.
            if(answerOutcome.hasGoalSkillScore())
                goalCompleteIntent.putExtra("goal_skill_score",answerOutcome.getGoalSkillScore());
            goalCompleteIntent.putExtra("all_goals_completed",answerOutcome.isAllGoalsCompleted());
            // 1955 is the request code that onActivityResult checks to close this session after a
            // completion.
            startActivityForResult(goalCompleteIntent,1955);
        } else {
            // Set before anything is shown, so both the delayed hide and the backdrop tap see the
            // toast as showing.
            toastShowing = true;
            AnalyticsHelper.trackView("assessment_toast", new String[] {
                    "subject", subjectSlug, "chapter", chapterSlug, "goal_id",
                    String.valueOf(currentGoalId), "body", answerOutcome.getToastName()
            });
            toastBackground.setVisibility(View.VISIBLE);
            showToastIcon(answerOutcome.getToastName());
            ((TextView) findViewById(R.id.toastTitle)).setText(answerOutcome.getToastTitle());
            ((TextView) findViewById(R.id.toastSubtitle)).setText(answerOutcome.getToastSubtitle());
            // Only a "good" toast type gets the sparkle burst; hideToast later checks whether the
            // sparkle is shown to choose which animation hides the backdrop.
            if("good".equalsIgnoreCase(answerOutcome.getToastType())) {
                sparkle.setVisibility(View.VISIBLE);
                Animation sparkleAnimation = AnimationUtils.loadAnimation(this, R.anim.toast_sparkle_explode);
                sparkle.startAnimation(sparkleAnimation);
            }
            toastsLayout.setVisibility(View.VISIBLE);
            toastsLayout.startAnimation(SlideAnimations.getSlideInRight());

            // If the toast was already hidden by a tap or the back key, toastShowing is false and
            // this delayed hide does nothing.
            toastsLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(toastShowing) {
                        hideToast(toastsLayout, toastBackground, sparkle);
                    }
                }
            }, 3000);

            // The listener is replaced on each toast, so a tap logs and hides using the current
            // toast's goal id and name.
            toastBackground.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsHelper.trackTap("assessment_toast", "", new String[] {
                            "subject", subjectSlug, "chapter", chapterSlug, "goal_id",
                            String.valueOf(currentGoalId), "body", answerOutcome.getToastName()
                    });
                    if(toastShowing) {
                        hideToast(toastsLayout, toastBackground, sparkle);
                    }
                }
            });
        }
    }

    /**
     * Slides the card out and clears toastShowing, but only when all three views are present. The
     * backdrop is hidden when the sparkle implode animation ends, or, if no sparkle is showing,
     * when the slide-out animation ends.
     */
    private void hideToast(final View layout, final RelativeLayout background, final ImageView sparkle) {
        Animation toastAnimation = SlideAnimations.getSlideOutLeft();
        if (sparkle != null && background != null && layout != null) {
            // The sparkle's GONE state is set right after its implode starts; the backdrop waits
            // for that animation's end.
            if(sparkle.isShown()) {
                Animation sparkleExplodeAnimation = AnimationUtils.loadAnimation(this, R.anim.toast_sparkle_implode);
                sparkle.startAnimation(sparkleExplodeAnimation);
                sparkle.setVisibility(View.GONE);
                sparkleExplodeAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        background.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            } else {
                toastAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        background.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
            Animation backgroundFadingAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
            backgroundFadingAnimation.setDuration(500);
            // The card is set GONE right after its slide-out starts.
            layout.startAnimation(toastAnimation);
            layout.setVisibility(View.GONE);
            toastShowing = false;
        }
    }

    /**
     * Back is handled in order of priority: it first closes the goal list, then hides a showing
     * toast, then, while the presenter has questions, toggles pause instead of leaving. Only with
     * none of these does it leave the screen.
     */
    @Override public void onBackPressed() {
        if (getSupportFragmentManager().findFragmentByTag("GOAL_LIST") != null) {
            showEmpty();
        } else if(toastShowing) {
            hideToast(toastsLayout, toastBackground, sparkle);
            toastShowing = false;
        } else if (getPresenter().hasQuestions()) {
            getPresenter().toggleGoalStarted(getElapsedTime());
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Failure to load questions is reported only by a short toast; the screen stays as it is.
     */
    @Override public void showRetry() {
        Toast.makeText(getApplicationContext(), "Failed to load questions.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Page name used for the view and tap tracking calls in this class.
     */
    @Override public String getPageName() {
        return "assessment";
    }

    @Override public Context getContext() {
        return this;
    }

    /**
     * The presenter opens the goal list only if the goals have loaded, through showGoals.
     */
    @OnClick
    public void viewAllGoalsClicked(){
        getPresenter().showGoalsIfLoaded();
    }

    /**
     * Adds the goal list as a fragment sliding in over the session, tagged and put on the back
     * stack so both onBackPressed and showEmpty can remove it.
     */
    @Override
    public void showGoals(List<Goal> goalList) {

        // The list is copied into an ArrayList before it is handed to the fragment's newInstance.
        ArrayList<Goal> goals = new ArrayList<>();
        goals.addAll(goalList);

        AssessmentAllGoalsFragment allGoalsFragment = AssessmentAllGoalsFragment.newInstance(goals);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.activity_slide_in_bottom, R.anim.activity_slide_out_bottom,
                R.anim.activity_slide_in_top, R.anim.activity_slide_out_bottom);
        // onBackPressed looks for this "GOAL_LIST" tag to tell whether the list is open.
        fragmentTransaction.add(R.id.fragment_container, allGoalsFragment, "GOAL_LIST");
        // Being on the back stack is what lets showEmpty's popBackStack remove the list.
        fragmentTransaction.addToBackStack((String)null);
        fragmentTransaction.commit();

    }

    /**
     * Removes the top back-stack entry, which is the goal list added by showGoals.
     */
    @Override
    public void showEmpty() {
        getSupportFragmentManager().popBackStack();
    }


    /**
     * Sends a local broadcast on "bookmark-event-receiver" with the bookmark state and type
     * QUESTIONS, for any receiver registered with LocalBroadcastManager for that action.
     */
    @Override
    public void setSubmitting(boolean status) {
        Intent intent = new Intent("bookmark-event-receiver");
        intent.putExtra("bookmarked", status);
        intent.putExtra("bookmark-type","QUESTIONS");
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Either flashes a goal title over the progress area or restores the progress area. Any
     * running title animation is cleared first, so repeated calls do not stack.
     */
    @Override
    public void setStatus(String title,Boolean animation) {
        goalTitle.clearAnimation();
        goalTitle.setVisibility(View.GONE);
        // The title flashes only when animation is requested and the screen is in chapter mode;
        // otherwise the progress views come straight back.
        if(animation && showChapter) {
            goalTitle.setText(title);
            goalProgress.setVisibility(View.GONE);
            testDotRl.setVisibility(View.GONE);
            percentPlayTestCovered.setVisibility(View.GONE);
            goalTitle.startAnimation(goalTitleAnimation);
            // When the fade ends, the progress bar, dot and coverage label come back; the listener
            // is replaced on each animated call.
            goalTitleAnimation.setAnimationListener(new Animation.AnimationListener(){
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    goalProgress.setVisibility(View.VISIBLE);
                    testDotRl.setVisibility(View.VISIBLE);
                    percentPlayTestCovered.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

        } else {
            // Non-animated path: the title stays hidden and the progress bar, dot and coverage
            // label are made visible.
            goalTitle.setVisibility(View.GONE);
            goalProgress.setVisibility(View.VISIBLE);
            testDotRl.setVisibility(View.VISIBLE);
            percentPlayTestCovered.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds and shows the quit nudge for the given access event and saves its event name in
     * quitSource for the CTA tap log. The dialog is kept in quitDialog so onCtaClick and onClose
     * can dismiss it.
     */
    @Override
    public void showAnswer(InAppNudgeResponse.AccessEventType accessEventType) {

        quitSource = accessEventType.getEventName();
        HashMap<String, Object> trackParams = new HashMap<>();
        trackParams.put("goal_name", goalName);
        trackParams.put("chapter_name", chapterName);
        trackParams.put("subject_name", subjectSlug);
        quitDialog = NudgeNavigator.createNudgeDialog("viewed_quit_goals_doc_screen_app",
                AssessmentActivity.this, accessEventType, trackParams);
        quitDialog.show();

    }

    /**
     * Stores the ids that showResult later passes to the completion screen; until this runs, both
     * stay "0".
     */
    @Override
    public void showMessage(String subjectId, String chapterId) {
        this.subjectId = subjectId;
        this.chapterId = chapterId;
    }

}
