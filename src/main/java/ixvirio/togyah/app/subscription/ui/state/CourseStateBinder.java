/*
 * Stores a ViewModelProvider.Factory on an ExtendTrialFragment through one static method, unless
 * EvdezoCrashReporter returns a patch that takes over the call.
 */
package ixvirio.togyah.app.subscription.ui.state;

import androidx.lifecycle.ViewModelProvider;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class CourseStateBinder {

  // Hands the factory to the fragment
  public static void a(ExtendTrialFragment extendTrialFragment,
      ViewModelProvider.Factory viewModelFactory) {
    Patch patch = EvdezoCrashReporter.getPatch(CourseStateBinder.class, "a",
        ExtendTrialFragment.class, ViewModelProvider.Factory.class);
    // A null patch or a true callSuper keeps the plain path and sets the fragment's field. Any
    // other patch receives both arguments, and the field stays as it was.
    if (patch == null || patch.callSuper()) {
      extendTrialFragment.viewmodelProviderFactory = viewModelFactory;
    } else {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch())
          .setTarget(CourseStateBinder.class)
          .setArguments(new Object[] {extendTrialFragment, viewModelFactory})
          .toPatchJoinPoint());
    }
  }
}
