/*
 * Callbacks a LeaderBoardPresenter uses to drive a leaderboard list: the rankings, the current
 * user's card, filter sections and badge counts per exam position, hiding filters and loading, the
 * empty state, opening an activity tab, and a context.
 */
package ixvirio.togyah.app.newDesign.leaderBoard.view;

import android.content.Context;

import ixvirio.togyah.app.newDesign.home.filter.FilterGroup;
import ixvirio.togyah.app.newDesign.leaderBoard.models.LeaderBoardUser;
import ixvirio.togyah.app.newDesign.leaderBoard.presenter.LeaderBoardPresenter;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.base.BaseView;

public interface LeaderBoardView extends BaseView<LeaderBoardPresenter> {

    Context getViewContext();

    void hideLoading();

    void updateBadgeCount(int position, int count);

    void showUserCard(LeaderBoardUser user);

    /**
     * Sends one exam position's filter groups together with whether any paid option among them is
     * selected.
     */
    void showExamSections(int position, ArrayList<FilterGroup> groupIds, boolean hasPaidOption);

    void showLeaderBoard(List<LeaderBoardUser> users);

    void hideFilter();

    void showEmptyState();

    void openActivityTab();
}
