/*
 * Shared success consumer for step status updates: it casts the response to BookmarkResponse and
 * then, unless a patch handles it, does nothing with it.
 */
package ixvirio.togyah.app.newDesign.lessons.presenter;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import io.reactivex.functions.Consumer;

import ixvirio.togyah.app.newDesign.assessment.BookmarkResponse;

@EvdezoInclude
final class StatusSuccessConsumer<T> implements Consumer {
   /**
    * A single stateless instance is reused for every update, so it must hold no per-call state.
    */
   public static final StatusSuccessConsumer INSTANCE = new StatusSuccessConsumer();

   @Override
   public void accept(Object response) {
      Patch patch = EvdezoCrashReporter.getPatch(StatusSuccessConsumer.class, "accept", Object.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{response}).toPatchJoinPoint());
      } else {
         // The status call must emit a BookmarkResponse, because any other type makes this cast
         // throw ClassCastException.
         this.onSuccess((BookmarkResponse)response);
      }
   }

   // Nothing to do once the status update succeeds
   public final void onSuccess(BookmarkResponse response) {
      Patch patch = EvdezoCrashReporter.getPatch(StatusSuccessConsumer.class, "a", BookmarkResponse.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{response}).toPatchJoinPoint());
      }

   }
}
