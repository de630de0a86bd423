/*
 * Builds a popup of actions for a download, chosen by its status, and sends a tapped action to the
 * matching ActionListener callback. The primary constructor adds rows for the status, records each
 * in itemViews under the action's value, styles the window and measures the container. The
 * secondary constructor runs the primary one first and then removes the rows for disabled actions.
 * showAt lines the popup's right edge up with the anchor's right edge, just below it, and each tap
 * calls one callback and then dismisses the window.
 */
package ixvirio.togyah.app.v3.offline.download

import android.content.Context
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec.UNSPECIFIED
import android.view.ViewGroup.LayoutParams
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import ixvirio.togyah.app.R
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus.CANCELLED
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus.CAN_DOWNLOAD
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus.COMPLETED
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus.DOWNLOADING
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus.DOWNLOAD_ERROR
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus.QUEUED
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude
import drarorex.library.utils.animation.getDrawableRes

@EvdezoInclude
class StatusActionPopup {
    private val status: DownloadStatus
    private val context: Context
    val listener: ActionListener
    val popupWindow: PopupWindow
    private val container: LinearLayout
    /**
     * Maps an action's value to its row; createItemView fills it, and the secondary constructor
     * uses it to find rows to remove.
     */
    private val itemViews: HashMap<Int, TextView>

    constructor(status: DownloadStatus,
                context: Context,
                anchorView: View,
                listener: ActionListener) {
        this.status = status
        this.context = context
        this.itemViews = HashMap()
        this.container = LinearLayout(context)
        this.listener = listener
        this.popupWindow = PopupWindow(container, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        container.orientation = LinearLayout.VERTICAL
        container.layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // Cancelled or downloadable gives Download; downloading or queued gives Cancel; completed
        // gives Play then Delete; an error gives Retry then Cancel; any other status leaves the
        // popup with no rows.
        when (status) {
            CANCELLED,
            CAN_DOWNLOAD -> container.addView(createItemView(StatusActionPopup.Action.Download))
            DOWNLOADING -> container.addView(createItemView(StatusActionPopup.Action.Cancel))
            COMPLETED -> {
                container.addView(createItemView(StatusActionPopup.Action.Play))
                container.addView(createItemView(StatusActionPopup.Action.Delete))
            }
            DOWNLOAD_ERROR -> {
                container.addView(createItemView(StatusActionPopup.Action.Retry))
                container.addView(createItemView(StatusActionPopup.Action.Cancel))
            }
            QUEUED -> {
                container.addView(createItemView(StatusActionPopup.Action.Cancel))
            }
            else -> {
                // do nothing
            }
        }

        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true
        popupWindow.isFocusable = true
        if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
            popupWindow.elevation = context.resources.getDimensionPixelSize(R.dimen.offline_video_popup_elevation)
                    .toFloat()
        }
        popupWindow.setBackgroundDrawable(context.getDrawableRes(R.drawable.shape_rect_rounded_corners_white_5dp))
        // This runs before the secondary constructor removes any rows and is not repeated
        // afterwards, so the measured width still includes rows removed there.
        container.measure(UNSPECIFIED, UNSPECIFIED)
    }

    constructor(status: DownloadStatus,
                context: Context,
                anchorView: View,
                listener: ActionListener,
                disabledOptions: List<Action>) : this(status, context, anchorView, listener) {
        // Actions with no row for this status are skipped, and so are repeats. Each removal drops
        // the row from both the layout and the map so the two stay in step.
        disabledOptions.forEach { it ->

            if (itemViews.containsKey(it.value)) {
                val view = itemViews[it.value]
                container.removeView(view)
                itemViews.remove(it.value)
            }
        }
    }

    /**
     * The row label is the constant's name, e.g. Retry shows "Retry". Storing the row under its
     * value is what makes later removal possible.
     */
    fun createItemView(option: StatusActionPopup.Action): TextView {
        val itemView = LayoutInflater.from(context).inflate(R.layout.offline_popup_item, container, false) as TextView
        itemView.text = option.name
        itemView.setOnClickListener {
            // Every Action constant has a branch here, each calling exactly one callback.
            when (option) {
                StatusActionPopup.Action.Download -> listener.onDownload()
                StatusActionPopup.Action.Cancel -> listener.onCancel()
                StatusActionPopup.Action.Continue -> listener.onContinue()
                StatusActionPopup.Action.Play -> listener.onPlay()
                StatusActionPopup.Action.Retry -> listener.onRetry()
                StatusActionPopup.Action.Delete -> listener.onDelete()
            }

            // Dismissal comes after the callback, so the callback runs while the window is still
            // showing.
            popupWindow.dismiss()
        }
        itemViews[option.value] = itemView
        return itemView
    }

    fun showAt(xOff: Int, yOff: Int, view: View) {
        val padding = context.resources.getDimensionPixelSize(R.dimen.padding_huge)
        val containerWidth = if (container.measuredWidth > 0) container.measuredWidth else padding
        // The right edge is aligned with the anchor's full width: xOff 100, anchor 300 wide and
        // popup 150 wide gives x = 100 + 300 - 150 = 250, with y just below the anchor.
        popupWindow.showAtLocation(view, Gravity.TOP or Gravity.LEFT, xOff + view.measuredWidth - containerWidth, yOff + view.measuredHeight)
    }

    interface ActionListener {
        fun onDelete()
        fun onRetry()
        fun onContinue()
        fun onCancel()
        fun onDownload()
        fun onPlay()
    }

    @EvdezoInclude
    abstract class ActionListenerAdapter : StatusActionPopup.ActionListener {
        override fun onDelete() {
        }

        override fun onRetry() {
        }

        override fun onContinue() {
        }

        override fun onCancel() {
        }

        override fun onDownload() {
            // Do nothing
        }

        override fun onPlay() {
            // Do nothing
        }
    }

    @EvdezoInclude
    enum class Action private constructor(val value: Int) {
        Download(1),
        Cancel(3),
        Continue(4),
        Play(5),
        Delete(6),
        Retry(7)
    }
}
