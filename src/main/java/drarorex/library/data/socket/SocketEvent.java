/*
 * Socket connection lifecycle events, each holding the lowercase string that getValue returns,
 * e.g. EVENT_CONNECT_ERROR gives connect_error.
 */
package drarorex.library.data.socket;

public enum SocketEvent {
    EVENT_CONNECT("connect"),
    EVENT_CONNECTING("connecting"),
    EVENT_DISCONNECT("disconnect"),
    EVENT_ERROR("error"),
    EVENT_CONNECT_ERROR("connect_error"),
    EVENT_CONNECT_TIMEOUT("connect_timeout"),
    AUTH_ERROR("auth_error");

    private final String value;

    private SocketEvent(String value) {
        this.value = value;
    }
    public final String getValue() {
        return this.value;
    }
}
