package io.evdezo.tracker.sync;

import android.content.Context;
import android.content.SharedPreferences;

import io.evdezo.ast.json.EvdezoJsonObject;

import java.util.ArrayList;
import java.util.Map;

/**
 * The queued entries of all groups, kept until they are sent so that a restart does not lose
 * them. One preference entry per item: {"g": group, "d": data, "t": type, "ts": time, "x": extras}.
 */
public class EntryStorage {

    private final SharedPreferences prefs;

    EntryStorage(Context context) {
        prefs = context.getSharedPreferences("_EVDEZO_EVQ", Context.MODE_PRIVATE);
    }

    public void insert(String id, String groupName, byte[] data, String type, long timestamp, String extras) throws java.io.UnsupportedEncodingException {
        EvdezoJsonObject item = new EvdezoJsonObject();
        item.put("g", groupName);
        item.put("d", new String(data, "utf-8"));
        item.putOpt("t", type);
        item.put("ts", timestamp);
        item.putOpt("x", extras);
        prefs.edit().putString(id, item.toString()).apply();
    }

    public void delete(String id) {
        prefs.edit().remove(id).apply();
    }

    /**
     * The stored entries of one group, oldest first.
     */
    ArrayList<SyncEntry> load(DataHandler handler) throws Exception {
        ArrayList<SyncEntry> entries = new ArrayList<SyncEntry>();
        for (Map.Entry<String, ?> stored : prefs.getAll().entrySet()) {
            EvdezoJsonObject item = new EvdezoJsonObject(String.valueOf(stored.getValue()));
            if (handler.getName().equals(item.optString("g"))) {
                Object data = handler.deserialize(item.getString("d").getBytes("utf-8"));
                entries.add(new SyncEntry(stored.getKey(), data, item.optString("t", null), item.optLong("ts"),
                        item.optString("x", null), SyncEntry.EntryState.CSTATE_CACHED));
            }
        }
        java.util.Collections.sort(entries, new java.util.Comparator<SyncEntry>() {
            @Override
            public int compare(SyncEntry a, SyncEntry b) {
                return Long.compare(a.getTimestamp(), b.getTimestamp());
            }
        });
        return entries;
    }
}
