/*
 * Declares the leaderboard summary operations typed on LeadersPresenter: progress and retry
 * states, a message, a profile opened by numeric user id, and the leader list shown alongside a
 * separate entry for the user.
 */
package ixvirio.togyah.app.newDesign.tests.view;

import ixvirio.togyah.app.newDesign.tests.models.challenges.ChallengeLeader;
import ixvirio.togyah.app.newDesign.tests.presenters.LeadersPresenter;

import java.util.List;

import drarorex.library.base.BaseView;

public interface ChallengeSummaryView extends BaseView<LeadersPresenter> {

    void showMessage(String message);

    void showProfile(long userId);

    void showSummary(List<ChallengeLeader> leaders, ChallengeLeader userLeader);

    void showProgress();

    void hideProgress();

    void showRetry();
}
