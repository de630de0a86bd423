/*
 * Shows a bottom sheet that lists video menu items in a RecyclerView backed by PlaylistAdapter.
 * Callers create it through newInstance, then assign menuItems and listener before the dialog is
 * set up, because setupDialog reads both to build the adapter. selectedItem is optional and is
 * copied onto the adapter at setup time.
 */
package ixvirio.togyah.app.newDesign.videos.menu

import android.annotation.SuppressLint
import android.app.Dialog
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ixvirio.togyah.app.R
import ixvirio.togyah.app.newDesign.videos.menu2.VideoMenuItem
import ixvirio.togyah.app.newDesign.videos.player.PlaylistAdapter
import ixvirio.togyah.app.newDesign.videos.player.VideoItemListener

class VideoMenuListDialog: BottomSheetDialogFragment() {

    /**
     * Reading this, adapter or listener before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var menuItems : ArrayList<VideoMenuItem>
    lateinit var adapter : PlaylistAdapter
    lateinit var listener : VideoItemListener
    var selectedItem : VideoMenuItem? = null

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        val rView =View.inflate(context , R.layout.dialog_video_menu_list,null)
        dialog.setContentView(rView)

        adapter = PlaylistAdapter(menuItems,listener)

        adapter.selectedItem  = selectedItem

        rView.findViewById<RecyclerView>(R.id.menu_list).layoutManager = LinearLayoutManager(context)

        rView.findViewById<RecyclerView>(R.id.menu_list).adapter = adapter

        // design_bottom_sheet is the Material container that holds the inflated content; the cast
        // throws if that view is missing or not a FrameLayout.
        val bottomSheet =  dialog.window!!.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout

        val behavior = BottomSheetBehavior.from(bottomSheet)

        // The value is in pixels.
        behavior.setPeekHeight(1000)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object {

        private const val TAG = "VideoMenuListDialogue"

        fun newInstance(): VideoMenuListDialog {
            return VideoMenuListDialog()
        }

        fun getTag(): String {
            return TAG
        }
    }
}
