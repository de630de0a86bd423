package io.evdezo.tracker.sync;

/**
 * One queued item of a sync group: its data, its type (an EventType name), when it happened, and
 * whether it has been written to storage yet.
 */
public class SyncEntry {

    public enum EntryState {
        CSTATE_NOT_CACHED,
        CSTATE_CACHED
    }

    private final String id;
    private Object data;
    private final String type;
    private final long timestamp;
    private final String extras;
    private EntryState state;

    public SyncEntry(String id, Object data, String type, long timestamp, String extras, EntryState state) {
        this.id = id;
        this.data = data;
        this.type = type;
        this.timestamp = timestamp;
        this.extras = extras;
        this.state = state;
    }

    public String getId() {
        return id;
    }

    public Object getData() {
        return data;
    }

    /**
     * Replaces the data with the event built from it.
     */
    public void setEvent(Object event) {
        this.data = event;
    }

    public String getType() {
        return type;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getExtras() {
        return extras;
    }

    public EntryState getState() {
        return state;
    }

    public void setState(EntryState state) {
        this.state = state;
    }
}
