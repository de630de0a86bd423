package io.evdezo.pebbletracesdk.init;

import android.content.Context;

import io.evdezo.pebbletracesdk.config.TraceRecord;
import io.evdezo.pebbletracesdk.core.util.SdkUtils;
import io.evdezo.pebbletracesdk.filter.FilterManager;
import io.evdezo.pebbletracesdk.network.http.HttpCall;
import io.evdezo.pebbletracesdk.network.http.JsonPostCall;
import io.evdezo.pebbletracesdk.network.request.BaseRequest;
import io.evdezo.pebbletracesdk.callbacks.EventCallback;
import io.evdezo.ast.json.JsonArray2;
import io.evdezo.ast.json.JsonException;
import io.evdezo.ast.json.JsonObject2;

import java.util.ArrayList;
import java.util.TimeZone;

/**
 * Sends the stored sync events to /dashboard/initializesdk as one batch. If no events were stored
 * when the instance was created, no HTTP call is made.
 */
public class InitializeSdkRequest extends BaseRequest {
    private static String TAG = "a";

    /**
     * Stays null when no events are stored. It is declared above request because buildRequest
     * fills it while request is being initialized, and an initializer placed after request would
     * overwrite it.
     */
    private ArrayList<SyncEvent> syncEvents;
    // Built once when the instance is created; null when there are no stored events
    private JsonObject2 request = buildRequest(true);

    public InitializeSdkRequest(Context context, TraceRecord traceRecord, EventCallback eventCallback) {
        super(context, traceRecord, eventCallback);
    }

    private void putFilterUpdated(JsonObject2 jsonObject) {
        try {
            jsonObject.put("is_filter_updated", SdkUtils.getBoolean(context, "is_in_testgroup"));
        } catch (JsonException ignored) {
        }
    }

    @Override
    public JsonObject2 buildRequest(boolean isManual) {
        boolean isInTestgroup = SdkUtils.getBoolean(context, "is_in_testgroup");
        // Filters go into params before the event check, so they stay set even when this returns
        // null.
        putParam("filters", FilterManager.getInstance().getFilters(isInTestgroup));

        JsonArray2 jsonarray = EventStore.loadEvents(context);
        int eventsCount = jsonarray != null ? jsonarray.length() : 0;
        if (jsonarray != null && eventsCount != 0) {
            syncEvents = new ArrayList<>(eventsCount);
            JsonArray2 eventsSyncArray = new JsonArray2();
            for (int i = 0; i < eventsCount; i++) {
                SyncEvent syncEvent;
                // An entry that throws JsonException is logged and left out of both syncEvents and
                // batch, which keeps the two lists aligned.
                try {
                    syncEvent = new SyncEvent((JsonObject2) jsonarray.get(i));
                    syncEvents.add(syncEvent);
                    eventsSyncArray.put(syncEvent.getPayload());
                } catch (JsonException e) {
                    e.printStackTrace();
                }
            }
            putParam("batch", eventsSyncArray);
            putParam("patch_list_version", SdkUtils.getValue(context, "evdezo_patch_list_version"));
            boolean isPushInitiated = SdkUtils.getBoolean(context, "evdezo_initsdk_is_push_initiated");
            putParam("is_push_initiated", Boolean.valueOf(isPushInitiated));
            putParam("is_filter_updated", Boolean.valueOf(SdkUtils.getBoolean(context, "is_in_testgroup")));
            return super.buildRequest(isManual);
        } else {
            return null;
        }
    }

    @Override
    protected HttpCall createTask() {
        if (request == null) {
            return null;
        } else {
            // request was built at construction, so the test-group flag is read again here to send
            // its current value.
            putFilterUpdated(request);
            String path = SdkUtils.buildUrl("/dashboard/initializesdk", context);
            return new JsonPostCall(getSession().getClient(), path, request);
        }
    }

    /**
     * Writes back the events parsed during construction. Passes null when none were stored.
     */
    public void saveEvents() {
        EventStore.saveEvents(context, this.syncEvents);
    }

    @Override
    public JsonObject2 buildParams() {
        if (params == null) {
            params = new JsonObject2();
        }
        putParam("app_id", traceRecord.getAppId());
        putParam("app_version", traceRecord.getAppVersionInfo().versionName);
        putParam("app_build_number", String.valueOf(traceRecord.getAppVersionInfo().versionCode));
        putParam("device_id", traceRecord.getDeviceId());
        putParam("sdk_version", "7.0.5");
        putParam("os", "android");
        // This is the raw offset in milliseconds, without daylight saving. For example, UTC+05:30
        // gives 19800000.
        putParam("tz_offset", TimeZone.getDefault().getRawOffset());
        // Read on each call, so the time reflects the latest buildParams call.
        putParam("time", String.valueOf(System.currentTimeMillis()));
        return params;
    }

    @Override
    public void run() {
        super.run();
    }
}
