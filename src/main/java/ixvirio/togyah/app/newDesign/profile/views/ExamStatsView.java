/*
 * Contract through which a PracticeStatsPresenter hands a list of per-exam statistics to its view
 * and then dismisses the progress indicator.
 */
package ixvirio.togyah.app.newDesign.profile.views;

import ixvirio.togyah.app.newDesign.profile.models.AllExamStats;
import ixvirio.togyah.app.newDesign.profile.presenters.PracticeStatsPresenter;

import java.util.List;

import drarorex.library.base.BaseView;

public interface ExamStatsView extends BaseView<PracticeStatsPresenter> {
    void showExamStats(List<AllExamStats> exam);

    void hideProgress();
}
