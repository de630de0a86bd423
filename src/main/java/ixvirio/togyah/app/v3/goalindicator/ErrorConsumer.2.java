/*
 * Receives the errors from GoalVideoHolder's row click stream and passes each Throwable to
 * f.a.a_2.d. It holds no state, so one shared INSTANCE serves every row.
 */
package ixvirio.togyah.app.v3.goalindicator;

import io.reactivex.functions.Consumer;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

// Logs errors raised by the row click stream
@EvdezoInclude
final class ErrorConsumer<T> implements Consumer<T> {
    /**
     * Stateless, so every holder's subscription can share this one instance.
     */
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    public final void a(Throwable throwable) {
        Patch patch = EvdezoCrashReporter.getPatch(ErrorConsumer.class, "a", Throwable.class);
        if (patch == null || patch.callSuper()) {
            timber.log.Timber.d(throwable);
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{throwable})
                    .toPatchJoinPoint());
        }
    }

    @Override
    public void accept(T t) {
        Patch patch = EvdezoCrashReporter.getPatch(ErrorConsumer.class, "accept", Object.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{t})
                    .toPatchJoinPoint());
            return;
        }
        // accept is generic, but this cast assumes every value it receives is a Throwable. Any
        // other value throws ClassCastException.
        a((Throwable) t);
    }

    ErrorConsumer() {
    }
}
