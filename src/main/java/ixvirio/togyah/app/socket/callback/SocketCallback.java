/*
 * Declares the three callbacks a socket event handler receives: a response string, an error string
 * and an ack id. Static helpers in the nested class call onResponse or onError with an omitted
 * argument replaced by an empty string.
 */
package ixvirio.togyah.app.socket.callback;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

public interface SocketCallback {

    void onResponse(String response);

    void onError(String error);

    void onAck(String ackId);

    @EvdezoInclude
    final class SocketCallbackDefaults {
        /**
         * Bit 0 of i marks response as omitted, so i = 1 calls onResponse with "" and i = 0 passes
         * response through. A non-null thisObj throws UnsupportedOperationException. A patch whose
         * callSuper is false receives the call instead, with i boxed.
         */
        public static void onResponse$default(SocketCallback obj, String response, int i, Object thisObj) {

            Patch patch = EvdezoCrashReporter.getPatch(SocketCallbackDefaults.class, "a", SocketCallback.class, String.class, int.class, Object.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(SocketCallbackDefaults.class)
                        .setArguments(new Object[]{obj, response, new Integer(i), thisObj}).toPatchJoinPoint());
                return;
            }
            if (thisObj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onResponse");
            }
            if ((i & 1) != 0) {
                response = "";
            }
            obj.onResponse(response);
        }

        /** As onResponse$default: bit 0 of i marks error as omitted and replaces it with "". */
        public static void onError$default(SocketCallback obj, String error, int i, Object thisObj) {
            if (thisObj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onError");
            }
            if ((i & 1) != 0) {
                error = "";
            }
            obj.onError(error);
        }
    }
}
