/*
 * Defines the socket operations used elsewhere: setting a connection target, connecting,
 * disconnecting, checking state, emitting events and adding or removing event listeners.
 */
package ixvirio.togyah.app.socket.callback;

import java.net.URISyntaxException;

public interface SocketClient {

    void connectTo(String url, String token, String... args) throws URISyntaxException;

    void connect();

    Boolean isConnected();

    boolean isInitialized();

    void disconnect();

    void removeAllListeners();

    void disconnectAndRelease();

    void emit(String event, Object... objects);

    void addListener(String event, Object listener);

    void removeListener(String event, Object listener);

}
