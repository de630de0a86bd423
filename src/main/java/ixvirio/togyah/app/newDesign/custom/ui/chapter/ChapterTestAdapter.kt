/*
 * Shows chapters as selectable rows in which row 0 acts as a select-all toggle and every other row
 * shows its position as a number. Each Chapter's selected flag holds the check state, and
 * selectedList mirrors the chosen chapters so getSelectedChapters can return them. setData
 * supplies both the list and the color string that tints every row's icon background. Taps update
 * the flag and the list together, call selectAll or selectFirst to refresh rows, then report the
 * position to ChapterSelectionListener.
 */
package ixvirio.togyah.app.newDesign.custom.ui.chapter

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import ixvirio.togyah.app.R
import ixvirio.togyah.app.common.utils.Utils
import ixvirio.togyah.app.newDesign.custom.api.model.Chapter
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude
import drarorex.library.utils.IconUrls
import drarorex.library.utils.ImageLoader
import drarorex.library.utils.ResourcesProvider

@EvdezoInclude
class ChapterTestAdapter(
    private val context: Context,
    val onClick: ChapterSelectionListener,
    private val remoteIconProvider: IconUrls,
    private val resourcesProvider: ResourcesProvider,
    private val glideDelegate: ImageLoader
) : RecyclerView.Adapter<ChapterTestAdapter.ChapterViewHolder>() {

    private var chapters: List<Chapter>? = mutableListOf()
    private var colorString: String? = null
    private val selectedList = arrayListOf<Chapter>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterViewHolder {
        return ChapterViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_chapter_flow, parent, false)
        )
    }

    /**
     * Chapter.selected must be non-null for every bound row, since the !! here and in the click
     * handler throws otherwise.
     */
    override fun onBindViewHolder(holder: ChapterViewHolder, position: Int) {
        val chapter = chapters?.get(position)
        if (!chapter?.selected!!) {
            holder.getIsSelectedIcon()?.setImageResource(R.drawable.ic_checkmark_circle)
        } else {
            holder.getIsSelectedIcon()?.setImageResource(R.drawable.ic_check_circle_green)
        }
        val shapeCircle =
            resourcesProvider.getDrawable(R.drawable.shape_circle_subject) as Drawable
        // SRC_ATOP tints only the painted pixels of the circle shape, so it keeps its outline but
        // takes the subject color.
        shapeCircle.setColorFilter(
            Color.parseColor(colorString),
            PorterDuff.Mode.SRC_ATOP
        )
        holder.getIconLayoutView()?.background = shapeCircle

        // Row 0 loads a remote subject icon with the default icon as placeholder, while other rows
        // hide the image and show a number instead.
        if (position == 0) {
            holder.getChapterIcon()?.visibility = View.VISIBLE
            holder.getChapterIdIcon()?.visibility = View.GONE
            glideDelegate.loadCircleWithPlaceholder(
                holder.getChapterIcon(),
                remoteIconProvider.getSubjectIconUrl(chapters?.get(position)?.iconIdentifier),
                Utils.getDefaultSubjectIcon()
            )
        } else {
            holder.getChapterIcon()?.visibility = View.GONE
            holder.getChapterIdIcon()?.visibility = View.VISIBLE
            // Positions 1 to 9 give 0 when divided by 10 and get a leading zero, so position 7
            // shows "07" and position 12 shows "12".
            if (position / 10 == 0) holder.getChapterIdIcon()?.text = String.format("0%d", position)
            else holder.getChapterIdIcon()?.text = String.format("%d", position)
        }

        // The handler uses the position captured at bind time and first flips that row's flag,
        // keeping selectedList in step with it.
        holder.getParent()?.setOnClickListener {
            if (chapters?.get(position)?.selected!!) {
                holder.getIsSelectedIcon()?.setImageResource(R.drawable.ic_checkmark_circle)
                chapters?.get(position)?.selected = false
                selectedList.remove(chapters?.get(position)!!)
            } else {
                holder.getIsSelectedIcon()?.setImageResource(R.drawable.ic_check_circle_green)
                chapters?.get(position)?.selected = true
                selectedList.add(chapters?.get(position)!!)
            }

            // The first entry toggles every chapter at once
            if (position == 0 && chapters?.get(position)?.selected!!) {
                // Row 0 was just added at the line above; removing it keeps the toggle row out of
                // the result before selectAll adds the rest.
                selectedList.remove(chapters?.get(position)!!)
                selectAll(true)
                onClick.onChapterSelected(position)
                return@setOnClickListener
            }

            // Unchecking row 0 clears every flag and, through selectAll, empties selectedList of
            // every chapter.
            if (position == 0 && !chapters?.get(position)?.selected!!) {
                selectAll(false)
                onClick.onChapterSelected(position)
                return@setOnClickListener
            }

            // With all selected, tapping row 3 removes only that chapter and unchecks row 0's
            // flag, while the other chapters stay in selectedList.
            if (position != 0 && chapters?.get(0)?.selected!!) {
                selectFirst(false)
            }
            onClick.onChapterSelected(position)
        }
        holder.getChapterName()?.text = chapter?.name
    }

    override fun getItemCount() = chapters?.size ?: 0

    fun setData(chapters: List<Chapter>?, colorString: String?) {
        // Old flags are cleared before the list is replaced, so Chapter objects reused by the
        // caller do not arrive already checked.
        this.selectedList.clear()
        this.selectAll(false)
        this.chapters = chapters
        this.colorString = colorString
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own list, so later taps change what the caller holds.
     */
    fun getSelectedChapters(): List<Chapter> = this.selectedList
    fun selectAll(isSelected: Boolean) {
        (chapters ?: ArrayList()).forEach {
            it.selected = isSelected
            // Chapters with id 1 are never added even when selecting all; when deselecting, every
            // chapter is removed, whatever its id.
            if (it.selected!! && it.id != 1L) {
                if (!selectedList.contains(it)) selectedList.add(it)
            }
            else selectedList.remove(it)
        }
        notifyDataSetChanged()
    }

    fun selectFirst(isSelected: Boolean) {
        // Only the flag changes here; selectedList is left as it is.
        chapters?.get(0)?.selected = isSelected
        notifyDataSetChanged()
    }

    @EvdezoInclude
    class ChapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each view is nullable because findViewById returns null when the layout lacks that id,
         * so callers reach them with ?.
         */
        private val icon: AppCompatImageView?
        private val name: TextView?
        private val card: CardView?
        private val selectedIcon: AppCompatImageView?
        private val iconLayout: RelativeLayout?
        private val idIcon: TextView?

        init {
            icon = itemView.findViewById(R.id.chapter_icon)
            name = itemView.findViewById(R.id.chapter_name)
            card = itemView.findViewById(R.id.parent)
            selectedIcon = itemView.findViewById(R.id.is_selected)
            iconLayout = itemView.findViewById(R.id.icon_layout)
            idIcon = itemView.findViewById(R.id.chapter_id_icon)

        }

        fun getChapterIcon() = icon
        fun getChapterName() = name
        fun getParent() = card
        fun getIsSelectedIcon() = selectedIcon
        fun getIconLayoutView() = iconLayout
        fun getChapterIdIcon() = idIcon
    }

    /**
     * Called after the tapped row's flags and selectedList have been updated, with the adapter
     * position of the tap.
     */
    interface ChapterSelectionListener {
        fun onChapterSelected(pos: Int)
    }
}
