/*
 * Builds and sends an HTTP POST of a fixed byte body, signing the body with the key and passing
 * the signature as the q query parameter. openConnection2 writes the whole body before returning,
 * so the caller only reads the response.
 */
package io.evdezo.pebbletracesdk.net.http;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import io.evdezo.crypto.HmacSigner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpPostConnection implements OpenableConnection {

    private String url;
    private String key;
    private byte[] body = null;

    public HttpPostConnection(String key, String url, byte[] body) {
        this.url = url;
        this.body = body;
        this.key = key;
    }

    public String getContentType() {
        return "application/octet-stream";
    }

    @Override
    public HttpURLConnection openConnection2() throws IOException {

        String sig = null;
        try {
            sig = HmacSigner.sign(this.key, this.body);
        } catch (Exception e) {}

        // If signing threw, sig is null and the URL goes out without the q parameter.
        String _url = this.url;
        if (sig != null)    _url += ("?q=" + sig);

        HttpURLConnection urlConnection = null;
        // body must be non-null here; JsonPostConnection substitutes an empty array for it.
        int payloadSize = body.length;

        URL url = new URL(_url);
        urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
        urlConnection.setRequestMethod("POST");
        urlConnection.setRequestProperty("Content-Type", getContentType());
        urlConnection.setRequestProperty("Content-Length", String.valueOf(payloadSize));
        urlConnection.setDoOutput(true);

        OutputStream os = null;
        boolean sent = false;
        try {
            os = urlConnection.getOutputStream();
            os.write(body);
            os.close();
            sent = true;
        } finally {
            // On a write failure the stream is closed and the connection dropped, and the
            // IOException still reaches the caller.
            if (!sent) {
                if (os != null) {
                    try { os.close(); } catch (IOException e) {}
                }
                urlConnection.disconnect();
            }
        }
        return urlConnection;
    }

}
