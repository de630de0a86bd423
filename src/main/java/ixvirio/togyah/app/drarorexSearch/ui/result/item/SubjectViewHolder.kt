/*
 * Binds a subject search result row. It shows the capitalized title and hides the subtitle, the
 * subject label and the dot. Behind an icon loaded from a remote URL, with a default icon as
 * placeholder, it paints a circular background in the subject's colour. Taps report the position
 * and the wrapped SearchResultSubjectItem to the listener. Only the subjectItem inside the adapter
 * item is read.
 */
package ixvirio.togyah.app.drarorexSearch.ui.result.item

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ixvirio.togyah.app.R
import ixvirio.togyah.app.drarorexSearch.model.SearchResultAdapterSubjectItem
import ixvirio.togyah.app.drarorexSearch.model.SearchResultSubjectItem
import drarorex.library.TextView.TextViewPlus
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude
import drarorex.library.utils.AppUtils
import drarorex.library.utils.IconUrls
import drarorex.library.utils.ImageLoader

@EvdezoInclude
class SubjectViewHolder(itemView: View, val clickListener: OnSubjectClickListener, private val glideDelegate: ImageLoader, private val remoteIconProvider: IconUrls) : RecyclerView.ViewHolder(itemView) {

    interface OnSubjectClickListener {
        fun onSubjectClick(position: Int,item: SearchResultSubjectItem)
    }

    fun bind(position: Int, subjectItem: SearchResultAdapterSubjectItem) {
        itemView.findViewById<TextViewPlus>(R.id.tv_search_result_title).text = subjectItem.subjectItem.title?.capitalize()
        // GONE removes these views from the layout entirely, so the title alone fills the row.
        itemView.findViewById<TextViewPlus>(R.id.tv_search_result_subtitle_subject).visibility = View.GONE
        itemView.findViewById<TextViewPlus>(R.id.tv_search_result_subtitle).visibility = View.GONE
        itemView.findViewById<AppCompatImageView>(R.id.iv_search_subtitle_dot).visibility = View.GONE
        // Tint the circular icon background with the subject's colour
        var drawableShape = ContextCompat.getDrawable(itemView.context, R.drawable.search_subject_circular_bg)?.mutate() as LayerDrawable
        // The mutate() call above gives this row its own drawable state, so setting the colour
        // does not tint other rows that show the same resource. Both casts throw if the resource
        // is not a layer list with a gradient layer under R.id.background.
        var gradientDrawable = drawableShape.findDrawableByLayerId(R.id.background) as GradientDrawable
        // Color.parseColor throws IllegalArgumentException if the normalized key is not a colour
        // string such as #RRGGBB.
        gradientDrawable.setColor(Color.parseColor(AppUtils.normalizeSubjectKey(subjectItem.subjectItem.iconIdentifier)))
        glideDelegate.loadWithPlaceholder(itemView.findViewById<AppCompatImageView>(R.id.iv_search_result_item_icon),
                remoteIconProvider.getSubjectIconUrl(subjectItem.subjectItem.iconIdentifier),
                AppUtils.getDefaultSubjectIcon())
        itemView.findViewById<AppCompatImageView>(R.id.iv_search_result_item_icon).background = drawableShape
        // A plain listener replaces the one from any earlier bind, so taps on subject rows are not
        // throttled.
        itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                clickListener?.onSubjectClick(position,subjectItem.subjectItem)
            }
        })


    }
}
