/*
 * Declares the list-screen operations typed on SubjectChapterPresenter: loading toggles, an empty
 * state, an error message, the subject list to display and a single ChallengeData topic.
 */
package ixvirio.togyah.app.newDesign.tests.view;

import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengeData;
import ixvirio.togyah.app.newDesign.tests.presenters.SubjectChapterPresenter;

import java.util.List;

import drarorex.library.base.BaseView;

public interface ChallengeListView extends BaseView<SubjectChapterPresenter> {

    void showChallenges(List<Subject2> subjects);

    void showEmptyState();

    void hideLoading();

    void showLoading();

    void showTopic(ChallengeData.ChallengeTopic challengeTopic);

    void showError(String message);
}
