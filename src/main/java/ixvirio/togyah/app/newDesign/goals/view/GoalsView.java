/*
 * Declares the callbacks that a view bound to GoalsPresenter through BaseView must supply: toggles
 * for loading, empty, error and hidden content, the goal list and per-goal displays, and
 * navigation that carries a Bundle.
 */
package ixvirio.togyah.app.newDesign.goals.view;

import android.os.Bundle;

import ixvirio.togyah.app.newDesign.goals.model.Goal;
import ixvirio.togyah.app.newDesign.goals.model.GoalProgress;
import ixvirio.togyah.app.newDesign.goals.presenter.GoalsPresenter;
import ixvirio.togyah.app.newDesign.inviteFriends.model.ContactDto;

import java.util.List;

import drarorex.library.base.BaseView;

public interface GoalsView extends BaseView<GoalsPresenter> {
    void setLoading(boolean loading);
    void showEmptyState();
    void showError();
    void showGoals(List<Goal> goals);
    void hideContent();
    void openWithArguments(Bundle params);
    void openPage(String url, Bundle params, String testSeriesPath);
    void showInvitedFriends(int goalId, List<ContactDto> friends);
    /**
     * Goals are keyed by an int id here and in showGoalDetails, but this call also takes a string
     * uuid and a test series id.
     */
    void showProgress(String goalUuid, int goalId, int testSeriesId);
    void showGoalDetails(int goalId, GoalProgress goalProgress);
    void showChapterHeader(String chapterName, int progress);
}
