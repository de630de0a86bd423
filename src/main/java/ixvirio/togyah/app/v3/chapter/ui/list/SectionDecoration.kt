/*
 * A RecyclerView item decoration that leaves vertical space above the items the callback marks as
 * section starts, then paints a single shared header view into that space. getItemOffsets sets the
 * size of the gap. onDrawOver inflates the header once, then rebinds and redraws that same view
 * for each visible child, moving the canvas above each section start. The callback must come from
 * the second constructor before the list lays out, because the no-argument constructor leaves the
 * lateinit callback unset and the first access would throw.
 */
package ixvirio.togyah.app.v3.chapter.ui.list

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ixvirio.togyah.app.R

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

@EvdezoInclude
class SectionDecoration : RecyclerView.ItemDecoration {
    private var headerView: View? = null
    /**
     * When true, the drawn header is kept from moving above the top edge of the list.
     */
    private var stickyHeader = true
    private var showFirstHeader = true
    /**
     * Top gap in pixels above each header position, and where the header is painted.
     */
    private var headerHeight = 0
    private lateinit var sectionCallback: SectionCallback
    /**
     * Gap used in place of headerHeight for position 0 when showFirstHeader is false.
     */
    private var firstItemOffset = 0
    private var titleView : TextView? = null


    constructor() {}

    constructor(
        headerHeight: Int,
        stickyHeader: Boolean,
        sectionCallback: SectionCallback,
        showFirstHeader: Boolean? = true,
        firstItemOffset: Int? = 0
    ) : this() {

        this.headerHeight = headerHeight
        this.stickyHeader = stickyHeader
        this.sectionCallback = sectionCallback
        // The forced non-null conversions mean an explicit null argument throws
        // NullPointerException instead of using the default.
        this.showFirstHeader = showFirstHeader!!
        this.firstItemOffset = firstItemOffset!!
    }

    /**
     * getHeaderLayout gives the layout inflated once and reused; bindHeader and
     * getHeaderBackground have defaults, so only the other three must be written.
     */
    interface SectionCallback {
        fun getHeaderLayout(): Int
        fun bindHeader(view: View, position: Int) {}
        fun isHeaderPosition(pos: Int): Boolean
        fun getHeaderTitle(pos: Int): CharSequence
        fun getHeaderBackground(): Drawable? {
            return null
        }
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val pos = parent.getChildAdapterPosition(view)
        if (sectionCallback.isHeaderPosition(pos)) {
            // For example, with showFirstHeader false and firstItemOffset 0, item 0 gets no gap
            // while later headers get headerHeight.
            if (pos == 0 && !showFirstHeader) {
                outRect.top = firstItemOffset
            } else {
                outRect.top = headerHeight
            }
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        if (headerView == null) { // Creating view for the header.
            headerView = createHeaderView(parent)
            titleView = headerView?.findViewById<TextView>(R.id.titleTv)
        }

        // Measured and laid out on every pass so the header follows the current list width.
        headerView?.let { measureAndLayout(it,parent) }

        for (i in 0 until parent.childCount) {
            val view = parent.getChildAt(i)
            val adapterPos = parent.getChildAdapterPosition(view)
            // Each child's binding is drawn at once, before the next child rebinds, so every
            // header drawn shows its own section's content.
            sectionCallback.bindHeader(headerView!!, adapterPos)
            titleView?.setText(sectionCallback?.getHeaderTitle(adapterPos))
            // Skipping position 0 here matches the offset rule in getItemOffsets, so no header is
            // drawn where no gap was left.
            if (sectionCallback.isHeaderPosition(adapterPos) && (adapterPos != 0 || showFirstHeader)) {
                headerView?.background = sectionCallback.getHeaderBackground()
                drawHeader(canvas, view, headerView as View)
            }
        }
    }



    private fun drawHeader(canvas: Canvas, child: View, headerView: View) {

        canvas.save()
        if (stickyHeader) {
            // For example, a child at top 40 with a header 100 tall gives -60, which is clamped to
            // 0 so the header stays pinned; the non-sticky branch draws it at -60, partly off
            // screen.
            canvas.translate(0f, Math.max(0, child.top - headerView.height).toFloat())
        } else {
            canvas.translate(0f, (child.top - headerView.height).toFloat())
        }
        headerView.draw(canvas)
        canvas.restore()
    }

    private fun createHeaderView(parent: RecyclerView): View {
        val inflater = LayoutInflater.from(parent.context)

        // Passing false for attachToRoot applies the parent's layout params without adding the
        // view to the list; it is only ever drawn by hand.
        return inflater.inflate(sectionCallback.getHeaderLayout(), parent, false)
    }

    private fun measureAndLayout(view: View, parent: ViewGroup) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec =
            View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

        // getChildMeasureSpec subtracts the parent's padding and respects the layout's own width
        // and height params.
        val childWidth = ViewGroup.getChildMeasureSpec(
            widthSpec,
            parent.paddingLeft + parent.paddingRight,
            view.layoutParams.width
        )
        val childHeight = ViewGroup.getChildMeasureSpec(
            heightSpec,
            parent.paddingTop + parent.paddingBottom,
            view.layoutParams.height
        )

        view.measure(childWidth, childHeight)
        // Placed at the origin; the real position comes from the canvas translation in drawHeader.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
