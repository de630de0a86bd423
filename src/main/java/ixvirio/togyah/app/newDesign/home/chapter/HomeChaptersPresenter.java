/*
 * Drives a subject's chapter screen. onStart binds the subject, then starts three asynchronous
 * requests: the recommended chapter, the bookmark counts and the chapter list. Their callbacks
 * cache the results in fields and push them to the view. Later calls from the view change that
 * cached state in place, and progress changes broadcast a recomputed goal count. Callbacks return
 * early once the view is detached, but the public methods call getView() directly, so they expect
 * an attached view.
 */
package ixvirio.togyah.app.newDesign.home.chapter;

import ixvirio.togyah.app.chapter.videoPlayer.models.PlaylistTitle;
import ixvirio.togyah.app.newDesign.home.HomeApiService;
import ixvirio.togyah.app.newDesign.home.filter.BookmarkCountResponse;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.ChaptersResponse;
import ixvirio.togyah.app.newDesign.home.filter.PageData;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.home.views.HomeListView;
import ixvirio.togyah.app.newDesign.videos.models.Video;
import ixvirio.togyah.app.newDesign.videos.models.VideoPlayingModel;
import ixvirio.togyah.app.newDesign.videos.models.VideoPlaylist;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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
public class HomeChaptersPresenter extends BasePresenter<HomeListView> {
    public Subject2 subject;
    private Course course;
    private HomeApiService apiService;
    /**
     * Stays null until a bookmark response arrives with at least one subject; until then
     * updateSubjectCount does nothing.
     */
    private PageData subjectProgress; // bookmarked concept and questions count
    /**
     * Set only by a successful ChaptersCallback response, and may be null even then; showFilters
     * and openVideoPlayer dereference it without a check.
     */
    private Chapter currentChapter; // chapter marked in progress
    /**
     * Null until loadChapters succeeds; the progress and completion methods change its elements in
     * place.
     */
    private List<Chapter> chapters;

    public HomeChaptersPresenter(Subject2 subject, Course course, HomeApiService apiService) {
        this.subject = subject;
        this.course = course;
        this.apiService = apiService;
    }

    public void getPresenter() {
        if(isViewAttached()){
            getView().openSubject(subject);
        }
    }

    /**
     * Rebinds from cached state without any request; the list is re-shown only when non-empty,
     * while the load callback shows it even when it is empty.
     */
    public void refreshView() {
        getView().bindSubject(subject);
        getView().bindSubjectProgress(subject);
        if(chapters!=null&&chapters.size()>0){
            showChapters();
        }

    }

    public void showCurrentChapter() {
        getView().openRecommendedChapter(subject, currentChapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        getView().bindSubject(subject);
        getView().showChapters(subject);
        loadRecommendedChapter();
        loadBookmarkCount();
        loadChapters();
    }

    /**
     * The response is parsed by RecommendedChapterCallback, which reads bookmark counts despite
     * its name.
     */
    private void loadBookmarkCount() {
        Call<BookmarkCountResponse> recommendChapterCall = apiService.getBookmarkCount(subject.getSlug());
        recommendChapterCall.enqueue(new RecommendedChapterCallback());
    }

    /**
     * The spinner is turned on before enqueueing; ChaptersCallback clears it on every outcome, but
     * only while the view is attached.
     */
    private void loadRecommendedChapter() {
        getView().showRecommendedChapterLoading(true);
        Call<ChaptersResponse> recommendChapterCall = apiService.getRecommendedChapter(course.getExamPath(), subject.getSlug());
        recommendChapterCall.enqueue(new ChaptersCallback());
    }


    /**
     * Repeats the three requests from onStart without rebinding the subject; earlier calls are not
     * cancelled, so responses may arrive in any order and the last one wins.
     */
    public void reloadChapters(){
        loadRecommendedChapter();
        loadBookmarkCount();
        loadChapters();
    }

    @EvdezoInclude
    private class RecommendedChapterCallback implements Callback<BookmarkCountResponse> {

        @Override
        public void onResponse(Call<BookmarkCountResponse> call, Response<BookmarkCountResponse> response) {
            if (!isViewAttached()) return;
            if (response.isSuccessful() && response.body() != null) {
                // Only the first subject is used; a null or empty subject list leaves
                // subjectProgress and the view unchanged.
                if(response.body().getData().getSubjects()!=null&&response.body().getData().getSubjects().size()>0){
                    Subject2 recommendedSubjectFromChapter = (Subject2) response.body().getData().getSubjects().get(0);
                    // PageData takes the concept count first, then the question count.
                    subjectProgress = new PageData(recommendedSubjectFromChapter.getConceptCount(), recommendedSubjectFromChapter.getQuestionCount());
                    getView().showBookmarkCount(subjectProgress);
                }
            } else {
                getView().showError(true,response.message());
            }
        }

        @Override
        public void onFailure(Call<BookmarkCountResponse> call, Throwable t) {
            if (!isViewAttached()) return;

            // An HTTP error shows the server message, while a transport failure shows this fixed
            // text; both pass true as the flag.
            getView().showError(true,"Something went wrong");
        }
    }

    @EvdezoInclude
    private class ChaptersCallback implements Callback<ChaptersResponse> {

        @Override
        public void onResponse(Call<ChaptersResponse> call, Response<ChaptersResponse> response) {
            if (!isViewAttached()) return;
            // Clearing the spinner before checking the outcome means a successful response also
            // hides it.
            getView().showRecommendedChapterLoading(false);
            if (response.isSuccessful() && response.body() != null) {

                // The recommended chapter from the body may be null, and the view receives it as
                // is.
                currentChapter = response.body().getData().getRecommendedChapter();
                getView().showRecommendedChapter(subject, currentChapter);
            } else {
                getView().showRecommendedChapterLoading(false);
                // Passing null tells the view there is no recommendation, the same as the
                // transport-failure path.
                getView().showRecommendedChapter(subject, null);
            }
        }

        @Override
        public void onFailure(Call<ChaptersResponse> call, Throwable t) {
            if (!isViewAttached()) return;
            getView().showRecommendedChapterLoading(false);
            getView().showRecommendedChapter(subject, null);
        }
    }

    private void loadChapters() {
        getView().showChaptersLoading(true);
        Call<ChaptersResponse> recommendChapterCall = apiService.getChaptersOnly(course.getExamPath(), subject.getSlug());
        recommendChapterCall.enqueue(new Callback<ChaptersResponse>() {
            @Override
            public void onResponse(Call<ChaptersResponse> call, Response<ChaptersResponse> response) {
                if (!isViewAttached()) return;
                getView().showChaptersLoading(false);
                // On success the summary goes to the view before the chapter list is cached and
                // shown.
                if (response.isSuccessful() && response.body().getData()!=null) {
                    getView().onSubjectLoaded(response.body().getData().getSummary());
                    chapters = response.body().getData().getChapters();
                    showChapters();
                } else {
                    // An HTTP error passes false as the flag, while a transport failure passes
                    // true.
                    getView().showError(false,response.message());
                }
            }

            @Override
            public void onFailure(Call<ChaptersResponse> call, Throwable t) {
                if (!isViewAttached()) return;
                getView().showChaptersLoading(false);
                getView().showError(true,t.getMessage());
            }
        });
    }

    /**
     * Always hands the list to the view, even when it is null; the course opens with the first
     * chapter only when at least one exists.
     */
    private void showChapters() {
        getView().showChapterList(chapters);
        if(chapters!=null&&chapters.size()>0){
            getView().openCourse(course, subject, chapters.get(0));
        }
    }

    public void showFilters() {
        getView().openAssessment(currentChapter.getRecommendation().getGoal(), course.getExamPath(), subject, currentChapter);
    }

    /**
     * Builds a one-video playlist from the recommended chapter's video and asks the view to play
     * it.
     */
    public void openVideoPlayer() {
        List<Object> videoListItems = new ArrayList<>();
        VideoPlaylist videos = new VideoPlaylist();
        List<Video> videoList = new ArrayList<>();
        videoList.add(currentChapter.getRecommendation().getVideo());
        videos.setVideos(videoList);
        // The title row sits at index 0, so the video ends up at index 1 of videoListItems.
        videoListItems.add(new PlaylistTitle("", "", 1, ""));
        // These setters act on the Video object stored in videoList, which is the playlist held by
        // videos.
        videos.getVideos().get(0).setSequenceNumber(1);
        videos.getVideos().get(0).setChapterName("");
        videos.getVideos().get(0).setPlaylistTitle("");
        // The video takes the chapter's getId(), while the model below takes getChapterId().
        videos.getVideos().get(0).setChapterId(currentChapter.getId());
        videoListItems.add(currentChapter.getRecommendation().getVideo());
        List<Video> videoListItemsFix = new ArrayList<>();
        // The loop starts after the title and stops at the next PlaylistTitle. With [title,
        // video], videoListItemsFix ends up holding just the one video.
        for(int i=1;i<videoListItems.size()&&!(videoListItems.get(i) instanceof PlaylistTitle);i++){
            videoListItemsFix.add((Video)videoListItems.get(i));
        }
        VideoPlayingModel model = new VideoPlayingModel(
                course.getExamPath(),
                subject.getSlug(),
                currentChapter.getChapterId(),
                (Video)videoListItems.get(1),
                videoListItemsFix,
                0);
        getView().openVideo(model);
    }

    /**
     * Only the first chapter whose id matches is updated. The broadcast total is the subject's
     * progress plus the chapter's change. With subject 10 and chapter 3, a new value of 5
     * broadcasts 12 and a new value of 1 broadcasts 8. subject itself is not updated, so each call
     * starts from the same base.
     */
    public void updateChapterProgress(String chapterId, int newProgress, int completionPercent) {
        if (chapters != null) {
            for (Chapter chapter : chapters) {
                if (chapter.getChapterId().equals(chapterId)) {
                    if (chapter.getProgress() < newProgress) {
                        getView().broadcastGoalsCount(subject.getSlug(), subject.getProgress() + (newProgress - chapter.getProgress()));
                    } else {
                        getView().broadcastGoalsCount(subject.getSlug(), subject.getProgress() - (chapter.getProgress() - newProgress));
                    }
                    chapter.setProgress(newProgress);
                    // currentChapter is updated separately so the recommended card matches the
                    // list entry.
                    if (currentChapter != null && chapter.getChapterId().equals(currentChapter.getChapterId())) {
                        currentChapter.setProgress(newProgress);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Same progress bookkeeping as updateChapterProgress, but currentChapter is left
     * unchanged.
     */
    public void updateChapterPosition(String chapterId, int newProgress) {
        if (chapters != null) {
            for (Chapter chapter : chapters) {
                if (chapter.getChapterId().equals(chapterId)) {
                    if (chapter.getProgress() < newProgress) {
                        getView().broadcastGoalsCount(subject.getSlug(), subject.getProgress() + (newProgress - chapter.getProgress()));
                    } else {
                        getView().broadcastGoalsCount(subject.getSlug(), subject.getProgress() - (chapter.getProgress() - newProgress));
                    }
                    chapter.setProgress(newProgress);
                    break;
                }
            }
        }
    }

    public void updateCompletionPercent(String progress) {
        // Every non-digit is removed before parsing, so "75%" becomes 75 and "7.5" becomes 75. A
        // string with no digits makes parseInt throw NumberFormatException.
        int completionPercent = Integer.parseInt(progress.replaceAll("[^0-9]", ""));
        // Nothing happens unless the goal's stored percent differs from the new one.
        if(currentChapter!=null
                &&currentChapter.getRecommendation()!=null
                &&currentChapter.getRecommendation().getGoal()!=null
                &&currentChapter.getRecommendation().getGoal().getProgress()!=completionPercent){
            //updating position and view if we reach end or restart video
            if(currentChapter.getRecommendation().getGoal().getProgress()==100){
                // The goal had been complete and the percent changed, which is treated as a
                // restart: chapter progress 5 drops to 4. The else branch covers the goal newly
                // reaching 100, which raises it by one.
                int newProgress = currentChapter.getProgress()-1;
                currentChapter.setProgress(newProgress);
                updateChapterPosition(currentChapter.getChapterId(),newProgress);
            }else if(completionPercent==100){
                int newProgress = currentChapter.getProgress()+1;
                currentChapter.setProgress(newProgress);
                updateChapterPosition(currentChapter.getChapterId(),newProgress);
            }
            // Storing the new percent makes a repeated report of the same value a no-op.
            currentChapter.getRecommendation().getGoal().setProgress(completionPercent);
        }

    }

    /**
     * Adds exactly one completed goal to the first matching chapter; chapters with a null id are
     * skipped rather than throwing.
     */
    public void markChapterCompleted(String chapterId) {
        if (chapters != null) {
            for (Chapter chapter : chapters) {
                if (chapter.getChapterId() != null && chapter.getChapterId().equals(chapterId)) {
                    chapter.setCompletedGoals(chapter.getCompletedGoals() + 1);
                    if (currentChapter != null && currentChapter.getChapterId().equals(chapterId)) {
                        currentChapter.setCompletedGoals(currentChapter.getCompletedGoals() + 1);
                    }
                    break;
                }
            }
        }
    }

    /**
     * The type is compared ignoring case, and any type other than the two shown is ignored. The
     * counts have no floor and can go below zero. The new values are not pushed to the view here.
     */
    public void updateSubjectCount(String type, boolean isAdded) {
        if (subjectProgress != null) {
            if (type.equalsIgnoreCase("CONCEPTS")) {
                if (isAdded) {
                    subjectProgress.setConceptsCount(subjectProgress.getConceptsCount() + 1);
                } else {
                    subjectProgress.setConceptsCount(subjectProgress.getConceptsCount() - 1);
                }
            } else if (type.equalsIgnoreCase("QUESTIONS")) {
                if (isAdded) {
                    subjectProgress.setQuestionsCount(subjectProgress.getQuestionsCount() + 1);
                } else {
                    subjectProgress.setQuestionsCount(subjectProgress.getQuestionsCount() - 1);
                }
            }
        }
    }

    /**
     * Sends one attribute, the subject name, and passes the preference helper through to the
     * tracker.
     */
    public void trackSubjectViewed(PreferenceDataHelper s) {
        AnalyticsTracker analyticsTracker = AnalyticsHolder.getTracker();
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("subject_name", subject.getName());
        analyticsTracker.trackEvent("viewed_subject_chapters_app", attributes,s);
    }
}
