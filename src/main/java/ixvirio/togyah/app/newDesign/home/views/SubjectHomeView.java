/*
 * The contract SubjectHomePresenter drives. It shows the default subject on start, shows nudges on
 * a successful response, and shows an error on a failed request or when course data is missing. It
 * opens the goal dialog with the stored course, subject and chapter.
 */
package ixvirio.togyah.app.newDesign.home.views;

import ixvirio.togyah.app.newDesign.nudge.InAppNudgeResponse;
import ixvirio.togyah.app.newDesign.home.chapter.SubjectHomePresenter;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.FilterGroup;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;

import java.util.ArrayList;

import drarorex.library.base.BaseView;
import drarorex.library.onboarding.models.Course;

public interface SubjectHomeView extends BaseView<SubjectHomePresenter> {

    void showGoalDialog(InAppNudgeResponse.AccessEventType accessEventType, String title, Course course, Subject2 currentSubject, Chapter currentChapter);

   void showInAppNudges(InAppNudgeResponse inAppNudgeResponse);

   void showBookmarks(Subject2 subject);

    /**
     * Takes filter groups as a list, in the same ArrayList form used by HomeScreenView.
     */
    void showFilters(ArrayList<FilterGroup> chapterFilterGroups);

    void showDefaultSubject(Subject2 subject);

    void showError();
}
