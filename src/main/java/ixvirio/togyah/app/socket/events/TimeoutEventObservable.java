/*
 * Adapts the socket's "connect_timeout" event into stream items for an RxSocketSource, using the
 * same EvdezoCrashReporter patch check at the top of each overridden method. Without a patch,
 * messages reach the superclass as the event name and errors as the event name followed by the
 * error text. Unlike ErrorEventObservable, it logs each incoming message at debug level and each
 * error at error level under getTag() before forwarding.
 */
package ixvirio.togyah.app.socket.events;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.socket.rx.RxSocket;
import ixvirio.togyah.app.socket.rx.RxSocketSource;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class TimeoutEventObservable extends RxSocketSource<String> {
    private final String name;
    /**
     * Event name for this source; onMessage and onError read it through getEventName, so a patch
     * on that method changes what both forward.
     */
    private String eventType;

    public TimeoutEventObservable(RxSocket rxSocket) {
        super(rxSocket);
        Intrinsics.checkParameterIsNotNull(rxSocket, "rxSocket");
        this.name = "SocketTimeOutEventObservable";
        this.eventType = "connect_timeout";
    }

    @Override
    public String getTag() {
        Patch patch = EvdezoCrashReporter.getPatch(TimeoutEventObservable.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.name;
    }

    @Override
    public String getEventName() {
        Patch patch = EvdezoCrashReporter.getPatch(TimeoutEventObservable.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.eventType;
    }

    @Override
    public void onMessage(String str) {
        Patch patch = EvdezoCrashReporter.getPatch(TimeoutEventObservable.class, "a", String.class);
        // A patch whose callSuper() is true sends the raw argument to the superclass, so the log
        // line and the event-name substitution below are skipped.
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{str}).toPatchJoinPoint());
                return;
            }
            super.onMessage(str);
            return;
        }
        Intrinsics.checkParameterIsNotNull(str, "args");
        // Logs the original payload because the next line forwards only the event name: a message
        // "x" is logged as "onNext x" and forwarded as "connect_timeout".
        Log.d(getTag(), "onNext " + str);
        super.onMessage(getEventName());
    }

    @Override
    public void onError(String str) {
        Patch patch = EvdezoCrashReporter.getPatch(TimeoutEventObservable.class, "b", String.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{str}).toPatchJoinPoint());
                return;
            }
            super.onError(str);
            return;
        }
        Intrinsics.checkParameterIsNotNull(str, "errorString");
        Log.e(getTag(), "errorString " + str);
        // Example: errorString "5s" is logged as "errorString 5s" and forwarded as
        // "connect_timeout 5s".
        super.onError(getEventName() + " " + str);
    }
}
