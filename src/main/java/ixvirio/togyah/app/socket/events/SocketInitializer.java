/*
 * Bridges socket connection callbacks into an RxJava Observable. subscribe stores the emitter and
 * registers this object as the socket's callback, after which onConnected and onError push items
 * through that emitter, and cancelling the subscription hands the socket a null callback. Both
 * outcomes go out as onNext items, an empty string for success and the error text for failure, so
 * these callbacks never complete or fail the stream. Each method first checks for an
 * EvdezoCrashReporter patch that, when its callSuper() is false, runs instead of the body.
 */
package ixvirio.togyah.app.socket.events;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.socket.rx.RxSocket;
import ixvirio.togyah.app.socket.rx.SocketCallback;

import io.reactivex.functions.Cancellable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class SocketInitializer implements SocketCallback, ObservableOnSubscribe<Object> {
    private final RxSocket socket;
    /**
     * Null until subscribe runs, so callbacks that arrive earlier are only logged. A later
     * subscribe overwrites it, so only the latest subscriber gets items.
     */
    private ObservableEmitter<Object> emitter;
    /**
     * Log tag for every message from this class, including the one written on cancel.
     */
    private final String name;

    public SocketInitializer(RxSocket rxsocket) {
        Intrinsics.checkParameterIsNotNull(rxsocket, "rxsocket");
        this.socket = rxsocket;
        this.name = "SocketInitializedEvent";
    }

    /**
     * UnsubscribeAction reaches the socket through this accessor, so a patch here also changes
     * which socket is told to drop its callback.
     */
    public final RxSocket getSocket() {
        Patch patch = EvdezoCrashReporter.getPatch(SocketInitializer.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (RxSocket) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.socket;
    }

    public final String getName() {
        Patch patch = EvdezoCrashReporter.getPatch(SocketInitializer.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.name;
    }

    @Override
    public void onConnected() {
        Patch patch = EvdezoCrashReporter.getPatch(SocketInitializer.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        Log.v(this.name, "initialized success");
        // Reading the field once into a local means the null check and the onNext call see the
        // same emitter.
        ObservableEmitter<Object> tVar = this.emitter;
        if (tVar != null) {
            tVar.onNext("");
        }
    }

    @Override
    public void onError(String error) {
        Patch patch = EvdezoCrashReporter.getPatch(SocketInitializer.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error}).toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(error, "error");
        Log.e(this.name, "initialized error " + error);
        ObservableEmitter<Object> tVar = this.emitter;
        if (tVar != null) {
            // Example: error "refused" is logged as "initialized error refused" and emitted
            // unchanged as "refused".
            tVar.onNext(error);
        }
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        Patch patch = EvdezoCrashReporter.getPatch(SocketInitializer.class, "a", ObservableEmitter.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{emitter}).toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(emitter, "emitter");
        // The emitter is stored before the socket gets this callback, so a callback fired as soon
        // as it is registered already finds an emitter to push into.
        this.emitter = emitter;
        this.socket.setCallback(this);
        // Ties disposal of the subscription to UnsubscribeAction, which undoes the setCallback
        // above.
        emitter.setCancellable(new UnsubscribeAction());
    }

    // Detaches this callback from the socket when the subscription is cancelled.
    @EvdezoInclude
    final class UnsubscribeAction implements Cancellable {
        UnsubscribeAction() {
        }

        @Override
        public void cancel() {
            Patch patch = EvdezoCrashReporter.getPatch(UnsubscribeAction.class, "a", null);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                return;
            }
            // Goes through getName and getSocket instead of the fields, so patches on those
            // accessors apply to cancellation too.
            Log.e(SocketInitializer.this.getName(), "initialized unsubscribe");
            SocketInitializer.this.getSocket().setCallback(null);
        }
    }
}
