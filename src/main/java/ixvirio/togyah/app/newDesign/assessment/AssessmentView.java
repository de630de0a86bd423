/*
 * Defines the screen contract that the assessment presenter drives. Its methods cover loading and
 * visibility, question and result display, timers, dialogs, nudges and goals. The adaptive
 * question manager hides the view with setVisible(false) before each server request and restores
 * it when it can serve the next question from its cache. It calls showStatus(true, "") when a
 * request fails or the requested question is missing.
 */
package ixvirio.togyah.app.newDesign.assessment;

import ixvirio.togyah.app.newDesign.nudge.InAppNudgeResponse;
import ixvirio.togyah.app.newDesign.goals.model.Goal;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.videos.models.VideoPlayingModel;

import java.util.List;

import drarorex.library.base.BaseView;
import drarorex.library.onboarding.models.Course;

public interface AssessmentView extends BaseView<AssessmentPresenter> {

    void showFinished();

    void showRetry();

    void showTitle(String topic);

    void showStatus(boolean isQuestion, String status);

    /**
     * The final flag is passed through with the outcome; its meaning is decided by the
     * implementation.
     */
    void showResult(String result, RecordAnswerResponse.AnswerOutcome outcome, boolean b);

    void showNextQuestion();

    void setStatus(String status, Boolean buttonText);

    void showNudge(boolean set, String text);

    void showEmpty();

    void showAnswer(InAppNudgeResponse.AccessEventType goal);

    void hideLoader();

    /**
     * The force flag is passed alongside enabled; implementations decide how it overrides the
     * current state.
     */
    void setEnabled(boolean enabled, boolean force);

    void showCountdown(boolean show, long millisInFuture, long countDownInterval);

    void showTimer(boolean show, long timeLeft);

    void showCourseQuestion(InAppNudgeResponse.AccessEventType question, String courseSlug, Course model, Subject2 subject, Chapter chapter);

    void showProgress(int status);

    void showVideo(VideoPlayingModel model);

    void showDialog(String title, boolean cancelable, String positive, String negative);

    void showNodeInfo(AssessmentResult model);

    void showError(String s);

    void showGoals(List<Goal> goals);

    void setVisible(boolean visible);

    void setButtonState(boolean visible);

    void setSubmitting(boolean submitting);

    void setLoading(boolean loading);

    void showMessage(String message, String day);

    void showPopup(String title, boolean cancelable, String positive, String negative);
}
