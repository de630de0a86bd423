/*
 * Logs errors from an RxJava subscription: accept casts the incoming item to a Throwable and hands
 * it to logError, which writes it at debug level through Timber. Both methods first ask
 * EvdezoCrashReporter for a patch under their key and parameter types. When none comes back or
 * callSuper() is true, the local body runs. Otherwise the patch is applied to a join point holding
 * this instance and the arguments.
 */
package ixvirio.togyah.app.v3.tests.ui.customtest;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

// Logs errors from the "got it" click subscription.
@EvdezoInclude()
final class ErrorConsumer<T> implements io.reactivex.functions.Consumer {
    /**
     * Holds no state, so one shared instance can serve as the error handler for any number of
     * subscriptions.
     */
    public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

    public final void logError(Throwable th) {
        Patch patch = EvdezoCrashReporter.getPatch(ErrorConsumer.class, "a", new Class[]{Throwable.class});
        if (patch == null || patch.callSuper()) {
            // Timber.d with only a Throwable logs it at debug level, with no extra message.
            timber.log.Timber.d(th);
            return;
        }
        Object patch2 = patch
                .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{th}).toPatchJoinPoint());
    }

    @Override
    public void accept(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(ErrorConsumer.class, "accept", new Class[]{Object.class});
        if (patch == null || patch.callSuper()) {
            // The cast assumes only Throwable values arrive here, as on an RxJava error channel;
            // any other object raises a ClassCastException.
            logError((Throwable) obj);
            return;
        }
        Object patch2 = patch
                .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
    }
}
