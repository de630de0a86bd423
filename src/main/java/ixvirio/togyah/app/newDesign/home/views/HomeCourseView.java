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

    void showInviteContacts(int contactsSentCount, List<ContactDto> contactDtos);

    void showGoalDetails(Goal goal, String eventType, Subject2 subject, Chapter chapter, String contentType);

    void showGoalStatus(Goal goal, String eventType, String contentType);

    void showChapter(Chapter chapter);

    void showChapterDetails(Chapter chapter, Subject2 subject);

    void showSubjectChapter(Subject2 subjectSlug, Chapter chapter);

    /**
     * Two playVideo overloads exist, one for a chapter Video and one for a VideoPlayingModel; both
     * carry a display title.
     */
    void playVideo(Video chapterVideo, String title);

    void playVideo(VideoPlayingModel videoPlayingModel, String title);

    void showTitle(String title);

    void setProgress(String subtitle, int completed);

    void showCourse(Course course, Subject2 subjectSlug, Chapter upNext);

    void showChapterSummary(Chapter curriculum);

    /**
     * These five showCourse methods all take the same course, subject and current chapter triple
     * and differ only in the screen shown.
     */
    void showCourseDetails(Course course, Subject2 subject2, Chapter currentChapter);

    void showCourseStart(Course course, Subject2 subject2, Chapter currentChapter);

    void showCourseSummary(Course course, Subject2 subject2, Chapter currentChapter);

    void showCourseNext(Course course, Subject2 subject2, Chapter currentChapter);

    void showCourseSkip(Course course, Subject2 subject2, Chapter currentChapter);

    void hideLoading();

    void showLoading();

    void showStart();

    void showNext();

    void showSummary();

    void showEmpty();

    /**
     * The only query in this contract; the presenter can ask whether content is already loaded
     * before loading again.
     */
    boolean isLoaded();

    void refresh();

    void reset();

    void openGoals(Course course, Subject2 subject2, Chapter chapter);
    void openVideos(Course course, Subject2 subject2, Chapter chapter);
}
