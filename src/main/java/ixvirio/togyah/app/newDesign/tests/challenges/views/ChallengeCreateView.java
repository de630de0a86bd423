/*
 * A view contract driven by ChallengePresenter for building a challenge: it covers loading, empty,
 * error, warning and message states, a list of chapters, and the single chapter a challenge was
 * created for.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.views;

import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.tests.challenges.presenters.ChallengePresenter;

import java.util.List;

import drarorex.library.base.BaseView;

public interface ChallengeCreateView extends BaseView<ChallengePresenter> {
    void hideCreateLoading();

    void showCreateEmpty();

    void showCreateError(String str);

    void showCreateList(List<Chapter> list);

    void showCreateLoading();

    void showCreateMessage(String title, String message);

    void showCreateWarning(String str);

    void showCreatedChallenge(Chapter chapter);
}
