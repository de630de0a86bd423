/*
 * View contract driven by LessonStepPresenter for one lesson's content. It shows the step progress
 * list, the questions or videos together with a completion flag, a rating value, and plain errors.
 * It also shows a message paired with a Function0 callback for that message's action.
 */
package ixvirio.togyah.app.newDesign.lessons.view;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import ixvirio.togyah.app.newDesign.assessment.Question;
import ixvirio.togyah.app.newDesign.lessons.model.StepProgress;
import ixvirio.togyah.app.newDesign.lessons.presenter.LessonStepPresenter;
import ixvirio.togyah.app.newDesign.videos.models.Video;

import java.util.ArrayList;

import drarorex.library.base.BaseView;

public interface LessonContentView extends BaseView<LessonStepPresenter> {
    void showError(String title);
    void showRating(int rating);
    void showMessageWithAction(String message, Function0<Unit> actionCallback);
    void showQuestions(ArrayList<Question> question, boolean isCompleted);
    void showVideos(ArrayList<Video> videoList, boolean isCompleted);
    void showSteps(ArrayList<StepProgress> stepProgresses);
}
