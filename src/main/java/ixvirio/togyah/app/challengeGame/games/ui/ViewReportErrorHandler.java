/*
 * An RxJava Consumer, kept as one stateless INSTANCE, that writes a fixed CrashReporter log line
 * when an error reaches it. accept casts its item to Throwable and passes it to a. Either method
 * yields to an EvdezoCrashReporter patch that does not call super.
 */
package ixvirio.togyah.app.challengeGame.games.ui;

import ixvirio.togyah.app.common.logging.CrashReporter;

import io.reactivex.functions.Consumer;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
final class ViewReportErrorHandler<T> implements Consumer {
    public static final ViewReportErrorHandler INSTANCE = new ViewReportErrorHandler();

    @Override
    public void accept(Object item) {
        Patch patch = EvdezoCrashReporter.getPatch(ViewReportErrorHandler.class, "accept", Object.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{item}).toPatchJoinPoint());
            return;
        }
        // The cast to Throwable means this consumer fits only error callbacks; other item types
        // fail with ClassCastException.
        a((Throwable) item);
    }

    public final void a(Throwable item) {
        Patch patch = EvdezoCrashReporter.getPatch(ViewReportErrorHandler.class, "a", Throwable.class);
        if (patch != null && !patch.callSuper()) {
            // This uses if/else instead of accept's early return, with the same effect: the log
            // line runs only when no overriding patch applies.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{item}).toPatchJoinPoint());
        } else {
            // Neither the Throwable's message nor its stack trace is included in the log call.
            CrashReporter.log("btv_view_report: error");
        }
    }
}
