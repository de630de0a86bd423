/*
 * Assigns a Gson instance to the gson field of a QuestionsOverviewFragment through a single static
 * method, and lets a crash-reporter patch take over that assignment.
 */
package ixvirio.togyah.app.v3.questionBank.ui.common;

import com.google.gson.Gson;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class GsonBinder {

   // Sets the Gson instance on the fragment.
   public static void a(QuestionsOverviewFragment instance, Gson gson) {
      Patch patch = EvdezoCrashReporter.getPatch(
          GsonBinder.class, "a", QuestionsOverviewFragment.class, Gson.class);
      // A patch that does not call through runs instead, and the early return skips the
      // assignment. With no patch, or a patch that calls through, the field is set directly.
      if (patch != null && !patch.callSuper()) {
         patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
             .setClassOfMethod(patch.getClassForPatch())
             .setMethod(patch.getMethodForPatch()).setTarget(GsonBinder.class)
             .setArguments(new Object[]{instance, gson}).toPatchJoinPoint());
         return;
      }
      instance.gson = gson;
   }
}
