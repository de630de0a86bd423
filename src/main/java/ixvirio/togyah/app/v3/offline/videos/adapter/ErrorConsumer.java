/*
 * Swallows errors from an RxJava stream: accept casts its argument to Throwable and hands it to
 * onError, whose body does nothing beyond the patch check. A single shared INSTANCE, built in the
 * static initializer, serves as the error handler for the click subscription in the subject view
 * holder. Both methods first ask the crash reporter for a patch, and when one exists and does not
 * call super, the patch runs instead.
 */
package ixvirio.togyah.app.v3.offline.videos.adapter;

import io.reactivex.functions.Consumer;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
final class ErrorConsumer<T> implements Consumer {
    /**
     * Stateless and shared by every subscriber, so one instance is enough.
     */
    public static final ErrorConsumer INSTANCE;

    @Override
    public void accept(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(ErrorConsumer.class, "accept", Object.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint());
                return;
            }
        }

        // A non-Throwable argument fails here with a ClassCastException.
        onError((Throwable) obj);
    }

    // Errors from the click stream are ignored
    public final void onError(Throwable e) {
        Patch patch = EvdezoCrashReporter.getPatch(ErrorConsumer.class, "a", Throwable.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{e}).toPatchJoinPoint());
            }
        }
    }


    static {
        INSTANCE = new ErrorConsumer<>();
    }

}
