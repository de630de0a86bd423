/*
 * Click handler that only dismisses the given AlertDialog, leaving the activity behind it open and
 * unchanged.
 */
package ixvirio.togyah.app.extend_trial.activities

import android.view.View
import androidx.appcompat.app.AlertDialog
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

@EvdezoInclude
internal class DismissClickListener(private val dialog: AlertDialog) :
    View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }

}
