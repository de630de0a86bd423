/*
 * View contract driven by LessonPresenter that shows one recommended lesson, a list of lesson
 * progress entries, and a message paired with an action callback.
 */
package ixvirio.togyah.app.newDesign.lessons.view;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import ixvirio.togyah.app.newDesign.lessons.model.LessonProgress;
import ixvirio.togyah.app.newDesign.lessons.model.LessonRecommended;
import ixvirio.togyah.app.newDesign.lessons.presenter.LessonPresenter;

import java.util.ArrayList;

import drarorex.library.base.BaseView;

public interface LessonDetailView extends BaseView<LessonPresenter> {
    void showLesson(LessonRecommended lessonRecommended);
    void showLessons(ArrayList<LessonProgress> progressList);
    void showMessageWithAction(String message, Function0<Unit> actionCallback);
}
