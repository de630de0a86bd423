/*
 * Lists boards in a RecyclerView with text search and single selection. filteredBoards is what is
 * shown and indexed by row position, while boards is the full list. A filter replaces
 * filteredBoards, and an empty query restores the full list object itself. Row taps reach
 * onSelected, which toggles one selected board by id, sets the Board flags, informs the page
 * navigation listener and redraws. notifySelection later hands the selected board to the result
 * callback.
 */
package drarorex.library.onboarding.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.R;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.onboarding.listeners.PageNavigationListener;
import drarorex.library.onboarding.listeners.ResultCallback;
import drarorex.library.onboarding.models.Board;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.IntSelectionListener;
import drarorex.library.utils.ResourcesProvider;

public class BoardsAdapter extends RecyclerView.Adapter implements Filterable, IntSelectionListener{
    /**
     * Both lists hold the same Board instances, so a selected flag set through either is seen in
     * both. filteredBoards may also be the very same list object as boards.
     */
    private List<Board> boards, filteredBoards;
    private PageNavigationListener selectionListener;
    private IntSelectionListener itemClickListener;
    /**
     * Holds the selected board's id, not a row index; -1 means nothing is selected.
     */
    private int selectedPosition = -1;
    private ResourcesProvider resources;
    private ResultCallback<Board> itemSelectionHandler;
    private IconUrls imageUrlProvider;
    private ImageLoader imageLoader;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBoardViewHolder(parent, viewType);
    }

    public BoardsAdapter(PageNavigationListener selectionListener, ResultCallback<Board> itemSelectionHandler,
                         ResourcesProvider resources, IconUrls imageUrlProvider, ImageLoader imageLoader, IntSelectionListener itemClickListener) {
        boards = new ArrayList<>();
        filteredBoards = new ArrayList<>();
        this.selectionListener = selectionListener;
        this.resources = resources;
        this.itemSelectionHandler = itemSelectionHandler;
        this.imageUrlProvider = imageUrlProvider;
        this.imageLoader = imageLoader;
        this.itemClickListener = itemClickListener;
    }

    /**
     * Uses the given list itself as both the full and the shown list. It then replays onSelected
     * for each board already flagged, so the stored id and the navigation callbacks match the
     * incoming data. The indices are valid because both lists are the same object at this point.
     */
    public void setBoards(List<Board> boards) {
        this.boards = boards;
        filteredBoards = boards;
        for (int i = 0; i < boards.size(); i++) {
            if (boards.get(i).isSelected())
                onSelected(i);
        }
        notifyDataSetChanged();
    }

    public ViewHolder createBoardViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_board, parent, false);
        return new ViewHolder(convertView, this);
    }

    /**
     * A row's look comes only from its Board's selected flag. A flagged board gets the green
     * rounded border and a visible check mark; others get no background and a hidden check.
     */
    public void bindViewHolder(final ViewHolder holder, final int position) {
        holder.boardTv.setText(filteredBoards.get(position).getDisplayName());
        holder.fullTv.setText(filteredBoards.get(position).getName());
        String imageUrl = imageUrlProvider.getBoardIconUrl(filteredBoards.get(position).getSlug());
        imageLoader.loadWithPlaceholder(holder.boardIv, imageUrl, R.drawable.exam_placeholder);
        if (filteredBoards.get(position).isSelected()) {
            holder.parent.setBackground(resources.getDrawable(R.drawable.shape_rect_rounded_corners_green_border));
            holder.checkIv.setVisibility(View.VISIBLE);
        } else {
            holder.parent.setBackground(null);
            holder.checkIv.setVisibility(View.GONE);
        }
    }

    @Override
    public Filter getFilter() {
        return new BoardFilter(this);
    }

    @Override
    public int getItemCount() {
        return filteredBoards.size();
    }

    /**
     * The stored id is looked up in the full list, so the selected board is delivered even while
     * the filter hides it. Nothing is delivered when there is no selection or the id is unknown.
     */
    public void notifySelection() {
        if (selectedPosition != -1)
            if (findBoardById(selectedPosition) != null)
                itemSelectionHandler.onResult(findBoardById(selectedPosition));
    }

    private Board findBoardById(int id) {
        for (Board board : boards)
            if (board.getId() == id)
                return board;

        return null;
    }

    /**
     * position indexes filteredBoards, and -1 is ignored. The earlier selection is unflagged
     * first. Tapping a different board selects it and reports its shown index and its id, while
     * tapping the selected board again leaves nothing selected and calls onPageStarted. For
     * example, with id 7 selected, tapping id 3 unflags 7 and selects 3, and tapping 3 again
     * clears it.
     */
    @Override
    public void onSelected(int position) {
        if (position != -1) {
            if (selectedPosition != -1)
                deselectBoard(selectedPosition);

            if (selectedPosition != filteredBoards.get(position).getId()) {
                selectedPosition = filteredBoards.get(position).getId();
                selectBoard(selectedPosition);
                selectionListener.onPageSelected(indexOfBoardId(selectedPosition));
                selectionListener.onPageChanged(selectedPosition);
            } else {
                selectedPosition = -1;
                selectionListener.onPageStarted();
            }

            notifyDataSetChanged();
        }
    }

    /**
     * Resets the flags and the stored id without notifying the adapter, so rows keep their old
     * look until the next redraw.
     */
    public void clearSelection() {
        for (Board board : boards)
            board.setSelected(false);
        selectedPosition = -1;
    }

    /**
     * Returns -1 when the id is not among the shown boards.
     */
    private int indexOfBoardId(int id) {
        int index = -1;
        for (int i = 0; i < filteredBoards.size(); i++) {
            if (filteredBoards.get(i).getId() == id) {
                index = i;
                break;
            }
        }

        return index;
    }

    /**
     * Searches the full list, so a board hidden by the filter is still unflagged.
     */
    private void deselectBoard(int deselectedPosition) {
        for (Board board : boards) {
            if (board.getId() == deselectedPosition) {
                board.setSelected(false);
                break;
            }
        }
    }

    /**
     * Searches only the shown boards. onSelected passes an id taken from filteredBoards, so the
     * board is found.
     */
    private void selectBoard(int id) {
        for (Board board : filteredBoards) {
            if (board.getId() == id) {
                board.setSelected(true);
                break;
            }
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.logo_iv)
        AppCompatImageView boardIv;
        @BindView(R.id.name_fullTv)
        TextViewPlus boardTv, fullTv;
        @BindView(R.id.parent)
        ConstraintLayout parent;
        @BindView(R.id.checked_iv)
        ImageView checkIv;

        private IntSelectionListener itemClickListener;

        public ViewHolder(View itemView, IntSelectionListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemClickListener = listener;
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is laid out or
            // removed, and onSelected ignores -1.
            parent.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onSelected(getAdapterPosition());
                }
            });
        }
    }

    private class BoardFilter extends Filter {
        private BoardsAdapter adapter;

        public BoardFilter(BoardsAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // constraint must not be null. An empty string keeps the full list. Otherwise a board
            // matches when its name or display name contains the query ignoring case; for example,
            // "cb" matches a display name "CBSE".
            final String s = constraint.toString();

            final List<Board> filteredBoardList;
            if (s.isEmpty())
                filteredBoardList = adapter.boards;
            else {
                filteredBoardList = new ArrayList<>();
                for (final Board board : adapter.boards)
                    if (board.getName().toLowerCase().contains(s.toLowerCase())
                            || board.getDisplayName().toLowerCase().contains(s.toLowerCase())
                            )
                        filteredBoardList.add(board);
            }

            final FilterResults results = new FilterResults();
            results.values = filteredBoardList;

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // results.values is always the List<Board> built in performFiltering, so this cast
            // holds.
            adapter.filteredBoards = (List<Board>) results.values;
            // Passes the count of matching boards, not a row position, to the listener given to
            // the constructor, when there is one.
            if(itemClickListener!=null){
                itemClickListener.onSelected(adapter.filteredBoards.size());
            }
            adapter.notifyDataSetChanged();
        }

    }
}
