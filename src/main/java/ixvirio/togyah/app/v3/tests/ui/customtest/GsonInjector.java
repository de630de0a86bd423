/*
 * Writes a Gson instance into a QuestionListFragment's gson field. If a patch is registered for
 * this method and its callSuper() is false, the patch receives both arguments instead and the
 * field is left untouched.
 */
package ixvirio.togyah.app.v3.tests.ui.customtest;

import com.google.gson.Gson;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class GsonInjector {
  public static void injectGson(QuestionListFragment instance, Gson gson) {
    Patch patch = EvdezoCrashReporter.getPatch(GsonInjector.class, "a", QuestionListFragment.class, Gson.class);
    if (patch != null && !patch.callSuper()) {
      // The method is static, so the join point's target is the class object rather than an
      // instance.
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GsonInjector.class).setArguments(new Object[]{instance, gson}).toPatchJoinPoint());
      return;
    }
    instance.gson = gson;
  }
}
