/*
 * A bottom-sheet menu that shows the names of the current quality and speed options and passes
 * taps on their rows to the caller. The caller stores both options and assigns both lambdas before
 * the sheet is shown. setupDialog inflates the layout, fills the labels, wires the rows and sets
 * the sheet's peek height. If a row is tapped while its lambda is still unassigned, the lateinit
 * access throws.
 */
package ixvirio.togyah.app.newDesign.videos.menu

import android.annotation.SuppressLint
import android.app.Dialog
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ixvirio.togyah.app.R
import ixvirio.togyah.app.newDesign.videos.menu2.VideoMenuItem
import drarorex.library.TextView.TextViewPlus

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

@EvdezoInclude
class VideoMenuDialog : BottomSheetDialogFragment() {

    private var speedOption: VideoMenuItem? = null
    private var qualityOption: VideoMenuItem? = null
    /**
     * These must be assigned before a row is tapped, or the lateinit access throws.
     */
    lateinit var onQualityClick: () -> Unit
    lateinit var onSpeedClick: () -> Unit

    fun setQualityOption(qualityOption: VideoMenuItem?) {
        this.qualityOption = qualityOption
    }

    fun setSpeedOption(speedOption: VideoMenuItem?) {
        this.speedOption = speedOption
    }

    /**
     * setupDialog is a restricted API in the support library, hence the lint suppression.
     */
    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val contentView = View.inflate(context, R.layout.dialog_video_menu, null)

        dialog.setContentView(contentView)
        val tvQuality: TextViewPlus = contentView.findViewById(R.id.quality)
        // A null option leaves the label without text.
        tvQuality.text = qualityOption?.name
        val tvSpeed: TextViewPlus = contentView.findViewById(R.id.speed)
        tvSpeed.text = speedOption?.name

        contentView.findViewById<LinearLayout>(R.id.video_quality).setOnClickListener {
            onQualityClick.invoke()
        }

        contentView.findViewById<LinearLayout>(R.id.video_speed).setOnClickListener {
            onSpeedClick.invoke()
        }

        // design_bottom_sheet is the Material sheet container; the !! throws if the dialog has no
        // window.
        val bottomSheet = dialog.window!!.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val behaviour = BottomSheetBehavior.from(bottomSheet)
        // A 1000px peek height shows the sheet mostly expanded at first, on common screen sizes.
        behaviour.peekHeight = 1000
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val TAG: String = "VideoMenuDialogue"
        fun newInstance(): VideoMenuDialog {
            return VideoMenuDialog()
        }

        val tag: String
            /**
             * @return TAG
             */
            get() = TAG
    }
}
