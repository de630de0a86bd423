/*
 * Sets the viewModelFactory field on a FinishQuitDialog, or hands both objects to a patch when one
 * replaces the method.
 */
package ixvirio.togyah.app.v3.questionBank.ui.common;

import androidx.lifecycle.ViewModelProvider;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class FinishQuitDialogInjector {
    public static void injectViewModelFactory(FinishQuitDialog dialog, ViewModelProvider.Factory factory) {
        Patch patch = EvdezoCrashReporter.getPatch(FinishQuitDialogInjector.class, "a", FinishQuitDialog.class, ViewModelProvider.Factory.class);
        if (patch == null || patch.callSuper()) {
            // Must run before the dialog's view model is first obtained, or obtainViewModel throws
            // for the unset factory.
            dialog.viewModelFactory = factory;
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(FinishQuitDialogInjector.class).setArguments(new Object[]{dialog, factory}).toPatchJoinPoint());
        }
    }
}
