/*
 * Serves as the error callback for Rx subscriptions, such as the back-button clicks in
 * GoalFragment. accept casts the emitted value to Throwable and passes it to logError, which
 * writes it to Timber at debug level. One shared instance is kept in a static field.
 */
package ixvirio.togyah.app.v3.goal.ui;

import io.reactivex.functions.Consumer;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
final class ErrorLogger<T> implements Consumer {
   /**
    * The cast to Throwable throws ClassCastException if a value that is not a Throwable is
    * delivered.
    */
   @Override
   public void accept(Object it) { Patch patch = EvdezoCrashReporter.getPatch(ErrorLogger.class, "accept", new Class[] {Object.class});
     if (patch != null && !patch.callSuper()) { patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {it}).toPatchJoinPoint()); } else {
      this.logError((Throwable)it);
   } }

   /**
    * Its patch key is "a", not the method name.
    */
   public final void logError(Throwable it) { Patch patch = EvdezoCrashReporter.getPatch(ErrorLogger.class, "a", new Class[] {Throwable.class});
     if (patch != null && !patch.callSuper()) { patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {it}).toPatchJoinPoint()); } else {
      timber.log.Timber.d(it);
   } }

   /**
    * The logger holds no state, so subscribers share this one instance.
    */
   public static final ErrorLogger instance = new ErrorLogger<>();
}
