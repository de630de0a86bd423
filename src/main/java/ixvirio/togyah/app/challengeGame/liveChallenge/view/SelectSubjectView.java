/*
 * The screen contract SelectSubjectPresenter reports to: loading on and off, the subject list or
 * an empty state, errors and messages, and the details of a created challenge.
 */
package ixvirio.togyah.app.challengeGame.liveChallenge.view;

import ixvirio.togyah.app.challengeGame.liveChallenge.model.ChallengeDetails;
import ixvirio.togyah.app.challengeGame.liveChallenge.presenter.SelectSubjectPresenter;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;

import java.util.List;

import drarorex.library.base.BaseView;

public interface SelectSubjectView extends BaseView<SelectSubjectPresenter> {
    void showSubject(ChallengeDetails challengeDetails);

    void showError(String message);

    /**
     * Accepts a list of any Subject2 subtype.
     */
    void showSubjects(List<? extends Subject2> subjects);

    void showMessage(String message);

    void showWarning(String message);

    void showLoading();

    void hideLoading();

    void showEmpty();
}
