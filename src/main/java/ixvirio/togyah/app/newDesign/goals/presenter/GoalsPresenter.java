/*
 * Runs the goals screen for one chapter by fetching its goals with a Retrofit call keyed by the
 * course exam path, subject slug and chapter slug, then pushing the goals, invited friends and any
 * changed progress counts to the view. The response data is kept in goalsData, which openGoal and
 * startChapterAssessment read to build the Bundle that opens a goal. Locked goals go through
 * openPage and unlocked ones through openWithArguments. onStart, onRetry or onRefresh must start a
 * load first; until a response with data arrives, the two opening methods do nothing. Two methods
 * send analytics events.
 */
package ixvirio.togyah.app.newDesign.goals.presenter;

import android.os.Bundle;

import ixvirio.togyah.app.newDesign.goals.data.GoalsApiService;
import ixvirio.togyah.app.newDesign.goals.model.Goal;
import ixvirio.togyah.app.newDesign.goals.model.GoalsData;
import ixvirio.togyah.app.newDesign.goals.model.GoalsResponse;
import ixvirio.togyah.app.newDesign.goals.view.GoalsView;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.analytics3.AnalyticsHolder;
import drarorex.library.analytics3.AnalyticsTracker;
import drarorex.library.base.BasePresenter;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.models.Course;

@EvdezoInclude
public class GoalsPresenter extends BasePresenter<GoalsView> {

    private GoalsApiService apiService;
    /**
     * Passed through to trackEvent by both analytics methods.
     */
    private PreferenceDataHelper tracker;
    private Course course;
    private Subject2 subject;
    private Chapter chapter;
    /**
     * Holds the data from the latest successful response, and may itself be null. openGoal and
     * startChapterAssessment return early while it is null.
     */
    private GoalsData goalsData;

    public GoalsPresenter(Course course, Subject2 subject, Chapter chapter, GoalsApiService apiService, PreferenceDataHelper tracker) {
        this.course = course;
        this.subject = subject;
        this.chapter = chapter;
        this.apiService = apiService;
        this.tracker = tracker;
    }

    @Override
    public void onStart() {
        super.onStart();
        getView().showEmptyState();
        // The header uses the chapter given to the constructor, before any server data exists.
        getView().showChapterHeader(chapter.getName(), chapter.getProgress());
        loadGoals();
    }

    /**
     * Records a tap on a locked goal, tagged with this screen's chapter and subject names.
     */
    public void trackLockedGoalTap(String goalName) {
        AnalyticsTracker analyticsTracker = AnalyticsHolder.companion.getInstance();
        Map<String, Object> eventProperties = new HashMap<>();
        eventProperties.put("chapter_name", chapter.getName());
        eventProperties.put("subject_name", subject.getName());
        eventProperties.put("goal_name", goalName);

        analyticsTracker.trackEvent("tapped_locked_goal", eventProperties, tracker);
    }

    public void onRetry() {
        loadGoals();
    }

    /**
     * Each call enqueues a new request and keeps no reference to it, so overlapping calls from
     * retry or refresh may each update the view when they return.
     */
    private void loadGoals() {
        getView().showError();
        apiService.getGoals(course.getExamPath(), subject.getSlug(), chapter.getSlug())
                .enqueue(new Callback<GoalsResponse>() {
                    @Override
                    public void onResponse(Call<GoalsResponse> call, Response<GoalsResponse> response) {
                        // The reply can arrive after the view is detached, so every view update is
                        // skipped in that case.
                        if (!isViewAttached()) return;
                        getView().hideContent();
                        if (response.isSuccessful() && response.body() != null) {
                            goalsData = response.body().getData();
                            // A successful response with no data is handled like a failed
                            // response.
                            if (goalsData == null) {
                                getView().setLoading(true);
                                return;
                            }
                            getView().showGoals(goalsData.getGoals());
                            getView().showInvitedFriends(goalsData.getInvitedCount(), goalsData.getInvitedFriends());

                            // Update progress when the server's chapter stats differ from the local ones
                            Chapter chapterData = goalsData.getChapter();
                            if (chapterData != null) {
                                // For example, a server count of 3 of 10 goals against a local 2
                                // of 10 calls showProgress with 3 and 10. The chapter field is
                                // never updated, so each later response is compared against the
                                // counts the screen was opened with.
                                if (chapterData.getCompletedGoals() != chapter.getCompletedGoals() ||
                                        chapterData.getTotalGoals() != chapter.getTotalGoals()) {
                                    getView().showProgress(chapter.getSlug(), chapterData.getCompletedGoals(), chapterData.getTotalGoals());
                                }
                            }
                        } else {
                            getView().setLoading(true);
                        }
                    }

                    @Override
                    public void onFailure(Call<GoalsResponse> call, Throwable t) {
                        if (!isViewAttached()) return;
                        getView().hideContent();
                        // An unknown-host failure shows the network-check error; other failures
                        // show the generic error.
                        if (t instanceof UnknownHostException) {
                            getView().setLoading(false);
                        } else {
                            getView().setLoading(true);
                        }
                    }
                });
    }

    /**
     * Index is zero-based, but the goal number passed on is one-based: index 0 becomes goal number
     * 1. An index outside the list returns silently.
     */
    public void openGoal(int index) {
        if (goalsData == null || goalsData.getGoals() == null) return;
        if (index < 0 || index >= goalsData.getGoals().size()) return;
        Goal goal = goalsData.getGoals().get(index);
        // Prefers the server's chapter and falls back to the one given to the constructor.
        Chapter chapterData = goalsData.getChapter() != null ? goalsData.getChapter() : chapter;
        Bundle args = buildGoalBundle(goalsData.getSubject(), chapterData, goal, index + 1, false);
        args.putString("course_slug", course.getExamPath());
        if (!goal.isLocked()) {
            getView().openWithArguments(args);
        } else {
            getView().openPage(course.getExamPath(), args, goal.getName());
        }
    }

    private Bundle buildGoalBundle(Subject2 subjectData, Chapter chapterData,
                                   Goal goal, int goalNo, boolean isChapterAssessment) {
        // The locked flag decides the contents: unlocked goals carry progress and stats, while
        // locked goals carry only ids and names.
        Bundle bundle = new Bundle();
        bundle.putString("course_slug", course.getExamPath());
        if (!goal.isLocked()) {
            bundle.putInt("goal_id", goal.getId());
            bundle.putInt("GOAL_NO", goalNo);
            bundle.putString("GOAL_NAME", goal.getName());
            bundle.putFloat("GOAL_PROGRESS", goal.getProgress());
            // Accuracy, questions practiced and speed are stored as strings through
            // String.valueOf, while progress and total time keep numeric types.
            bundle.putString("GOAL_ACCURACY", String.valueOf(goal.getAccuracy()));
            bundle.putString("GOAL_QUES_PRACTICED", String.valueOf(goal.getQuestionsPracticed()));
            bundle.putString("goal_speed", String.valueOf(goal.getSpeed()));
            bundle.putInt("GOAL_TOTAL_TIME", goal.getTotalTime());
            // Slugs always come from the constructor's subject and chapter. Names come from the
            // subjectData and chapterData arguments, which may be the server's copies.
            bundle.putString("subject_slug", subject.getSlug());
            bundle.putString("chapter_slug", chapter.getSlug());
            bundle.putString("subject_name", subjectData.getName());
            bundle.putString("chapter_name", chapterData.getName());
            bundle.putSerializable("chapter", chapterData);
            bundle.putSerializable("subject", subjectData);

            ArrayList<Integer> goalIds = new ArrayList<>();
            // A single goal lists only its own id. An assessment lists every goal in goalsData in
            // server order; for example, goals with ids 7, 9 and 12 give [7, 9, 12].
            if (!isChapterAssessment) {
                bundle.putBoolean("is_chapter_assessment_true", false);
                goalIds.add(goal.getId());
            } else {
                bundle.putBoolean("is_chapter_assessment_true", true);
                for (Goal g : goalsData.getGoals()) {
                    goalIds.add(g.getId());
                }
            }
            bundle.putIntegerArrayList("goal_ids", goalIds);
        } else {
            // Locked goals only carry identifying details
            bundle.putInt("goal_id", goal.getId());
            bundle.putString("GOAL_NAME", goal.getName());
            bundle.putString("subject_slug", subject.getSlug());
            bundle.putString("chapter_slug", chapter.getSlug());
            bundle.putString("subject_name", subjectData.getName());
            bundle.putString("chapter_name", chapterData.getName());
        }
        return bundle;
    }

    public void startChapterAssessment() {
        // The assessment needs at least one goal. The first goal's locked flag picks the route,
        // and its stats fill the bundle.
        if (goalsData == null || goalsData.getGoals() == null || goalsData.getGoals().isEmpty()) return;
        Goal firstGoal = goalsData.getGoals().get(0);
        // Unlike openGoal, this uses the constructor's subject and chapter rather than the
        // server's.
        Bundle bundle = buildGoalBundle(subject, chapter, firstGoal, 1, true);
        bundle.putString("course_slug", course.getExamPath());
        bundle.putBoolean("show_chapter", true);
        if (!firstGoal.isLocked()) {
            getView().openWithArguments(bundle);
        } else {
            getView().openPage(course.getExamPath(), bundle, firstGoal.getName());
        }
    }

    /**
     * A refresh is the same full reload as a retry.
     */
    public void onRefresh() {
        reloadGoals();
    }

    private void reloadGoals() {
        loadGoals();
    }

    /**
     * Records that the goals screen was viewed, with subject and chapter names.
     */
    public void trackGoalsViewed() {
        AnalyticsTracker analyticsTracker = AnalyticsHolder.companion.getInstance();
        Map<String, Object> eventProperties = new HashMap<>();
        eventProperties.put("subject_name", subject.getName());
        eventProperties.put("chapter_name", chapter.getName());

        analyticsTracker.trackEvent("viewed_goal_app", eventProperties, tracker);
    }
}
