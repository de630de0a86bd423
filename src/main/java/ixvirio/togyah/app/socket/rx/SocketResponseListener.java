/*
 * A socket event listener that forwards one event's traffic to an RxSocketObservable: responses go
 * to deliver and errors to deliverError. RxSocketObservable.subscribe creates one per subscription
 * and registers it on the SocketClient, and ObservableDisposer later removes that same instance.
 * It keeps the emitter it was built with, but forwarding goes through the observable, which uses
 * its own current emitter.
 */
package ixvirio.togyah.app.socket.rx;

import android.util.Log;

import ixvirio.togyah.app.socket.callback.SocketEventListener;

import io.reactivex.ObservableEmitter;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class SocketResponseListener extends SocketEventListener {
    final RxSocketObservable observable;
    final ObservableEmitter emitter;

    SocketResponseListener(String eventName, RxSocketObservable observable, ObservableEmitter emitter) {

        super(eventName);
        this.observable = observable;
        this.emitter = emitter;
    }

    @Override
    public void onResponse(String response) {
        Patch patch = EvdezoCrashReporter.getPatch(SocketResponseListener.class, "b", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{response})
                    .toPatchJoinPoint());
            return;
        }
        // getTag here comes from SocketEventListener, not from the observable.
        Log.d(getTag(), "onResponse() ->  '" + observable.getEventName() + "' : " + response + " ");
        // The raw string, "{}" included, is passed on; skipping and parsing happen in deliver.
        observable.deliver(response);
    }


    @Override
    public void onError(String error) {

        Patch patch = EvdezoCrashReporter.getPatch(SocketResponseListener.class, "c", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error})
                    .toPatchJoinPoint());
            return;
        }
        observable.deliverError(error);
    }

    @Override
    public void onAck(String ackId) {

        // Without a patch onAck does nothing, so acks on subscribed events get no reply here,
        // unlike RxSocketSingle, which emits "ack".
        Patch patch = EvdezoCrashReporter.getPatch(SocketResponseListener.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ackId})
                    .toPatchJoinPoint());
        }
    }

}
