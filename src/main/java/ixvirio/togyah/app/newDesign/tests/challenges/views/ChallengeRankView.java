/*
 * A view contract for SubjectChaptersPresenter that can show a chapter list or append to the one
 * shown, show single chapters, an int position, a zero state and errors.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.views;

import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.tests.challenges.presenters.SubjectChaptersPresenter;

import java.util.List;

import drarorex.library.base.BaseView;

public interface ChallengeRankView extends BaseView<SubjectChaptersPresenter> {
    void appendRankList(List<Chapter> list);

    void hideLoading();

    void showRankError(String str);

    void showRankItem(Chapter chapter);

    void showRankList(List<Chapter> list);

    void showZeroState();

    void showRankPosition(int i);
}
