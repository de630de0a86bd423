/*
 * Base for observables of one socket event. Subscribing registers a ForwardingCallback on the
 * shared socket client; each payload it forwards is decoded from JSON as a String and emitted, and
 * an error string ends the stream with an Exception. Cancelling a subscription removes that
 * listener through UnsubscribeAction. The event name, tag and RxSocket come from RxSocketBase.
 */
package ixvirio.togyah.app.socket.rx;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.socket.callback.SocketClient;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public abstract class RxSocketSource<T> extends RxSocketBase implements ObservableOnSubscribe<T> {
    /**
     * Holds the emitter of the latest subscription only. Each subscribe overwrites it, and every
     * listener still registered forwards into whatever emitter is stored here.
     */
    private ObservableEmitter<T> emitter;


    public RxSocketSource(RxSocket rxSocket) {
        super(rxSocket);
        // The null check runs after super(rxSocket), so RxSocketBase has already received the
        // argument by the time a null throws.
        Intrinsics.checkParameterIsNotNull(rxSocket, "rxSocket");
    }


    @Override
    public void subscribe(final ObservableEmitter<T> emitter) {
        Patch patch = EvdezoCrashReporter.getPatch(RxSocketSource.class, "a", ObservableEmitter.class);
        if (patch != null && !patch.callSuper()) {


            patch
                    .apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[]{emitter})
                            .toPatchJoinPoint());

            return;
        }


        Intrinsics.checkParameterIsNotNull(emitter, "emitter");;
        this.emitter = emitter;
        SocketClient socket = this.getRxSocket().getSocket();
        final ForwardingCallback listener = new ForwardingCallback(this.getEventName(), this, emitter);
        // The listener is added before the cancellable is set. Removal later uses the same event
        // name and the same listener object, so cancelling takes off only this subscription's
        // listener.
        socket.addListener(this.getEventName(), listener);
        emitter.setCancellable((io.reactivex.functions.Cancellable) (new UnsubscribeAction(socket, listener, this, emitter)));

    }

    public void onMessage(String args) {
        Patch patch = EvdezoCrashReporter.getPatch(RxSocketSource.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {


            patch
                    .apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[]{args})
                            .toPatchJoinPoint());

            return;
        }


        Intrinsics.checkParameterIsNotNull(args, "args");
        Log.v(this.getTag(), this.getEventName() + " - response " + args);
        TypeToken token = new MessageType();
        Gson gson = new Gson();
        // Example: a payload of "ready" with its JSON quotes decodes to the string ready, which is
        // what onNext receives.
        Object mesage = gson.fromJson(args, token.getType());

        ObservableEmitter emit = this.emitter;
        if (emit != null) {
            emit.onNext(mesage);
        } else {

            // With no stored emitter, as before any subscribe, the decoded message is dropped
            // after this log.
            Log.e(this.getTag(), "Emitter is null");
        }

    }

    public void onError(String errorString) {
        Patch patch = EvdezoCrashReporter.getPatch(RxSocketSource.class, "b", String.class);
        if (patch != null && !patch.callSuper()) {


            patch
                    .apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[]{errorString})
                            .toPatchJoinPoint());

            return;
        }
        Intrinsics.checkParameterIsNotNull(errorString, "errorString");


        Log.e(this.getTag(), this.getEventName() + " - onError " + errorString);
        ObservableEmitter emit = this.emitter;
        if (emit != null) {
            Exception exception = new Exception(errorString);
            // Under RxJava's rules onError ends the stream, so later messages to this emitter are
            // not delivered; with no emitter, the error is only logged.
            emit.onError((Throwable) exception);
        }


    }
}
