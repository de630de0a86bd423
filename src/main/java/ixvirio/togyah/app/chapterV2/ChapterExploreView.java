/*
 * View contract for the chapter explore screen, driven by ChapterPresenter. It lets the presenter
 * fill or clear the item list, switch loading and empty states, and show messages. It also opens
 * or refreshes courses, home sections and videos for a given subject and chapter. setLoading and
 * runAfterLoad take Kotlin Function0<Unit> callbacks, which return nothing.
 */
package ixvirio.togyah.app.chapterV2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import ixvirio.togyah.app.chapterV2.model.ChapterExploreItem;
import ixvirio.togyah.app.newDesign.goals.model.Goal;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.videos.models.Video;
import ixvirio.togyah.app.newDesign.videos.models.VideoPlayingModel;

import java.util.ArrayList;

import drarorex.library.base.BaseView;
import drarorex.library.onboarding.models.Course;

public interface ChapterExploreView extends BaseView<ChapterPresenter> {
    void addGoalItem(Goal goal, String title, int titleRes, int iconRes);

    void addGoalWithHome(Goal goal, String title, Subject2 subject, Chapter chapter);

    void clearItems();

    void hideEmptyState();

    void onRetry();

    void openHomeItem(Chapter chapter, Subject2 subject);

    void openHomeSection(Subject2 subject, Chapter chapter);

    void playVideoModel(VideoPlayingModel videoPlayingModel);

    void runAfterLoad(Function0<Unit> action);

    void setLoading(boolean loading, Function0<Unit> action);

    /**
     * Takes an ArrayList of the same ChapterExploreItem type that ChapterAdapter renders, one row
     * per entry.
     */
    void showChapters(ArrayList<ChapterExploreItem> items);

    void showCourse(Course course, Subject2 subject, Chapter chapter);

    void showCourseActions(Course course, Subject2 subject, Chapter chapter);

    void showCourseDetails(Course course, Subject2 subject, Chapter chapter);

    void showCourseProgress(Course course, Subject2 subject, Chapter chapter);

    void showCourseSummary(Course course, Subject2 subject, Chapter chapter);

    void showEmptyState();

    void showMessage(String message);

    void showMessageRes(String message, int messageRes);

    void showVideo(Video video, int position, int sectionPosition);

    void updateCourse(Course course, Subject2 subject, Chapter chapter);

    void updateHome(Chapter chapter, Subject2 subject);
}
