package ixvirio.togyah.app.challengeGame.liveChallenge.view;

import ixvirio.togyah.app.challengeGame.games.model.ErrorModel;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.ChallengeQuestionModel;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.Rejoin;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.User2;
import ixvirio.togyah.app.challengeGame.liveChallenge.presenter.LiveChallengePresenter2;

import java.util.List;

/**
 * Round screen bound to LiveChallengePresenter2; it inherits showError, showLoading, hideLoading,
 * showEmpty and showRetry.
 */
public interface ChallengeRoundView extends ChallengeBaseView<LiveChallengePresenter2> {
    void showCountdown();

    void hideCountdown();

    void showResults();

    void hideResults();

    void showWinner();

    void hideWinner();

    void showRoundStart();

    void showRoundEnd();

    /**
     * timeLeft is a long.
     */
    void showTimer(long timeLeft);

    void showPlayer(ErrorModel user);

    void showChallengeDetails(ChallengeQuestionModel challengeDetails);

    void showScore(Rejoin player);

    /**
     * Integer and Boolean parameters are boxed, so callers can pass null.
     */
    void showRank(Integer rank);

    void showRankChange(Integer change, Boolean success);

    void showQuestionList(List<User2> players, String he, String la);

    void showMessage(String he, String la);

    void showOpponentJoin(String he, ErrorModel player);

    void showOpponentLeave(String he, ErrorModel player);

    void showInfo(String he, String la);

    /**
     * Takes a flag, while the inherited showLoading and hideLoading are separate calls.
     */
    void setLoading(boolean loading);

    void showOpponentScore(String he, ErrorModel player);

    void setEnabled(boolean enabled);

    void showOpponentResult(String he, ErrorModel player);

    void showWarning(String message);

    void showSuccess(String message);

    void showFailure(String message);

    void showAlert(String message);

    void showNotification(String message);
}
