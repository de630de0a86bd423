/*
 * Shared error consumer for step status updates: it casts the RxJava error to a Throwable and
 * prints its stack trace, and nothing is sent to the view.
 */
package ixvirio.togyah.app.newDesign.lessons.presenter;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import io.reactivex.functions.Consumer;

@EvdezoInclude
final class StatusErrorConsumer<T> implements Consumer {
   /**
    * A single stateless instance serves every updateStepStatus call, so no per-call state may be
    * added here.
    */
   public static final StatusErrorConsumer INSTANCE = new StatusErrorConsumer();

   @Override
   public void accept(Object error) {
      Patch patch = EvdezoCrashReporter.getPatch(StatusErrorConsumer.class, "accept", Object.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error}).toPatchJoinPoint());
      } else {
         // RxJava passes errors as a Throwable, so this cast holds.
         this.onError((Throwable)error);
      }
   }

   public final void onError(Throwable error) {
      Patch patch = EvdezoCrashReporter.getPatch(StatusErrorConsumer.class, "a", Throwable.class);
      if (patch != null && !patch.callSuper()) {
         patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error}).toPatchJoinPoint());
      } else {
         error.printStackTrace();
      }

   }
}
