package standin.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** An answer of the stand-in REST server: an HTTP status and a body that is written as JSON. */
public final class Reply {
    final int code;
    final Object body;
    final String type;

    private Reply(int code, Object body) {
        this(code, body, "application/json; charset=utf-8");
    }

    private Reply(int code, Object body, String type) {
        this.code = code;
        this.body = body;
        this.type = type;
    }

    public static Reply ok(Object body) {
        return new Reply(200, body);
    }

    public static Reply of(int code, Object body) {
        return new Reply(code, body);
    }

    /** A file: its bytes as they are, of the content type given. */
    public static Reply bytes(String type, byte[] data) {
        return new Reply(200, data, type);
    }

    /** The app's error shape: {status_code, status: "error", message}. */
    public static Reply error(int code, String message) {
        return new Reply(code, map("status_code", code, "status", "error", "message", message));
    }

    /** Thrown by a route to end the request with this reply (see {@link Request#signedIn()}). */
    public static final class Failure extends RuntimeException {
        final Reply reply;

        public Failure(Reply reply) {
            super(null, null, false, false);
            this.reply = reply;
        }
    }

    /** An ordered JSON object from keys and values. */
    public static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    public static List<Object> list(Object... values) {
        return new ArrayList<>(Arrays.asList(values));
    }
}
