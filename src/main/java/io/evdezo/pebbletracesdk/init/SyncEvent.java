/*
 * Wraps one sync record as a JSON object. The first constructor builds a new record with
 * manual_sync, event_time and patches_applied, while the second wraps an object loaded from
 * storage. getData and getPayload both return that object itself.
 */
package io.evdezo.pebbletracesdk.init;

import io.evdezo.ast.json.JsonException;
import io.evdezo.ast.json.EvdezoJsonObject;

public class SyncEvent {
    private EvdezoJsonObject data = null;

    public SyncEvent(long eventTime, EvdezoJsonObject patchesApplied, boolean isManual, boolean isManualSync) {
        data = new EvdezoJsonObject();
        putManualSync(isManual);
        putEventTime(eventTime);
        putPatches(patchesApplied);
        // isManualSync only reaches a no-op, so manual_sync holds just the isManual value.
        setManualSync(isManualSync);
    }

    public SyncEvent(EvdezoJsonObject data) {
        this.data = data;
        // A null stored object is replaced with an empty one, so later puts and toString still
        // have an object to use.
        if(this.data == null){
            this.data = new EvdezoJsonObject();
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

    public void putPatches(EvdezoJsonObject patches) {
        try {
            data.put("patches_applied", patches);
        } catch (JsonException ignored) {
        }
    }

    // No-op
    public void setManualSync(boolean isManualSync) {

    }

    public EvdezoJsonObject getData() {
        return data;
    }

    public EvdezoJsonObject getPayload() {
        return getData();
    }

    @Override
    public String toString() {
        return data.toString();
    }
}
