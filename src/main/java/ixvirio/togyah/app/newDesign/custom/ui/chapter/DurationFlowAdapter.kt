/*
 * RecyclerView adapter that shows a subject header row followed by selectable duration rows.
 * setData supplies the durations, the subject and the chapters, then redraws everything. Position
 * 0 always binds as the header, and every other position binds the duration at the same index.
 * Selection lives in each Duration's isSelected flag: tapping a row toggles it, choosing one
 * clears the rest through clearSelectionExcept, and getSelectedId reads the result back.
 */
package ixvirio.togyah.app.newDesign.custom.ui.chapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ixvirio.togyah.app.R
import ixvirio.togyah.app.common.utils.Utils
import ixvirio.togyah.app.newDesign.custom.api.model.Chapter
import ixvirio.togyah.app.newDesign.custom.api.model.Duration
import ixvirio.togyah.app.newDesign.custom.api.model.Subject2
import drarorex.library.utils.IconUrls
import drarorex.library.utils.ImageLoader
import drarorex.library.utils.ResourcesProvider

class DurationFlowAdapter(
    val context: Context?,
    private val onClick: DurationFlowAdapter.OnItemClickListener,
    private val urls: IconUrls?,
    private val resourcesProvider: ResourcesProvider?,
    private val imageLoader: ImageLoader?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Shared by binding, the click handler, clearSelectionExcept and getSelectedId; the isSelected
     * flags on its elements are the only selection state.
     */
    private var items: List<Duration>? = null
    private var subject: Subject2? = null
    private var chapters: List<Chapter>? = null
    /**
     * View type codes: getItemViewType returns them and onCreateViewHolder tests them.
     */
    private val HEADER = 0
    private val ITEM = 1

    class DurationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: AppCompatImageView = itemView.findViewById(R.id.duration_icon)
        val duration: TextView = itemView.findViewById(R.id.duration)
        val container: RelativeLayout = itemView.findViewById(R.id.parent)
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon = itemView.findViewById<AppCompatImageView>(R.id.chapter_icon)
        val description = itemView.findViewById<TextView>(R.id.description)
        val subjectName = itemView.findViewById<TextView>(R.id.subject_name_tv)

        val iconLayout = itemView.findViewById<RelativeLayout>(R.id.icon_layout)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == HEADER) {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.duration_header, parent, false)
            HeaderViewHolder(v)
        } else {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_duration_flow, parent, false)
            DurationViewHolder(v)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Matches the position test in getItemViewType, so this cast and the one below fit the
        // inflated holder.
        if (position == 0) {
            val headerHolder = holder as HeaderViewHolder
            headerHolder.subjectName.text = subject?.subjectName
            // displayName must hold a colour string such as "#3F51B5", because Color.parseColor
            // throws IllegalArgumentException for any other text.
            headerHolder.subjectName.setTextColor(
                ColorStateList.valueOf(
                    Color.parseColor(
                        subject?.displayName
                    )
                )
            )
            // A null chapter list is formatted as "null chapters selected".
            headerHolder.description.text = String.format(
                "%d chapters selected", chapters?.size
            )
            // The circle shape is tinted with the same subject colour; SRC_ATOP keeps the shape's
            // outline and replaces its colour.
            val drawable = resourcesProvider?.getDrawable(R.drawable.shape_circle_subject) as Drawable
            drawable.setColorFilter(
                Color.parseColor(subject?.displayName), PorterDuff.Mode.SRC_ATOP
            )
            headerHolder.iconLayout.background = drawable
            imageLoader?.loadCircleWithPlaceholder(
                headerHolder.icon, urls?.getSubjectIconUrl(subject?.iconIdentifier), Utils.getDefaultSubjectIcon()
            )
        } else {
            val durationHolder = holder as DurationViewHolder
            // The border drawable marks selected rows. A null items list or a null flag throws
            // here.
            if (!items?.get(position)?.isSelected!!) {
                durationHolder.container.background = null
            } else {
                durationHolder.container.background =
                    ContextCompat.getDrawable(context!!, R.drawable.duration_border)
            }
            durationHolder.icon.background =
                ContextCompat.getDrawable(context!!, items?.get(position)?.drawableRes!!)
            durationHolder.duration.text = items?.get(position)?.testDuration
            durationHolder.duration.setTextColor(
                ColorStateList.valueOf(
                    Color.parseColor(
                        items?.get(position)?.colorRes!!
                    )
                )
            )
            // The listener keeps the position it had at bind time and changes the model flags
            // directly.
            durationHolder.container.setOnClickListener {
                // Example: ids 1 and 2 with id 1 selected. Tapping id 2 sets its border and flag,
                // then clearSelectionExcept(2) clears id 1 and redraws. Tapping a row that is
                // already selected only clears its own flag and border.
                if (!items?.get(position)?.isSelected!!) {
                    durationHolder.container.background =
                        ContextCompat.getDrawable(context, R.drawable.duration_border)
                    items?.get(position)?.isSelected = true
                    clearSelectionExcept(items?.get(position)?.durationId!!)
                } else {
                    items?.get(position)?.isSelected = false
                    durationHolder.container.background = null
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // The header uses position 0 inside this count, so items[0] is never drawn as a duration
        // row.
        return items?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) HEADER else ITEM
    }

    /**
     * Stores the given references as they are and requests a full rebind.
     */
    fun setData(items: List<Duration>?, subject: Subject2?, chapters: List<Chapter>?) {
        this.items = items
        this.subject = subject
        this.chapters = chapters
        notifyDataSetChanged()
    }

    interface OnItemClickListener
    /**
     * Clears isSelected on every item whose durationId differs from selectedId.
     * notifyDataSetChanged runs once for each item visited, and each rebind redraws the borders
     * from the updated flags.
     */
    fun clearSelectionExcept(selectedId: Int) {

        items.orEmpty().forEach {
            if (it.isSelected) {
                if (it.durationId != selectedId) it.isSelected = false
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Returns the durationTime of the first selected item, not its id. When nothing is selected or
     * items is null, it returns 0, so null never comes back.
     */
    fun getSelectedId(): Int? {
        items.orEmpty().forEach {
            if (it.isSelected) {
                return it.durationTime

            }

        }
        return 0

    }

}
