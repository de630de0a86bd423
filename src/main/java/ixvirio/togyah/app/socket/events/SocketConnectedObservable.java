/*
 * Turns the socket's connect event into a String stream by overriding RxSocketSource's tag,
 * event-name, message and error hooks. Each hook checks EvdezoCrashReporter for a patch: none
 * means its own body runs, a patch with callSuper() true means the superclass runs with the
 * argument unchanged, and any other patch replaces the call. On the default path each connect
 * message is emitted as the fixed text "Connected", and error texts pass through with no prefix.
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
public final class SocketConnectedObservable extends RxSocketSource<String> {
    /**
     * Set only in the constructor and read through getEventName, so a patched getter changes the
     * event subscribed to.
     */
    private String eventName;
    private final String tag;

    public SocketConnectedObservable(RxSocket rxSocket) {
        // The superclass constructor gets rxSocket before the null check on the next line runs.
        super(rxSocket);
        Intrinsics.checkParameterIsNotNull(rxSocket, "rxSocket");
        this.tag = "SocketConnectedEventObservable";
        this.eventName = "connect";
    }

    @Override
    public String getTag() {
        // Key "a" with no parameters, distinct from onMessage's "a" with a String parameter.
        Patch patch = EvdezoCrashReporter.getPatch(SocketConnectedObservable.class, "a", null);
        return (patch == null || patch.callSuper()) ? this.tag : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public String getEventName() {
        Patch patch = EvdezoCrashReporter.getPatch(SocketConnectedObservable.class, "b", null);
        return (patch == null || patch.callSuper()) ? this.eventName : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public void onMessage(String str) {
        Patch patch = EvdezoCrashReporter.getPatch(SocketConnectedObservable.class, "a", String.class);
        // Default path: the incoming text is discarded and the literal "Connected" is emitted, not
        // the event name "connect".
        if (patch == null) {
            Intrinsics.checkParameterIsNotNull(str, "args");
            super.onMessage("Connected");
            return;
        }
        // A deferring patch passes the original message text to the superclass instead of
        // "Connected".
        if (patch.callSuper()) {
            super.onMessage(str);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{str}).toPatchJoinPoint());
    }

    @Override
    public void onError(String str) {
        Patch patch = EvdezoCrashReporter.getPatch(SocketConnectedObservable.class, "b", String.class);
        // Unlike the other lifecycle sources, no event-name prefix is added: an error text
        // "timeout" reaches the superclass as "timeout".
        if (patch == null) {
            Intrinsics.checkParameterIsNotNull(str, "errorString");
            super.onError(str);
            return;
        }
        if (patch.callSuper()) {
            super.onError(str);
            return;
        }
        // A non-deferring patch fully replaces the hook; nothing here calls the superclass.
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{str}).toPatchJoinPoint());
    }
}
