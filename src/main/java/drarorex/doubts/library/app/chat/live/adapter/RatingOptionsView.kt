/*
 * Fills a FlowLayout with one tappable chip per rating option and tracks which chips the user has
 * picked. Callers build it with a context and the target layout, set ratingType and the listener,
 * and then call setRatingOptions. That call stores the list and picks one of three renderers by
 * ratingType. Each renderer clears the layout and the selection, then inflates one view per
 * option. Each view gets a click handler that toggles its option in the shared selectedOptions
 * map, restyles the view and reports the whole map to the listener.
 */
package drarorex.doubts.library.app.chat.live.adapter

import android.content.Context
import android.content.res.Resources
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import org.apmem.tools.layouts.FlowLayout
import drarorex.doubts.library.R
import drarorex.doubts.library.domain.socket.models.RatingOption
import drarorex.library.utils.StringUtils

class RatingOptionsView {

    /**
     * The renderers read only this list, because setRatingOptions copies the caller's elements
     * into it.
     */
    private val ratingOptions = ArrayList<RatingOption>()
    private val flowLayout: FlowLayout
    /**
     * This chooses the renderer and must be set before setRatingOptions, because changing it later
     * does not redraw the chips already shown.
     */
    var ratingType: RatingType = RatingType.OK
    val context: Context
    private var itemClickListener: OnRatingClickListener? = null
    /**
     * Holds the selected options keyed by id and is emptied on every render. Any option with a
     * null id is stored under -1, so all such options share one slot, and tapping any of them
     * toggles that same entry.
     */
    private val selectedOptions: SparseArray<RatingOption> = SparseArray()

    enum class RatingType {
        BAD, OK, GOOD
    }

    constructor(context: Context, flowLayout: FlowLayout) {
        this.context = context
        this.flowLayout = flowLayout
    }

    /**
     * A null list empties the stored options but skips rendering, so the chips and selection
     * already on screen stay as they are. Any non-null list, even an empty one, re-renders and
     * clears the selection.
     */
    fun setRatingOptions(ratingOptions: List<RatingOption>?) {
        this.ratingOptions.clear()
        if (ratingOptions != null) {
            this.ratingOptions.addAll(ratingOptions)
            bindRatingOptions()
        }
    }

    fun setItemClickListener(itemClickListener: OnRatingClickListener) {
        this.itemClickListener = itemClickListener
    }

    private fun bindRatingOptions() {
        when (ratingType) {
            RatingType.GOOD -> renderGoodOptions()
            RatingType.BAD -> renderBadOptions()
            RatingType.OK -> renderOkOptions()
        }
    }

    /**
     * OK and BAD options use the same layout, drawables and toggle logic. Only the dispatch in
     * bindRatingOptions tells them apart.
     */
    private fun renderOkOptions() {
        flowLayout.removeAllViews()
        selectedOptions.clear()
        ratingOptions.forEach {
            // The chip is inflated against the FlowLayout with attachToRoot false, so it gets the
            // parent's layout params but is attached only once, by the addView call below.
            val layout = LayoutInflater.from(flowLayout.context)
                .inflate(
                    R.layout.ok_bad_rating_feedback_layout,
                    flowLayout,
                    false
                )
            val text = layout.findViewById<TextView>(R.id.tv_feedback_rating_text)
            text.text = StringUtils.formatText(it.reason)
            layout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // A key that is present means the option is selected, so the chip goes back to
                    // the grey outline and the key is removed. Otherwise the chip turns green and
                    // the key is added.
                    if (selectedOptions.get(it.id ?: -1) != null) {
                        v.background = ContextCompat.getDrawable(
                            context!!,
                            R.drawable.shape_round_rect_grey_hollow_large_radius
                        )
                        selectedOptions.delete(it.id ?: -1)
                    } else {
                        v.background = ContextCompat.getDrawable(
                            context!!,
                            R.drawable.shape_round_rect_green_b_white_s_large_radius
                        )
                        selectedOptions.put(it.id ?: -1, it)
                    }
                    // The listener receives the live selectedOptions instance, not a snapshot, so
                    // its contents change with later taps.
                    itemClickListener?.onRatingClick(v, selectedOptions)
                }
            })
            flowLayout.addView(layout)
        }
    }

    private fun renderBadOptions() {
        flowLayout.removeAllViews()
        selectedOptions.clear()
        ratingOptions.forEach {
            val layout = LayoutInflater.from(flowLayout.context)
                .inflate(
                    R.layout.ok_bad_rating_feedback_layout,
                    flowLayout,
                    false
                )
            val text = layout.findViewById<TextView>(R.id.tv_feedback_rating_text)
            text.text = StringUtils.formatText(it.reason)
            layout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (selectedOptions.get(it.id ?: -1) != null) {
                        v.background = ContextCompat.getDrawable(
                            context!!,
                            R.drawable.shape_round_rect_grey_hollow_large_radius
                        )
                        selectedOptions.delete(it.id ?: -1)
                    } else {
                        v.background = ContextCompat.getDrawable(
                            context!!,
                            R.drawable.shape_round_rect_green_b_white_s_large_radius
                        )
                        selectedOptions.put(it.id ?: -1, it)
                    }
                    itemClickListener?.onRatingClick(v, selectedOptions)
                }
            })
            flowLayout.addView(layout)
        }
    }

    /**
     * GOOD chips use their own layout with an icon. They show selection through opacity and a
     * green outline on the inner FrameLayout rather than on the chip itself.
     */
    private fun renderGoodOptions() {
        flowLayout.removeAllViews()
        selectedOptions.clear()
        val cardViews: ArrayList<CardView> = ArrayList()
        ratingOptions.forEach {
            val layout = LayoutInflater.from(flowLayout.context)
                .inflate(
                    R.layout.good_rating_feedback_layout,
                    flowLayout,
                    false
                )
            val text =
                layout.findViewById<TextView>(R.id.tv_feedback_rating_text)
            text.text = StringUtils.formatText(it.reason)
            try {
                // The icon name maps to a drawable named ic_<icon>; for example, icon star looks
                // up ic_star. If no such drawable exists, getIdentifier returns 0 and getDrawable
                // throws NotFoundException. The catch then hides the icon.
                val resId = context.resources.getIdentifier(
                    "ic_${it.icon}", "drawable",
                    context.packageName
                )
                val imageView =
                    layout.findViewById<AppCompatImageView>(R.id.iv_feedback_rating_icon)
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        resId
                    )
                )
            } catch (e: Resources.NotFoundException) {
                val imageView =
                    layout.findViewById<AppCompatImageView>(R.id.iv_feedback_rating_icon)
                imageView.visibility = View.GONE
            }

            layout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val cardView: FrameLayout =
                        v.findViewById(R.id.fl_feedback_rating)
                    // Deselecting clears the outline and dims the frame to 0.5 alpha. Selecting
                    // restores full opacity and draws the 25dp green outline.
                    if (selectedOptions.get(it.id ?: -1) != null) {
                        cardView.background = null
                        cardView.alpha = 0.5f
                        selectedOptions.remove(it.id ?: -1)
                    } else {
                        cardView.alpha = 1.0f
                        cardView.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.shape_round_rect_green_hollow_radius_25dp
                        )
                        selectedOptions.put(it.id ?: -1, it)
                    }
                    itemClickListener?.onRatingClick(v, selectedOptions)
                }
            })
            flowLayout.addView(layout)
            // The cast requires the root of good_rating_feedback_layout to be a CardView,
            // otherwise it throws ClassCastException.
            cardViews.add(layout as CardView)
        }
    }

    interface OnRatingClickListener {
        /**
         * This is called after every tap, with the tapped view and the current selection across
         * all chips.
         */
        fun onRatingClick(v: View, selectedOptions: SparseArray<RatingOption>)
    }

}
