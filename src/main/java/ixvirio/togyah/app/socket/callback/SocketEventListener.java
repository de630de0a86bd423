package ixvirio.togyah.app.socket.callback;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import io.socket.emitter.Emitter;

/**
 * Socket.IO listener that logs each event and hands the ack (second argument)
 * and the response (first argument) on to the callback methods.
 */
@EvdezoInclude
public abstract class SocketEventListener implements SocketCallback, Emitter.Listener {
    private final String eventName;
    private final String tag;

    /**
     * The tag is fixed, so every subclass logs under the same name. getTag() returns it unless an
     * active patch supplies another value.
     */
    public SocketEventListener(String eventName) {
        Intrinsics.checkParameterIsNotNull(eventName, "eventName");
        this.eventName = eventName;
        this.tag = "SocketListener";
    }

    public final String getTag() {
        Patch patch = EvdezoCrashReporter.getPatch(SocketEventListener.class, "a", null);
        return (patch == null || patch.callSuper()) ? this.tag : (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public void call(Object... objArr) {
        // A Evdezo patch that does not defer to the original replaces this body.
        Patch patch = EvdezoCrashReporter.getPatch(SocketEventListener.class, "call", Object[].class);
        if (patch == null || patch.callSuper()) {
            Intrinsics.checkParameterIsNotNull(objArr, "args");
            Log.d(this.tag, eventName + " : call");
            // Only a second argument that is present and non-null reaches onAck. It is handed on
            // before the response, so onAck always runs first when both exist.
            if (objArr.length > 1 && objArr[1] != null) {
                Log.d(this.tag, eventName + " : ack : " + objArr[1]);
                onAck(String.valueOf(objArr[1]));
            }
            if (objArr.length > 0) {
                Log.d(this.tag, eventName + " : response : " + objArr[0]);
                // String.valueOf turns a null first argument into the text "null", so onResponse
                // still runs.
                onResponse(String.valueOf(objArr[0]));
                return;
            }
            // With no arguments at all, neither onAck nor onResponse runs, and the error path is
            // taken instead.
            Log.d(this.tag, eventName + " : response called with args value");
            SocketCallback.SocketCallbackDefaults.onError$default(this, null, 1, null);
            return;
        }
        // The patch receives the original argument array as its single argument.
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{objArr}).toPatchJoinPoint());
    }
}
