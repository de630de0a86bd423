/*
 * Pairs an event builder with the property map it was tracked with, so a queued app event carries
 * both; only the builder can be read back.
 */
package io.evdezo.tracker;

import io.evdezo.tracker.events.EventBuilder;

import java.util.HashMap;

public class TrackedEvent {

    private EventBuilder event;
    private HashMap<String, Object> properties;

    public TrackedEvent(EventBuilder event, HashMap<String, Object> properties) {
        this.event = event;
        this.properties = properties;
    }

    public EventBuilder getEvent() {
        return event;
    }
}
