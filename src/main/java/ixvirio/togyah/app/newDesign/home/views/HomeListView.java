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

/**
 * UI commands issued by HomeChaptersPresenter.
 */
public interface HomeListView extends BaseView<HomeChaptersPresenter> {

    void showGoal(Goal goal, String eventType, Subject2 subjectSlug, Chapter currentChapter);

    void showPageData(PageData pageData);

    void showSubject(Subject2 chapterSubject);

    void showSubjectChapter(Subject2 subjectSlug, Chapter chapter);

    void playVideo(VideoPlayingModel videoAdapterItem);

    /**
     * The first argument may hold either a slug or an id.
     */
    void setChapterPosition(String slugOrId, int chapterPosition);

    void showChapters(List<Chapter> chapters);

    /**
     * Takes the same course, subject and chapter triple as the goal and chapter methods.
     */
    void showCourse(Course course, Subject2 chapterSubject, Chapter currentChapter);

    void setLoading(boolean isLoading);

    void showPanel(boolean b, String s);

    void showSubjectDetails(Subject2 subjectSlug);

    void showChapterDetails(Subject2 subjectSlug, Chapter chapter);

    void setEmpty(boolean isEmpty);

    void showCompleted(Subject2 chapterSubject);

    /**
     * The parameter is named isNotReloaded; callers pass that state, not a plain on or off flag.
     */
    void setRefreshing(boolean isNotReloaded);

    void showCurrent(Subject2 chapterSubject);

    void showRecommended(Subject2 chapterSubject);

    void bindSubject(Subject2 subject);
    void showBookmarkCount(PageData pageData);
    void showError(boolean isGenericError, String errorMessage);
}
