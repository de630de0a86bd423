/*
 * A view contract for ChallengeDetailPresenter whose show and hide calls each receive the
 * OpenChallenges value concerned.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.views;

import ixvirio.togyah.app.newDesign.tests.challenges.model.OpenChallenges;
import ixvirio.togyah.app.newDesign.tests.challenges.presenters.ChallengeDetailPresenter;

import drarorex.library.base.BaseView;

public interface OpenChallengesView extends BaseView<ChallengeDetailPresenter> {
    void hideOpenChallenges(OpenChallenges openChallenges);

    void showOpenChallenges(OpenChallenges openChallenges);
}
