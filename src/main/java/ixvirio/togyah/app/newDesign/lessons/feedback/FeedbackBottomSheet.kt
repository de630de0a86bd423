/*
 * Runs a lesson feedback bottom sheet. Its title toggles the sheet between collapsed and expanded,
 * it holds an emoji rating row and a suggestion chip flow, and it forwards sheet movement and the
 * final submission to a FeedbackSheetCallback. setEmojisEnabled must run before the rating parts
 * work, because it creates the emoji adapter and chip presenter and attaches the submit listener.
 * Picking an emoji maps its position to a rating, shows or removes the suggestion area, and
 * reloads the chips from the callback. Chip clicks store the current selection, which is handed
 * over on submit together with the trimmed comment text.
 */
package ixvirio.togyah.app.newDesign.lessons.feedback

import android.util.SparseArray
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ixvirio.togyah.app.R
import ixvirio.togyah.app.common.utils.Emoji
import ixvirio.togyah.app.common.utils.EmojiRatingAdapter
import ixvirio.togyah.app.common.utils.ExpandedBottomSheetBehavior
import ixvirio.togyah.app.common.utils.SpacingItemDecoration
import ixvirio.togyah.app.newDesign.lessons.model.RatingItemSuggestion
import ixvirio.togyah.app.newDesign.lessons.pager.RatingFeedbackView
import ixvirio.togyah.app.widget.customedittext.RobotoRegularEditText
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude
import org.apmem.tools.layouts.FlowLayout
import drarorex.library.TextView.TextViewPlus
import drarorex.library.utils.animation.remove
import drarorex.library.utils.animation.show

@EvdezoInclude
class FeedbackBottomSheet(val bottomSheetView: View, val bottomSheetCallback: FeedbackSheetCallback) :
    EmojiRatingAdapter.OnEmojiSelectListener, RatingFeedbackView.OnChipClickListener {
    private var emojiAdapter: EmojiRatingAdapter? = null
    private var suggestionPresenter: RatingFeedbackView? = null
    /**
     * When false, chip clicks decide whether the comment field is shown.
     */
    private var emojisEnabled: Boolean = false

    /**
     * Latest chip selection, or null until the first chip click; it is passed on submit as it
     * stands.
     */
    private var userRatingFeedbacks: SparseArray<RatingItemSuggestion>? = null

    /**
     * Starts true and only chip clicks with emojis disabled change it, so with emojis enabled the
     * comment text is always submitted.
     */
    private var othersSelected: Boolean = true

    private val behavior: BottomSheetBehavior<*>


    init {
        // The cast throws ClassCastException unless the view's behavior is an
        // ExpandedBottomSheetBehavior.
        behavior = BottomSheetBehavior.from(bottomSheetView) as ExpandedBottomSheetBehavior<View>
        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                bottomSheetCallback.onSheetStateChanged(bottomSheet, newState)
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                bottomSheetCallback.onSheetSlide(bottomSheet, slideOffset)
            }
        })

        bottomSheetView.findViewById<TextViewPlus>(R.id.tv_feedback_option_title)
            .setOnClickListener {
                // Only the collapsed state expands; every other state, including expanded or
                // dragging, collapses the sheet.
                if (this.behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    this.behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                } else {
                    this.behavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
                }
            }
    }


    /**
     * Stores the selected suggestions; when emojis are disabled, shows the comment field
     * only if an "others" suggestion is among them.
     */
    override fun onChipClick(
        view: View,
        userRatingFeedbacks: SparseArray<RatingItemSuggestion>
    ) {
        // An empty selection never enters the loop, so othersSelected is reset to false before it
        // when emojis are disabled.
        this.userRatingFeedbacks = userRatingFeedbacks
        if (!emojisEnabled) {
            //check for others text and show comments view
            othersSelected = false
            // The match is a case-insensitive substring test, so a chip reading "Others (specify)"
            // counts; null texts are skipped and the loop stops at the first match.
            for (i in 0 until userRatingFeedbacks.size()) {
                val text = userRatingFeedbacks.valueAt(i).text
                if (text != null && text.contains("others", true)) {
                    othersSelected = true
                    break
                } else {
                    othersSelected = false
                }
            }

            // Hiding uses GONE, so the field takes no space and submit sends an empty comment.
            if (othersSelected) {
                bottomSheetView.findViewById<RobotoRegularEditText>(R.id.et_comment).visibility = View.VISIBLE
            } else bottomSheetView.findViewById<RobotoRegularEditText>(R.id.et_comment).visibility = View.GONE
        }
    }


    fun setFeedbackTitle(title: String?) {
        bottomSheetView.findViewById<TextViewPlus>(R.id.tv_feedback_option_title).text = title
    }

    /**
     * Positions 0, 1 and 2 map to BAD, OK and GOOD; any other position leaves the presenter's
     * rating unchanged but still updates the views and reloads suggestions for that position.
     */
    override fun onItemSelected(selected: Boolean, position: Int) {
        when (position) {
            0 -> suggestionPresenter?.setSelectedRating(RatingFeedbackView.RatingType.BAD)
            1 -> suggestionPresenter?.setSelectedRating(RatingFeedbackView.RatingType.OK)
            2 -> suggestionPresenter?.setSelectedRating(RatingFeedbackView.RatingType.GOOD)
        }

        // Deselecting removes the chips, their title and the comment field and disables submit, so
        // nothing can be sent without a rating.
        if (selected) {
            bottomSheetView.findViewById<FlowLayout>(R.id.layout_tags).show()
            bottomSheetView.findViewById<TextViewPlus>(R.id.tv_feedback_suggestion_title).show()
            bottomSheetView.findViewById<RobotoRegularEditText>(R.id.et_comment).show()
        } else {
            bottomSheetView.findViewById<TextViewPlus>(R.id.tv_feedback_suggestion_title).remove()
            bottomSheetView.findViewById<FlowLayout>(R.id.layout_tags).remove()
            bottomSheetView.findViewById<RobotoRegularEditText>(R.id.et_comment).remove()
        }
        bottomSheetView.findViewById<Button>(R.id.tv_submit).isEnabled = selected
        // Cleared on every rating change so text typed for an earlier rating is not submitted with
        // the new one.
        bottomSheetView.findViewById<RobotoRegularEditText>(R.id.et_comment).setText("")

        bottomSheetView.findViewById<TextViewPlus>(R.id.tv_feedback_suggestion_title).text =
            bottomSheetCallback.getSuggestionTitle(position)

        // The callback receives the same raw emoji position used for the title.
        suggestionPresenter?.setRatings(bottomSheetCallback.getSuggestions(position))
    }

    /**
     * Each call builds a new adapter and presenter, dropping any earlier selection state.
     */
    fun setEmojisEnabled(enabled: Boolean) {
        emojisEnabled = enabled
        emojiAdapter = EmojiRatingAdapter(this)
        suggestionPresenter = RatingFeedbackView(
            bottomSheetView.context,
            bottomSheetView.findViewById<FlowLayout>(R.id.layout_tags)
        )
        suggestionPresenter!!.setItemClickListener(this)
        bottomSheetView.findViewById<RecyclerView>(R.id.rv_emojis)?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // 35 is the spacing value handed to SpacingItemDecoration for the emoji row.
            addItemDecoration(SpacingItemDecoration(35))
            adapter = emojiAdapter
        }


        bottomSheetView.findViewById<Button>(R.id.tv_submit).setOnClickListener {

            // Whitespace-only comments become an empty string after trim.
            val otherFeedback = if (othersSelected) {
                bottomSheetView.findViewById<RobotoRegularEditText>(R.id.et_comment).text.toString().trim()
            } else ""

            // userRatingFeedbacks is still null here if no chip was clicked since setup.
            bottomSheetCallback.onFeedbackSubmitted(
                emojiAdapter!!.getSelectedPosition(),
                otherFeedback, userRatingFeedbacks
            )
        }

        // The comment field starts removed; an emoji selection or an "others" chip brings it back.
        bottomSheetView.findViewById<RobotoRegularEditText>(R.id.et_comment).remove()
    }

    /**
     * Passing false does nothing, and no call restores views removed by an earlier true.
     */
    fun hideFeedbackViews(hide: Boolean) {
        if (!hide) return
        bottomSheetView.findViewById<Button>(R.id.tv_submit).remove()
        bottomSheetView.findViewById<RecyclerView>(R.id.rv_emojis).remove()
        bottomSheetView.findViewById<FlowLayout>(R.id.layout_tags).remove()
        bottomSheetView.findViewById<TextViewPlus>(R.id.tv_feedback_suggestion_title).remove()
        bottomSheetView.findViewById<RobotoRegularEditText>(R.id.et_comment).remove()
    }

    fun refreshSuggestions() {
        suggestionPresenter?.let {
            // The rating's ordinal is reused as the suggestion position, so it matches
            // onItemSelected only if the enum's order lines up with emoji positions 0, 1 and 2.
            it.setRatings(bottomSheetCallback.getSuggestions(it.getSelectedRating().ordinal))
        }
    }

    fun setEmojis(emojis: MutableList<Emoji>) {
        // Does nothing before setEmojisEnabled, since the adapter is still null then.
        emojiAdapter?.setItems(emojis)
    }

    interface FeedbackSheetCallback {
        /**
         * The empty default body lets implementers ignore state changes, while onSheetSlide must
         * be implemented.
         */
        fun onSheetStateChanged(bottomSheet: View, newState: Int) {
        }

        fun onSheetSlide(bottomSheet: View, slideOffset: Float)

        fun getSuggestionTitle(position: Int): String

        /**
         * emptyRatings carries the stored chip selection, which may be null.
         */
        fun onFeedbackSubmitted(
            position: Int,
            otherFeedback: String,
            emptyRatings: SparseArray<RatingItemSuggestion>?
        )

        fun getSuggestions(position: Int): MutableList<out RatingItemSuggestion>
    }
}
