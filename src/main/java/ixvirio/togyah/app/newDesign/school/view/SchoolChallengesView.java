package ixvirio.togyah.app.newDesign.school.view;

import ixvirio.togyah.app.newDesign.school.presenter.SchoolChallengesPresenter;

import ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengeItem;
import ixvirio.togyah.app.newDesign.tests.challenges.model.OpenChallenges;

import drarorex.library.base.BaseView;

/**
 * Contract for SchoolChallengesPresenter: shows open challenges or a single challenge, messages, a
 * progress value, and loading on or off.
 */
public interface SchoolChallengesView extends BaseView<SchoolChallengesPresenter> {
    void showOpenChallenges(OpenChallenges openChallenges);
    void showMessage(String message);
    /**
     * isRunning and schoolId reach the view alongside the challenge item it shows.
     */
    void showChallenge(ChallengeItem challengeItem, boolean isRunning, int schoolId);
    void showProgress(int progress);
    void showLoading();
    void hideLoading();

    void showChallenges(List<OpenChallenges> challenges, boolean isRefresh, int page);
    void showItem(int position);
}
