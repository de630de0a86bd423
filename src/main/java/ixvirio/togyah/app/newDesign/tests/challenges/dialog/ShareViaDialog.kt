/*
 * Shows a bottom sheet with a horizontal row of four fixed share options and reports which one the
 * user picks. setupDialog inflates the layout, wires the close and retry buttons, and attaches an
 * adapter that receives this dialog as its OnPageChangedListener. It then fills the shared option
 * list and gives the sheet a rounded background. onPageChanged takes a position in that list, logs
 * an analytics event with the option's name and forwards the option to the listener set by
 * setShareTargetListener.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ixvirio.togyah.app.R
import ixvirio.togyah.app.common.utils.AnalyticsHelper
import ixvirio.togyah.app.newDesign.tests.activities.ChallengesReportActivity
import ixvirio.togyah.app.newDesign.tests.challenges.adapters.ShareMediumAdapter
import ixvirio.togyah.app.newDesign.tests.challenges.model.ShareViaItem
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

import drarorex.library.analytics.UiEventTracker
import drarorex.library.utils.ImageLoader
import drarorex.library.utils.IconUrls
import drarorex.library.utils.ResourcesProvider

@EvdezoInclude
class ShareViaDialog : BottomSheetDialogFragment(), OnPageChangedListener {

    private var recyclerView: RecyclerView? = null
    private var errorView: View? = null
    private var listener: ChallengesReportActivity.ShareTargetListener? = null
    private var adapter: ShareMediumAdapter? = null
    /**
     * Filled in a fixed order by loadShareMediums: WhatsApp 0, Messenger 1, contact book 2, app
     * friend 3. For example, position 2 maps to the contact-book item.
     */
    private val shareMediums: ArrayList<ShareViaItem> = ArrayList()

    override fun onPageChanged(position: Int) {
        UiEventTracker.trackEvent(context, "invite_options_popup", "invite_pop_up_selection",
        "invite_medium_selected", shareMediums[position].name)
        // Nothing is forwarded when no listener is set, but the analytics event above is still
        // sent.
        listener?.onShareTargetSelected(shareMediums[position])
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val contentView = View.inflate(context, R.layout.share_via, null)
        ButterKnife.bind(this, contentView)
        dialog.setContentView(contentView)
        val resourcesProvider =  ResourcesProvider(context)
        val iconUrls = IconUrls(resourcesProvider)
        recyclerView = contentView.findViewById(R.id.recycler_view)
        errorView = contentView.findViewById(R.id.error_view)
        val closeDialog = contentView.findViewById<View>(R.id.close_dialog)
        closeDialog.setOnClickListener { dismissDialog() }
        val retryButton = contentView.findViewById<View>(R.id.retry_button)
        // Retry only swaps visibility back to the list and does not reload the options.
        retryButton.setOnClickListener { showContent() }
        recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = ShareMediumAdapter(this, ImageLoader(context), resourcesProvider, iconUrls)
        recyclerView?.adapter = adapter
        // Runs after the adapter is created; if it ran earlier, adapter would be null and the
        // filled list would never reach the RecyclerView.
        loadShareMediums()
        // design_bottom_sheet is the Material container that holds the sheet content, so replacing
        // its background gives the top-rounded shape.
        val toAdjust = dialog.window.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout

        toAdjust.setBackgroundResource(R.drawable.shape_top_rounded_rectangle_white)

        AnalyticsHelper.trackView("invite_options_popup", "")
    }

    fun dismissDialog() {
        val dialog = dialog
        // Skips the call when the fragment has no dialog or the dialog is already hidden.
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    fun showContent() {
        errorView?.visibility = View.GONE
        recyclerView?.visibility = View.VISIBLE
    }

    private fun loadShareMediums() {
        val whatsapp =
                ShareViaItem(R.drawable.ic_whatsapp_new,
                        resources.getString(R.string.share_medium_whatsapp),
                        ContextCompat.getColor(context!!, R.color.whatsapp_bg))
        shareMediums.add(whatsapp)
        val fbMessenger = ShareViaItem(R.drawable.ic_fb_messenger, resources.getString(R.string.share_medium_fb)
                , ContextCompat.getColor(context!!, R.color.messenger_view))
        shareMediums.add(fbMessenger)
        val contactBook = ShareViaItem(R.drawable.ic_phone_invite, resources.getString(R.string.share_medium_contacts)
                , ContextCompat.getColor(context!!, R.color.physicsColor))
        shareMediums.add(contactBook)
        val drarorexFriend = ShareViaItem(R.drawable.ic_drarorex_invite, resources.getString(R.string.share_medium_drarorex)
                , ContextCompat.getColor(context!!, R.color.blue))
        shareMediums.add(drarorexFriend)
        // Passes the list that onPageChanged indexes, so adapter positions line up with
        // shareMediums.
        adapter?.setShareViaItems(shareMediums)
    }

    fun setShareTargetListener(listener: ChallengesReportActivity.ShareTargetListener) {
        this.listener = listener
    }
}
