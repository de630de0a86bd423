/*
 * Sets two fields on a DrarorexApplication from values the caller hands in, with one static method
 * per field and no state of its own. Both methods look up their patch under the same code "a", and
 * only the parameter types in the lookup tell the two apart.
 */
package ixvirio.togyah.app.common.application;

import dagger.Lazy;

import ixvirio.togyah.app.common.inviter.InviterDetailsStore;
import ixvirio.togyah.app.common.tables.TableCleaner;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * Copies injected dependencies into DrarorexApplication fields. Each method runs a Evdezo patch
 * instead of its body when the patch exists and does not call super.
 */
@EvdezoInclude
public final class DrarorexApplicationInjector {

  public static void injectTableCleaner(DrarorexApplication application, Lazy<TableCleaner> tableCleaner) {

    // The Lazy is stored without calling get(), so no TableCleaner is built at injection time.
    Patch patch = EvdezoCrashReporter.getPatch(DrarorexApplicationInjector.class, "a", DrarorexApplication.class, Lazy.class);
    if (patch != null && !patch.callSuper()) {
      // The target is the class rather than an instance because the method is static, and the
      // arguments go to the patch in declaration order.
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(DrarorexApplicationInjector.class).setArguments(new Object[]{application, tableCleaner}).toPatchJoinPoint());

    } else {
      // The Lazy<TableCleaner> is stored in the field named sessionProvider as it stands.
      application.sessionProvider = tableCleaner;
    }
  }

  public static void injectInviterDetailsStore(DrarorexApplication application, InviterDetailsStore inviterDetailsStore) {

    Patch patch = EvdezoCrashReporter.getPatch(DrarorexApplicationInjector.class, "a", DrarorexApplication.class, InviterDetailsStore.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(DrarorexApplicationInjector.class).setArguments(new Object[]{application, inviterDetailsStore}).toPatchJoinPoint());

    } else {
      // The store is written to the field named appInitializer.
      application.appInitializer = inviterDetailsStore;
    }
  }
}
