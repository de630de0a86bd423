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
    /** The invited opponent already has an invitation pending. */
    void showWaiting();

    /** Joining the challenge failed. */
    void showChallengeInfo(ErrorModel model);

    /** The first question arrived: the round starts with these players. */
    void showPlayers(ChallengeQuestionModel question, ArrayList<User2> players);

    /**
     * A search step to track: its ui context and the search time.
     */
    void showCountdown(String message, long time);

    /** The first question could not be had. */
    void showAnswer(String message, ErrorModel model);

    /** The opponent's photo URL and name. */
    void showMessage(String title, String message);

    /** Sending the invitation failed. */
    void showResult(ErrorModel model);

    /** No opponent was found. */
    void showUserResult(String message, ErrorModel model);

    /** The user's own photo URL and name. */
    void showStatus(String title, String message);

    /** Accepting the invitation failed. */
    void showOpponent(ErrorModel model);

    /**
     * The opponent was found (or joined): the search ends and the start countdown follows.
     */
    void hideWaiting();

    /** The opponent search timed out. */
    void showFinished();

    /** The players are in: the start countdown runs, then the game starts. */
    void showReconnecting();
}
