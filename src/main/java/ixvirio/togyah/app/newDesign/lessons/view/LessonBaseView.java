/*
 * Lesson view type that adds nothing to the base view contract.
 */
package ixvirio.togyah.app.newDesign.lessons.view;

import drarorex.library.base.BaseView;

public interface LessonBaseView extends BaseView {

}
