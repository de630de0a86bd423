/*
 * Converts its JSON object to bytes once, in the constructor, and relies on the parent for signing
 * and sending; only the content type differs.
 */
package io.evdezo.pebbletracesdk.net.http;

import io.evdezo.ast.json.EvdezoJsonObject;

/**
 * Sends a EvdezoJsonObject as a UTF-8 POST body with a JSON content type.
 */
public class JsonPostConnection extends HttpPostConnection {
    public JsonPostConnection(String key, String url, EvdezoJsonObject data) {
        super(key, url, toBytes(data));
    }

    private static byte[] toBytes(EvdezoJsonObject data) {
        byte[] body = null;
        try {
            if (data != null) {
                body = data.toString().getBytes("UTF-8");
            }
        } catch (Exception e) {
            body = null;
        }
        // A null object or a failed encoding yields an empty body, so the parent never sees null.
        if (body == null)   body = new byte[0];
        return body;
    }

    @Override
    public String getContentType() {
        return "application/json";
    }
}
