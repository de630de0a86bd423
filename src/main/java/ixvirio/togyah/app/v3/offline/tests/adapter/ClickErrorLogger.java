/*
 * Acts as the error consumer of each OfflineTestsAdapter.TestViewHolder click subscription and is
 * shared as one static INSTANCE. accept narrows the value it receives to Throwable and forwards it
 * to logError; both methods can be replaced by a runtime patch.
 */
package ixvirio.togyah.app.v3.offline.tests.adapter;

import io.reactivex.functions.Consumer;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
final class ClickErrorLogger implements Consumer {

  @Override
  public void accept(Object it) {
    Patch patch = EvdezoCrashReporter.getPatch(ClickErrorLogger.class, "accept", Object.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
    } else {
      // The cast holds because this consumer is passed as the error handler of the click
      // subscription, which receives only Throwables.
      logError((Throwable) it);
    }
  }

  public final void logError(Throwable it) {
    // This lookup keys on the runtime class instead of the class literal; the class is final, so
    // the two are the same.
    Patch patch = EvdezoCrashReporter.getPatch(ClickErrorLogger.this.getClass(), "a", Throwable.class);
    // Click errors are dropped unless a patch handles them.
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it}).toPatchJoinPoint());
    }
  }

  /**
   * Created once in the static initializer and passed by every TestViewHolder as the error
   * callback of its subscribe call.
   */
  public static final ClickErrorLogger INSTANCE;

  static {
    ClickErrorLogger instance = new ClickErrorLogger();
    INSTANCE = instance;
  }
}
