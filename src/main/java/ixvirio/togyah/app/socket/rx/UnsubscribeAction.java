/*
 * Cancellable set on each subscription's emitter; it takes that subscription's ForwardingCallback
 * off the socket client when the subscriber disposes.
 */
package ixvirio.togyah.app.socket.rx;

import io.reactivex.ObservableEmitter;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import ixvirio.togyah.app.socket.callback.SocketClient;

@EvdezoInclude
final class UnsubscribeAction implements io.reactivex.functions.Cancellable {
    final SocketClient socket;
    final ForwardingCallback listener;
    final RxSocketSource source;
    final ObservableEmitter emitter;

    /**
     * Reads the event name from the source at cancel time; this is the same source that supplied
     * the name to addListener when subscribing.
     */
    @Override
    public final void cancel() {
        Patch patch = EvdezoCrashReporter.getPatch(UnsubscribeAction.class, "a", null);
        if (patch != null && !patch.callSuper()) {


            patch
                    .apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[0])
                            .toPatchJoinPoint());

            return;
        }


        socket.removeListener(this.source.getEventName(), this.listener);
    }

    /**
     * Built in RxSocketSource.subscribe with the client, the listener just added, and that source.
     */
    UnsubscribeAction(SocketClient socket, ForwardingCallback listener, RxSocketSource source, ObservableEmitter emitter) {
        this.socket = socket;
        this.listener = listener;
        this.source = source;
        this.emitter = emitter;
    }
}
