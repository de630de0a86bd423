/*
 * A view contract for LiveChallengesPresenter that receives either an error text or a list of
 * ChallengeAttempt values, where the wildcard accepts any subtype.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.views;

import ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengeAttempt;
import ixvirio.togyah.app.newDesign.tests.challenges.presenters.LiveChallengesPresenter;

import java.util.List;

import drarorex.library.base.BaseView;

public interface ChallengeFilterView extends BaseView<LiveChallengesPresenter> {
    void showFilterError(String str);

    void showFilterList(List<? extends ChallengeAttempt> list);
}
