/*
 * Lets code react when a lesson is chosen, passing its LessonProgress.
 */
package ixvirio.togyah.app.newDesign.lessons.listener;

import ixvirio.togyah.app.newDesign.lessons.model.LessonProgress;

public interface LessonListener {

    void onLessonSelected(LessonProgress progress);

}
