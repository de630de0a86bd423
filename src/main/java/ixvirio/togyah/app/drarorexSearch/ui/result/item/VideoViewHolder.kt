/*
 * Binds a video search result row. It shows the title, a fixed Video subtitle, an optional subject
 * label with its dot and the video icon with its padding cleared. Taps are throttled to the first
 * one per two seconds and report position and item to the listener.
 */
package ixvirio.togyah.app.drarorexSearch.ui.result.item

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import ixvirio.togyah.app.R
import ixvirio.togyah.app.drarorexSearch.model.SearchResultType
import ixvirio.togyah.app.drarorexSearch.model.SearchResultVideoItem
import drarorex.library.TextView.TextViewPlus
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import drarorex.library.utils.StringUtils

@EvdezoInclude
class VideoViewHolder(itemView: View, private val context : Context, private val onClickListener: OnVideoClickListener)
    : RecyclerView.ViewHolder(itemView) {

    interface OnVideoClickListener {
           fun onVideoClick(position : Int,videoItem: SearchResultVideoItem)
    }

    fun bind(videoItem: SearchResultVideoItem,position: Int) {
        itemView.findViewById<TextViewPlus>(R.id.tv_search_result_title).text = videoItem.title
        // This text comes from the VIDEO constant, not from the item, so every row reads Video.
        itemView.findViewById<TextViewPlus>(R.id.tv_search_result_subtitle).text = SearchResultType.VIDEO.name.toLowerCase().capitalize()
        // Both branches set visibility because recycled rows keep their earlier state. INVISIBLE
        // keeps the label's space so that titles stay aligned.
        if (!StringUtils.isEmpty(videoItem.subjectName)) {
            itemView.findViewById<AppCompatImageView>(R.id.iv_search_subtitle_dot).visibility = View.VISIBLE
            itemView.findViewById<TextViewPlus>(R.id.tv_search_result_subtitle_subject).visibility = View.VISIBLE
            itemView.findViewById<TextViewPlus>(R.id.tv_search_result_subtitle_subject).text = videoItem.subjectName!!.toLowerCase().capitalize()
        } else {
            itemView.findViewById<TextViewPlus>(R.id.tv_search_result_subtitle_subject).visibility = View.INVISIBLE
            itemView.findViewById<AppCompatImageView>(R.id.iv_search_subtitle_dot).visibility = View.INVISIBLE
        }
        itemView.findViewById<AppCompatImageView>(R.id.iv_search_result_item_icon).setImageResource(R.drawable.ic_search_item_video)
        // Padding is set to zero on every bind, so the icon fills its view whatever padding the
        // layout or an earlier bind gave it.
        itemView.findViewById<AppCompatImageView>(R.id.iv_search_result_item_icon).setPadding(0, 0, 0, 0)

        // Only the first click within two seconds is delivered
        com.jakewharton.rxbinding2.view.RxView.clicks(itemView)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(object : Consumer<Any> {
                    override fun accept(event: Any?) {
                        // The position checked here is the value captured when bind ran. The check
                        // only skips rows bound with NO_POSITION (-1) and does not follow later
                        // moves of the row.
                        if (position != RecyclerView.NO_POSITION) {
                            onClickListener.onVideoClick(position,videoItem)
                        }
                    }

                })


    }
}
