/*
 * Presenter for board selection. It works on its own copies of the boards it is given and reports
 * a tapped board to the view as a "board" Match that holds that single id. The other handlers
 * forward to view methods.
 */
package drarorex.library.onboarding.presenters;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.base.BasePresenter;
import drarorex.library.onboarding.models.Board;
import drarorex.library.onboarding.models.BoardsDataWrapper;
import drarorex.library.onboarding.models.Match;
import drarorex.library.onboarding.view.BoardSelectionView;

public class BoardsPresenter extends BasePresenter<BoardSelectionView> {


    private List<Board> boards;

    public BoardsPresenter(List<Board> boards){

        // Each board is rebuilt from its id, name, display name and slug, and keeps its selected
        // flag. Later selection changes therefore act on these copies and not on the caller's
        // list.
        this.boards = new ArrayList<>();
        for( Board board : boards){
            Board cloned = new Board( board.getId(), board.getName(), board.getDisplayName(), board.getSlug());
            cloned.setSelected(board.isSelected());
            this.boards.add( cloned);
        }
    }

    public void onSubmit() {
        getView().showBoards(boards);
    }

    public void onNextClicked(int position) {
        getView().showEmpty();
    }

    public void onPrevClicked() {
        getView().hideLoading();
    }
    public void onBoardClicked(Board getBoard) {
        if (isViewAttached()) {
            // The Match always holds exactly one id, the tapped board's. The view is only called
            // while it is attached.
            List<Integer> boardIds = new ArrayList<>();
            boardIds.add(getBoard.getId());
            Match match = new Match("board", boardIds);
            this.getView().showMatch(match);
        }
    }

    public void showCtas(BoardsDataWrapper wrapper) {
        getView().showError(wrapper.getNextCta());
        getView().showMessage(wrapper.getPrevCta());
    }
}
