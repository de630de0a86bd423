package ixvirio.togyah.app.newDesign.tests.challenges.views;

import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.tests.challenges.presenters.ChallengesPresenter3;

import java.util.List;

import drarorex.library.base.BaseView;

/**
 * Rank screen contract. appendRankList adds to the shown rows, while showRankList is a separate
 * call for a full list.
 */
public interface ChallengeRankView extends BaseView<ChallengesPresenter3> {
    void appendRankList(List<Chapter> list);

    void hideRankLoading();

    void showRankError(String str);

    void showRankItem(Chapter chapter);

    void showRankList(List<Chapter> list);

    void showRankLoading();

    void showRankPosition(int i);
}
