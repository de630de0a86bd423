/*
 * Shows the screen after a goal in a chapter is finished and decides what comes next. onCreate
 * reads the launch extras, then shows either the next-chapter layout or the next-goal card, whose
 * countdown starts the next goal by itself. Most taps call finishGoals, which sends a nudge
 * request and a finish-assessment request in parallel. The nudge reply is stored in
 * completionData. The finish reply then either opens a nudge dialog from that data or returns
 * RESULT_OK with statusChanged and closes. A tap on the dialog's call to action is handled in
 * onCtaClick, which routes through NudgeNavigator and closes the screen.
 */
package ixvirio.togyah.app.chapter.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.nudge.NudgeHost;
import ixvirio.togyah.app.newDesign.nudge.NudgeNavigator;
import ixvirio.togyah.app.newDesign.assessment.AssessmentActivity;
import ixvirio.togyah.app.newDesign.assessment.AssessmentApiService;
import ixvirio.togyah.app.newDesign.assessment.FinishAssessmentResponse;
import ixvirio.togyah.app.newDesign.nudge.InAppNudgeResponse;
import ixvirio.togyah.app.newDesign.goals.GoalsActivity;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.skillTestQ.custom.CustomRatingBar;
import ixvirio.togyah.app.v3.chapter.ui.activity.GoalDetailsActivity;
import ixvirio.togyah.app.v3.domain.goal.model.GoalInfo;
import ixvirio.togyah.app.v3.domain.subjectdetail.model.ChapterSubjectInfo;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.models.Course;

/**
 * Handles its own view clicks. As the NudgeHost it receives the CTA and close events of the nudge
 * dialog it creates.
 */
@EvdezoInclude
public class OnCompleteGoalChapterActivity extends AppCompatActivity implements View.OnClickListener, NudgeHost {

    /**
     * Holds the countdown subscription so that onDestroy can stop it. It is created in onCreate
     * before startCountdown, which adds to it.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;
    private CardView chapterCard;
    private RelativeLayout nextChapterLayout;
    private ConstraintLayout goalNextCard;
    private ImageView goalNextCrossIcon;
    private TextView upNextGoalText;
    private TextView upNextGoalTimeText;
    private ImageView goalNextIcon;
    private TextView goalCompleteHeader;
    private CustomRatingBar ratingBar;
    private LinearLayout seeAllGoalsLayout;
    private Subject2 subject;
    private Chapter chapter;
    private int goalSkillScore;
    private Button nextGoalButton;
    private Button finishSessionButton;
    private String subjectSlug;
    private String nextChapterSlug;
    private String currentChapterSlug;
    private String courseSlug;
    private ImageView crossBackIcon;
    private ProgressDialog progressDialog;
    /**
     * Passed back unchanged in the result intent when the finish request succeeds without a nudge.
     */
    private boolean statusChanged;
    private boolean isChapterAssessment;
    private boolean allGoalsCompleted;
    private boolean isLastChapter;
    private boolean isLocked;
    private int nextGoalId;
    private int goalNo;
    private String nextGoalName;
    private String chapterName;
    private String goalKey;
    private Dialog completionDialog;
    private String subjectName;
    /**
     * Written by the nudge callback and read by the finish callback. Both requests run at the same
     * time, so a dialog appears only if the nudge reply arrives before the finish reply.
     */
    private InAppNudgeResponse.AccessEventType completionData;
    private String analyticsEvent;

    /**
     * Grows by one entry for each buildAssessmentBundle call. Repeated calls append the same
     * nextGoalId again.
     */
    ArrayList<Integer> goalIds = new ArrayList<>();
    private String chapterId = "0";
    private String subjectId = "0";
    /**
     * Makes sure the nudge dialog is shown at most once per screen. After that, later successful
     * finish replies take the set-result-and-close branch.
     */
    private boolean finishRequested = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.p_chapter_complete);
        bindViews();
        // Views are bound first because the extras are applied to them right after.
        readIntentExtras();
        // The see-all click reads subject and chapter directly, so the entry is hidden when either
        // extra was missing.
        if (this.chapter == null || this.subject == null) {
            this.seeAllGoalsLayout.setVisibility(View.GONE);
        }

        // Must exist before startCountdown below adds to it.
        disposables = new io.reactivex.disposables.CompositeDisposable();

        // next_goal_id defaults to 0 when absent, so a missing id is treated like all goals being
        // done. For example, id 42 with all_goals_completed false starts the countdown.
        if (allGoalsCompleted || this.nextGoalId == 0) {

            nextChapterLayout.setVisibility(View.VISIBLE);
            goalNextCard.setVisibility(View.GONE);

        } else {
            startCountdown();
            nextChapterLayout.setVisibility(View.GONE);
            goalNextCard.setVisibility(View.VISIBLE);
        }
        this.upNextGoalText.setText(nextGoalName);
        this.goalCompleteHeader.setText(chapterName);
        this.crossBackIcon.setOnClickListener(this);
        this.nextGoalButton.setOnClickListener(this);
        this.finishSessionButton.setOnClickListener(this);
        this.goalNextCrossIcon.setOnClickListener(this);
        this.chapterCard.setOnClickListener(this);
        this.goalNextIcon.setOnClickListener(this);
        this.seeAllGoalsLayout.setOnClickListener(this);

        // goalSkillScore stays 0 unless the goal_skill_score extra was supplied.
        this.ratingBar.setCount(goalSkillScore);


    }

    private void readIntentExtras() {
        this.subjectSlug = getIntent().getStringExtra("subject_slug");
        this.nextChapterSlug = getIntent().getStringExtra("next_chapter_slug");
        this.currentChapterSlug = getIntent().getStringExtra("current_chapter_slug");
        this.courseSlug = getIntent().getStringExtra("course_slug");
        this.nextGoalId = getIntent().getIntExtra("next_goal_id", 0);
        this.isChapterAssessment = getIntent().getBooleanExtra("is_chapter_assessment_true", false);
        this.nextGoalName = getIntent().getStringExtra("NEXT_GOAL_NAME");
        this.statusChanged = getIntent().getBooleanExtra("statusChanged", false);
        this.allGoalsCompleted = getIntent().getBooleanExtra("all_goals_completed", false);
        this.isLastChapter = getIntent().getBooleanExtra("is_last_chapter", false);
        this.isLocked = getIntent().getBooleanExtra("isLocked", false);
        this.chapterName = getIntent().getStringExtra("chapter_name");
        this.subjectName = getIntent().getStringExtra("subject_name");
        // getStringExtra returns null when the extra is absent, so the "0" defaults of these two
        // fields are replaced in that case.
        this.chapterId = getIntent().getStringExtra("chapter_id");
        this.subjectId = getIntent().getStringExtra("subject_id");
        if (getIntent().hasExtra("chapter")) {
            this.chapter = (Chapter) getIntent().getSerializableExtra("chapter");
        }
        if (getIntent().hasExtra("subject")) {
            this.subject = (Subject2) getIntent().getSerializableExtra("subject");
        }
        if (getIntent().hasExtra("goal_skill_score")) {
            this.goalSkillScore = getIntent().getIntExtra("goal_skill_score", 0);
        }
    }

    private void bindViews() {
        this.nextGoalButton = findViewById(R.id.btn_next_goal);
        this.finishSessionButton = findViewById(R.id.btn_finish_session);
        this.crossBackIcon = findViewById(R.id.cross_back_goal);
        this.goalNextIcon = findViewById(R.id.iv_card_goal_next);
        this.upNextGoalTimeText = findViewById(R.id.tv_up_next_goal_time);
        this.upNextGoalText = findViewById(R.id.tv_up_next_goal);
        this.goalNextCrossIcon = findViewById(R.id.iv_card_goal_next_cross);
        this.goalNextCard = findViewById(R.id.goal_next_card);
        this.nextChapterLayout = findViewById(R.id.rl_next_chapter_goal);
        this.chapterCard = findViewById(R.id.btn_practice_goal_card);
        this.goalCompleteHeader = findViewById(R.id.goal_complete_header);
        this.seeAllGoalsLayout = findViewById(R.id.see_all_goals_layout);
        this.ratingBar = findViewById(R.id.rating);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_finish_session:
                // Finishing a session leaves the screen open until the finish reply arrives, which
                // then closes it or shows the nudge dialog.
                finishGoals(this.currentChapterSlug);
                break;
            case R.id.btn_next_goal: {
                // A locked goal only shows the locked dialog, but the finish() after this block
                // still closes the screen.
                if (!this.isChapterAssessment) {
                    if (this.isLocked) {
                        AnalyticsHelper.trackTap("about_this_chapter", "locked_goal", new String[]{""});
                        Utils.showLockedDialog(new WeakReference<Activity>(this), "goal");
                    } else {
                        finishGoals(this.currentChapterSlug);
                        Intent intent = new Intent();
                        intent.setClass(this, AssessmentActivity.class);
                        intent.putExtras(buildAssessmentBundle());
                        // Request code 10000 is shared by every AssessmentActivity launch here.
                        // setResult(-1) is the same as RESULT_OK.
                        ActivityCompat.startActivityForResult(this, intent, 10000, null);
                        setResult(-1);
                    }
                } else {
                    finishGoals(this.currentChapterSlug);
                    AssessmentActivity.startForResult(new WeakReference<Activity>(this), 10000, subjectSlug, nextChapterSlug,
                            courseSlug, chapterName, subjectName, true);
                    setResult(RESULT_OK);
                }
                // Because finish() follows immediately, the finishGoals callbacks see
                // isFinishing() and return. The request still goes out, but its reply is not used
                // here.
                finish();
                break;
            }
            case R.id.btn_practice_goal_card: {
                startNextGoal();
                break;
            }
            case R.id.cross_back_goal:
                finishGoals(this.currentChapterSlug);
                break;
            case R.id.iv_card_goal_next:
                if (this.isLocked) {
                    showLockedGoal();
                } else {
                    startNextGoal();
                }
                break;
            case R.id.iv_card_goal_next_cross:
                finishGoals(this.currentChapterSlug);
                break;
            case R.id.see_all_goals_layout: {
                // A preference decides between the goals list and the goal details screen. The
                // details branch builds its GoalInfo from the passed subject and chapter.
                if (PreferenceDataHelper.getInstance(this).isGoalsListEnabled()) {
                    GoalsActivity.startGoals(new WeakReference<Activity>(this), ((DrarorexApplication) getApplicationContext()).getCourse(),
                            subject, chapter);
                } else {
                    GoalDetailsActivity.Companion.start(new WeakReference<Activity>(this), new GoalInfo(
                            null, 0, null, null, new ChapterSubjectInfo(subject.getSlug(), subject.getName(),
                                    subject.getIconUrl(), subject.getId(), chapter.getName(), chapter.getSlug(),
                                    chapter.getId())));
                }
                // With no break, control continues to default, which only breaks.
                finishGoals(this.currentChapterSlug);
            }
            default:
                break;
        }

    }

    /**
     * Builds a fresh API service on each call. It enqueues the nudge request before the finish
     * request and shows the progress dialog last. Retrofit on Android delivers callbacks on the
     * main thread, so the dialog is already showing when either reply hides it.
     */
    private void finishGoals(String currentChapterSlug) {
        AssessmentApiService apiService = ApiClient.createService(AssessmentApiService.class,
                ApiClient.getClient(this.getApplicationContext(), PreferenceDataHelper.getInstance(this.getApplicationContext())));
        fetchBackPressNudge(apiService);
        apiService.finishAssessment(courseSlug, subjectSlug, currentChapterSlug, "Finish Goals")
                .enqueue(new Callback<FinishAssessmentResponse>() {
                    @Override
                    public void onResponse(Call<FinishAssessmentResponse> call, Response<FinishAssessmentResponse> response) {
                        // If the screen is already closing, the reply is dropped, including the
                        // progress broadcast.
                        if (OnCompleteGoalChapterActivity.this.isFinishing()) return;
                        OnCompleteGoalChapterActivity.this.hideProgress();
                        // Any non-200 code, HTTP error or empty data leaves the screen open with
                        // the progress hidden.
                        if (response.isSuccessful() && response.body().getCode() == 200 && response.body().getData() != null) {
                            OnCompleteGoalChapterActivity.this.broadcastChapterProgress(OnCompleteGoalChapterActivity.this.currentChapterSlug,
                                    response.body().getData().getChapterProgress(), OnCompleteGoalChapterActivity.this.subjectSlug, response.body()
                                            .getData().getSubjectProgress());
                            // This branch is chosen only if the nudge reply has already arrived
                            // and no dialog was shown before. Otherwise the screen returns
                            // RESULT_OK and closes.
                            if (OnCompleteGoalChapterActivity.this.completionData != null && !OnCompleteGoalChapterActivity.this.finishRequested) {
                                OnCompleteGoalChapterActivity.this.finishRequested = true;
                                OnCompleteGoalChapterActivity.this.showFinishedGoalDialog(completionData);
                            } else {
                                Intent intent = new Intent();
                                intent.putExtra("statusChanged", OnCompleteGoalChapterActivity.this.statusChanged);
                                OnCompleteGoalChapterActivity.this.setResult(RESULT_OK, intent);
                                OnCompleteGoalChapterActivity.this.finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<FinishAssessmentResponse> call, Throwable t) {
                        // The request is not sent again automatically. The progress dialog is
                        // hidden and the screen stays open so the user can tap again.
                        if (OnCompleteGoalChapterActivity.this.isFinishing()) return;
                        OnCompleteGoalChapterActivity.this.hideProgress();
                    }
                });
        showProgress("Finishing Assessment...");
    }

    /**
     * Stores the nudge only when the reply is successful and carries one. A failure leaves
     * completionData as it was.
     */
    private void fetchBackPressNudge(AssessmentApiService apiService) {
        apiService.backPressNudge("Finish Goals", subjectSlug, currentChapterSlug)
                .enqueue(new Callback<InAppNudgeResponse>() {
                    @Override
                    public void onResponse(Call<InAppNudgeResponse> call, Response<InAppNudgeResponse> response) {
                        if (OnCompleteGoalChapterActivity.this.isFinishing()) return;
                        if (response.isSuccessful()) {
                            if (response.body().getNudge() != null) {
                                if (response.body().getNudge() != null) {
                                    OnCompleteGoalChapterActivity.this.completionData = response.body().getNudge();
                                }
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<InAppNudgeResponse> call, Throwable t) {
                        if (OnCompleteGoalChapterActivity.this.isFinishing()) return;
                    }
                });

    }

    /**
     * The CTA text is kept in goalKey as the analytics label for onCtaClick. The map supplies the
     * goal, chapter and subject names to the dialog.
     */
    private void showFinishedGoalDialog(InAppNudgeResponse.AccessEventType completionData) {
        goalKey = completionData.getCtaText();
        HashMap<String, Object> map = new HashMap<>();
        map.put("goal_name", this.nextGoalName);
        map.put("chapter_name", this.chapterName);
        map.put("subject_name", this.subjectName);
        completionDialog = NudgeNavigator.createNudgeDialog("viewed_finished_goals_doc_screen_app", this,
                completionData, map);
        completionDialog.show();

    }


    /**
     * Tells local receivers registered for this action about the new chapter progress. The
     * subjectProgress value is not added to the intent.
     */
    private void broadcastChapterProgress(String chapterSlug, int chapterProgress,
                                          String subjectSlug, int subjectProgress) {
        Intent intent = new Intent("chapter-subject-progress-receiver");
        intent.putExtra("chapter_slug", chapterSlug);
        intent.putExtra("chapter-progress", chapterProgress);
        intent.putExtra("subject_slug", subjectSlug);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Packs the next goal's identifiers for AssessmentActivity, along with the accumulated goalIds
     * list.
     */
    private Bundle buildAssessmentBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("course_slug", courseSlug);
        bundle.putString("chapter_slug", currentChapterSlug);
        bundle.putString("subject_slug", subjectSlug);
        bundle.putInt("goal_id", nextGoalId);
        bundle.putInt("GOAL_NO", goalNo);
        bundle.putString("GOAL_NAME", nextGoalName);
        bundle.putBoolean("is_chapter_assessment_true", isChapterAssessment);
        goalIds.add(nextGoalId);
        bundle.putIntegerArrayList("goal_ids", goalIds);
        return bundle;
    }


    /**
     * The dialog is created once, then reused with a new message. Being non-cancelable, it can be
     * dismissed only through hideProgress.
     */
    private void showProgress(String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    /**
     * Does nothing when no dialog exists or it is not showing, so callbacks may call it freely.
     */
    private void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }


    @Override
    public void onCtaClick(InAppNudgeResponse.AccessEventType accessEventType) {
        if (completionDialog != null) {
            completionDialog.dismiss();
        }
        Subject2 subject = new Subject2();
        subject.setName(subjectName);
        subject.setSlug(subjectSlug);
        subject.setId(Integer.valueOf(subjectId));
        Chapter chapter = new Chapter();
        chapter.setSlug(currentChapterSlug);
        chapter.setName(chapterName);
        chapter.setId(Integer.valueOf(chapterId));
        PreferenceDataHelper preferenceDataHelper = PreferenceDataHelper.getInstance(getApplicationContext());
        Gson gson = new Gson();
        Course course = gson.fromJson(preferenceDataHelper.getCourseJson(), Course.class);
        AnalyticsHelper.trackTap("Finish Goals", goalKey, new String[0]);
        HashMap<String, Object> map = new HashMap<>();
        map.put("goal_name", this.nextGoalName);
        map.put("chapter_name", this.chapterName);
        map.put("subject_name", this.subjectName);
        // A module outside these four cases keeps the previous analyticsEvent, which is null on
        // the first tap.
        switch (accessEventType.getModule()) {
            case "Question Sets":
                analyticsEvent = "tapped_finish_goals_questionset_screen_app";
                break;
            case "Doubts on Chat":
                analyticsEvent = "tapped_finished_goals_doc_screen_app";
                break;
            case "Testseries":
                analyticsEvent = "tapped_finish_goals_testseries_inapp";
                break;
            case "Challenges":
                analyticsEvent = "tapped_finish_goals_challenge_screen_app";
                break;
        }
        NudgeNavigator.routeNudge(new WeakReference<Activity>(this), accessEventType, analyticsEvent, map,
                course, subject, chapter);
        // The screen closes once routing has started.
        finish();
    }

    @Override
    public void onClose() {
        if (completionDialog != null) {
            completionDialog.dismiss();
        }
    }


    /**
     * The interval runs on an io scheduler and is observed on the main thread, because the
     * observer touches views.
     */
    private void startCountdown() {
        disposables.add(countdownObservable()
                // Run on a background thread
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                // Be notified on the main thread
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(countdownObserver()));
    }

    /**
     * Sends the finish request, opens AssessmentActivity for the next goal and closes at once, so
     * the finish reply is ignored here.
     */
    private void startNextGoal() {
        finishGoals(this.currentChapterSlug);
        Intent intent = new Intent();
        intent.setClass(this, AssessmentActivity.class);
        intent.putExtras(buildAssessmentBundle());
        ActivityCompat.startActivityForResult(this, intent, 10000, null);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Also reached from the countdown's end, so a locked next goal closes this screen after
     * showing the locked dialog.
     */
    private void showLockedGoal() {
        AnalyticsHelper.trackTap("about_this_chapter", "locked_goal", new String[]{""});
        Utils.showLockedDialog(new WeakReference<Activity>(this), "goal");
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the progress dialog so it does not outlive the activity window.
        hideProgress();
        // After dispose the field is nulled, so onDestroy relies on this check running only once
        // per instance.
        if (!disposables.isDisposed()) {
            // Stop the countdown, otherwise it would update views that are gone
            disposables.dispose();
            disposables = null;
        }
    }

    private io.reactivex.observers.DisposableObserver<Long> countdownObserver() {
        return new io.reactivex.observers.DisposableObserver<Long>() {

            @Override
            public void onNext(Long elapsedTime) {
                // Shows the seconds left before the next goal starts
                upNextGoalTimeText.setText(String.format("Starting in % d secs", 5 - elapsedTime));
            }

            @Override
            public void onComplete() {
                timber.log.Timber.d("OnGoalComplete");
                if (isLocked) {
                    showLockedGoal();
                } else {
                    startNextGoal();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are ignored
            }
        };
    }

    /**
     * Emits 0 to 4, one value per second, starting immediately.
     */
    private io.reactivex.Observable<? extends Long> countdownObservable() {
        // Start 0, count 5, initial delay 0, period 1 second.
        return io.reactivex.Observable.intervalRange(0, 5, 0, 1, TimeUnit.SECONDS);
    }

    @Override
    public Context getContext() {
        return OnCompleteGoalChapterActivity.this;
    }
}
