/*
 * Draws one numbered cell in a question grid, with a zero-padded sequence number on a rounded
 * background. For most questions the fill and stroke follow the question's status, while the
 * current question gets a fill that pulses between two colors. Taps pass the bound item to the
 * click callback. A pulse runs until stopAnimation or a later pulse cancels it.
 */
package ixvirio.togyah.app.v3.tests.ui.adapters

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ixvirio.togyah.app.R
import ixvirio.togyah.app.v3.domain.tests.models.QuestionInfoGridModel
import drarorex.library.TextView.TextViewPlus
import drarorex.library.ui.base.BaseViewHolder
import drarorex.library.ui.base.ItemClickListener

class QuestionGridViewHolder(
        view: View,
        private val itemClickCallback: ItemClickListener<QuestionInfoGridModel>
) : BaseViewHolder<QuestionInfoGridModel>(view) {

    /**
     * Holds the running pulse so it can be cancelled, and only the latest one is kept.
     */
    private var borderAnimator: ValueAnimator? = null

    init {
        itemView.setOnClickListener {
            item?.let { itemClickCallback.onItemClick(1, it) }
        }
    }

    override fun setItem(data: QuestionInfoGridModel) {
        super.setItem(data)
        itemView.run {
            // Numbers below 10 get a leading zero, so 7 shows as 07 while 12 stays 12.
            if (data.questionSequenceNumber ?: 0 < 10)
                findViewById<TextViewPlus>(R.id.txt_sequence_number)?.text = "0${data.questionSequenceNumber}"
            else
                findViewById<TextViewPlus>(R.id.txt_sequence_number)?.text = data.questionSequenceNumber?.toString()

            // mutate() gives this cell its own copy of the drawable state, so the color changes
            // below don't spread to other views that load the same resource.
            val gradient = ContextCompat.getDrawable(context, R.drawable.shape_rounded_rect_question_no_bg)?.mutate() as LayerDrawable
            val background = gradient.findDrawableByLayerId(R.id.item_bg) as GradientDrawable
            if (data.isCurrentQuestion) {
                background.setStroke(3, ContextCompat.getColor(context, R.color.blue_light))
                // The current question keeps a blue_light stroke while its fill animates between
                // white and colorPrimaryAlpha0d.
                startBorderAnimation(background, R.color.white, R.color.colorPrimaryAlpha0d)
            } else {
                background.run {
                    // Statuses are matched as exact strings, and any unlisted value gets the same
                    // white fill and grey stroke as unattempted.
                    when (data.questionStatus) {
                        "unattempted" -> {
                            background.setColor(ContextCompat.getColor(context, R.color.white))
                            setStroke(3, ContextCompat.getColor(context, R.color.grey))
                        }
                        "attempted" -> {
                            background.setColor(ContextCompat.getColor(context, R.color.colorPrimaryAlpha0d))
                            setStroke(3, ContextCompat.getColor(context, R.color.blue_light))
                        }
                        "reviseLater" -> {
                            background.setColor(ContextCompat.getColor(context, R.color.yellow_light_v3))
                            setStroke(3, ContextCompat.getColor(context, R.color.yellow_dark_v3))
                        }
                        "skipped" -> {
                            background.setColor(ContextCompat.getColor(context, R.color.pink_light_v3))
                            setStroke(3, ContextCompat.getColor(context, R.color.pink_dark_v3))
                        }
                        else -> {
                            background.setColor(ContextCompat.getColor(context, R.color.white))
                            setStroke(3, ContextCompat.getColor(context, R.color.grey))
                        }
                    }
                }
            }
            // The background is set only if the ConstraintLayout is found; a null from
            // findViewById skips it.
            findViewById<ConstraintLayout>(R.id.question_grid_item)?.background = background
        }
    }

    private fun startBorderAnimation(drawable: GradientDrawable, @ColorRes colorFrom: Int, @ColorRes colorTo: Int) {
        // Cancels the previous pulse so only the newest one updates a drawable.
        stopAnimation()
        val colorAnimation: ValueAnimator = ValueAnimator.ofObject(ArgbEvaluator(), ContextCompat.getColor(itemView.context, colorFrom), ContextCompat.getColor(itemView.context, colorTo))
        colorAnimation.addUpdateListener { animator -> drawable.setColor(animator.animatedValue as Int) }
        // Repeats forever, reversing each cycle: 2 s from white to the tint and 2 s back, so one
        // full pulse takes 4 s.
        colorAnimation.repeatCount = ValueAnimator.INFINITE
        colorAnimation.repeatMode = ValueAnimator.REVERSE
        colorAnimation.duration = 2000 // milliseconds
        borderAnimator = colorAnimation
        borderAnimator?.start()
    }

    fun stopAnimation() {
        borderAnimator?.cancel()
    }
}
