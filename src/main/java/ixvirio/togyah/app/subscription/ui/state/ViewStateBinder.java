/*
 * Gives an ExtendPlanFragment its ViewModelProvider.Factory through one static method, after first
 * asking EvdezoCrashReporter whether a patch replaces that method.
 */
package ixvirio.togyah.app.subscription.ui.state;

import androidx.lifecycle.ViewModelProvider;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class ViewStateBinder {

  // Hands the factory to the fragment
  public static void a(ExtendPlanFragment extendPlanFragment,
      ViewModelProvider.Factory viewModelFactory) {
    Patch patch = EvdezoCrashReporter.getPatch(ViewStateBinder.class, "a",
        ExtendPlanFragment.class, ViewModelProvider.Factory.class);
    // Without a patch, or when callSuper is true, the factory is written to the fragment.
    // Otherwise the fragment and factory go only to the patch, and nothing is set here.
    if (patch == null || patch.callSuper()) {
      extendPlanFragment.viewmodelProviderFactory = viewModelFactory;
    } else {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch())
          .setTarget(ViewStateBinder.class)
          .setArguments(new Object[] {extendPlanFragment, viewModelFactory})
          .toPatchJoinPoint());
    }
  }
}
