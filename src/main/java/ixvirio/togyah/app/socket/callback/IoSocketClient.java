/*
 * Wraps a Socket.IO client socket behind SocketClient. connectTo builds the socket with
 * websocket-only transport, the token as a query parameter, reconnection turned off and a shared
 * OkHttpClient using a TLSv1.2 context. connect, emit and the listener methods then act on that
 * socket. Each method first asks EvdezoCrashReporter for a Patch; if one is found whose callSuper
 * is false, the patch runs in place of the body. The socket field is the shared state: it is null
 * until connectTo succeeds and again after disconnectAndRelease, and while it is null every call
 * on it is skipped, so connectTo must come first.
 */
package ixvirio.togyah.app.socket.callback;

import android.util.Log;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.Arrays;

import javax.net.ssl.SSLContext;

import okhttp3.OkHttpClient;

@EvdezoInclude
public final class IoSocketClient implements SocketClient {

    /**
     * Null before connectTo and after disconnectAndRelease; isInitialized and isConnected both
     * report false in that state.
     */
    private Socket socket;
    private final String tag = "IOSocket";
    /**
     * Built on the first connectTo and reused by later ones, so each socket this object creates
     * shares one client.
     */
    private OkHttpClient httpClient;

    public IoSocketClient() {
    }

    @Override
    public void connectTo(String url, String token, String... args) throws URISyntaxException {
        // getPatch looks up by class, a short key and the parameter types; a patch whose callSuper
        // is true falls through to the body below, any other receives url, token and args.
        Patch patch = EvdezoCrashReporter.getPatch(IoSocketClient.class, "a", String.class, String.class, String[].class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{url, token, args})
                    .toPatchJoinPoint());
            return;
        }
        // args is not read on this path; only url and token shape the socket.
        IO.Options options = createOptions();
        // Replaces any query the options held, so token abc gives the query string token=abc.
        options.query = "token=" + token;
        // With reconnection off, a dropped socket stays down until connect is called again.
        options.reconnection = false;

        // Only the first call builds the client; later calls skip this and reuse it.
        if (httpClient == null) {
            createSslClient();
        }
        // The same client serves as both HTTP call factory and websocket factory, so both use the
        // TLSv1.2 socket factory.
        options.callFactory = httpClient;
        options.webSocketFactory = httpClient;

        // IO.socket only creates the socket and does not open it; a malformed url throws
        // URISyntaxException before assignment, leaving any earlier socket in place.
        this.socket = IO.socket(url, options);
    }

    /**
     * Initialising the context with three nulls selects the default key managers, trust managers
     * and random source, so only the protocol is pinned.
     */
    private void createSslClient() {
        try {
            Patch patch = EvdezoCrashReporter.getPatch(IoSocketClient.class, "g", null);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                        .toPatchJoinPoint());
                return;
            }
            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            sslContext.init(null, null, null);
            httpClient = new OkHttpClient.Builder()
                    .sslSocketFactory(sslContext.getSocketFactory())
                    .build();

        } catch (Throwable throwable) {
            // Checked failures from getInstance or init, such as NoSuchAlgorithmException, pass
            // through rethrow unwrapped and reach the caller of connectTo even though no throws
            // clause names them.
            throw rethrow(throwable);
        }
    }

    @Override
    public boolean isInitialized() {
        // True as soon as a socket exists, even before connect; isConnected is the check for an
        // open connection.
        Patch patch = EvdezoCrashReporter.getPatch(IoSocketClient.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        return socket != null;
    }

    private IO.Options createOptions() {

        Patch patch = EvdezoCrashReporter.getPatch(IoSocketClient.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            return (IO.Options) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // The anonymous subclass sets transports in its initialiser; listing only websocket skips
        // HTTP long-polling.
        return new IO.Options() {{
            this.transports = new String[]{"websocket"};
        }};
    }

    @Override
    public void connect() {
        Patch patch = EvdezoCrashReporter.getPatch(IoSocketClient.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Called before connectTo, this does nothing.
        if (socket != null)
            socket.connect();
    }

    @Override
    public void disconnect() {
        Patch patch = EvdezoCrashReporter.getPatch(IoSocketClient.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        Log.d(tag, "Socket disconnect");
        // The socket and its listeners are kept, so a later connect reopens the same socket with
        // the same handlers.
        if (socket != null)
            socket.disconnect();
    }

    @Override
    public void disconnectAndRelease() {

        Patch patch = EvdezoCrashReporter.getPatch(IoSocketClient.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        Log.d(tag, "Socket disconnect and made socket null");
        if (socket != null)
            socket.disconnect();
        // Dropping the reference also drops every listener added to it; after a new connectTo,
        // listeners must be added again to the new socket.
        socket = null;
    }

    /**
     * False until connectTo has made the socket and it has connected.
     */
    @Override
    public Boolean isConnected() {

        Patch patch = EvdezoCrashReporter.getPatch(IoSocketClient.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (Boolean) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return socket != null && socket.connected();
    }

    @Override
    public void emit(String event, Object... args) {

        Patch patch = EvdezoCrashReporter.getPatch(IoSocketClient.class, "a", String.class, Object[].class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{event, args})
                    .toPatchJoinPoint());
            return;
        }
        Log.d(tag, "Emited Event - '" + event + "'");
        if (socket != null)
            socket.emit(event, Arrays.copyOf(args, args.length));
    }

    @Override
    public void addListener(String event, Object listener) {

        Patch patch = EvdezoCrashReporter.getPatch(IoSocketClient.class, "a", String.class, Object.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{event, listener})
                    .toPatchJoinPoint());
            return;
        }
        Log.d(tag, "Subscribe Event - '" + event + "'");
        // Only an Emitter.Listener is registered; any other object, null included, leaves the
        // socket unchanged.
        if (listener instanceof Emitter.Listener) {
            if (socket != null)
                socket.on(event, (Emitter.Listener) listener);
        } else {
            new Throwable("listener should implement Emitter.Listener");
        }
    }

    @Override
    public void removeListener(String event, Object listener) {

        Patch patch = EvdezoCrashReporter.getPatch(IoSocketClient.class, "b", String.class, Object.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{event, listener})
                    .toPatchJoinPoint());
            return;
        }
        Log.d(tag, "Unsubscribed " + event);
        if (listener instanceof Emitter.Listener) {
            // off removes only this listener instance for this event, so removal needs the same
            // object that was added.
            if (socket != null)
                socket.off(event, (Emitter.Listener) listener);
        } else {
            new Throwable("listener should implement Emitter.Listener");
        }
    }

    @Override
    public void removeAllListeners() {

        Patch patch = EvdezoCrashReporter.getPatch(IoSocketClient.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        Log.d(tag, "Unsubscribed All events");
        // removes every listener registered on the socket
        if (socket != null)
            socket.off();
    }

    // throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
