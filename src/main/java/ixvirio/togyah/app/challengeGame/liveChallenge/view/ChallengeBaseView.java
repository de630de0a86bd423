/*
 * The loading, error, empty and retry states shared by the challenge screens that extend it.
 */
package ixvirio.togyah.app.challengeGame.liveChallenge.view;

import drarorex.library.base.BaseView;

public interface ChallengeBaseView<P> extends BaseView<P> {
    void showError(String message);

    void showLoading();

    void hideLoading();

    void showEmpty();

    void showRetry();
}
