/*
 * Base for one-shot socket requests exposed as an RxJava Single. subscribe stores the emitter,
 * then emits getEventName and getPayload together with a SocketAck callback. A reply through
 * onResponse goes to handleAck, which parses it with Gson into clazz and calls onSuccess. An error
 * through onError goes to handleAckError, which calls tryOnError. onAck answers by emitting an
 * "ack" event carrying the id.
 */
package ixvirio.togyah.app.socket.rx;

import android.util.Log;

import com.google.gson.Gson;

import ixvirio.togyah.app.socket.callback.SocketAck;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public abstract class RxSocketSingle<T> extends RxSocketBase implements SingleOnSubscribe<T> {
    private final String tag;
    private final Class<T> clazz;
    private SingleEmitter<T> emitter;

    public RxSocketSingle(Class<T> clazz, RxSocket rxSocket) {
        super(rxSocket);
        this.clazz = clazz;
        this.tag = "RxSocketSingleEmit";
    }

    @Override
    public String getTag() {
        Patch patch = EvdezoCrashReporter.getPatch(RxSocketSingle.class, "a", null);
        if (patch != null) {
            return (String) (!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : super.getTag());
        }
        return tag;
    }

    @Override
    public void subscribe(SingleEmitter<T> e) {

        Patch patch = EvdezoCrashReporter.getPatch(RxSocketSingle.class, "a", SingleEmitter.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{e})
                    .toPatchJoinPoint());
            return;
        }
        // Stored before the emit so that a reply arriving at once finds the emitter set.
        this.emitter = e;
        Log.d(getTag(), getEventName() + " - Payload : " + getPayload());
        getRxSocket().getSocket().emit(getEventName(), getPayload(), new SocketAck(getEventName()) {
            @Override
            public void onAck(String ackId) {

                // getClass() here is the anonymous SocketAck subclass, so these lookups are keyed
                // to it and not to RxSocketSingle.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", String.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{ackId})
                            .toPatchJoinPoint());
                    return;
                }
                // Sent on the same client as the request, with the event name "ack" and the id as
                // the only argument.
                RxSocketSingle.this.getRxSocket().getSocket().emit("ack", ackId);
            }

            @Override
            public void onResponse(String response) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "b", String.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{response})
                            .toPatchJoinPoint());
                    return;
                }
                RxSocketSingle.this.handleAck(response);
            }

            @Override
            public void onError(String error) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "c", String.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error})
                            .toPatchJoinPoint());
                    return;
                }
                RxSocketSingle.this.handleAckError(error);
            }
        });
    }

    public void handleAck(String args) {

        Patch patch = EvdezoCrashReporter.getPatch(RxSocketSingle.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{args})
                    .toPatchJoinPoint());
            return;
        }
        Log.d(getTag(), getEventName() + " - Ack response = " + args);
        // Unlike deliver in RxSocketObservable, "{}" is not skipped here; Gson turns it into a
        // clazz instance with default field values, which is still emitted.
        T _emit = new Gson().fromJson(args, clazz);
        SingleEmitter<T> emitter = this.emitter;
        // A Single takes only one result; once it has succeeded or been disposed, further
        // onSuccess calls have no effect.
        if (emitter != null)
            emitter.onSuccess(_emit);
    }

    public void handleAckError(String errorString) {

        Patch patch = EvdezoCrashReporter.getPatch(RxSocketSingle.class, "b", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{errorString})
                    .toPatchJoinPoint());
            return;
        }
        Log.d(getTag(), getEventName() + " - Ack error : " + errorString);
        SingleEmitter<T> emitter = this.emitter;
        if (emitter != null)
            emitter.tryOnError(new Exception(errorString));
    }

}
