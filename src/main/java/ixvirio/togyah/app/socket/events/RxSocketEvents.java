/*
 * Builds RxJava streams over one RxSocket: one stream made at construction for initialization, and
 * a new stream per call for lifecycle events, custom listens and one-shot emits. Each observe,
 * listen and emit method first asks EvdezoCrashReporter for a patch keyed by this class, a short
 * method key and the parameter types. When none is found or the patch's callSuper() is true, the
 * method's own body runs; otherwise patch.apply gets a join point holding this instance and the
 * arguments, and its result is cast and returned. The RxSocket given to the constructor is kept
 * and handed to every source built here, so all streams act on the same socket.
 */
package ixvirio.togyah.app.socket.events;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.socket.rx.RxSocket;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * Rx streams for the socket's lifecycle events and for custom emitted events.
 * Apart from the connect and connect_error streams, the lifecycle streams are null unless the
 * socket reports isConnected().
 */
@EvdezoInclude
public final class RxSocketEvents {
    /**
     * Created once in the constructor and returned as the same object by every observeInitialized
     * call; RxJava's Observable.create runs the SocketInitializer source again for each new
     * subscription.
     */
    private final Observable<Object> events;
    /**
     * Shared by every source this class builds; never replaced after construction.
     */
    private final RxSocket rxSocket;

    public RxSocketEvents(RxSocket rxSocket) {
        Intrinsics.checkParameterIsNotNull(rxSocket, "rxSocket");
        this.rxSocket = rxSocket;
        // Nothing subscribes here, so building this Observable is cheap; the source's subscribe
        // logic runs later, once per subscriber.
        Observable<Object> create = Observable.create(new SocketInitializer(this.rxSocket));
        // Kotlin's null check on the created Observable; it throws if create returned null, before
        // the field is set.
        Intrinsics.checkExpressionValueIsNotNull((Object) create, "Observable.create(Socket\u2026ventObservable(rxSocket))");
        this.events = create;
    }

    public final Observable<Object> observeInitialized() {
        // Key "a" with no parameter types; listen also uses "a" but with Class, String and Object,
        // so the two lookups are told apart by signature.
        Patch patch = EvdezoCrashReporter.getPatch(RxSocketEvents.class, "a", null);
        return (patch == null || patch.callSuper()) ? this.events : (Observable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Each call builds a fresh "connect" stream, whether or not the socket is connected yet.
     */
    public final Observable<String> observeConnect() {
        // Key "b" with no parameters; emit shares "b" but with three parameter types.
        Patch patch = EvdezoCrashReporter.getPatch(RxSocketEvents.class, "b", null);
        // Unlike the other lifecycle streams there is no isConnected() gate, so callers can
        // subscribe before the first connection.
        return (patch == null || patch.callSuper()) ? Observable.create(new SocketConnectedObservable(this.rxSocket)) : (Observable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Stream for the "connecting" event: null while not connected.
     */
    public final Observable<String> observeConnecting() {
        // An active patch that does not defer decides the result before isConnected() is ever
        // consulted, so it may return a stream while disconnected.
        Patch patch = EvdezoCrashReporter.getPatch(RxSocketEvents.class, "c", null);
        // Callers must null-check: a socket that is not yet connected gives null, not an empty
        // stream.
        return (patch == null || patch.callSuper()) ? this.rxSocket.isConnected() ? Observable.create(new SocketConnectingObservable(this.rxSocket)) : null : (Observable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final Observable<String> observeConnectTimeout() {
        Patch patch = EvdezoCrashReporter.getPatch(RxSocketEvents.class, "d", null);
        // Gated like observeConnecting: null unless isConnected() is true at the moment of the
        // call, even if the socket connects right after.
        return (patch == null || patch.callSuper()) ? this.rxSocket.isConnected() ? Observable.create(new TimeoutEventObservable(this.rxSocket)) : null : (Observable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final Observable<String> observeError() {
        Patch patch = EvdezoCrashReporter.getPatch(RxSocketEvents.class, "e", null);
        // The error stream is only handed out while connected; code that subscribes early gets
        // null and has to ask again after connecting.
        return (patch == null || patch.callSuper()) ? this.rxSocket.isConnected() ? Observable.create(new ErrorEventObservable(this.rxSocket)) : null : (Observable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * "connect_error" stream. It can be obtained before the socket is up.
     */
    public final Observable<String> observeConnectError() {
        // Key "f"; each call builds a separate source, so two callers hold two independent
        // streams.
        Patch patch = EvdezoCrashReporter.getPatch(RxSocketEvents.class, "f", null);
        // No isConnected() gate, so connection failures can be observed before any connection
        // succeeds.
        return (patch == null || patch.callSuper()) ? Observable.create(new SocketConnectErrorObservable(this.rxSocket)) : (Observable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    public final Observable<String> observeDisconnect() {
        Patch patch = EvdezoCrashReporter.getPatch(RxSocketEvents.class, "g", null);
        // Because of the isConnected() gate, a caller must obtain this stream while connected;
        // after the socket has dropped, the call returns null and the disconnect cannot be
        // observed through it.
        return (patch == null || patch.callSuper()) ? this.rxSocket.isConnected() ? Observable.create(new SocketDisconnectedObservable(this.rxSocket)) : null : (Observable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Opens a typed stream for the custom event str, with cls giving the element type and obj the
     * optional payload passed to SocketEmitObservable.
     */
    public final <T> Observable<T> listen(Class<T> cls, String str, Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(RxSocketEvents.class, "a", Class.class, String.class, Object.class);
        if (patch == null || patch.callSuper()) {
            // Only cls and str are checked; obj may be null, and SocketEmitObservable then keeps a
            // null payload.
            Intrinsics.checkParameterIsNotNull(cls, "className");
            Intrinsics.checkParameterIsNotNull(str, "event");
            Observable<T> create = Observable.create(new SocketEmitObservable(cls, str, obj, this.rxSocket));
            Intrinsics.checkExpressionValueIsNotNull((Object) create, "Observable.create(Generi\u2026vent, payload, rxSocket))");
            return create;
        } else {
            // The patch result is cast to Observable without checking its element type against
            // cls.
            return (Observable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{cls, str, obj}).toPatchJoinPoint());
        }
    }

    /**
     * One-shot counterpart of listen: a Single built on SocketEmitSingle for event str with
     * optional payload obj.
     */
    public final <T> Single<T> emit(Class<T> cls, String str, Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(RxSocketEvents.class, "b", Class.class, String.class, Object.class);
        if (patch == null || patch.callSuper()) {
            Intrinsics.checkParameterIsNotNull(cls, "className");
            Intrinsics.checkParameterIsNotNull(str, "event");
            // SocketEmitSingle takes its arguments as class, socket, event, payload, a different
            // order from SocketEmitObservable's class, event, payload, socket; keep that in mind
            // when changing either constructor.
            Single<T> single = Single.create(new SocketEmitSingle(cls, this.rxSocket, str, obj));
            Intrinsics.checkExpressionValueIsNotNull((Object) single, "Single.create(GenericEmi\u2026 rxSocket,event,payload))");
            return single;
        }
        // As in listen, the patch result is cast to Single unchecked.
        return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{cls, str, obj}).toPatchJoinPoint());
    }
}
