/*
 * The contract between HomeChaptersPresenter and the chapter list screen. It binds a subject and
 * its progress, shows the chapter list and a recommended chapter with separate loading states,
 * reports errors and bookmark counts, and opens assessments, videos, courses, subjects and
 * chapters.
 */
package ixvirio.togyah.app.newDesign.home.views;

import ixvirio.togyah.app.newDesign.goals.model.Goal;
import ixvirio.togyah.app.newDesign.home.chapter.HomeChaptersPresenter;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.PageData;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.videos.models.VideoPlayingModel;

import java.util.List;

import drarorex.library.base.BaseView;
import drarorex.library.onboarding.models.Course;

public interface HomeListView extends BaseView<HomeChaptersPresenter> {

    void openAssessment(Goal goal, String eventType, Subject2 subjectSlug, Chapter currentChapter);

    void showBookmarkCount(PageData pageData);

    void bindSubject(Subject2 chapterSubject);

    /**
     * Opening a recommended chapter is separate from showRecommendedChapter, which only displays
     * it.
     */
    void openRecommendedChapter(Subject2 subjectSlug, Chapter chapter);

    void openVideo(VideoPlayingModel videoAdapterItem);

    void broadcastGoalsCount(String slugOrId, int chapterPosition);

    void showChapterList(List<Chapter> chapters);

    /**
     * Takes the same course, subject and chapter triple used to open course content elsewhere in
     * the home screens.
     */
    void openCourse(Course course, Subject2 chapterSubject, Chapter currentChapter);

    /**
     * The recommended chapter has its own loading flag, separate from the chapter list's loading
     * at showChaptersLoading, so each can be shown independently.
     */
    void showRecommendedChapterLoading(boolean isLoading);

    void showError(boolean b, String s);

    void openSubject(Subject2 subjectSlug);

    void showRecommendedChapter(Subject2 subjectSlug, Chapter chapter);

    void showChaptersLoading(boolean isEmpty);

    void bindSubjectProgress(Subject2 chapterSubject);

    void setLoaded(boolean isNotReloaded);

    void showChapters(Subject2 chapterSubject);

    void onSubjectLoaded(Subject2 chapterSubject);
}
