/*
 * A view contract for SubjectsPresenter that shows either a list of Subject2 values or one
 * ChallengeTopic summary, along with loading, empty and error states.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.views;

import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengeData;
import ixvirio.togyah.app.newDesign.tests.challenges.presenters.SubjectsPresenter;

import java.util.List;

import drarorex.library.base.BaseView;

public interface ChallengeResultView extends BaseView<SubjectsPresenter> {
    void hideResultLoading();

    void showResultEmpty();

    void showResultError(String str);

    void showResultList(List<Subject2> list);

    void showResultLoading();

    void showResultSummary(ChallengeData.ChallengeTopic challengeTopic);
}
