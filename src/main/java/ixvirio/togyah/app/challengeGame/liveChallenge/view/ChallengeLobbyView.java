/*
 * The screen contract for a challenge lobby, driven by LiveChallengePresenter3. It shows or hides
 * users, game and live-challenge reports, questions, answer feedback, an outcome dialog, errors
 * and toasts.
 */
package ixvirio.togyah.app.challengeGame.liveChallenge.view;

import ixvirio.togyah.app.challengeGame.model.GameOutcome;
import ixvirio.togyah.app.challengeGame.games.model.GameReportResponse;
import ixvirio.togyah.app.challengeGame.games.model.GameUser;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.LiveChallengeReportResponse;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.User2;
import ixvirio.togyah.app.challengeGame.liveChallenge.presenter.LiveChallengePresenter3;

import drarorex.library.base.BaseView;

public interface ChallengeLobbyView extends BaseView<LiveChallengePresenter3> {
    void showLoading();

    void showUser(GameUser user);

    void showError(String message);

    void showDialog(GameOutcome outcome);

    void showGameInfo(GameReportResponse report);

    void showLiveChallenge(LiveChallengeReportResponse report);

    void showQuestion(User2 user);

    /**
     * The counterpart of showUser; both take a GameUser.
     */
    void hideUser(GameUser user);

    void showAnswerFeedback(User2 user);

    void showToast(String message);
}
