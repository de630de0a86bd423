/*
 * Error handler for the refresh click subscription in the goal screen's retry layout. It receives
 * the stream's Throwable from RxJava and logs it through Timber at debug level, so a failure in
 * that stream is absorbed rather than sent to RxJava's default handler. accept casts to Throwable
 * and delegates to logError, and a registered patch can replace either method.
 */
package ixvirio.togyah.app.v3.chapter.ui.activity;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import io.reactivex.functions.Consumer;

@EvdezoInclude 
final class RefreshClickErrorConsumer<T> implements Consumer {
    /**
     * Holds no state, so one shared instance serves every subscription that uses it.
     */
    public static final RefreshClickErrorConsumer INSTANCE = new RefreshClickErrorConsumer();

    @Override
    public void accept(Object value) {
        Patch patch = EvdezoCrashReporter.getPatch(RefreshClickErrorConsumer.class, "accept", Object.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value}).toPatchJoinPoint());
            return;
        }
        // Safe only as an error consumer, since RxJava delivers nothing but Throwables there.
        this.logError((Throwable)value);
    }

    public final void logError(Throwable error) {
        Patch patch = EvdezoCrashReporter.getPatch(RefreshClickErrorConsumer.class, "a", Throwable.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error}).toPatchJoinPoint());
            return;
        }
        timber.log.Timber.d(error);
    }
}
