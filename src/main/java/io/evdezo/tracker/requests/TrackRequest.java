/*
 * Posts a tracking request: buildBody adds the record's id as "a", its tag as "di" and, when
 * present, the event array as "events" before the parent builds the body, and createConnection
 * sends that body as JSON to the record's URL.
 */
package io.evdezo.tracker.requests;

import android.content.Context;

import io.evdezo.ast.json.EvdezoJsonArray;
import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.pebbletracesdk.config.TraceRecord;
import io.evdezo.pebbletracesdk.callbacks.EventCallback;
import io.evdezo.pebbletracesdk.callbacks.HttpResponse;
import io.evdezo.pebbletracesdk.net.http.JsonPostConnection;
import io.evdezo.pebbletracesdk.net.http.OpenableConnection;

public class TrackRequest extends HttpResponse {

    EvdezoJsonArray payload;
    String eventName;

    public TrackRequest(Context context, TraceRecord record, String eventName, EvdezoJsonArray experimentList, EventCallback eventCallback) {
        super(context, record, eventCallback);
        this.payload = experimentList;
        this.eventName = eventName;
    }

    @Override
    public EvdezoJsonObject buildBody(boolean validate) {
        addParam("a", getTraceRecord().getId());
        addParam("di", getTraceRecord().getTag());
        // A null array omits "events" entirely.
        if (payload != null) {
            addParam("events", payload);
        }

        return super.buildBody(validate);
    }

    @Override
    protected OpenableConnection createConnection() {
        EvdezoJsonObject data = buildBody(true);
        // A null body from validation yields no connection.
        return (data == null ? null : new JsonPostConnection(getTraceRecord().getUrl(), eventName, data));
    }
}
