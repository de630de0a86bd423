/*
 * Starts a socket.io server on the local machine that accepts only clients whose query token is
 * "secret" and answers "echo" events with the text upper-cased. A SocketManager built with a fixed
 * authenticator emits "echo" before connecting, and the test waits for the acknowledgement and
 * checks which token the server saw. Conscrypt is turned off, so Robolectric does not install it
 * as the security provider for these connections.
 */
package drarorex.library.data.socket;

import static org.junit.Assert.assertEquals;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.Gson;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

/**
 * SocketManager against a socket.io server on this machine: it connects with the token in its
 * query, and an emit forced while still disconnected is queued and answered once connected.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SocketManagerTest {
    private SocketIOServer server;
    private final List<String> tokens = new ArrayList<>();
    private int port;

    @Before
    public void startServer() throws Exception {
        // A ServerSocket on port 0 gets a free port from the OS; it is closed before the socket.io
        // server binds that port.
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        // Every handshake's token is recorded before it is checked, so tokens shows what the
        // client sent even when authorization is refused.
        config.setAuthorizationListener(data -> {
            tokens.add(data.getSingleUrlParam("token"));
            return "secret".equals(data.getSingleUrlParam("token"));
        });
        server = new SocketIOServer(config);
        server.addEventListener("echo", Map.class, (client, data, ack) ->
                ack.sendAckData(null, String.valueOf(data.get("text")).toUpperCase()));
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void queuedEmitIsSentWithTheTokenOnceConnected() throws Exception {
        SocketManager manager = new SocketManager.Builder()
                .setAuthenticator(new SocketManager.Authenticator() {
                    @Override public void refreshToken() { }
                    @Override public void register(SocketEventListener listener) { }
                    // The URL carries the port chosen in startServer, so the manager connects to
                    // this test's server.
                    @Override public String getUrl() { return "http://127.0.0.1:" + port; }
                    @Override public String getToken() { return "secret"; }
                    @Override public boolean isAuthRequired() { return false; }
                })
                .setGson(new Gson())
                .build();

        // The final true makes the manager queue the emit while it is still disconnected, as the
        // class comment states; the 10-second timeout makes a lost acknowledgement fail the test
        // instead of blocking forever.
        String reply = manager.emitWithAck("echo", "{\"text\":\"hello\"}", String.class, true)
                .timeout(10, TimeUnit.SECONDS)
                .blockingGet();

        assertEquals("HELLO", reply);
        assertEquals("secret", tokens.get(0));
        // destroy closes the manager's socket so that its connection does not linger after the
        // test.
        manager.destroy();
    }
}
