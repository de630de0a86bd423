/*
 * Base for observables that turn a repeating socket event into a stream of objects, parsed with
 * Gson into clazz. subscribe stores the emitter and registers a SocketResponseListener for
 * getEventName on the client taken from the RxSocket. It also installs an ObservableDisposer, so
 * disposal removes that listener. The listener then calls deliver for each response, which parses
 * and emits it, or deliverError, which ends the stream with an error.
 */
package ixvirio.togyah.app.socket.rx;

import android.util.Log;

import com.google.gson.Gson;

import ixvirio.togyah.app.socket.callback.SocketClient;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public abstract class RxSocketObservable<T> extends RxSocketBase implements ObservableOnSubscribe<T> {

    private final String tag;

    private Class<T> clazz;
    /**
     * Set by subscribe; a later subscribe replaces it, and deliver and deliverError always use the
     * current value.
     */
    private ObservableEmitter<T> emitter;

    public RxSocketObservable(Class<T> clazz, RxSocket rxSocket) {
        super(rxSocket);
        this.clazz = clazz;
        this.tag = "RxSocketObservableOn";
    }

    @Override
    public String getTag() {
        Patch patch = EvdezoCrashReporter.getPatch(RxSocketObservable.class, "a", null);
        // A patch whose callSuper is true returns RxSocketBase's tag instead of this class's own.
        if (patch != null) {
            return (String) (!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : super.getTag());
        }
        return tag;
    }

    @Override
    public void subscribe(ObservableEmitter<T> emitter) {

        Patch patch = EvdezoCrashReporter.getPatch(RxSocketObservable.class, "a", ObservableEmitter.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{emitter})
                    .toPatchJoinPoint());
            return;
        }
        this.emitter = emitter;

        // With IoSocketClient, a client whose socket is still null registers nothing here, and no
        // responses arrive.
        SocketClient sc = getRxSocket().getSocket();

        final SocketResponseListener listener = new SocketResponseListener(getEventName(), this, emitter);
        sc.addListener(getEventName(), listener);

        // The disposer holds this exact listener instance, which removeListener needs to find the
        // registration.
        emitter.setCancellable(new ObservableDisposer(sc, listener, this, emitter));
    }

    public void deliver(String args) {

        Patch patch = EvdezoCrashReporter.getPatch(RxSocketObservable.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{args})
                    .toPatchJoinPoint());
            return;
        }
        // An empty object "{}" is dropped without emitting; any other text, e.g. {"x":1}, is
        // parsed into clazz, and malformed JSON makes Gson throw to the caller.
        if (args.equals("{}")) return;
        T _emit = new Gson().fromJson(args, clazz);
        // Read into a local so the null check and onNext see the same emitter even if subscribe
        // replaces the field meanwhile.
        ObservableEmitter<T> emitter = this.emitter;
        if (emitter != null)
            emitter.onNext(_emit);
        else
            Log.e(getTag(), "Emitter is null");
    }

    public void deliverError(String errorString) {

        Patch patch = EvdezoCrashReporter.getPatch(RxSocketObservable.class, "b", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{errorString})
                    .toPatchJoinPoint());
            return;
        }
        ObservableEmitter<T> emitter = this.emitter;
        // The text is wrapped in a plain Exception, and onError ends the stream, so later deliver
        // calls emit nothing further.
        if (emitter != null)
            emitter.onError(new Exception(errorString));
    }

}
