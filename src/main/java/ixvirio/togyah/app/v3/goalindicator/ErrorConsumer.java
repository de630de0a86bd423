/*
 * Receives the errors from GoalVideoHolder's row click stream (and StoryAdapter's) and passes each
 * Throwable to timber.log.Timber.d. It holds no state, so one shared INSTANCE serves every row.
 */
package ixvirio.togyah.app.v3.goalindicator;

import io.reactivex.functions.Consumer;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * Error callback for the click streams. It sends every error to a(Throwable).
 */
// Logs errors raised by the row click stream
@EvdezoInclude
final class ErrorConsumer<T> implements Consumer<T> {
    /**
     * It holds no state, so one shared instance serves all subscribers.
     */
    public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

    ErrorConsumer() {
    }

    @Override
    public void accept(T o) {
        Patch patch = EvdezoCrashReporter.getPatch(ErrorConsumer.class, "accept", Object.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint());
                return;
            }
        }
        // The argument must be a Throwable, or this cast throws ClassCastException.
        a((Throwable) o);
    }

    // logs the error
    public final void a(Throwable th) {
        Patch patch = EvdezoCrashReporter.getPatch(ErrorConsumer.class, "a", Throwable.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{th}).toPatchJoinPoint());
                return;
            }
        }
        timber.log.Timber.d(th);
    }
}
