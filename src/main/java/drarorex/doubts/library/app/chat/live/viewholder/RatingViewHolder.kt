/*
 * Binds the chat row that shows the rating the student gave. The star count is read from the
 * message's audioUrl as a 1-based number and turned into a 0-based index. That index picks the
 * label from rating_array, the icon, the feedback type and the heading above the feedback. The
 * feedback items come from ratingDetails. Nothing is bound when the holder was given no context.
 */
package drarorex.doubts.library.app.chat.live.viewholder

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import org.apmem.tools.layouts.FlowLayout
import drarorex.doubts.library.R
import drarorex.doubts.library.app.args.MediaUtils
import drarorex.doubts.library.app.chat.live.adapter.RatingAdapter
import drarorex.doubts.library.app.chat.live.adapter.RatingFeedbackView
import drarorex.doubts.library.data.db.entities.DoubtMessage
import drarorex.library.TextView.TextViewPlus

 class RatingViewHolder(private val view: View, private val context: Context?) : RecyclerView.ViewHolder(view) {

    /**
     * Built once per holder over fl_rating_feedback and reused on each bind.
     */
    private val ratingFeedbackView: RatingFeedbackView

    init {
        ratingFeedbackView =
            RatingFeedbackView(view.context, view.findViewById<FlowLayout>(R.id.fl_rating_feedback))
    }


    /**
     * For example, an audioUrl of "3" gives index 2, the third entry of rating_array. A null
     * audioUrl gives index 0.
     */
    fun bindRating(message: DoubtMessage, position: Int) {

        context?.let {

            view.findViewById<TextViewPlus>(R.id.tutorNameTv).text =
                "You rated ${message.description}"

            val ratingTypeArray = it.resources?.getStringArray(R.array.rating_array)

            itemView.findViewById<TextViewPlus>(R.id.ratingTv).text =
                ratingTypeArray?.get(message.audioUrl?.let { value -> value.toInt() - 1 } ?: 0)

            val rating = message.audioUrl?.toInt()?.minus(1) ?: 0

            val ratingIcon =
                MediaUtils.getRatingIcon(it, rating)


            view.findViewById<AppCompatImageView>(R.id.emojiIv)
                .setImageDrawable(ratingIcon)

            // An index equal to the BAD or OK ordinal of RatingAdapter.RatingType picks that type.
            // Any other index gives GOOD.
            ratingFeedbackView.setRatingType(if (rating == RatingAdapter.RatingType.BAD.ordinal) RatingFeedbackView.RatingType.BAD
            else if (rating == RatingAdapter.RatingType.OK.ordinal) RatingFeedbackView.RatingType.OK
            else
                RatingFeedbackView.RatingType.GOOD)

            // The feedback area shows only when ratingDetails holds at least one item.
            if (message.ratingDetails == null || (message.ratingDetails
                    ?: listOf()).isEmpty()
            ) {
                view.findViewById<ConstraintLayout>(R.id.layout_feedback_suggestions)
                    .setVisibility(View.GONE)
            } else {
                view.findViewById<ConstraintLayout>(R.id.layout_feedback_suggestions)
                    .setVisibility(View.VISIBLE)
            }

            // Only the GOOD index gets the compliments heading. Every other index gets the issues
            // heading.
            view.findViewById<TextViewPlus>(R.id.issueTv)
                .setText(
                    if (rating == RatingAdapter.RatingType.GOOD.ordinal)
                        it.getString(R.string.compliments_by_you) else it.getString(
                        R.string.issues_faced_by_you
                    )
                )


            ratingFeedbackView.setRatings(message.ratingDetails)

        }
    }


}
