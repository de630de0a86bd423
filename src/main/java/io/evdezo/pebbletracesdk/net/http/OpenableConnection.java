/*
 * Lets callers obtain an HttpURLConnection without knowing how the request is built.
 */
package io.evdezo.pebbletracesdk.net.http;

import java.io.IOException;
import java.net.HttpURLConnection;

public interface OpenableConnection {
    public HttpURLConnection openConnection2() throws IOException;
}
