/*
 * Process-wide singleton that owns the socket client, the connection settings and an optional
 * callback for connection outcomes. The URL and token live in static fields written through the
 * Companion setters. start reads both and makes the first connection only when neither is empty;
 * tryReconnect, disconnect and f act on the same client later. The event handler gets this
 * instance at construction, and RxSocketSource reaches the client through getSocket to add and
 * remove listeners. Each method first looks up a patch and, if one exists that does not call
 * through, returns the patch's result instead.
 */
package ixvirio.togyah.app.socket.rx;

import android.text.TextUtils;
import android.util.Log;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.common.logging.CrashReporter;
import ixvirio.togyah.app.socket.callback.IoSocketClient;
import ixvirio.togyah.app.socket.callback.SocketClient;
import ixvirio.togyah.app.socket.events.RxSocketEvents;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.net.URISyntaxException;

@EvdezoInclude
public final class RxSocket {
    private final String tag;
    /**
     * Created once in the constructor and never replaced, so every listener, connect and
     * disconnect goes to this one client.
     */
    private final SocketClient socket;
    /**
     * May stay null; each use below is null-checked, and setCallback replaces any earlier value.
     */
    private SocketCallback callback;
    private final RxSocketEvents eventHandler;

    private RxSocket() {
        this.tag = "RxSocket";
        this.socket = new IoSocketClient();
        // The handler keeps a reference back to this instance. The constructor is private and runs
        // once, for the static instance, so there is exactly one handler.
        this.eventHandler = new RxSocketEvents(this);
    }

    public final SocketClient getSocket() {
        Patch patch = EvdezoCrashReporter.getPatch(RxSocket.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (SocketClient) patch
                    .apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[0])
                            .toPatchJoinPoint());
        }
        return this.socket;
    }

    /**
     * Makes the actual connection with the given URL and token and no extra arguments. onConnected
     * fires as soon as connectTo returns without throwing. A URISyntaxException from a malformed
     * URL is logged, passed to the callback as its localized message and turned into false. Other
     * exceptions are not caught here.
     */
    private boolean a(String url, String token) {
        Patch patch = EvdezoCrashReporter.getPatch(RxSocket.class, "a", String.class, String.class);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch
                    .apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[]{url, token})
                            .toPatchJoinPoint()));
        }
        try {
            this.socket.connectTo(url, token, new String[0]);
            if (this.callback != null) {
                this.callback.onConnected();
            }
            return true;
        } catch (URISyntaxException e) {
            Log.e(this.tag, e.getMessage());
            if (this.callback != null) {
                String localizedMessage = e.getLocalizedMessage();
                // Throws if the exception has no localized message, so the callback only ever gets
                // a non-null string.
                Intrinsics.checkExpressionValueIsNotNull((Object) localizedMessage, "e.localizedMessage");
                this.callback.onError(localizedMessage);
            }
            return false;
        }
    }

    public final RxSocketEvents getEventHandler() {
        Patch patch = EvdezoCrashReporter.getPatch(RxSocket.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            return (RxSocketEvents) patch
                    .apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[0])
                            .toPatchJoinPoint());
        }
        return this.eventHandler;
    }

    /**
     * Passing null removes the current callback; after that, connection results are reported only
     * by the error log.
     */
    public final void setCallback(SocketCallback callback) {
        Patch patch = EvdezoCrashReporter.getPatch(RxSocket.class, "a", SocketCallback.class);
        if (patch != null && !patch.callSuper()) {
            patch
                    .apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[]{callback})
                            .toPatchJoinPoint());

            return;
        }
        this.callback = callback;
    }

    /**
     * Entry point for the first connection. It reads the static url and token, which hold empty
     * strings until the Companion setters run.
     */
    public final boolean start() {
        Patch patch = EvdezoCrashReporter.getPatch(RxSocket.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch
                    .apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[0])
                            .toPatchJoinPoint()));
        }

        // TextUtils.isEmpty is true for null or a zero-length string, so both values need at least
        // one character. For example, with url set and token still "", the else branch logs and
        // returns false without touching the socket.
        if (!TextUtils.isEmpty((CharSequence) url)&& !TextUtils.isEmpty((CharSequence) token))
          {
              return this.a(url, token);
          }

        else {
            CrashReporter.log("Socket URL or Token is empty");
            return false;
        }
    }

    /**
     * Reconnects only a client that is already initialized, calling connect without a URL or
     * token. Before any start it returns false and does nothing; true means only that connect was
     * called, since its outcome is not checked.
     */
    public final boolean tryReconnect() {
        Patch patch = EvdezoCrashReporter.getPatch(RxSocket.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch
                    .apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[0])
                            .toPatchJoinPoint()));
        }
        if (d()) {
            this.socket.connect();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reports whether the socket client is initialized; tryReconnect uses this as its guard.
     */
    public final boolean d(){
        Patch patch = EvdezoCrashReporter.getPatch(RxSocket.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch
                    .apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[0])
                            .toPatchJoinPoint()));
        }
        return this.socket.isInitialized();
    }

    /**
     * Boxed Boolean; on the patched path it is whatever the patch returns, cast.
     */
    public final Boolean isConnected() {
        Patch patch = EvdezoCrashReporter.getPatch(RxSocket.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (Boolean) patch
                    .apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[0])
                            .toPatchJoinPoint());
        }
        return this.socket.isConnected();
    }

    /**
     * Only an initialized client is disconnected, and all of its listeners are removed with it.
     * Returns false when there was nothing to disconnect.
     */
    public final boolean disconnect() {
        Patch patch = EvdezoCrashReporter.getPatch(RxSocket.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch
                    .apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(this)
                            .setArguments(new Object[0])
                            .toPatchJoinPoint()));
        }
        if (this.socket.isInitialized()) {
            this.socket.disconnect();
            this.socket.removeAllListeners();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Unlike disconnect, this calls disconnectAndRelease with no initialized check;
     * SocketService.onUnbind calls it right after disconnect.
     */
    public final void f() {
        Patch patch = EvdezoCrashReporter.getPatch(RxSocket.class, "f", null);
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
        this.socket.disconnectAndRelease();
    }

    /**
     * Static access point with no state of its own: its setters write RxSocket's static url and
     * token, and getInstance returns the eager singleton.
     */
    @EvdezoInclude
    public static final class RxSocketCompanion {



        private RxSocketCompanion() {
        }

        /**
         * Used by the Companion field below; the marker argument is ignored.
         */
        public /* synthetic */ RxSocketCompanion( DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final void setUrl(String url) {
            Patch patch = EvdezoCrashReporter.getPatch(RxSocketCompanion.class, "a", String.class);
            if (patch != null && !patch.callSuper()) {


                patch
                        .apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch())
                                .setMethod(patch.getMethodForPatch())
                                .setTarget(this)
                                .setArguments(new Object[]{url})
                                .toPatchJoinPoint());

                return;
            }
            // A null url throws here, before the static field is written.
            Intrinsics.checkParameterIsNotNull(url, "<set-?>");
            RxSocket.a(url);
        }

        public final void setToken(String token) {
            Patch patch = EvdezoCrashReporter.getPatch(RxSocketCompanion.class, "b", String.class);
            if (patch != null && !patch.callSuper()) {


                patch
                        .apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch())
                                .setMethod(patch.getMethodForPatch())
                                .setTarget(this)
                                .setArguments(new Object[]{token})
                                .toPatchJoinPoint());

                return;
            }
            Intrinsics.checkParameterIsNotNull(token, "<set-?>");
            RxSocket.b(token);
        }

        public final RxSocket getInstance() {
            Patch patch = EvdezoCrashReporter.getPatch(RxSocketCompanion.class, "a", null);
            if (patch != null && !patch.callSuper()) {


                return (RxSocket) patch
                        .apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch())
                                .setMethod(patch.getMethodForPatch())
                                .setTarget(this)
                                .setArguments(new Object[0])
                                .toPatchJoinPoint());
            }
            // Returns the same instance on every call.
            return RxSocket.i();
        }

    }

    public static final RxSocket.RxSocketCompanion Companion = new RxSocket.RxSocketCompanion((DefaultConstructorMarker) null);

    /**
     * Built eagerly when the class initializes, which also creates the socket client and the event
     * handler. It comes before url and token in textual order, so the constructor runs before
     * those two fields are set to ""; the constructor does not read them.
     */
    private static final RxSocket instance = new RxSocket();

    public static final RxSocket i() {
        Patch patch = EvdezoCrashReporter.getPatch(RxSocket.class, "i", null);
        if (patch != null && !patch.callSuper()) {


            return (RxSocket) patch
                    .apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(RxSocket.class)
                            .setArguments(new Object[0])
                            .toPatchJoinPoint());
        }
        return instance;
    }

    /**
     * Shared by all callers and written by the Companion setters; the empty default makes start
     * fail until both values are set.
     */
    private static String url = "";
    private static String token = "";


    /**
     * Unlike the Companion setter, this static writer does no null check; a stored null is treated
     * as empty by start.
     */
    public static final void a(String url) {
        Patch patch = EvdezoCrashReporter.getPatch(RxSocket.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {


            patch
                    .apply(new PatchJoinPoint.PatchJoinPointBuilder().
                            setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(RxSocket.class)
                            .setArguments(new Object[]{url}).toPatchJoinPoint());

            return;
        }

        RxSocket.url = url;
    }

    /**
     * Same as a(String) but for the token: there is no null check, and start reads the value on
     * its next call.
     */
    public static final void b(String token) {
        Patch patch = EvdezoCrashReporter.getPatch(RxSocket.class, "b", String.class);
        if (patch != null && !patch.callSuper()) {


            patch
                    .apply(new PatchJoinPoint.PatchJoinPointBuilder()
                            .setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch())
                            .setTarget(RxSocket.class)
                            .setArguments(new Object[]{token})
                            .toPatchJoinPoint());

            return;
        }


        RxSocket.token = token;
    }

}
