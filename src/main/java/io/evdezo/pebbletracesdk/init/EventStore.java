package io.evdezo.pebbletracesdk.init;

import android.content.Context;
import android.content.SharedPreferences;

import io.evdezo.ast.json.JsonArray2;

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
    public static JsonArray2 loadEvents(Context context) {
        String stored = prefs(context).getString("events", null);
        return stored == null ? null : new JsonArray2(stored);
    }

    /**
     * Queues one more event for the next initialization.
     */
    public static void addEvent(Context context, SyncEvent event) {
        JsonArray2 events = loadEvents(context);
        if (events == null) {
            events = new JsonArray2();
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
        JsonArray2 array = new JsonArray2();
        for (SyncEvent event : events) {
            array.put(event.getPayload());
        }
        prefs(context).edit().putString("events", array.toString()).apply();
    }
}
