/*
 * Turns the socket's "error" event into stream items for an RxSocketSource: message payloads are
 * replaced by the event name before they reach the superclass, and error strings get the event
 * name in front. Each overridden method first asks EvdezoCrashReporter for a patch keyed by this
 * class, a method key and the parameter type. A patch whose callSuper() is false takes over the
 * call, and where the method returns a value, the patch's apply result is returned.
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
public final class ErrorEventObservable extends RxSocketSource<String> {
    private final String name;
    /**
     * Event name for this source, returned by getEventName unless that method is patched;
     * onMessage and onError both build their output from that call rather than reading the field.
     */
    private String eventType;

    public ErrorEventObservable(RxSocket rxSocket) {
        super(rxSocket);
        // The null check can only run after super(rxSocket), because a constructor must call super
        // first, so the superclass has already received the argument when a null is rejected.
        Intrinsics.checkParameterIsNotNull(rxSocket, "rxSocket");
        this.name = "SocketErrorEventObservable";
        this.eventType = "error";
    }

    @Override
    public String getTag() {
        // getTag and onMessage share the key "a" and are told apart by the parameter-type
        // argument: null here for no parameters, String.class in onMessage.
        Patch patch = EvdezoCrashReporter.getPatch(ErrorEventObservable.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.name;
    }

    @Override
    public String getEventName() {
        Patch patch = EvdezoCrashReporter.getPatch(ErrorEventObservable.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.eventType;
    }

    @Override
    public void onMessage(String str) {
        Patch patch = EvdezoCrashReporter.getPatch(ErrorEventObservable.class, "a", String.class);
        // When a patch exists but its callSuper() is true, the raw argument goes straight to the
        // superclass, skipping the null check and the event-name substitution below.
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{str}).toPatchJoinPoint());
                return;
            }
            super.onMessage(str);
            return;
        }
        // The payload is checked for null and then dropped, so with no patch active a message "x"
        // reaches the superclass as "error".
        Intrinsics.checkParameterIsNotNull(str, "args");
        super.onMessage(getEventName());
    }

    @Override
    public void onError(String str) {
        Patch patch = EvdezoCrashReporter.getPatch(ErrorEventObservable.class, "b", String.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{str}).toPatchJoinPoint());
                return;
            }
            super.onError(str);
            return;
        }
        Intrinsics.checkParameterIsNotNull(str, "errorString");
        // Example: errorString "refused" is forwarded as "error refused", the event name and one
        // space before the text.
        super.onError(getEventName() + " " + str);
    }
}
