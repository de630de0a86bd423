/*
 * Sends the SDK initialization request. On construction it reads stored sync events and, if there
 * are any, builds a JSON body holding them together with filters, the patch-list version, push and
 * test-group flags, and app and device parameters. createConnection posts that prebuilt body to
 * the /dashboard/initializesdk path under the base URL, and returns no connection when nothing was
 * built. The parsed events stay in syncEvents so that saveEvents can write them back to
 * EventStore.
 */
package io.evdezo.pebbletracesdk.init;

import android.content.Context;

import io.evdezo.pebbletracesdk.config.TraceRecord;
import io.evdezo.pebbletracesdk.UrlProvider;
import io.evdezo.pebbletracesdk.attributes.AttributeManager;
import io.evdezo.pebbletracesdk.common.util.StringUtils;
import io.evdezo.pebbletracesdk.net.http.OpenableConnection;
import io.evdezo.pebbletracesdk.net.http.JsonPostConnection;
import io.evdezo.pebbletracesdk.callbacks.HttpResponse;
import io.evdezo.pebbletracesdk.callbacks.EventCallback;
import io.evdezo.ast.json.EvdezoJsonArray;
import io.evdezo.ast.json.JsonException;
import io.evdezo.ast.json.EvdezoJsonObject;

import java.util.ArrayList;
import java.util.TimeZone;

public class InitializeSdkRequest extends HttpResponse {
    private static String TAG = "a";

    /**
     * Filled by buildBody from storage and left null when storage held no events; saveEvents
     * passes this same list back to EventStore.
     */
    private ArrayList<SyncEvent> syncEvents;
    // Built once when the instance is created; null when there are no stored events
    private EvdezoJsonObject request = buildBody(true);

    public InitializeSdkRequest(Context context, TraceRecord traceRecord, EventCallback eventCallback) {
        super(context, traceRecord, eventCallback);
    }

    /**
     * Writes is_filter_updated into the already built body just before connecting, reading the
     * test-group flag again so that a change made after construction is sent; if the put throws a
     * JSON error, the earlier value stays.
     */
    private void putFilterUpdated(EvdezoJsonObject jsonObject) {
        try {
            jsonObject.put("is_filter_updated", StringUtils.getBoolean(context, "is_in_testgroup"));
        } catch (JsonException ignored) {
        }
    }

    @Override
    public EvdezoJsonObject buildBody(boolean isManual) {
        boolean isInTestgroup = StringUtils.getBoolean(context, "is_in_testgroup");
        // Filters are added before the empty check, so they are added to params even when the
        // method goes on to return null.
        addParam("filters", AttributeManager.getInstance().getFilters(isInTestgroup));

        EvdezoJsonArray jsonarray = EventStore.loadEvents(context);
        int eventsCount = jsonarray != null ? jsonarray.length() : 0;
        if (jsonarray != null && eventsCount != 0) {
            syncEvents = new ArrayList<>(eventsCount);
            EvdezoJsonArray eventsSyncArray = new EvdezoJsonArray();
            for (int i = 0; i < eventsCount; i++) {
                SyncEvent syncEvent;
                try {
                    // An entry that fails JSON parsing is skipped, so the batch and syncEvents can
                    // hold fewer items than storage; for example, 3 stored entries with 1 bad one
                    // give 2.
                    syncEvent = new SyncEvent((EvdezoJsonObject) jsonarray.get(i));
                    syncEvents.add(syncEvent);
                    eventsSyncArray.put(syncEvent.getPayload());
                } catch (JsonException e) {
                    e.printStackTrace();
                }
            }
            addParam("batch", eventsSyncArray);
            addParam("patch_list_version", StringUtils.getValue(context, "evdezo_patch_list_version", null));
            boolean isPushInitiated = StringUtils.getBoolean(context, "evdezo_initsdk_is_push_initiated");
            addParam("is_push_initiated", Boolean.valueOf(isPushInitiated));
            // Takes its value from the same is_in_testgroup flag that chose the filters above.
            addParam("is_filter_updated", Boolean.valueOf(StringUtils.getBoolean(context, "is_in_testgroup")));
            return super.buildBody(isManual);
        } else {
            return null;
        }
    }

    @Override
    protected OpenableConnection createConnection() {
        if (request == null) {
            return null;
        } else {
            putFilterUpdated(request);
            String path = UrlProvider.getBaseUrl(context) + "/dashboard/initializesdk";
            return new JsonPostConnection(getTraceRecord().getUrl(), path, request);
        }
    }

    public void saveEvents() {
        EventStore.saveEvents(context, this.syncEvents);
    }

    @Override
    public EvdezoJsonObject buildParams() {
        // Reuses an existing params object, so values added earlier are kept instead of being
        // discarded.
        if (params == null) {
            params = new EvdezoJsonObject();
        }
        addParam("app_id", traceRecord.getId());
        addParam("app_version", traceRecord.getData().versionName);
        addParam("app_build_number", String.valueOf(traceRecord.getData().versionCode));
        addParam("device_id", traceRecord.getTag());
        addParam("sdk_version", "7.0.5");
        addParam("os", "android");
        // getRawOffset is in milliseconds and ignores daylight saving; for example, UTC+5:30 gives
        // 19800000.
        addParam("tz_offset", TimeZone.getDefault().getRawOffset());
        addParam("time", String.valueOf(System.currentTimeMillis()));
        return params;
    }

    @Override
    public void run() {
        super.run();
    }
}
