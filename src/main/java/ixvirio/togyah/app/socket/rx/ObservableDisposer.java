/*
 * A Cancellable that RxSocketObservable installs on its emitter, so that disposing the
 * subscription removes the listener added in subscribe. It keeps the client, listener, observable
 * and emitter it was built with.
 */
package ixvirio.togyah.app.socket.rx;

import ixvirio.togyah.app.socket.callback.SocketClient;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Cancellable;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
final class ObservableDisposer implements Cancellable {
    final SocketClient socketClient;
    final SocketResponseListener listener;
    final RxSocketObservable observable;
    final ObservableEmitter emitter;

    @Override
    public final void cancel() {
        Patch patch = EvdezoCrashReporter.getPatch(ObservableDisposer.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // The event name is read from the observable when cancel runs and must equal the name used
        // when the listener was added, or removeListener finds nothing to remove.
        socketClient.removeListener(observable.getEventName(), listener);
    }

    ObservableDisposer(SocketClient argSocketClient, SocketResponseListener argListener, RxSocketObservable argObservable, ObservableEmitter argEmitter) {
        this.socketClient = argSocketClient;
        this.listener = argListener;
        this.observable = argObservable;
        this.emitter = argEmitter;
    }
}
