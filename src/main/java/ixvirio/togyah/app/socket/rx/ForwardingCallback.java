/*
 * Socket listener registered for one event name; it passes that event's payloads and errors to the
 * RxSocketSource that created it, and the source turns them into items or an error on its
 * observable. RxSocketSource.subscribe builds one of these per subscription, and UnsubscribeAction
 * removes it when that subscription is cancelled. Acknowledgements are only null-checked and are
 * not forwarded.
 */
package ixvirio.togyah.app.socket.rx;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.socket.callback.SocketListener;

import io.reactivex.ObservableEmitter;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class ForwardingCallback extends SocketListener {
    /**
     * The source whose onMessage and onError receive everything this listener hears; emission goes
     * through the source's own stored emitter.
     */
    final RxSocketSource source;
    final ObservableEmitter emitter;

    /**
     * RxSocketSource passes its own event name both here and to addListener.
     */
    ForwardingCallback(String eventName, RxSocketSource source, ObservableEmitter emitter) {
        super(eventName);
        this.source = source;
        this.emitter = emitter;
    }

    @Override
    public void onResponse(String response) {
        Patch patch = EvdezoCrashReporter.getPatch(ForwardingCallback.class, "b", String.class);
        if (patch != null && !patch.callSuper()) {


            patch
                    .apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[]{response})
                            .toPatchJoinPoint());

            return;
        }


        // A null response throws here, before anything is forwarded, so a null payload never
        // reaches the source.
        Intrinsics.checkParameterIsNotNull(response, "response");
        this.source.onMessage(response);
    }




    @Override
    public void onError(String error) {


        Patch patch = EvdezoCrashReporter.getPatch(ForwardingCallback.class, "c", String.class);
        if (patch != null && !patch.callSuper()) {


            patch
                    .apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[]{error})
                            .toPatchJoinPoint());

            return;
        }


        Intrinsics.checkParameterIsNotNull(error, "error");
        // The source wraps the error text in an Exception and sends it to its emitter, which ends
        // that observable stream.
        this.source.onError(error);
    }

    @Override
    public void onAck(String ackId){
        Patch patch = EvdezoCrashReporter.getPatch(ForwardingCallback.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {


            patch
                    .apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[]{ackId})
                            .toPatchJoinPoint());

            return;
        }
        // A null ackId throws; any other ack is accepted and then dropped.
        Intrinsics.checkParameterIsNotNull(ackId, "ackId");
    }
}
