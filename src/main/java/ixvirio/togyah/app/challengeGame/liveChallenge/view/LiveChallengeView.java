package ixvirio.togyah.app.challengeGame.liveChallenge.view;

import ixvirio.togyah.app.challengeGame.games.model.ErrorModel;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.ChallengeQuestionModel;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.User2;
import ixvirio.togyah.app.challengeGame.liveChallenge.presenter.LiveChallengePresenter;

import java.util.ArrayList;

/**
 * Live challenge screen bound to LiveChallengePresenter; it also inherits the loading, error,
 * empty and retry callbacks.
 */
public interface LiveChallengeView extends ChallengeBaseView<LiveChallengePresenter> {
    void showWaiting();

    void showChallengeInfo(ErrorModel model);

    void showPlayers(ChallengeQuestionModel question, ArrayList<User2> players);

    /**
     * Takes both a message and a long time value.
     */
    void showCountdown(String message, long time);

    void showAnswer(String message, ErrorModel model);

    void showMessage(String title, String message);

    void showResult(ErrorModel model);

    void showUserResult(String message, ErrorModel model);

    void showStatus(String title, String message);

    void showOpponent(ErrorModel model);

    /**
     * Pairs with showWaiting.
     */
    void hideWaiting();

    void showFinished();

    void showReconnecting();
}
