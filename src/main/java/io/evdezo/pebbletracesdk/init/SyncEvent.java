package io.evdezo.pebbletracesdk.init;

import io.evdezo.ast.json.JsonException;
import io.evdezo.ast.json.JsonObject2;

/**
 * Wraps one event's JSON object. The payload and data are the same instance.
 */
public class SyncEvent {
    private JsonObject2 data = null;

    public SyncEvent(long eventTime, JsonObject2 patchesApplied, boolean isManual, boolean isManualSync) {
        data = new JsonObject2();
        putManualSync(isManual);
        putEventTime(eventTime);
        putPatches(patchesApplied);
        setManualSync(isManualSync);
    }

    /**
     * The given object is kept, not copied, so later changes show on both sides. A null becomes an
     * empty object, so toString and put never see null.
     */
    public SyncEvent(JsonObject2 data) {
        this.data = data;
        if(this.data == null){
            this.data = new JsonObject2();
        }
    }

    private void putManualSync(boolean isManual) {
        try {
            data.put("manual_sync", isManual);
        } catch (JsonException e) {
            e.printStackTrace();
        }
    }

    public long getEventTime() {
        return data.getLong("event_time");
    }

    public void putEventTime(long eventTime) {
        try {
            data.put("event_time", eventTime);
        } catch (JsonException ignored) {
        }
    }

    public void putPatches(JsonObject2 patches) {
        try {
            data.put("patches_applied", patches);
        } catch (JsonException ignored) {
        }
    }

    // No-op
    public void setManualSync(boolean isManualSync) {

    }

    public JsonObject2 getData() {
        return data;
    }

    public JsonObject2 getPayload() {
        return getData();
    }

    @Override
    public String toString() {
        return data.toString();
    }
}
