/*
 * View contract for LessonRatingPresenter: it receives the loaded rating options, and a boolean
 * giving the bookmark state after a successful toggle.
 */
package ixvirio.togyah.app.newDesign.lessons.view;

import ixvirio.togyah.app.newDesign.lessons.presenter.LessonRatingPresenter;
import ixvirio.togyah.app.newDesign.videoRating.RatingResponse;

import java.util.List;

import drarorex.library.base.BaseView;

public interface RatingTypesView extends BaseView<LessonRatingPresenter>{
    void showRatingTypes(List<? extends RatingResponse.RatingData.RatingOption2> ratingTypeList);
    void notifyVisibility(boolean condition);
}
