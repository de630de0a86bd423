/*
 * Shows a vertical list of text rows in a focusable popup and reports which row was tapped. The
 * constructor inflates one row per option, styles the window and measures the container once, so
 * showAt can use that width to place the popup. A tap passes the option's id to the listener, then
 * closes the window.
 */
package ixvirio.togyah.app.v3.offline.download

import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import ixvirio.togyah.app.R
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude
import drarorex.library.utils.animation.getDrawableRes

@EvdezoInclude
class OptionPopup(
    private val context: Context,
    private val listener: OptionListener,
    options: List<Option>
) {
    private val container = LinearLayout(context)
    private var popupWindow = PopupWindow(container, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    init {
        container.orientation = LinearLayout.VERTICAL
        container.layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        options.forEach { container.addView(createItemView(it)) }
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true
        // Focusable plus outside-touchable lets a tap outside the window or the back key close it.
        popupWindow.isFocusable = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popupWindow.elevation = context.resources.getDimensionPixelSize(R.dimen.offline_video_popup_elevation).toFloat()
        }
        popupWindow.setBackgroundDrawable(context.getDrawableRes(R.drawable.shape_rect_rounded_corners_white_5dp))
        // Measuring here, before the window is shown, gives showAt a width to align against;
        // without it measuredWidth stays zero.
        container.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    }

    private fun createItemView(option: Option): TextView {
        val itemView = LayoutInflater.from(context).inflate(R.layout.offline_popup_item, container, false) as TextView
        itemView.text = option.title
        itemView.setOnClickListener {
            // The listener runs before the window closes, with the id of the option this row was
            // built for.
            listener.onOptionSelected(option.id)
            dismiss()
        }
        return itemView
    }

    fun showAt(xOff: Int, yOff: Int, view: View) {
        val padding = context.resources.getDimensionPixelSize(R.dimen.padding_huge)
        // If measuring gave zero width, the padding dimension is used as the width instead.
        val containerWidth = if (container.measuredWidth > 0) container.measuredWidth else padding
        // The popup's right edge lines up two thirds across the anchor, just below it: xOff 100,
        // anchor 300 wide and popup 150 wide gives x = 100 + 200 - 150 = 150, and y = yOff plus
        // the anchor's height.
        popupWindow.showAtLocation(view, Gravity.TOP or Gravity.LEFT, xOff + view.measuredWidth * 2 / 3 - containerWidth, yOff + view.measuredHeight)
    }

    fun dismiss() {
        popupWindow.dismiss()
    }

    @EvdezoInclude
    class Option(val title: String, val id: Int) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Option) return false
            if (title != other.title) return false
            if (id != other.id) return false
            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + id
            return result
        }

        override fun toString(): String {
            return "Option(title=$title, id=$id)"
        }

    }

    interface OptionListener {
        fun onOptionSelected(optionId: Int)
    }

}
