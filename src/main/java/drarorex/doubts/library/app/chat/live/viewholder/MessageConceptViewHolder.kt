/*
 * Fills one chat row with message text, a concept card, an image and a time, for either a
 * LiveMessage or a DoubtMessage. bind picks the path by message type: a full bind sets every part
 * in turn, while a LiveMessage with payloads only redraws its text. bindConcept runs after
 * bindMessageText and hides the text whenever a concept is present, so a full bind shows either
 * the text or the card. Views are looked up by id on every call, and the holder keeps no state
 * besides the fixed image size.
 */
package drarorex.doubts.library.app.chat.live.viewholder

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.util.Linkify
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import drarorex.doubts.library.R
import drarorex.doubts.library.app.args.DateFormatter
import drarorex.doubts.library.app.args.LayoutSizer
import drarorex.doubts.library.app.args.ScreenUtils
import drarorex.doubts.library.data.db.entities.BaseTableMessage
import drarorex.doubts.library.data.db.entities.DoubtMessage
import drarorex.doubts.library.data.db.entities.LiveMessage
import drarorex.doubts.library.domain.socket.models.ConceptData
import drarorex.library.TextView.TextViewPlus
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlin.math.min

class MessageConceptViewHolder(private val view: View, private val context: Context) :
    RecyclerView.ViewHolder(view) {

    /**
     * Unscaled base size; ScreenUtils.scaledSize of it gives the image width and the cap on its
     * height.
     */
    private val maxImageSize = 200

    /**
     * payloads come from a RecyclerView partial update. If the list is null or empty, the whole
     * row is bound. Otherwise, for a LiveMessage, only the first element is read.
     */
    fun bind(message: BaseTableMessage, payloads: List<Any>?) {
        val msgLayout = itemView.findViewById<TextViewPlus>(R.id.message)
        // loadImage replaces message_img's layout params with a fixed size, and a recycled holder
        // keeps them. Both views' params therefore go through LayoutSizer.wrapContent before
        // anything is bound.
        LayoutSizer.wrapContent(msgLayout.layoutParams)
        val msgImg = itemView.findViewById<AppCompatImageView>(R.id.message_img)
        LayoutSizer.wrapContent(msgImg.layoutParams)
        when (message) {
            is LiveMessage -> {
                // Partial bind: the concept card, image and time keep what the last full bind set.
                if (!payloads.isNullOrEmpty()) {
                    // Only the first payload is read, and a non-Bundle element makes this cast
                    // throw. Keys other than "status_changed" are ignored.
                    val diff = payloads[0] as Bundle
                    // For "status_changed", null is passed when conceptData exists, so the text
                    // stays hidden just as bindConcept left it.
                    diff.keySet().forEach { key ->
                        when (key) {
                            "status_changed" -> bindMessageText(
                                if (message.conceptData == null) message.audioUrl else null
                            )
                        }
                    }
                } else {
                    bindMessageText(message.audioUrl)
                    bindConcept(message.conceptData)
                    // Hidden first so a recycled row never shows an earlier image; loadImage makes
                    // it visible again only for a non-blank URL.
                    view.findViewById<AppCompatImageView>(R.id.message_img).visibility =
                        View.GONE
                    if (message.rating != null) {
                        // A null score becomes Int.MAX_VALUE, so min picks the scaled maximum and
                        // the image is square. With score 120 and a scaled maximum above 120, the
                        // height is 120.
                        loadImage(message.answer, message.score ?: Int.MAX_VALUE)
                    }
                    // subject is the value handed to DateFormatter.formatTimeAmPm for the time
                    // label.
                    bindTime(message.subject)
                }
            }
            is DoubtMessage -> {
                // A DoubtMessage always gets a full bind, whatever the payloads.
                bindMessageText(message.audioUrl)
                bindConcept(message.conceptData)
                view.findViewById<AppCompatImageView>(R.id.message_img).visibility =
                    View.GONE
                if (message.rating != null) {
                    // Same rule as the live path, but the height cap comes from duration instead
                    // of score.
                    loadImage(message.answer, message.duration ?: Int.MAX_VALUE)
                }
                bindTime(message.subject)
            }
        }
    }

    private fun bindTime(status: String?) {
        val textView = view.findViewById<TextViewPlus>(R.id.time)
        textView.text = DateFormatter.formatTimeAmPm(status)
    }

    /**
     * If duration is null the whole body is skipped. A blank URL returns from loadImage and leaves
     * the image hidden. Example: if scaledSize(200) were 400, a duration of 250 gives a 400 by 250
     * view and request, and a duration of 1000 gives 400 by 400.
     */
    private fun loadImage(imgUrl: String?, duration: Int?) {
        duration?.let {
            if (imgUrl.isNullOrBlank()) return
            val imageView = view.findViewById<AppCompatImageView>(R.id.message_img)
            imageView.layoutParams = ConstraintLayout.LayoutParams(ScreenUtils.scaledSize(maxImageSize),
                    min(ScreenUtils.scaledSize(maxImageSize), it))
            // The rounded-corner transform gets radius 10 and margin 0, and override asks Glide to
            // decode at the same size as the layout params.
            val requestOptions =
                Glide.with(context)
                    .load(imgUrl)
                    .bitmapTransform(RoundedCornersTransformation(context, 10, 0))
                    .override(ScreenUtils.scaledSize(maxImageSize), min(ScreenUtils.scaledSize(maxImageSize), it))
                    .dontAnimate()
            // into starts an asynchronous load, so the view is made visible before the bitmap
            // arrives.
            requestOptions.into(view.findViewById<AppCompatImageView>(R.id.message_img))
            view.findViewById<AppCompatImageView>(R.id.message_img).visibility =
                View.VISIBLE
        }
    }

    /**
     * Blank text still sets the text, so a recycled view drops its old string while hidden.
     * Linkify turns web URLs into links only when there is text.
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

    /**
     * A null concept hides the card and leaves the text untouched. Any concept hides the text
     * through bindMessageText(null).
     */
    private fun bindConcept(conceptData: ConceptData?) {
        if (conceptData == null) {
            view.findViewById<View>(R.id.layout_concept_card).visibility = View.GONE
            return
        }
        bindMessageText(null)
        // conceptType picks one colour for the type label and the indicator tint. Any other value
        // leaves both as they were last set on this view.
        when (conceptData.conceptType) {
            "definition" -> {
                view.findViewById<View>(R.id.layout_concept_card)
                    .findViewById<TextViewPlus>(R.id.tv_concept_type)
                    .setTextColor(Color.parseColor("#b88bbe"))
                // SRC_IN paints the indicator's background drawable in the chosen colour,
                // following the drawable's own shape.
                view.findViewById<View>(R.id.layout_concept_card)
                    .findViewById<View>(R.id.view_concept_indicator)
                    .background.setColorFilter(Color.parseColor("#b88bbe"), PorterDuff.Mode.SRC_IN)
            }
            "result" -> {
                view.findViewById<TextViewPlus>(R.id.tv_concept_type)
                    .setTextColor(Color.parseColor("#92c4ea"))
                view.findViewById<View>(R.id.view_concept_indicator)
                    .background.setColorFilter(Color.parseColor("#92c4ea"), PorterDuff.Mode.SRC_IN)
            }
            "law" -> {
                view.findViewById<View>(R.id.layout_concept_card)
                    .findViewById<TextViewPlus>(R.id.tv_concept_type)
                    .setTextColor(Color.parseColor("#2490ce"))
                view.findViewById<View>(R.id.layout_concept_card)
                    .findViewById<View>(R.id.view_concept_indicator)
                    .background.setColorFilter(Color.parseColor("#2490ce"), PorterDuff.Mode.SRC_IN)
            }
            "diagram" -> {
                view.findViewById<View>(R.id.layout_concept_card)
                    .findViewById<TextViewPlus>(R.id.tv_concept_type)
                    .setTextColor(Color.parseColor("#c8c8c8"))
                view.findViewById<View>(R.id.layout_concept_card)
                    .findViewById<View>(R.id.view_concept_indicator)
                    .background.setColorFilter(Color.parseColor("#c8c8c8"), PorterDuff.Mode.SRC_IN)
            }
            "formula" -> {
                view.findViewById<View>(R.id.layout_concept_card)
                    .findViewById<TextViewPlus>(R.id.tv_concept_type)
                    .setTextColor(Color.parseColor("#71cac4"))
                view.findViewById<View>(R.id.layout_concept_card)
                    .findViewById<View>(R.id.view_concept_indicator)
                    .background.setColorFilter(Color.parseColor("#71cac4"), PorterDuff.Mode.SRC_IN)
            }
            "example" -> {
                view.findViewById<View>(R.id.layout_concept_card)
                    .findViewById<TextViewPlus>(R.id.tv_concept_type)
                    .setTextColor(Color.parseColor("#2490ce"))
                view.findViewById<View>(R.id.layout_concept_card)
                    .findViewById<View>(R.id.view_concept_indicator)
                    .background.setColorFilter(Color.parseColor("#2490ce"), PorterDuff.Mode.SRC_IN)
            }
            "shortcut" -> {
                view.findViewById<View>(R.id.layout_concept_card)
                    .findViewById<TextViewPlus>(R.id.tv_concept_type)
                    .setTextColor(Color.parseColor("#f27286"))
                view.findViewById<View>(R.id.layout_concept_card)
                    .findViewById<View>(R.id.view_concept_indicator)
                    .background.setColorFilter(Color.parseColor("#f27286"), PorterDuff.Mode.SRC_IN)
            }
        }
        // A null conceptSuggestionId sets null text, so the id label ends up empty.
        view.findViewById<View>(R.id.layout_concept_card)
        .findViewById<TextViewPlus>(R.id.tv_concept_id).text = conceptData.conceptSuggestionId?.toString()
        view.findViewById<View>(R.id.layout_concept_card)
            .findViewById<TextViewPlus>(R.id.tv_concept_type).text = conceptData.conceptType
        view.findViewById<View>(R.id.layout_concept_card)
            .findViewById<TextViewPlus>(R.id.tv_concept).text = conceptData.conceptHeading
        // The card is shown only after all of its fields are filled.
        view.findViewById<View>(R.id.layout_concept_card).visibility = View.VISIBLE
    }
}
