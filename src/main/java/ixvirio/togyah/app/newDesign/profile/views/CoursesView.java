/*
 * Contract through which an AchievementsPresenter2 pushes course data into its view, either one
 * course at a time or a whole list of AchievementGroup entries, and shows or hides a progress
 * indicator.
 */
package ixvirio.togyah.app.newDesign.profile.views;

import java.util.ArrayList;

import ixvirio.togyah.app.newDesign.profile.models.AchievementGroup;
import ixvirio.togyah.app.newDesign.profile.presenters.AchievementsPresenter2;

import drarorex.library.base.BaseView;

public interface CoursesView extends BaseView<AchievementsPresenter2> {

    void showCourse(String data, ArrayList<AchievementGroup> achievementGroups, int index);

    void showCourses(ArrayList<AchievementGroup> achievementGroups);

    void showProgress();

    void hideProgress();
}
