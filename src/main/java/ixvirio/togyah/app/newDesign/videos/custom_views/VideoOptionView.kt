/*
 * A vertical LinearLayout that shows an image above a small, half-transparent caption, both taken
 * from XML attributes. The init block adds the image at child index 0 and the text at index 1,
 * then applies the styled attributes. Every setter finds its view by those indexes and casts it,
 * so the order in which children are added must stay the same.
 */
package ixvirio.togyah.app.newDesign.videos.custom_views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import ixvirio.togyah.app.R
import drarorex.library.TextView.TextViewPlus

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

@EvdezoInclude
class VideoOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        // Only the height is fixed by a dimension; the width wraps the drawable, which FIT_CENTER
        // scales into that height.
        val height = resources.getDimensionPixelSize(R.dimen.video_option_image_size)
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, height)
        // Each read of imageView builds a new view, so it is read here once only and later reached
        // through getChildAt(0).
        addView(imageView, params)
        addView(createTextView(context))
        gravity = Gravity.CENTER

        // Styleable index 1 is read as the caption and index 0 as the drawable; if either is
        // missing, null clears that child.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.VideoOptionView, 0, 0)
        try {
            val text = a.getString(1)
            val drawable = a.getDrawable(0)
            setText(text)
            setDrawable(drawable)
        } finally {
            // Recycling in finally returns the TypedArray even if a setter throws.
            a.recycle()
        }
    }

    fun setText(text: String?) {
        (getChildAt(1) as TextViewPlus).text = text
    }

    /**
     * A null alpha leaves the current value unchanged, which starts at 0.5 from createTextView.
     */
    fun setTextAlpha(alpha: Float?) {
        alpha?.let { (getChildAt(1) as TextViewPlus).alpha = it }
    }

    @DrawableRes
    fun setImage(imageRes: Int) {
        (getChildAt(0) as AppCompatImageView).setImageResource(imageRes)
    }

    fun setDrawable(drawable: Drawable?) {
        (getChildAt(0) as AppCompatImageView).setImageDrawable(drawable)
    }

    /**
     * Sets the Karla font, 12sp black text, centred, at 50% opacity.
     */
    private fun createTextView(context: Context): TextViewPlus {
        val tv = TextViewPlus(context)
        tv.setCustomFont(context, context.getString(R.string.font_karla_regular))
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        tv.alpha = .5f
        tv.gravity = Gravity.CENTER
        tv.setTextColor(ContextCompat.getColor(context, R.color.black))
        return tv
    }

    private val imageView: AppCompatImageView
        get() {
            val imageView = AppCompatImageView(context)
            imageView.setPadding(0, 0, 0, context.resources.getDimensionPixelSize(R.dimen.padding_v_small))
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            return imageView
        }

}
