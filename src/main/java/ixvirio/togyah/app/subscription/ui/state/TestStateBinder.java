package ixvirio.togyah.app.subscription.ui.state;

import androidx.lifecycle.ViewModelProvider;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class TestStateBinder {

  // Hands the factory to the fragment
  public static void a(UpgradePlanFragment upgradePlanFragment,
      ViewModelProvider.Factory viewModelFactory) {
    // The factory goes to the field named viewmodelProviderFactory when no patch applies or callSuper
    // defers. Otherwise only the patch sees the arguments and no field is set.
    Patch patch = EvdezoCrashReporter.getPatch(TestStateBinder.class, "a",
        UpgradePlanFragment.class, ViewModelProvider.Factory.class);
    if (patch == null || patch.callSuper()) {
      upgradePlanFragment.viewmodelProviderFactory = viewModelFactory;
    } else {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch())
          .setTarget(TestStateBinder.class)
          .setArguments(new Object[] {upgradePlanFragment, viewModelFactory})
          .toPatchJoinPoint());
    }
  }
}
