/*
 * A view contract for ChallengeListPresenter that shows OpenChallenges search lists with a boolean
 * flag, a single result, a loading state and errors.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.views;

import ixvirio.togyah.app.newDesign.tests.challenges.model.OpenChallenges;
import ixvirio.togyah.app.newDesign.tests.challenges.presenters.ChallengeListPresenter;

import java.util.List;

import drarorex.library.base.BaseView;

public interface ChallengeSearchView extends BaseView<ChallengeListPresenter> {
    void hideSearchLoading();

    void showSearchError(String str);

    void showSearchList(List<OpenChallenges> list, boolean flag);

    void showSearchLoading();

    void showSearchResult(OpenChallenges openChallenges);
}
