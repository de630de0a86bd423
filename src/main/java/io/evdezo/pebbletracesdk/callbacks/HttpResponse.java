package io.evdezo.pebbletracesdk.callbacks;

import android.content.Context;

import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.pebbletracesdk.config.TraceRecord;
import io.evdezo.pebbletracesdk.log.LogLevel;
import io.evdezo.pebbletracesdk.log.Logger;
import io.evdezo.pebbletracesdk.net.http.OpenableConnection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * One request of the SDK to its server, run on the SDK's executor. The subclass builds the body
 * and the connection; run() sends it and hands the response text (null on failure) to the
 * callback.
 */
public abstract class HttpResponse implements Runnable {

    protected Context context;
    protected TraceRecord traceRecord;
    protected EventCallback eventCallback;
    protected EvdezoJsonObject params;
    protected EvdezoJsonObject body;

    public HttpResponse(Context context, TraceRecord traceRecord, EventCallback eventCallback) {
        this.context = context;
        this.traceRecord = traceRecord;
        this.eventCallback = eventCallback;
    }

    public TraceRecord getTraceRecord() {
        return traceRecord;
    }

    /**
     * The body as last built.
     */
    public EvdezoJsonObject getRequestBody() {
        return body;
    }

    protected void addParam(String key, Object value) {
        if (params == null) {
            params = new EvdezoJsonObject();
        }
        params.put(key, value);
    }

    public EvdezoJsonObject buildParams() {
        if (params == null) {
            params = new EvdezoJsonObject();
        }
        return params;
    }

    /**
     * The body sent: the params added so far.
     */
    public EvdezoJsonObject buildBody(boolean validate) {
        body = buildParams();
        return body;
    }

    /**
     * The connection with the request written, or null when there is nothing to send.
     */
    protected abstract OpenableConnection createConnection();

    @Override
    public void run() {
        String response = null;
        HttpURLConnection connection = null;
        try {
            OpenableConnection openable = createConnection();
            if (openable == null) {
                return;
            }
            connection = openable.openConnection2();
            if (connection.getResponseCode() / 100 == 2) {
                response = read(connection.getInputStream());
            }
        } catch (IOException e) {
            Logger.logThrowable(e, LogLevel.all);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        if (eventCallback != null) {
            eventCallback.handle(this, response);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
