/*
 * Callbacks the exam-selection presenter uses to drive its screen: showing and hiding loading,
 * delivering the selected exams, reloading them, reporting a chosen exam position and giving a
 * context.
 */
package ixvirio.togyah.app.newDesign.leaderBoard.view;

import android.content.Context;

import ixvirio.togyah.app.dashboard.leaderboard.models.SelectedExams;
import ixvirio.togyah.app.newDesign.leaderBoard.presenter.ExamSelectionPresenter;

import drarorex.library.base.BaseView;

public interface ExamSelectionView extends BaseView<ExamSelectionPresenter> {

    void showLoading();

    void hideLoading();

    void reloadExams();

    Context getHostContext();

    void hideUserCard();

    void showSelectedExams(SelectedExams response);

    void onExamSelected(int position);
}
