package io.evdezo.tracker;

/**
 * The tracker's public calls.
 */
public class EvdezoTracker {

    /**
     * Sends the queued events now.
     */
    public static void syncEvents() {
        TrackerManager.getInstance().forceSync();
    }
}
