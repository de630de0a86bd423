/*
 * Does the same as ConfirmClickListener: a click dismisses the dialog, then calls
 * finishAfterSuccess on the ExtendTrialActivity.
 */
package ixvirio.togyah.app.extend_trial.activities

import android.app.Dialog
import android.view.View
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

@EvdezoInclude
internal class ExtendClickListener(private val dialog: Dialog, private val activity: ExtendTrialActivity) :
    View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        activity.finishAfterSuccess()
    }
}
