/*
 * Fills one chat row with text, an optional image, a time and a delivery-status icon, for either a
 * LiveMessage or a DoubtMessage. For a LiveMessage with payloads, bind applies the status again on
 * "status_changed" and always refreshes the time. A full bind sets every part. applyStatus first
 * restores the normal background and hides the not-sent views, then lets the status string pick
 * the icon. So a recycled row never keeps an earlier failed look.
 */
package drarorex.doubts.library.app.chat.live.viewholder

import android.content.Context
import android.os.Bundle
import android.text.util.Linkify
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import drarorex.doubts.library.R
import drarorex.doubts.library.app.args.DateFormatter
import drarorex.doubts.library.app.args.ScreenUtils
import drarorex.doubts.library.data.db.entities.BaseTableMessage
import drarorex.doubts.library.data.db.entities.DoubtMessage
import drarorex.doubts.library.data.db.entities.LiveMessage
import drarorex.library.TextView.TextViewPlus
import kotlin.math.min

class MessageStatusViewHolder(private val view: View, private val context: Context) :
    RecyclerView.ViewHolder(view) {

    /**
     * Unscaled base size; its scaled value gives the image width and caps its height.
     */
    private val maxImageSize = 200

    fun bind(message: BaseTableMessage, payloads: List<Any>?) {
        when (message) {
            is LiveMessage -> {
                // Partial update: only the first payload, cast to Bundle, is read, and a
                // non-Bundle throws. The text and image keep their last full bind.
                if (!payloads.isNullOrEmpty()) {
                    val diff = payloads[0] as Bundle
                    diff.keySet().forEach { key ->
                        when (key) {
                            "status_changed" -> applyStatus(message.userId)
                        }
                    }
                    // The time is redrawn for any payload, even when no key matched.
                    bindTime(message.subject)
                } else {
                    applyStatus(message.userId)
                    bindMessageText(message.audioUrl)
                    view.findViewById<AppCompatImageView>(R.id.message_img).visibility =
                        View.GONE
                    if (message.rating != null) {
                        // A null score falls back to Int.MAX_VALUE, giving a square image at the
                        // scaled maximum.
                        loadImage(message.answer, message.score ?: Int.MAX_VALUE)
                    }
                    bindTime(message.subject)
                }
            }
            is DoubtMessage -> {
                bindMessageText(message.audioUrl)
                view.findViewById<AppCompatImageView>(R.id.message_img).visibility =
                    View.GONE
                if (message.rating != null) {
                    loadImage(message.answer, message.duration ?: Int.MAX_VALUE)
                }
                bindTime(message.subject)
                // The status is applied last here. It touches only the background, the not-sent
                // views and the status icon, so the order does not change the result.
                applyStatus(message.userId)
            }
        }
    }

    /**
     * The status value passed in is the message's userId. "failed" and "retry" show the wait icon
     * on the alternate background with the not-sent icon and text. A null or unknown status leaves
     * the icon from the last bind.
     */
    private fun applyStatus(status: String?) {
        view.findViewById<ConstraintLayout>(R.id.parent_layout).setBackgroundResource(R.drawable.back_ffffff_5_0_5_5)
        view.findViewById<AppCompatImageView>(R.id.not_send_iv).visibility = View.GONE
        view.findViewById<TextViewPlus>(R.id.not_send_tv).visibility = View.GONE
        when (status) {
            "waiting" -> view.findViewById<AppCompatImageView>(R.id.message_status).setImageResource(
                R.drawable.ic_msg_wait
            )
            "sent" -> view.findViewById<AppCompatImageView>(R.id.message_status).setImageResource(
                R.drawable.ic_msg_sent
            )
            "failed", "retry" -> {
                view.findViewById<ConstraintLayout>(R.id.parent_layout).setBackgroundResource(R.drawable.back_f1e4e4e4_5_0_5_5)
                view.findViewById<AppCompatImageView>(R.id.not_send_iv).visibility = View.VISIBLE
                view.findViewById<TextViewPlus>(R.id.not_send_tv).visibility = View.VISIBLE
                view.findViewById<AppCompatImageView>(R.id.message_status).setImageResource(
                    R.drawable.ic_msg_wait
                )
            }
            "delivered" -> view.findViewById<AppCompatImageView>(R.id.message_status).setImageResource(
                R.drawable.ic_msg_delivered
            )
            "read" -> view.findViewById<AppCompatImageView>(R.id.message_status).setImageResource(
                R.drawable.ic_msg_read
            )
        }
    }

    private fun bindTime(status: String?) {
        val textView = view.findViewById<TextViewPlus>(R.id.time)
        textView.text = DateFormatter.formatTimeAmPm(status)
    }

    /**
     * A null duration or a blank URL leaves the image hidden. Unlike the concept row, there is no
     * rounded-corner transform, and the view is made visible before the load starts.
     */
    private fun loadImage(imgUrl: String?, duration: Int?) {
        duration?.let {
            if (imgUrl.isNullOrBlank()) return
            val imageView = view.findViewById<AppCompatImageView>(R.id.message_img)
            imageView.layoutParams = ConstraintLayout.LayoutParams(ScreenUtils.scaledSize(maxImageSize),
                    min(ScreenUtils.scaledSize(maxImageSize), it))
            view.findViewById<AppCompatImageView>(R.id.message_img).visibility =
                View.VISIBLE
            val requestOptions =
                Glide.with(context)
                    .load(imgUrl)
                    .override(ScreenUtils.scaledSize(maxImageSize), min(ScreenUtils.scaledSize(maxImageSize), it))
                    .dontAnimate()
            requestOptions.into(view.findViewById<AppCompatImageView>(R.id.message_img))
        }
    }

    /**
     * Blank text is still set so stale text is cleared. Web URLs become links only when there is
     * text.
     */
    private fun bindMessageText(text: String?) {
        val textView = view.findViewById<TextViewPlus>(R.id.message)
        if (text.isNullOrBlank()) {
            textView.visibility = View.GONE
            textView.text = text
        } else {
            textView.visibility = View.VISIBLE
            textView.text = text
            Linkify.addLinks(textView, Linkify.WEB_URLS)
        }
    }
}
