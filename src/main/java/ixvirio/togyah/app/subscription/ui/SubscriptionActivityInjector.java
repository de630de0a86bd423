/*
 * Hands the view model factory to SubscriptionActivity by writing its public field, unless a patch
 * from EvdezoCrashReporter that does not defer to super runs instead. It has to run before
 * onCreate reads the field, which otherwise throws. Neither argument is checked, so a null factory
 * is stored as given.
 */
package ixvirio.togyah.app.subscription.ui;

import androidx.lifecycle.ViewModelProvider;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class SubscriptionActivityInjector {

  public static void injectViewModelFactory(SubscriptionActivity activity, ViewModelProvider.Factory factory) {
    Patch patch = EvdezoCrashReporter.getPatch(SubscriptionActivityInjector.class, "a", SubscriptionActivity.class,
        ViewModelProvider.Factory.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(SubscriptionActivityInjector.class)
          .setArguments(new Object[]{activity, factory}).toPatchJoinPoint());
      return;
    }
    activity.viewModelFactory = factory;
  }
}
