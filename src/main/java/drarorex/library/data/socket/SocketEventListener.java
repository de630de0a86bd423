/*
 * Callback for a named event with its string payload, and for disconnection.
 */
package drarorex.library.data.socket;

public interface SocketEventListener {
    void onEvent(String event, String payload);

    void onDisconnected();
}
