/*
 * Sets the gson field of a TestQuestionFragment from a single static method, and lets a
 * crash-reporter patch replace that step.
 */
package ixvirio.togyah.app.v3.questionBank.ui.common;

import com.google.gson.Gson;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class GsonInjector {

   // Sets the Gson instance on the fragment.
   public static void a(TestQuestionFragment instance, Gson gson) {
      Patch patch = EvdezoCrashReporter.getPatch(
          GsonInjector.class, "a", TestQuestionFragment.class, Gson.class);
      // When a patch exists and callSuper is false, the patch is applied with both arguments and
      // the return leaves the fragment's field untouched. In every other case the Gson instance is
      // stored.
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
             .setClassOfMethod(patch.getClassForPatch())
             .setMethod(patch.getMethodForPatch()).setTarget(GsonInjector.class)
             .setArguments(new Object[]{instance, gson}).toPatchJoinPoint());
         return;
      }
      instance.gson = gson;
   }
}
