/*
 * Holds one tracking-event definition, built either from an id, name and vendor or parsed from a
 * JSON object. The JSON constructor copies each known key into a field, treating a missing or null
 * key as null (or false for the two booleans), then flattens the nested "fwd_to" object into the
 * eventData map of string maps. valid is true only after the JSON constructor receives a non-null
 * object.
 */
package io.evdezo.tracker.events;

import io.evdezo.ast.json.EvdezoJsonObject;

import java.util.ArrayList;
import java.util.HashMap;

public class TrackingEvent {

    protected String id;
    protected String name;
    protected String vendor;
    protected String category;
    protected EvdezoJsonObject conditions;
    protected EvdezoJsonObject fwdTo;
    protected String kind;
    protected boolean valid;
    /**
     * Keyed by each name under "fwd_to"; each inner map holds that entry's keys and their string
     * values. Stays null when "fwd_to" is absent or null.
     */
    protected HashMap<String, HashMap<String, String>> eventData;
    /**
     * Neither constructor changes this, so every instance starts as app_event.
     */
    protected EventType eventType = EventType.app_event;
    protected String action;
    protected String aggregationKey;
    protected boolean blockNullAggKey;
    protected boolean fireOriginal;
    protected String trackType;
    protected String contextId;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public EvdezoJsonObject getConditions() {
        return conditions;
    }

    public boolean isValid() {
        return valid;
    }

    public String getAggregationKey() {
        return aggregationKey;
    }

    public boolean isBlockNullAggKey() {
        return blockNullAggKey;
    }


    /**
     * Leaves valid false and every other field at its default.
     */
    public TrackingEvent(String id, String name, String vendor) {
        this.id = id;
        this.name = name;
        this.vendor = vendor;
    }

    public TrackingEvent(EvdezoJsonObject event) {
        // A null object leaves the instance empty with valid false.
        if (event != null) {
            category = (event.isNull("category") ? null : event.getString("category"));
            fwdTo = (event.isNull("fwd_to") ? null : event.getJsonObject("fwd_to"));
            kind = (event.isNull("type") ? null : event.getString("type"));
            name = (event.isNull("name") ? null : event.getString("name"));
            contextId = (event.isNull("context_id") ? null : event.getString("context_id"));
            aggregationKey = (event.isNull("event_data_aggregation_key") ? null : event.getString("event_data_aggregation_key"));
            blockNullAggKey = (!event.isNull("block_null_agg_key") && event.getBoolean("block_null_agg_key"));
            fireOriginal = (!event.isNull("fire_original") && event.getBoolean("fire_original"));
            action = (event.isNull("action") ? null : event.getString("action"));
            vendor = (event.isNull("vendor") ? null : event.getString("vendor"));
            trackType = (event.isNull("track_type") ? null : event.getString("track_type"));
            conditions = (event.isNull("conditions") ? null : event.getJsonObject("conditions"));
            id = (event.isNull("id") ? null : event.getString("id"));
            valid = true;

            if (fwdTo != null) {
                eventData = new HashMap<>();
                // Keys are copied into a list so they can be walked by index. For example, fwd_to
                // {"buy":{"amount":"price"}} yields eventData {"buy" -> {"amount" -> "price"}}.
                ArrayList<String> keys = new ArrayList<>(fwdTo.keys());
                for (int i = 0; i < keys.size(); i++) {
                    String eventNameKey = keys.get(i);
                    HashMap<String, String> data = new HashMap<>();
                    EvdezoJsonObject fwd = fwdTo.getJsonObject(eventNameKey);
                    ArrayList<String> eventDataKeys = new ArrayList<>(fwd.keys());

                    for (int j = 0; j < eventDataKeys.size(); j++) {
                        String eventDataKey = eventDataKeys.get(j);
                        data.put(eventDataKey, fwd.getString(eventDataKey));
                    }

                    eventData.put(eventNameKey, data);
                }
            }
        }
    }
}
