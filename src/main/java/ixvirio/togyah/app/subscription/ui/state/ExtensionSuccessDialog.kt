/*
 * Shows a dialog that reports a successful extension, fills its text from the fragment arguments
 * and tells the parent fragment when it closes. newInstance attaches the caller's bundle, and
 * onViewCreated binds the views from that bundle. onStart sizes the window and sets its
 * background, and onResume installs the dismiss listener.
 */
package ixvirio.togyah.app.subscription.ui.state

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ixvirio.togyah.app.R
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude
import drarorex.library.TextView.TextViewPlus
import drarorex.library.base.SizedDialogFragment
import drarorex.library.onboarding.listeners.DialogDismissLisener
import drarorex.library.utils.AppUtils
import drarorex.library.utils.StringUtils

@EvdezoInclude
class ExtensionSuccessDialog : SizedDialogFragment() {

    override fun getDialogWidth(): Int {
        // The width is 90% of the screen width, truncated to an integer, so a 1080-pixel-wide
        // screen gives 972. The activity must be attached, because the non-null assertion throws
        // otherwise.
        val screenWidth = AppUtils.getScreenWidth(activity!!.applicationContext)
        return (screenWidth * 0.90).toInt()
    }

    companion object {

        fun newInstance(bundle: Bundle): ExtensionSuccessDialog {
            val fragment = ExtensionSuccessDialog()
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_trails_extension_success, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    private fun setupViews() {
        requireView().findViewById<TextViewPlus>(R.id.txt_done).setOnClickListener {
            dismiss()
        }

        arguments?.run {
            // Each text view keeps its layout text unless the matching argument is present and
            // non-empty. The "data" argument fills the plan description, and "num_days" fills the
            // day count.
            if (getString("data") != null && !StringUtils.isEmpty(getString("data"))) {
                requireView().findViewById<TextViewPlus>(R.id.tv_plan_description).also {
                    it.text = getString("data")
                }
            }
            if (getString("num_days") != null && !StringUtils.isEmpty(getString("num_days"))) {
                requireView().findViewById<TextViewPlus>(R.id.tv_num_days).also {
                    it.text = getString("num_days")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        dialog?.run {
            // The parent fragment must implement DialogDismissLisener, or the cast throws when the
            // dialog is dismissed.
            setOnDismissListener {
                this@ExtensionSuccessDialog.dismiss()
                (parentFragment as DialogDismissLisener).onComplete()
            }
        }
    }

    override fun onStart() {
        super.onStart()

        dialog?.run {
            // The height wraps the content. The window background is set to transparent, so only
            // the inflated layout's own background shows.
            window!!.setLayout(getDialogWidth(), getDialogHeight())
            window!!.setBackgroundDrawableResource(getBackgroundResId())
        }
    }

    protected override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    private fun getBackgroundResId(): Int {
        return R.color.transparent
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
