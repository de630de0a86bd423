/*
 * A view contract for ChallengesPresenter2 that covers lists of OpenChallenges and single items,
 * with loading, empty, error, warning, notice and titled message states.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.views;

import ixvirio.togyah.app.newDesign.tests.challenges.model.OpenChallenges;
import ixvirio.togyah.app.newDesign.tests.challenges.presenters.ChallengesPresenter2;

import java.util.List;

import drarorex.library.base.BaseView;

public interface ChallengeListView extends BaseView<ChallengesPresenter2> {
    void hideLoading();

    void onListEmpty();

    void showListError(String str);

    void showListItem(OpenChallenges openChallenges);

    /**
     * Takes a whole list plus a boolean flag, unlike showListItem, which takes a single challenge.
     */
    void showListItems(List<OpenChallenges> list, boolean flag);

    void showLoading();

    void showListMessage(String title, String message);

    void showListNotice(String str);

    void showListWarning(String str);
}
