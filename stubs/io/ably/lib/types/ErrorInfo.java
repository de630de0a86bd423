// Stand-in for Ably's ErrorInfo (io.ably:ably-android at a clashing version).
package io.ably.lib.types;

public class ErrorInfo {

    public final String message;
    public final int code;

    public ErrorInfo(String message, int code) {
        this.message = message;
        this.code = code;
    }

    @Override
    public String toString() {
        return "{ErrorInfo message=" + message + " code=" + code + "}";
    }
}
