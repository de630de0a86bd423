/*
 * Contract for a board picker driven by BoardsPresenter: it shows a list of Board items, a Match,
 * messages, errors and an empty state, and hides loading.
 */
package drarorex.library.onboarding.view;

import java.util.List;

import drarorex.library.base.BaseView;
import drarorex.library.onboarding.models.Board;
import drarorex.library.onboarding.models.Match;
import drarorex.library.onboarding.presenters.BoardsPresenter;

public interface BoardSelectionView extends BaseView<BoardsPresenter> {

    public void showMessage(String message);

    public void showBoards(List<Board> boards);

    public void showMatch(Match match);

    public void showError(String message);

    public void showEmpty();

    public void hideLoading();

}
