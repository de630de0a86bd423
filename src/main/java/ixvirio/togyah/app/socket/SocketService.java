/*
 * Android bound service that ties the shared RxSocket singleton to the lifetime of its clients.
 * Binding asks the socket to reconnect and returns a binder. Unbinding disconnects the socket,
 * drops its listeners and releases the client. Each callback first asks the crash reporter for a
 * patch registered for that method; if one is found that does not defer to the original body, the
 * patch's result is returned instead of running the code below.
 */
package ixvirio.togyah.app.socket;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.socket.rx.RxSocket;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class SocketService extends Service {
    private final String tag = "GameSocketService";
    /**
     * One binder is created per service and returned on every bind; it declares no methods of its
     * own, so clients only learn that the service is bound.
     */
    private final SocketBinder binder = new SocketBinder();

    // Binder handed to clients of this service.
    @EvdezoInclude
    public final class SocketBinder extends Binder {
    }

    @Override
    public IBinder onBind(Intent intent) {
        Patch patch = EvdezoCrashReporter.getPatch(SocketService.class, "onBind", Intent.class);
        if (patch != null && !patch.callSuper()) {
            return (IBinder) patch
                    .apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[]{intent})
                            .toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(intent, "intent");

        Log.d(tag, "onBind called");
        // tryReconnect only calls connect when the socket client is already initialized, so a bind
        // that comes before RxSocket.start has run leaves the socket unconnected.
        RxSocket.Companion.getInstance().tryReconnect();
        return this.binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Patch patch = EvdezoCrashReporter.getPatch(SocketService.class, "onUnbind", Intent.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                return Conversions.booleanValue(patch
                        .apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch())
                                .setMethod(patch.getMethodForPatch())
                                .setTarget(this)
                                .setArguments(new Object[]{intent})
                                .toPatchJoinPoint()));
            }
            // When a patch is present and asks for the original behaviour, only the base onUnbind
            // runs here, so the disconnect and release steps below are skipped.
            return Conversions.booleanValue(super.onUnbind(intent));
        }

        Log.d(tag, "onUnBind called");
        RxSocket.Companion.getInstance().disconnect();
        // This runs disconnectAndRelease with no initialized check of its own, after disconnect,
        // which did nothing if the client was never initialized.
        RxSocket.Companion.getInstance().f();
        return super.onUnbind(intent);
    }
}
