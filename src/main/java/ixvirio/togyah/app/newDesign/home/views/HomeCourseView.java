package ixvirio.togyah.app.newDesign.home.views;

import ixvirio.togyah.app.newDesign.goals.model.Goal;
import ixvirio.togyah.app.newDesign.home.chapter.ChapterHomePresenter;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.inviteFriends.model.ContactDto;
import ixvirio.togyah.app.newDesign.videos.models.Video;
import ixvirio.togyah.app.newDesign.videos.models.VideoPlayingModel;

import java.util.List;

import drarorex.library.base.BaseView;
import drarorex.library.onboarding.models.Course;

/**
 * UI commands issued by ChapterHomePresenter.
 */
public interface HomeCourseView extends BaseView<ChapterHomePresenter> {

    void setPracticingUsers(int contactsSentCount, List<ContactDto> contactDtos);

    void openAssessment(Goal goal, String eventType, Subject2 subject, Chapter chapter, String contentType);

    void bindGoalRecommendation(Goal goal, String eventType, String contentType);

    void setExploreItems(Chapter chapter);

    void bindChapterDetails(Chapter chapter, Subject2 subject);

    void openLessons(Subject2 subjectSlug, Chapter chapter);

    /**
     * A recommended chapter Video is bound to the card, a VideoPlayingModel is played; both carry a
     * display title.
     */
    void bindVideoRecommendation(Video chapterVideo, String title);

    void openRecommendedVideo(VideoPlayingModel videoPlayingModel, String title);

    void setChapterName(String title);

    void broadcastGoalsCount(String subtitle, int completed);

    void openQuestionSets(Course course, Subject2 subjectSlug, Chapter upNext);

    void openTopPerformers(Chapter curriculum);

    /**
     * These five open methods all take the same course, subject and current chapter triple and
     * differ only in the screen opened.
     */
    void openConcepts(Course course, Subject2 subject2, Chapter currentChapter);

    void openQuestionBank(Course course, Subject2 subject2, Chapter currentChapter);

    void openSkillTest(Course course, Subject2 subject2, Chapter currentChapter);

    void openGoals(Course course, Subject2 subject2, Chapter currentChapter);

    void openVideos(Course course, Subject2 subject2, Chapter currentChapter);

    void hideLoading();

    void showLoading();

    void showCoachmarks();

    void openChallenges();

    void openBookmarks();

    void hideRecommendation();

    /**
     * The only query in this contract; the presenter asks whether loading is already shown before
     * showing it again.
     */
    boolean isLoading();

    void openStories();

    void showLockedGoalMessage();

    void hideChallengesCoach();

    void pause();

    void resume();
}
