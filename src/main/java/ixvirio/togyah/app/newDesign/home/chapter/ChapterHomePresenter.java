/*
 * Acts as the presenter for a chapter home screen. It takes a chapter passed in or fetches it,
 * then requests the chapter's recommendation, binds both to the view and turns taps into
 * navigation calls. All of this shares one mutable chapterState: the fetch callback assigns it,
 * the recommendation callback writes into it, and the progress setters change it. Each network
 * callback checks isViewAttached before touching the view, so a response that arrives after detach
 * changes no UI. Tap handlers set an interacting flag, which the delayed coach runnable reads.
 */
package ixvirio.togyah.app.newDesign.home.chapter;

import android.content.SharedPreferences;
import android.os.Handler;

import ixvirio.togyah.app.chapter.videoPlayer.models.PlaylistTitle;
import ixvirio.togyah.app.newDesign.home.HomeApiService;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.ChapterResponse;
import ixvirio.togyah.app.newDesign.home.filter.Recommendation;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.home.views.HomeCourseView;
import ixvirio.togyah.app.newDesign.videos.models.Video;
import ixvirio.togyah.app.newDesign.videos.models.VideoPlayingModel;
import ixvirio.togyah.app.newDesign.videos.models.VideoPlaylist;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.base.BasePresenter;
import drarorex.library.onboarding.models.Course;
import drarorex.library.utils.AppUtils;

@EvdezoInclude
public class ChapterHomePresenter extends BasePresenter<HomeCourseView> {

    private Course course;
    private String chapterId;
    private HomeApiService apiService;
    /**
     * Null until fetchChapter succeeds when no chapter was passed in. The recommendation callback,
     * the tap handlers and playRecommendation all read it, so they rely on a chapter already being
     * present.
     */
    private Chapter chapterState;
    public Subject2 subject;
    /**
     * The first five are one-shot navigation requests, each cleared by showChapterDetails once
     * acted on. interacting starts false and becomes true on most taps.
     */
    private boolean headerPending, goalPending, showNext, showStart, showSummary, interacting;
    private SharedPreferences prefs;

    public ChapterHomePresenter(HomeApiService apiService, SharedPreferences prefs, Course course, Subject2 subject, String chapterId, boolean headerPending, boolean goalPending, boolean showNext, boolean showStart, boolean showSummary, Chapter chapterState) {

        this.chapterId = chapterId;
        this.course = course;
        this.subject = subject;
        this.apiService = apiService;
        this.headerPending = headerPending;
        this.goalPending = goalPending;
        this.prefs = prefs;
        this.interacting = false;
        this.chapterState = chapterState;
        this.showSummary = showSummary;
        this.showStart = showStart;
        this.showNext = showNext;

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Entry point that should run once the view is attached. A given chapter skips the network
     * fetch, but its recommendation is still requested fresh.
     */
    public void loadChapter() {
        if (chapterState == null) {
            fetchChapter();
        } else {
            loadRecommendations();
            showChapterDetails();
        }

        // When the coach flag is unset, it is written after one second, not at once. The else
        // branch hides the coach right away.
        if (!prefs.getBoolean("challanges_coach_shown", false)) {
            new Handler().postDelayed(
                    new Runnable() {
                        public void run() {
                            // A tap within that second, or a detach, leaves the flag unset, so the
                            // same check runs again on the next loadChapter.
                            if (!interacting && isViewAttached()) {
                                prefs.edit().putBoolean("challanges_coach_shown", true).apply();
                            }
                        }
                    },
                    1000);
        } else {
            getView().hideChallengesCoach();
        }

    }

    private void loadRecommendations() {
        // On the fetch path, loading is already showing, so this guard avoids showing it twice.
        // Either way, this request's callback is what finally hides it.
        if (!getView().isLoading()) {
            getView().showLoading();
        }
        apiService.getRecommendationForChapter(course.getExamPath(), subject.getSlug(), chapterId).enqueue(new Callback<ChapterResponse>() {
            @Override
            public void onResponse(Call<ChapterResponse> call, Response<ChapterResponse> response) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    // A successful response with non-null data also drives the view through
                    // loadRecommendationDetails. Any other outcome hides the recommendation.
                    if (response.isSuccessful() && response.body().getData() != null) {
                        Recommendation recommendation = response.body().getData().getRecommended();
                        // Writes into chapterState, which both callers ensure is non-null before
                        // this request is made.
                        chapterState.setRecommendation(recommendation);
                        loadRecommendationDetails();
                    } else {
                        getView().hideRecommendation();
                    }
                }
            }

            @Override
            public void onFailure(Call<ChapterResponse> call, Throwable t) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().hideRecommendation();
                }
            }
        });
    }

    /**
     * Only the first set flag is acted on and cleared, so one screen opens per call. Any later
     * flags wait for the next call. Chapter name, bindings and practicing users are refreshed every time.
     */
    private void showChapterDetails() {
        if (headerPending) {
            getView().openGoals(course, subject, chapterState);
            headerPending = false;
        } else if (goalPending) {
            getView().openConcepts(course, subject, chapterState);
            goalPending = false;
        } else if (showNext) {
            getView().openChallenges();
            showNext = false;
        } else if (showStart) {
            getView().openQuestionSets(course, subject, chapterState);
            showStart = false;
        } else if (showSummary) {
            getView().openVideos(course, subject, chapterState);
            showSummary = false;
        }
        getView().setChapterName(chapterState.getName());
        getView().bindChapterDetails(chapterState, subject);
        getView().setExploreItems(chapterState);
        getView().setPracticingUsers(chapterState.getTotalPracticingUsers(), chapterState.getTopPerformers());
    }

    private void loadRecommendationDetails() {

        // Only the types "video" and "goal", compared case-insensitively, are bound. A null
        // recommendation or any other type leaves the view as it is, with neither a bind nor a
        // hide.
        if (chapterState.getRecommendation() != null) {
            if (chapterState.getRecommendation().getType().equalsIgnoreCase("video")) {
                if (chapterState.getRecommendation().getVideo().getTitle() != null)
                    getView().bindVideoRecommendation(chapterState.getRecommendation().getVideo(), chapterState.getRecommendation().getLabel());
                else
                    getView().hideRecommendation();
            } else if (chapterState.getRecommendation().getType().equalsIgnoreCase("goal")) {
                if (chapterState.getRecommendation().getGoal().getName() != null)
                    getView().bindGoalRecommendation(chapterState.getRecommendation().getGoal(), chapterState.getRecommendation().getLabel(), AppUtils.normalizeSubjectKey(subject.getName()));
                else
                    getView().hideRecommendation();
            }
        }

    }

    /**
     * On success, loading is not hidden here. It stays visible until loadRecommendations' callback
     * hides it, so one spinner covers both requests.
     */
    private void fetchChapter() {
        getView().showLoading();
        apiService.getChapter(course.getExamPath(), subject.getSlug(), chapterId).enqueue(new Callback<ChapterResponse>() {
            @Override
            public void onResponse(Call<ChapterResponse> call, Response<ChapterResponse> response) {
                // On an unsuccessful response or null data, loading ends and the recommendation,
                // whose taps need a chapter, is hidden; chapterState stays null.
                if (isViewAttached() && response.isSuccessful() && response.body().getData() != null) {
                    chapterState = response.body().getData().getChapter();
                    loadRecommendations();
                    showChapterDetails();
                } else if (isViewAttached()) {
                    getView().hideLoading();
                    getView().hideRecommendation();
                }
            }

            @Override
            public void onFailure(Call<ChapterResponse> call, Throwable t) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().hideRecommendation();
                }
            }
        });
    }

    /**
     * Unlike onRecommendationTap, this method opens the recommended item itself rather than a list
     * screen. The locked check runs only after the playing model is built.
     */
    public void playRecommendation() {
        interacting = true;
        Recommendation recommendation = chapterState.getRecommendation();
        if ("video".equalsIgnoreCase(recommendation.getType())) {
            List<Object> objects = new ArrayList<>();

            VideoPlaylist playlist = new VideoPlaylist();
            List<Video> videoList = new ArrayList<>();
            videoList.add(recommendation.getVideo());
            playlist.setVideos(videoList);

            // The list mimics a titled playlist: a PlaylistTitle at index 0, followed by the
            // recommended video at index 1.
            objects.add(new PlaylistTitle("", "", 1, ""));
            playlist.getVideos().get(0).setSequenceNumber(1);
            playlist.getVideos().get(0).setChapterName("");
            playlist.getVideos().get(0).setPlaylistTitle("");
            playlist.getVideos().get(0).setChapterId(chapterState.getId());

            objects.add(recommendation.getVideo());

            // Videos following the playlist title, up to the next title
            List<Video> newList = new ArrayList<>();
            // With objects holding [title, video], the loop runs only for i = 1. It adds the video
            // and stops, giving newList = [video] with start index 0.
            for (int i = 1; i < objects.size(); i++) {
                if (objects.get(i) instanceof PlaylistTitle)
                    break;
                newList.add(((Video) objects.get(i)));
            }
            VideoPlayingModel videoPlayingModel = new VideoPlayingModel(course.getExamPath(), subject.getSlug(), chapterState.getSlug(), ((Video) objects.get(1)), newList, 0);
            videoPlayingModel.setDefaultLang(recommendation.getVideo().getDefaultLanguage());

            // A locked video shows the same locked-goal message that a locked goal does.
            if (recommendation.getVideo().isIsLocked()) {
                getView().showLockedGoalMessage();
            } else {
                getView().openRecommendedVideo(videoPlayingModel, recommendation.getLabel());
            }
        } else if ("goal".equalsIgnoreCase(recommendation.getType())) {
            if (recommendation.getGoal().isLocked()) {
                getView().showLockedGoalMessage();
            } else {
                getView().openAssessment(recommendation.getGoal(), course.getExamPath(), subject, chapterState, recommendation.getLabel());
            }
        }
    }

    public void onRecommendationTap() {
        interacting = true;
        // A goal recommendation opens the goals screen, not the assessment. Any other type still
        // marks interaction but opens nothing.
        if (chapterState.getRecommendation().getType().equalsIgnoreCase("video")) {
            // This opens the videos list for the chapter, not the recommended video. Use
            // playRecommendation to play that video directly.
            onVideoTap();
        } else if (chapterState.getRecommendation().getType().equalsIgnoreCase("goal")) {
            onStartTap();
        }
    }

    public void onCourseTap() {
        interacting = true;
        getView().openQuestionSets(course, subject, chapterState);
    }

    public void onVideoTap() {
        interacting = true;
        getView().openVideos(course, subject, chapterState);
    }

    public void onGoalTap() {
        interacting = true;
        getView().openGoals(course, subject, chapterState);
    }

    public void onStartTap() {
        interacting = true;
        getView().openGoals(course, subject, chapterState);
    }

    /**
     * Re-binds only the explore items from chapterState in memory, without any network call.
     */
    public void refreshChapter() {
        getView().setExploreItems(chapterState);
    }

    public void onNextTap() {
        interacting = true;
        getView().openQuestionBank(course, subject, chapterState);
    }

    public void onSummaryTap() {
        interacting = true;
        getView().openLessons(subject, chapterState);
    }

    /**
     * The first argument becomes the completed goals count and the second becomes the step.
     * Nothing happens before a chapter is present.
     */
    public void setProgress(int progress, int goals) {
        if (chapterState != null) {
            chapterState.setCompletedGoals(progress);
            chapterState.setStep(goals);
        }
    }

    /**
     * The completed count changes only when the goal crosses 100. For example, a stored 100 with
     * "80%" gives completed minus one and a broadcast, then progress 80. A stored 60 with "100"
     * gives completed plus one. A stored 60 with "80" only sets progress 80.
     */
    public void updateGoalProgress(String value) {
        // Every non-digit character is dropped, so "75%" becomes 75 and "-5" becomes 5. A value
        // with no digits, or with digits beyond int range, makes parseInt throw
        // NumberFormatException.
        int current = Integer.parseInt(value.replaceAll("[^0-9]", ""));
        // An equal value, a missing chapter, a missing recommendation or a missing goal leaves
        // everything unchanged.
        if (chapterState != null && chapterState.getRecommendation() != null && chapterState.getRecommendation().getGoal() != null && chapterState.getRecommendation().getGoal().getProgress() != current) {
            // Keep the completed count in step when a goal leaves or reaches 100
            if (chapterState.getRecommendation().getGoal().getProgress() == 100) {
                int progress = chapterState.getCompletedGoals() - 1;
                chapterState.setCompletedGoals(progress);
                getView().broadcastGoalsCount(chapterState.getSlug(), progress);
            } else if (current == 100) {
                int progress = chapterState.getCompletedGoals() + 1;
                chapterState.setCompletedGoals(progress);
                getView().broadcastGoalsCount(chapterState.getSlug(), progress);
            }
            chapterState.getRecommendation().getGoal().setProgress(current);
        }
    }

    /**
     * Adds one to the chapter's progress and does nothing while chapterState is null.
     */
    public void incrementProgress() {
        if (chapterState != null) {
            chapterState.setProgress(chapterState.getProgress() + 1);
        }
    }

    public void setStep(int step) {
        if (chapterState != null) {
            chapterState.setStep(step);
        }
    }

    /**
     * Challenges open on every dismissal of the challenges coach. The coach flag is written at most once.
     */
    public void onCoachDismissed() {
        getView().openChallenges();
        if (!prefs.getBoolean("challanges_coach_shown", false)) {
            prefs.edit().putBoolean("challanges_coach_shown", true).apply();
        }
    }

    /**
     * Unlike the tap handlers, this does not set interacting, so the delayed coach write can still
     * happen.
     */
    public void onGoalOpen() {
        getView().openConcepts(course, subject, chapterState);
    }

    public void onSkillTestClicked() {
        interacting = true;
        getView().openSkillTest(course, subject, chapterState);
    }

    public void onChallengesClicked() {
        interacting = true;
        getView().openChallenges();
    }

    public void onBookmarksClicked() {
        interacting = true;
        getView().openBookmarks();
    }

    public void onStoriesClicked() {
        interacting = true;
        getView().openStories();
    }

    public void onTopPerformersClicked() {
        interacting = true;
        getView().openTopPerformers(chapterState);
    }

    /**
     * Both pause and resume only forward to the view and change no presenter state.
     */
    public void pauseView() {
        getView().pause();
    }

    public void resumeView() {
        getView().resume();
    }
}
