/*
 * View contract paired with QuestionAnswerPresenter for showing bookmark state with its time, a
 * loading indicator, visibility changes, and a submitted rating with its id and message.
 */
package ixvirio.togyah.app.newDesign.lessons.view;

import ixvirio.togyah.app.newDesign.lessons.presenter.QuestionAnswerPresenter;

import drarorex.library.base.BaseView;

public interface LessonBookmarkView extends BaseView<QuestionAnswerPresenter> {
    void updateBookmarkState(boolean isBookmarked, Long bookmarkTime);
    void showLoading();
    void hideLoading();
    void notifyVisibility(boolean condition);
    void showRatingSubmitted(int ratingValue, String ratingId, String getMessage);
}
