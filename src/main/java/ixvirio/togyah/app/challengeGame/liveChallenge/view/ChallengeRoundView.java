/*
 * The screen contract for a live challenge round, driven by LiveChallengePresenter2, on top of the
 * shared loading, error, empty and retry states. It covers the countdown, timer, score, rank and
 * rank change, opponent join, leave and results, the question list, and several message channels.
 * Four round-stage hooks have empty default bodies, so an implementation overrides only the ones
 * it needs.
 */
package ixvirio.togyah.app.challengeGame.liveChallenge.view;

import ixvirio.togyah.app.challengeGame.games.model.ErrorModel;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.ChallengeQuestionModel;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.Rejoin;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.User2;
import ixvirio.togyah.app.challengeGame.liveChallenge.presenter.LiveChallengePresenter2;

import java.util.List;

public interface ChallengeRoundView extends ChallengeBaseView<LiveChallengePresenter2> {
    void showCountdown();

    void hideCountdown();

    void showResults();

    void hideResults();

    void showOpponentReconnected();

    /**
     * The round screen needs no step of its own here (its reading state comes with showWarning).
     */
    default void hideWinner() {
    }

    /**
     * An empty default, like hideWinner, so implementers may leave it out.
     */
    default void showRoundStart() {
    }

    default void showRoundEnd() {
    }

    /**
     * A new question replaced the previous one; the screen redraws it with showWarning.
     */
    default void resetQuestionView() {
    }

    void showTimer(long timeLeft);

    /**
     * Overloads the inherited showError(String) with an ErrorModel form, so implementations must
     * provide both.
     */
    void showError(ErrorModel errorModel);

    void showChallengeDetails(ChallengeQuestionModel challengeDetails);

    void showScore(Rejoin player);

    void showRank(Integer rank);

    void showRankChange(Integer change, Boolean success);

    void showQuestionList(List<User2> players, String he, String la);

    void showOpponentJoin(String photoUrl, String name);

    void showQuitError(String message, ErrorModel errorModel);

    void showMessage(String message, ErrorModel errorModel);

    void showOpponentLeave();

    void showInfo(String he, String la);

    /**
     * Sits beside the inherited showLoading and hideLoading, and all three must be implemented.
     */
    void setLoading(boolean loading);

    void showOpponentScore(String he, ErrorModel player);

    void setEnabled(boolean enabled);

    void showOpponentResult(String he, ErrorModel player);

    void showWarning(String message);

    void updateOptions(String optionsJson);

    void showFailure(String message);

    void showAlert(String message);

    void showNotification(String message);
}
