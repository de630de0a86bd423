/*
 * Contract for a view driven by LeaderBoardPresenter: shows a leaderboard and asks for
 * confirmation.
 */
package ixvirio.togyah.app.newDesign.school.view;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import ixvirio.togyah.app.newDesign.leaderBoard.models.LeaderBoard;

import ixvirio.togyah.app.newDesign.school.presenter.LeaderBoardPresenter;

import drarorex.library.base.BaseView;

public interface SchoolLeaderBoardView extends BaseView<LeaderBoardPresenter> {
    void showLeaderBoard(LeaderBoard leaderBoard);
    /**
     * The callback is a Kotlin no-argument lambda, typed Function0<Unit>.
     */
    void showConfirmation(String message, final Function0<Unit> function);
}
