/*
 * RecyclerView adapter that shows searchable boards and keeps at most one of them selected.
 * allBoards holds the full list and filteredBoards the rows on screen; both hold the same Board
 * objects, so an isSelected flag set through one list is seen in the other. A row tap goes from
 * the view holder to this adapter's onSelected, which updates the flags and selectedId, tells
 * selectionListener and redraws. The filter reports its match count to resultsCountListener, and
 * confirmSelection passes the chosen board to boardSelectedListener.
 */
package drarorex.library.app.onboarding.ui.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import drarorex.library.R
import drarorex.library.TextView.TextViewPlus
import drarorex.library.onboarding.models.Board

class BoardsAdapter2(private val selectionListener: drarorex.library.onboarding.listeners.PageNavigationListener,
                     private val boardSelectedListener: drarorex.library.onboarding.listeners.ResultCallback<drarorex.library.onboarding.models.Board>, val resourcesProvider: drarorex.library.utils.ResourcesProvider,
                     val remoteIconProvider: drarorex.library.utils.IconUrls, val glideDelegate: drarorex.library.utils.ImageLoader,
                     val resultsCountListener: drarorex.library.utils.IntSelectionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable, drarorex.library.utils.IntSelectionListener {

    private var filteredBoards : List<drarorex.library.onboarding.models.Board> = ArrayList()
    private var allBoards: List<drarorex.library.onboarding.models.Board> = ArrayList()
    /**
     * -1 means nothing is selected, so a board whose id is -1 cannot be told apart from no
     * selection.
     */
    private var selectedId: Int = -1


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindViewHolder(holder as BoardViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createBoardViewHolder(parent, viewType)
    }

    /**
     * Both lists are replaced; then every board already flagged as selected is fed through
     * onSelected. For example, if indexes 1 and 3 are flagged, the second call deselects index 1,
     * leaving only index 3 selected.
     */
    fun setFilteredBoards(boards: List<drarorex.library.onboarding.models.Board>) {
        filteredBoards = boards
        allBoards = boards
        for (i in boards.indices) {
            if (boards.get(i).isSelected) {
                onSelected(i)
            }
        }
        notifyDataSetChanged()
    }


    inner class BoardViewHolder(itemView: View, private val recyclerviewOnClicklistener: drarorex.library.utils.IntSelectionListener) : RecyclerView.ViewHolder(itemView) {

        init {
            ButterKnife.bind(this, itemView)

            val parentLayoutLay=itemView.findViewById<ConstraintLayout>(R.id.parent_layout)!!
            // adapterPosition is -1 (NO_POSITION) while the row is being laid out or removed;
            // onSelected ignores that value.
            parentLayoutLay.setOnClickListener { recyclerviewOnClicklistener.onSelected((adapterPosition)) }
        }

        fun bind(position: Int) {
            // The position indexes the filtered list, not allBoards.
            val item = filteredBoards[position]
            val display_name_tv=itemView.findViewById<TextViewPlus>(R.id.displayNameTv) as TextViewPlus
            display_name_tv.setText(item.displayName)

            val name_full_tv=itemView.findViewById<TextViewPlus>(R.id.name_fullTv) as TextViewPlus
            name_full_tv.setText(item.name)

            val logoIconUrl = remoteIconProvider.getBoardIconUrl(item.slug)

            val logo_iv=itemView.findViewById<AppCompatImageView>(R.id.logo_iv)

            glideDelegate.loadWithPlaceholder(
                    logo_iv,
                    logoIconUrl,
                    R.drawable.exam_placeholder
            )

            // Both branches set the background and the checkbox, so a recycled holder never keeps
            // the previous row's selection look.
            if (filteredBoards[position].isSelected) {

                val parent_layout=itemView.findViewById<ConstraintLayout>(R.id.parent_layout)!!
                parent_layout.setBackground(resourcesProvider.getDrawable(R.drawable.shape_rect_rounded_green_border))
                val selection_iv=itemView.findViewById<AppCompatImageView>(R.id.selectionIv) as AppCompatImageView
                selection_iv.setImageResource(R.drawable.ic_round_green_checkbox)

            } else {
                val parent_layout=itemView.findViewById<ConstraintLayout>(R.id.parent_layout)!!
                parent_layout.setBackground(resourcesProvider.getDrawable(R.drawable.shape_rect_rounded_grey_border))
                val selection_iv=itemView.findViewById<AppCompatImageView>(R.id.selectionIv) as AppCompatImageView
                selection_iv.setImageResource(R.drawable.ic_round_grey_checkbox)
            }
        }
    }

    fun createBoardViewHolder(parent: ViewGroup, viewType: Int): BoardViewHolder {
        val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.item_board_new, parent, false)
        return BoardViewHolder(view, this)
    }

    fun bindViewHolder(viewHolder: BoardViewHolder, position: Int) {
        viewHolder.bind(position)
    }


    override fun getFilter(): Filter {
        // Each call builds a new filter that holds a reference to this adapter.
        return BoardFilter(this)
    }

    // Keeps boards whose name or display name contains the query, ignoring case.
    private class BoardFilter(private val adapter: BoardsAdapter2) : Filter() {
        /**
         * Filter runs this off the main thread. An empty query returns allBoards itself; otherwise
         * the match is a case-insensitive substring test. For example, "cb" matches a name of
         * "CBSE".
         */
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val charString = charSequence.toString()
            val filteredBoardList: List<drarorex.library.onboarding.models.Board> = if (charString.isEmpty()) {
                adapter.allBoards
            } else {
                val filteredList = ArrayList<drarorex.library.onboarding.models.Board>()
                for (board in adapter.allBoards) {
                    if (board.name.toLowerCase().contains(charString.toLowerCase()) ||
                            board.displayName.toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(board)
                    }
                }
                filteredList
            }

            val filterResults = FilterResults()
            filterResults.values = filteredBoardList
            return filterResults
        }

        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // publishResults runs on the main thread. The match count is reported before the
            // redraw, and with three matches resultsCountListener receives onSelected(3).
            adapter.filteredBoards = filterResults.values as List<drarorex.library.onboarding.models.Board>
            adapter.resultsCountListener.onSelected(adapter.filteredBoards.size)
            adapter.notifyDataSetChanged()
        }
    }


    override fun getItemCount(): Int {
        return filteredBoards.size
    }



    /**
     * The lookup uses allBoards, so the choice is still delivered when the filter hides the
     * selected board. Nothing is sent when no board is selected.
     */
    fun confirmSelection() {
        if (selectedId != -1) {
            findBoardById(selectedId)?.let { boardSelectedListener.onResult(it) }
        }
    }

    /**
     * Returns null both when nothing is selected and when the selected id is no longer in
     * allBoards.
     */
    fun getSelectedBoard(): drarorex.library.onboarding.models.Board? {
        return if (selectedId != -1 && findBoardById(selectedId) != null)
            findBoardById(selectedId)
        else
            null
    }

    private fun findBoardById(id: Int): Board? {
        for (board in allBoards) {
            if (board.id == id) {
                return board
            }
        }
        return null
    }

    // Toggles the board at the given position; tapping the selected board again clears the selection.
    override fun onSelected(position: Int) {
        // The position must be -1 or a valid index into filteredBoards; any other value throws.
        // Example: with board 7 selected, tapping board 9 at position 0 clears 7, selects 9 and
        // calls onPageSelected(0) and onPageChanged(9). Tapping 9 again clears it and calls
        // onPageStarted.
        if (position != -1) {
            if (selectedId != -1) {
                deselectBoard(selectedId)
            }

            if (selectedId != filteredBoards[position].id) {
                selectedId = filteredBoards[position].id
                markBoardSelected(selectedId)
                // onPageSelected receives the row position in the filtered list, while
                // onPageChanged receives the board id.
                selectionListener.onPageSelected(getPositionById(selectedId))
                selectionListener.onPageChanged(selectedId)
            } else {
                selectedId = -1
                selectionListener.onPageStarted()
            }

            notifyDataSetChanged()

        }

    }

    /**
     * Returns -1 when the board is not among the filtered rows.
     */
    private fun getPositionById(id: Int): Int {
        for (i in filteredBoards.indices) {
            if (filteredBoards[i].id == id) {
                return i
            }
        }
        return -1
    }

    /**
     * Searches allBoards, so a board hidden by the current filter still loses its flag.
     */
    private fun deselectBoard(id: Int) {
        for (board in allBoards) {
            if (board.id == id) {
                board.isSelected = (false)
                break
            }
        }
    }

    /**
     * Searches only the visible rows. That is enough, because onSelected takes its id from
     * filteredBoards.
     */
    private fun markBoardSelected(id: Int) {
        for (board in filteredBoards) {
            if (board.id == id) {
                board.isSelected = (true)
                break
            }
        }
    }

}
