/*
 * Base click handler for alert dialogs that loads its title and message text from string
 * resources. On any button press it dismisses the dialog and routes to one of two subclass
 * callbacks.
 */
package ixvirio.togyah.app.common.listeners;

import android.content.DialogInterface;

import ixvirio.togyah.app.common.application.DrarorexApplication;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public abstract class AlertDialogListener implements DialogInterface.OnClickListener {
  public String title;
  public String message;

  /**
   * A resource id of 0 skips loading and leaves that field null. The lookup goes through the
   * application's static context, which must already be set when this runs.
   */
  public AlertDialogListener(int titleResId, int messageResId) {
    if (titleResId != 0) title = DrarorexApplication.appContext.getString(titleResId);
    if (messageResId != 0) message = DrarorexApplication.appContext.getString(messageResId);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    Patch patch = EvdezoCrashReporter.getPatch(AlertDialogListener.class, "onClick", DialogInterface.class, int.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{dialog, new Integer(which)})
          .toPatchJoinPoint());
      return;
    }
    dialog.dismiss();
    // Only the positive button reaches onPositive; negative, neutral or any other value goes to
    // onNegative.
    if (DialogInterface.BUTTON_POSITIVE == which) {
      onPositive();
    } else {
      onNegative();
    }
  }

  protected abstract void onPositive();

  protected abstract void onNegative();

}
