/*
 * Turns the socket's disconnect event into a String stream by overriding RxSocketSource's tag,
 * event-name, message and error hooks. Each hook asks EvdezoCrashReporter for a patch: with none,
 * its own body runs; with one whose callSuper() is true, the superclass method runs on the
 * unchanged argument; any other patch takes over the call. By default each disconnect message is
 * emitted as "disconnect", and error texts are prefixed with "disconnect ".
 */
package ixvirio.togyah.app.socket.events;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.socket.rx.RxSocket;
import ixvirio.togyah.app.socket.rx.RxSocketSource;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class SocketDisconnectedObservable extends RxSocketSource<String> {
    /**
     * Set only in the constructor and read through getEventName, which feeds both the emitted text
     * and the error prefix.
     */
    private String eventName;
    private final String tag;

    public SocketDisconnectedObservable(RxSocket rxSocket) {
        // rxSocket reaches the superclass constructor before the null check on the next line.
        super(rxSocket);
        Intrinsics.checkParameterIsNotNull(rxSocket, "rxSocket");
        this.tag = "SocketDisconnectedEventObservable";
        this.eventName = "disconnect";
    }

    @Override
    public String getTag() {
        // Key "a" with no parameters, told apart from onMessage's "a" by the String parameter.
        Patch patch = EvdezoCrashReporter.getPatch(SocketDisconnectedObservable.class, "a", null);
        return (patch == null || patch.callSuper()) ? this.tag : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public String getEventName() {
        Patch patch = EvdezoCrashReporter.getPatch(SocketDisconnectedObservable.class, "b", null);
        return (patch == null || patch.callSuper()) ? this.eventName : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override 
    public void onMessage(String str) {
        Patch patch = EvdezoCrashReporter.getPatch(SocketDisconnectedObservable.class, "a", String.class);
        // Default path: the incoming text is only null-checked; subscribers always receive
        // "disconnect".
        if (patch == null) {
            Intrinsics.checkParameterIsNotNull(str, "args");
            super.onMessage(getEventName());
            return;
        }
        // A deferring patch hands the original message text to the superclass rather than the
        // event name.
        if (patch.callSuper()) {
            super.onMessage(str);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{str}).toPatchJoinPoint());
    }

    @Override 
    public void onError(String str) {
        Patch patch = EvdezoCrashReporter.getPatch(SocketDisconnectedObservable.class, "b", String.class);
        if (patch == null) {
            Intrinsics.checkParameterIsNotNull(str, "errorString");
            // An error text "timeout" is sent on as "disconnect timeout".
            super.onError(getEventName() + ' ' + str);
            return;
        }
        if (patch.callSuper()) {
            super.onError(str);
            return;
        }
        // A non-deferring patch takes over this hook entirely.
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{str}).toPatchJoinPoint());
    }
}
