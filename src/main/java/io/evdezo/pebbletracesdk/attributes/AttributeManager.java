package io.evdezo.pebbletracesdk.attributes;

import io.evdezo.ast.json.EvdezoJsonArray;
import io.evdezo.ast.json.EvdezoJsonObject;

import java.util.HashMap;

/**
 * The user's and the device's attributes, one row each: {"id", "value", "type"}, and "private"
 * when the host marked it so. The rows are the filters that config requests send.
 */
public class AttributeManager {

    private static AttributeManager instance;

    private final HashMap<String, EvdezoJsonObject> attributes = new HashMap<String, EvdezoJsonObject>();

    public static synchronized AttributeManager getInstance() {
        if (instance == null) {
            instance = new AttributeManager();
        }
        return instance;
    }

    private synchronized void put(String key, Object value, String type, boolean isPrivate) {
        EvdezoJsonObject row = new EvdezoJsonObject();
        row.put("id", key);
        row.put("value", value);
        row.put("type", type);
        if (isPrivate) {
            row.put("private", true);
        }
        attributes.put(key, row);
    }

    public void putAttribute(String key, String value) {
        putAttribute(key, value, false);
    }

    public void putAttribute(String key, double value) {
        putAttribute(key, value, false);
    }

    public void putAttribute(String key, boolean value) {
        putAttribute(key, value, false);
    }

    public void putAttribute(String key, String value, boolean isPrivate) {
        put(key, value, "string", isPrivate);
    }

    public void putAttribute(String key, double value, boolean isPrivate) {
        put(key, value, "number", isPrivate);
    }

    public void putAttribute(String key, boolean value, boolean isPrivate) {
        put(key, value, "boolean", isPrivate);
    }

    /**
     * A device attribute, such as the model or the OS version.
     */
    public void setAttribute(String key, String value) {
        put(key, value, "string", false);
    }

    public synchronized void removeAttribute(String key) {
        attributes.remove(key);
    }

    /**
     * The attribute's value as text, or null when it is not set.
     */
    public synchronized String getAttribute(String key) {
        EvdezoJsonObject row = attributes.get(key);
        return row == null ? null : row.optString("value", null);
    }

    /**
     * A copy of the rows by attribute name.
     */
    public synchronized HashMap getAttributes() {
        return new HashMap<String, EvdezoJsonObject>(attributes);
    }

    /**
     * The values by attribute name, as targeting rules read them.
     */
    public synchronized HashMap<String, Object> getValues() {
        HashMap<String, Object> values = new HashMap<>();
        for (EvdezoJsonObject row : attributes.values()) {
            values.put(row.optString("id"), row.opt("value"));
        }
        return values;
    }

    /**
     * The rows that a config request sends.
     */
    public synchronized EvdezoJsonArray getFilters(boolean inTestGroup) {
        EvdezoJsonArray filters = new EvdezoJsonArray();
        for (EvdezoJsonObject row : attributes.values()) {
            filters.put(row);
        }
        return filters;
    }
}
