package io.evdezo.pebbletracesdk.init;

import android.content.Context;
import android.content.SharedPreferences;

import io.evdezo.ast.json.EvdezoJsonArray;

import java.util.ArrayList;

/**
 * The sync events waiting for the next SDK initialization, stored as one JSON array.
 */
public class EventStore {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("_EVDEZO_EVENTS_SP", Context.MODE_PRIVATE);
    }

    /**
     * The stored events, or null when there are none.
     */
    public static EvdezoJsonArray loadEvents(Context context) {
        String stored = prefs(context).getString("events", null);
        return stored == null ? null : new EvdezoJsonArray(stored);
    }

    /**
     * Queues one more event for the next initialization.
     */
    public static void addEvent(Context context, SyncEvent event) {
        EvdezoJsonArray events = loadEvents(context);
        if (events == null) {
            events = new EvdezoJsonArray();
        }
        events.put(event.getPayload());
        prefs(context).edit().putString("events", events.toString()).apply();
    }

    /**
     * Replaces the stored events; null stores none.
     */
    public static void saveEvents(Context context, ArrayList<SyncEvent> events) {
        if (events == null) {
            prefs(context).edit().remove("events").apply();
            return;
        }
        EvdezoJsonArray array = new EvdezoJsonArray();
        for (SyncEvent event : events) {
            array.put(event.getPayload());
        }
        prefs(context).edit().putString("events", array.toString()).apply();
    }
}
