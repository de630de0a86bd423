/*
 * Carries a custom event name and an optional JSON payload for RxSocketSingle, which receives the
 * result Class and the socket through its constructor. Both getters check EvdezoCrashReporter
 * first and return their field unless a non-deferring patch supplies the value.
 */
package ixvirio.togyah.app.socket.events;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.socket.rx.RxSocket;
import ixvirio.togyah.app.socket.rx.RxSocketSingle;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import org.json.JSONObject;

@EvdezoInclude
public final class SocketEmitSingle<T> extends RxSocketSingle<T> {
    /**
     * Assigned once in the constructor and returned by getEventName unless patched.
     */
    private String eventName;
    /**
     * Null when no payload was given or the payload was not a JSONObject.
     */
    private JSONObject payload;

    public SocketEmitSingle(Class<T> cls, RxSocket rxSocket, String str, Object payload) {
        // The superclass receives cls and rxSocket before the null checks below run.
        super(cls, rxSocket);
        Intrinsics.checkParameterIsNotNull(cls, "className");
        Intrinsics.checkParameterIsNotNull(rxSocket, "rxSocket");
        Intrinsics.checkParameterIsNotNull(str, "eventName");
        // The payload is not null-checked; null simply becomes a null stored payload.
        this.eventName = str;
        // Only a JSONObject payload is sent; anything else is dropped.
        this.payload = payload instanceof JSONObject ? (JSONObject) payload : null;
    }

    @Override
    public String getEventName() {
        Patch patch = EvdezoCrashReporter.getPatch(SocketEmitSingle.class, "b", null);
        return (patch == null || patch.callSuper()) ? this.eventName : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public JSONObject getPayload() {
        // Key "c"; a non-deferring patch can substitute the payload.
        Patch patch = EvdezoCrashReporter.getPatch(SocketEmitSingle.class, "c", null);
        // Example: a payload given as a Map is not a JSONObject, so this returns null rather than
        // a converted object.
        return (patch == null || patch.callSuper()) ? this.payload : (JSONObject) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
}
