/*
 * Lists the calls TestPresenter2 makes to render a timed test paper. They cover the timer, section
 * lists, score, navigation buttons, answers, reports and submit results, plus loading, empty and
 * error states.
 */
package ixvirio.togyah.app.testSeries.test;

import java.util.ArrayList;

import drarorex.library.base.BaseView;

public interface TestPaperView extends BaseView<TestPresenter2> {
    void startTimer(String updatedAt, boolean isResting, long timeLeft);

    void showLoadingView();

    void showEmpty();

    void showSubtitle(String quizReportText);

    void showTitle(String title);

    void showError();
    void showSections(ArrayList<QuestionListSection> sections, boolean updateCurrent);

    void showScore(int correctAttemptCount, int wrongAttemptCount, int correctScore, int wrongScore);

    void setButtons(boolean hasNext, boolean hasPrevious);

    void showAnswer(String msg);

    void showReport(String msg);

    void showProgress(int status);

    void showToast(String toastMsg);

    void finishScreen();

    void showStatus(String activeStatus, Boolean saveAsDraft);

    void showSubmitResult(Boolean success, String message);

    /**
     * The test settings arrive as preformatted strings, and only the duration is an int.
     */
    void showTestInfo(String sections, String totalMarks, String correctScore, String wrongScore, String canSave, String canMoveBack, int duration);

    void closeQuestionsList();

    void showDuration(int currentSeconds);

    void showMessage(String message);

    void hideLoadingView();

    void showTimer(boolean isResting, long currentSeconds);

}
