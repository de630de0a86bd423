/*
 * Binds one search result row, whose result type is fixed when the holder is built. It shows the
 * title, a subtitle from that type, an optional subject label with its separator dot and an icon
 * chosen by type. Each tap is throttled to the first one in two seconds and reports position, item
 * and type to the listener given at construction. The position and item come from the latest bind
 * call.
 */
package ixvirio.togyah.app.drarorexSearch.ui.result.item

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import ixvirio.togyah.app.R
import ixvirio.togyah.app.drarorexSearch.model.SearchResultItem
import ixvirio.togyah.app.drarorexSearch.model.SearchResultType
import drarorex.library.TextView.TextViewPlus
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import org.json.JSONException
import drarorex.library.utils.StringUtils

@EvdezoInclude
class ItemViewHolder(itemView: View, val clickListener: OnItemClickListener,val type: SearchResultType) : RecyclerView.ViewHolder(itemView) {

    interface OnItemClickListener {
        @Throws(JSONException::class)
        fun onItemClick(position : Int,item: SearchResultItem,type: SearchResultType)
    }

    fun bind(position: Int, item: SearchResultItem) {
        itemView.findViewById<TextViewPlus>(R.id.tv_search_result_title).text = item.title
        // The subtitle comes from the enum constant's name, not from its title. For example,
        // CHAPTER is lowercased to chapter and then capitalized to Chapter.
        itemView.findViewById<TextViewPlus>(R.id.tv_search_result_subtitle).text = type.name.toLowerCase().capitalize()
        // Both branches set visibility because a recycled row keeps the previous row's state.
        // INVISIBLE, rather than GONE, keeps the label and dot taking up space, so rows line up
        // whether or not a subject exists.
        if (!StringUtils.isEmpty(item.subjectName)) {
            itemView.findViewById<AppCompatImageView>(R.id.iv_search_subtitle_dot).visibility = View.VISIBLE
            itemView.findViewById<TextViewPlus>(R.id.tv_search_result_subtitle_subject).visibility = View.VISIBLE
            itemView.findViewById<TextViewPlus>(R.id.tv_search_result_subtitle_subject).text = item.subjectName!!.toLowerCase().capitalize()
        } else {
            itemView.findViewById<TextViewPlus>(R.id.tv_search_result_subtitle_subject).visibility = View.INVISIBLE
            itemView.findViewById<AppCompatImageView>(R.id.iv_search_subtitle_dot).visibility = View.INVISIBLE
        }

        // Only CHAPTER gets the chapter icon. ALL, VIDEO, GOAL and any other type fall through to
        // the flag icon.
        if (SearchResultType.CHAPTER == type) {
            itemView.findViewById<AppCompatImageView>(R.id.iv_search_result_item_icon).setImageResource(R.drawable.ic_search_icon_chapter)
        } else {
            itemView.findViewById<AppCompatImageView>(R.id.iv_search_result_item_icon).setImageResource(R.drawable.ic_search_item_flag)
        }


        // Only the first click within two seconds is delivered
        com.jakewharton.rxbinding2.view.RxView.clicks(itemView)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(object : Consumer<Any> {
                    @Throws(JSONException::class)
                    override fun accept(event: Any?) {
                        clickListener?.onItemClick(position,item,type)

                    }

                })



    }
}
