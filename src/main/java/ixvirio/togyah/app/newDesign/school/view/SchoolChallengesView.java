package ixvirio.togyah.app.newDesign.school.view;

import ixvirio.togyah.app.newDesign.school.presenter.SchoolChallengesPresenter;

import ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengeItem;
import ixvirio.togyah.app.newDesign.tests.challenges.model.OpenChallenges;

import drarorex.library.base.BaseView;

/**
 * Contract for SchoolChallengesPresenter: shows open challenges or a single challenge, messages, the
 * challenges list at a tab, the empty state and the end of loading.
 */
public interface SchoolChallengesView extends BaseView<SchoolChallengesPresenter> {
    void showOpenChallenges(OpenChallenges openChallenges);
    void showMessage(String message);
    /**
     * isRunning and schoolId reach the view alongside the challenge item it shows.
     */
    void showChallenge(ChallengeItem challengeItem, boolean isRunning, int schoolId);
    void showItem(int position);
    void showEmptyState();
    void hideLoading();
}
