/*
 * Turns the socket's connect_error event into a String stream by overriding the tag, event-name,
 * message and error hooks of RxSocketSource. Each hook asks EvdezoCrashReporter for a patch first:
 * with no patch its own body runs, with a patch whose callSuper() is true the superclass method
 * runs with the argument unchanged, and otherwise patch.apply replaces the call. On the default
 * path, messages become the event name and error texts get the event name and a space in front.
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
public final class SocketConnectErrorObservable extends RxSocketSource<String> {
    /**
     * Assigned only in the constructor; read through getEventName, so a patch on that getter
     * changes both the subscribed event and the emitted text.
     */
    private String eventName;
    /**
     * Log tag returned by getTag unless a patch supplies another.
     */
    private final String tag;

    public SocketConnectErrorObservable(RxSocket rxSocket) {
        // super(rxSocket) runs before the null check below, so a null socket reaches
        // RxSocketSource's constructor before this class would throw.
        super(rxSocket);
        Intrinsics.checkParameterIsNotNull(rxSocket, "rxSocket");
        this.tag = "SocketConnectErrorEventObservable";
        this.eventName = "connect_error";
    }

    @Override
    public String getTag() {
        // Key "a" with no parameters; onMessage also uses "a", told apart by its String parameter.
        Patch patch = EvdezoCrashReporter.getPatch(SocketConnectErrorObservable.class, "a", null);
        return (patch == null || patch.callSuper()) ? this.tag : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public String getEventName() {
        Patch patch = EvdezoCrashReporter.getPatch(SocketConnectErrorObservable.class, "b", null);
        return (patch == null || patch.callSuper()) ? this.eventName : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override 
    public void onMessage(String message) {
        Patch patch = EvdezoCrashReporter.getPatch(SocketConnectErrorObservable.class, "a", String.class);
        // Default path: whatever text arrives is dropped and the event name is emitted instead, so
        // subscribers see "connect_error" for every such event.
        if (patch == null) {
            Intrinsics.checkParameterIsNotNull(message, "args");
            super.onMessage(getEventName());
            return;
        }
        // A deferring patch makes the superclass receive the original message text, not the event
        // name.
        if (patch.callSuper()) {
            super.onMessage(message);
            return;
        }
        // A non-deferring patch replaces the hook; the superclass is not called from here.
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{message}).toPatchJoinPoint());
    }

    @Override 
    public void onError(String str) {
        Patch patch = EvdezoCrashReporter.getPatch(SocketConnectErrorObservable.class, "b", String.class);
        if (patch == null) {
            Intrinsics.checkParameterIsNotNull(str, "errorString");
            // The char ' ' joins the parts, so an error text "timeout" reaches the superclass as
            // "connect_error timeout".
            super.onError(getEventName() + ' ' + str);
            return;
        }
        if (patch.callSuper()) {
            super.onError(str);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{str}).toPatchJoinPoint());
    }
}
