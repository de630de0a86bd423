/*
 * Function0 callback for the error dialog's dismiss button: invoking it finishes whichever
 * activity hosts the dialog and returns Unit. Both methods first ask the crash reporter for a
 * patch keyed by their string; when one comes back and does not call super, its result replaces
 * the method body.
 */
package ixvirio.togyah.app.challengeGame.games.ui;

import androidx.fragment.app.FragmentActivity;

import ixvirio.togyah.app.challengeGame.games.ui.dialog.ErrorDialog;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@EvdezoInclude
final class ErrorDismissAction extends Lambda implements Function0 {
    final ErrorDialog dialog;

    @Override
    public Object invoke() {
        Patch patch = EvdezoCrashReporter.getPatch(ErrorDismissAction.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // invoke adds nothing of its own, so a patch on finishActivity alone still takes effect
        // when the button is pressed.
        finishActivity();
        return Unit.INSTANCE;
    }

    public final void finishActivity() {
        Patch patch = EvdezoCrashReporter.getPatch(ErrorDismissAction.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // getActivity is null once the dialog fragment is detached, and then nothing is finished.
        FragmentActivity activity = dialog.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    ErrorDismissAction(ErrorDialog dialog) {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
        this.dialog = dialog;
    }
}
