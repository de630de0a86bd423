/*
 * Shows a list of Subject2 rows in a RecyclerView, built from the view_subject_test_flow layout.
 * Each bound row gets a circle background tinted with a color derived from the subject name, a
 * remote icon with a default fallback, the subject name, and a click handler. The click handler
 * reports the row position to OnSubjectClickListener. setItems replaces the whole list and redraws
 * every row, and getOptions returns the chapters of the subject at a position, such as the
 * position reported by a click.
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
import ixvirio.togyah.app.newDesign.custom.api.model.Subject2

import drarorex.library.utils.AppUtils
import drarorex.library.utils.IconUrls
import drarorex.library.utils.ImageLoader
import drarorex.library.utils.ResourcesProvider

class SubjectAdapter(
    private val context: Context,
    val onClick: OnSubjectClickListener,
    private val remoteIconProvider: IconUrls,
    private val resourcesProvider: ResourcesProvider,
    private val glideDelegate: ImageLoader
) : RecyclerView.Adapter<SubjectAdapter.SubjectViewHolder>(){

    /**
     * Stays null until setItems is called, and getItemCount reports 0 while it is null.
     */
    private var items: List<Subject2>? = null

    override fun onBindViewHolder(holder: SubjectViewHolder, position: Int) {
        bindSubjectViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectViewHolder {
        return createSubjectViewHolder(parent, viewType)
    }

    fun createSubjectViewHolder(parent: ViewGroup, viewType: Int): SubjectViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.view_subject_test_flow, parent, false)
            .let { SubjectViewHolder(it) }
    }

    /**
     * Binding writes into the Subject2 itself: displayName is overwritten with the color string
     * from AppUtils, and that string is then read back to tint the icon circle.
     */
    fun bindSubjectViewHolder(holder: SubjectViewHolder, position: Int) {
        val subject = items?.get(position)
        subject?.let {
            it.displayName = AppUtils.getSubjectColor(it.subjectName)
            val drawable = resourcesProvider.getDrawable(R.drawable.shape_circle_subject) as Drawable
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // the color string must be in a form it accepts. SRC_ATOP keeps the circle shape's
            // transparency and recolors only its painted pixels.
            drawable.setColorFilter(Color.parseColor(it.displayName), PorterDuff.Mode.SRC_ATOP)
            holder.iconLayout?.background = drawable
            glideDelegate.loadCircleWithPlaceholder(
                holder.icon,
                remoteIconProvider.getSubjectIconUrl(it.iconIdentifier),
                Utils.getDefaultSubjectIcon()
            )
            // The lambda captures the position at bind time, so the listener gets the index this
            // row had when it was last bound.
            holder.card?.setOnClickListener { onClick.onItemClick(position) }
            holder.name?.text = it.subjectName
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * Passing null clears the list. notifyDataSetChanged rebinds every visible row rather than
     * animating individual changes.
     */
    fun setItems(items: List<Subject2>?) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Returns null only when no list is set; an index outside the list throws from get.
     */
    fun getOptions(position: Int): List<Chapter>? {
        return items?.get(position)?.chapters
    }

    interface OnSubjectClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * Views are looked up once per holder, and they are nullable, so a layout without one of these
     * ids skips that assignment through the ?. calls in bind.
     */
    class SubjectViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val icon: AppCompatImageView? = itemView.findViewById(R.id.subject_icon)
        val name: TextView? = itemView.findViewById(R.id.subject_name)
        val card: CardView? = itemView.findViewById(R.id.parent)
        val iconLayout: RelativeLayout? = itemView.findViewById(R.id.icon_layout)
    }
}
