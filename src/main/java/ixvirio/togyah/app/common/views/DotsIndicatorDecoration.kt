/*
 * Draws a centred row of dot indicators near the bottom of a RecyclerView, one dot per adapter
 * item, and highlights the dot for the first completely visible item. getItemOffsets reserves
 * space below each item. onDrawOver works out where the row starts and passes that to drawDots.
 * drawDots paints every dot in inactiveColor, updates selectedPosition from the
 * LinearLayoutManager, then calls drawActiveDot to repaint that one dot in activeColor.
 */
package ixvirio.togyah.app.common.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ixvirio.togyah.app.R
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

/**
 * activeColor and inactiveColor are passed to ContextCompat.getColor, so they are colour resource
 * IDs rather than packed ARGB values.
 */
@EvdezoInclude
class DotsIndicatorDecoration(
    private val context: Context,
    private val activeColor: Int,
    private val inactiveColor: Int
) : RecyclerView.ItemDecoration() {
    /**
     * Currently selected position
     */
    private var selectedPosition: Int = -1

    /**
     * Adds spacing_xlarge below every item, not only the last; onDrawOver draws the dots near the
     * parent's bottom edge.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        outRect.bottom = context?.resources?.getDimensionPixelSize(R.dimen.spacing_xlarge) ?: 0
    }

    /**
     * onDrawOver runs after the children are drawn, so the dots appear on top of the items.
     */
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        // Row width is dps dot widths plus dps-1 gaps. For example, 3 items with spacing_xxsmall 4
        // and spacing_10 10 give 3*4 + 2*10 = 32, and in a 400px-wide parent the row starts at
        // (400-32)/2 = 184. Math.max keeps the gap count at zero for an empty adapter.
        var dps = parent.adapter?.itemCount ?: 0
        // Width of the dots and spacing in between dots
        var itemWidth =
                    ((context?.resources?.getDimensionPixelSize(R.dimen.spacing_xxsmall) ?: 0) * dps +
                    (context?.resources?.getDimensionPixelSize(R.dimen.spacing_10) ?: 0) * Math.max(0, dps - 1))
        // Start x position of the dots
        var startXPosition = (parent.width - itemWidth) / 2f
        // Start y position of the dots
        val startYPosition =
                (parent.height -
                        (context?.resources?.getDimensionPixelSize(R.dimen.spacing_10) ?: 0) / 2f)
        // Dot centres sit half of spacing_10 above the parent's bottom edge, and the same origin
        // is shared by drawDots and drawActiveDot.
        drawDots(canvas, startXPosition, startYPosition, dps, parent)
    }

    /**
     * parent must be non-null and use a LinearLayoutManager, or the cast below throws.
     */
    private fun drawDots(
        canvas: Canvas,
        startXPosition: Float,
        startYPosition: Float,
        dps: Int,
        parent: RecyclerView?
    ) {
        // Initialize paint
        val darkDotPaint = Paint()
        // Every dot is first drawn with inactiveColor. The selected one is then redrawn with
        // activeColor.
        darkDotPaint.color = ContextCompat.getColor(context!!, inactiveColor)

        // The step between dot centres is spacing_xxsmall plus spacing_10; with the figures above
        // it is 14, giving centres at 184, 198 and 212.
        var gap: Int =
            (context?.resources?.getDimensionPixelSize(R.dimen.spacing_xxsmall) ?: 0) +
                    (context?.resources?.getDimensionPixelSize(R.dimen.spacing_10) ?: 0)

        // Our start position
        var dotXPosition = startXPosition

        // Draw all dots
        for (i in 0 until dps) {
            canvas.drawCircle(
                dotXPosition, startYPosition,
                context?.resources?.getDimensionPixelSize(R.dimen.spacing_xxsmall)?.toFloat() ?: 0f,
                darkDotPaint
            )

            dotXPosition += gap
        }

        val manager  = ((parent?.layoutManager as LinearLayoutManager))
        // This returns -1 when no item is fully on screen, for example while two items are each
        // partly shown during a scroll.
        val position = manager.findFirstCompletelyVisibleItemPosition()
        // Keep the last known position when the layout manager reports none
        if (position != -1) {
            this.selectedPosition = position
        }

        // The active dot is drawn after the loop so it covers the inactive dot already painted at
        // the same spot.
        drawActiveDot(canvas, startXPosition, startYPosition, selectedPosition, dps)
    }

    /**
     * This recomputes the same step as drawDots, so selectedPosition lands on that index's centre;
     * for example, 2 gives 184 + 14*2 = 212.
     */
    private fun drawActiveDot(
        canvas: Canvas,
        startXPosition: Float,
        startYPosition: Float,
        selectedPosition: Int,
        dps: Int
    ) {
        // Initialize paint
        val palePaint = Paint()
        palePaint.color =
            ContextCompat.getColor(
                context!!,
                activeColor
            )

        // Calculate X position
        val dotXPosition = startXPosition +
                ((context?.resources?.getDimensionPixelSize(R.dimen.spacing_xxsmall) ?: 0) +
                        (context?.resources?.getDimensionPixelSize(R.dimen.spacing_10) ?: 0)) * selectedPosition
        // The active dot uses the same radius as the inactive dots, so the active colour fully
        // replaces the one beneath.
        canvas.drawCircle(dotXPosition, startYPosition,
            context?.resources?.getDimensionPixelSize(R.dimen.spacing_xxsmall)?.toFloat() ?: 0f,
            palePaint)
    }
}
