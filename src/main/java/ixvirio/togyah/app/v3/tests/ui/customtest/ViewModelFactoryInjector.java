/*
 * Assigns the ViewModelProvider.Factory that PaperSelectionDialog.createViewModel reads. It has to
 * be in place before the dialog's onAttach creates its view model. A patch with callSuper() false
 * replaces the assignment and receives both arguments.
 */
package ixvirio.togyah.app.v3.tests.ui.customtest;

import androidx.lifecycle.ViewModelProvider;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class ViewModelFactoryInjector {
  public static void injectViewModelFactory(
          PaperSelectionDialog instance, ViewModelProvider.Factory factory) {
    Patch patch = EvdezoCrashReporter.getPatch(ViewModelFactoryInjector.class, "a", PaperSelectionDialog.class, ViewModelProvider.Factory.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ViewModelFactoryInjector.class).setArguments(new Object[]{instance, factory}).toPatchJoinPoint());
      return;
    }
    // A direct field write, possible because viewModelFactory is public.
    instance.viewModelFactory = factory;
  }
}
