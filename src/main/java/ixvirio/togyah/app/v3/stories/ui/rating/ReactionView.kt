/*
 * Builds a reaction button as an icon stacked above a caption. setReaction fills in the key, image
 * and text, and the click callback gets whatever key is current at tap time.
 */
package ixvirio.togyah.app.v3.stories.ui.rating

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import ixvirio.togyah.app.R
import drarorex.library.TextView.TextViewPlus

/**
 * A vertical [LinearLayout] that shows a reaction icon and reports taps,
 * with the reaction key, via [setClickListener].
 */
class ReactionView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    onClick: ((key: String) -> Unit)? = null
) : LinearLayout(context, attrs, defStyle) {

    private var key: String = ""
    private val textView: TextViewPlus
    private val iconView: AppCompatImageView

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL

        textView = LayoutInflater.from(context)
            .inflate(R.layout.story_reaction_text, this, false) as TextViewPlus

        // Both children are inflated without attaching, then added here so the icon sits above the
        // text in this vertical layout.
        iconView = LayoutInflater.from(context)
            .inflate(R.layout.story_reaction_icon, this, false) as AppCompatImageView

        addView(iconView)
        addView(textView)

        onClick?.let { setClickListener(it) }
    }

    fun setReaction(key: String, drawableRes: Int, displayText: String) {
        this.key = key
        textView.text = displayText
        iconView.setImageResource(drawableRes)
    }

    fun setClickListener(onClick: ((key: String) -> Unit)) {
        // A later call replaces the earlier listener. The key is read on each tap, so calling
        // setReaction after this still reports the new key.
        this.setOnClickListener { onClick(key) }
    }
}
