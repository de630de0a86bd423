/*
 * Contract for a view driven by AchievementsPresenter: shows a list of AchievementSeries, an empty
 * state or an error message.
 */
package ixvirio.togyah.app.newDesign.school.view;

import java.util.List;

import ixvirio.togyah.app.newDesign.school.c.AchievementSeries;

import ixvirio.togyah.app.newDesign.school.presenter.AchievementsPresenter;

import drarorex.library.base.BaseView;

public interface SchoolListView extends BaseView<AchievementsPresenter> {
    void showSchools(List<AchievementSeries> list);
    void showEmptyState();
    void showError(String errorMessage);
}
