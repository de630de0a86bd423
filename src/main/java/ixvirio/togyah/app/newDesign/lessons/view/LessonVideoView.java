/*
 * Lesson video view type that declares nothing beyond the base view.
 */
package ixvirio.togyah.app.newDesign.lessons.view;

import drarorex.library.base.BaseView;

public interface LessonVideoView extends BaseView {

}
