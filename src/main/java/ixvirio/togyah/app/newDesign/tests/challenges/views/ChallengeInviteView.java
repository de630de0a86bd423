/*
 * A view contract, driven by ChallengesPresenter, for lists of OpenChallenges: a loading state, an
 * empty list, an error text, and each delivered list together with a boolean flag.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.views;

import ixvirio.togyah.app.newDesign.tests.challenges.model.OpenChallenges;
import ixvirio.togyah.app.newDesign.tests.challenges.presenters.ChallengesPresenter;

import java.util.List;

import drarorex.library.base.BaseView;

public interface ChallengeInviteView extends BaseView<ChallengesPresenter> {
    void onListEmpty();

    void showInviteError(String str);

    void showInviteList(List<OpenChallenges> list, boolean flag);

    void showInviteLoading();

    /** The invites request ended, with a page or an error. */
    void hideProgress();
}
