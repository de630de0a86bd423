/*
 * Click handler that first closes the given dialog, then asks the owning ExtendTrialActivity to
 * run finishAfterSuccess.
 */
package ixvirio.togyah.app.extend_trial.activities

import android.app.Dialog
import android.view.View
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

@EvdezoInclude
internal class ConfirmClickListener(private val dialog: Dialog, private val activity: ExtendTrialActivity) :
    View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        activity.finishAfterSuccess()
    }
}
