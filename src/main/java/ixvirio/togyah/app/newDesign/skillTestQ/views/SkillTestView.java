/*
 * Contract between QuestionPresenter, bound through BaseView's type parameter, and the screen that
 * runs a question. The presenter selects and scrolls to a question, toggles the submit,
 * mark-for-review and next buttons, and drives a timer that may count down. It also shows hints,
 * explanations, toasts, loaders, errors and empty states, plays an explanation video, and ends
 * with a submit dialog or an assessment result.
 */
package ixvirio.togyah.app.newDesign.skillTestQ.views;

import ixvirio.togyah.app.newDesign.assessment.AssessmentResult;
import ixvirio.togyah.app.newDesign.assessment.RecordAnswerResponse;
import ixvirio.togyah.app.newDesign.videos.models.VideoPlayingModel;

import drarorex.library.base.BaseView;

import ixvirio.togyah.app.newDesign.skillTestQ.presenter.QuestionPresenter;

public interface SkillTestView extends BaseView<QuestionPresenter> {
    void setCurrentQuestion(int questionIndex);

    void playVideo(VideoPlayingModel explanationVideo);

    void showSubmitDialog(String coins, RecordAnswerResponse.AnswerOutcome correctAnswer, boolean b);

    void showLoader();

    void hideLoader();

    void showExplanation(String explanation, boolean visible, String message, String align);

    void setButtonsEnabled(boolean submitEnabled, boolean markForReview);

    void updateTimer(boolean countdown, long displayTime, long seconds);

    void showTimer(boolean fromState, long displayTime);

    void setSubmitVisible(boolean visible);

    void setLoading(boolean loading);

    void showHint(String hint, boolean visible, String forceEqual, String align);

    void showToast(boolean visible, String message);

    void setNextEnabled(boolean arbitrary);

    void scrollToQuestion(int position);

    void showEmptyState();

    void setEmptyVisible(boolean b);

    void finishTest();

    void showAssessmentResult(AssessmentResult result);

    void showError(String message);

    void refreshView();

    void showMessage(boolean b, String message);
}
