/*
 * Holds one org.json JSONObject and forwards reads and writes to it. wrap and unwrap convert only
 * the top value in each direction: a JSONObject or JSONArray becomes a view, and a view becomes
 * its inner value. EvdezoJsonArray uses the same pair. The get methods turn JSONException into the
 * unchecked JsonException, while the opt methods and the falling-back getString, getObject and
 * getArray forms return a default or null. keySet returns a copy of the names, unlike the object
 * and array views.
 */
package io.evdezo.ast.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Set;

/**
 * The SDK's JSON object: a view over an org.json object. Objects and arrays read from it are views
 * over the same data, so writes through them show here.
 */
public class EvdezoJsonObject {

    /**
     * The same marker org.json uses for a JSON null, so comparing values from get or opt against
     * it works.
     */
    public static final Object NULL = JSONObject.NULL;

    /**
     * Package-visible so EvdezoJsonArray and unwrap can reach the inner value.
     */
    final JSONObject json;

    public EvdezoJsonObject() {
        json = new JSONObject();
    }

    /**
     * Text that is not a JSON object is reported as JsonException.
     */
    public EvdezoJsonObject(String text) throws JsonException {
        try {
            json = new JSONObject(text);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    /**
     * Keeps the given object without copying, so the view and its source share data.
     */
    EvdezoJsonObject(JSONObject json) {
        this.json = json;
    }

    static Object wrap(Object value) {
        // Only the value itself is checked; values inside a Map or List are passed through
        // untouched.
        if (value instanceof JSONObject) {
            return new EvdezoJsonObject((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return new EvdezoJsonArray((JSONArray) value);
        }
        return value;
    }

    static Object unwrap(Object value) {
        // Any other value, including null and NULL, goes to org.json as is.
        if (value instanceof EvdezoJsonObject) {
            return ((EvdezoJsonObject) value).json;
        }
        if (value instanceof EvdezoJsonArray) {
            return ((EvdezoJsonArray) value).json;
        }
        return value;
    }

    public boolean has(String key) {
        return json.has(key);
    }

    public boolean isNull(String key) {
        return json.isNull(key);
    }

    public int length() {
        return json.length();
    }

    public int size() {
        return json.length();
    }

    public Set<String> keys() {
        return keySet();
    }

    public Set<String> keySet() {
        // The names array is read as a list and copied into a LinkedHashSet, so the set keeps
        // names() order but does not follow later puts or removes. An object with no keys gives
        // names() null, which becomes an empty set.
        return new java.util.LinkedHashSet<String>(new java.util.AbstractList<String>() {
            final JSONArray names = json.names() == null ? new JSONArray() : json.names();

            @Override
            public String get(int index) {
                return names.optString(index);
            }

            @Override
            public int size() {
                return names.length();
            }
        });
    }

    public Object remove(String key) {
        // The removed value comes back wrapped, still holding its nested data.
        return wrap(json.remove(key));
    }

    public Object get(String key) {
        try {
            // A missing key makes org.json throw; the caller sees JsonException.
            return wrap(json.get(key));
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public Object opt(String key) {
        return wrap(json.opt(key));
    }

    public EvdezoJsonObject put(String key, Object value) throws JsonException {
        try {
            // A NaN or infinite number makes org.json throw, reported as JsonException.
            json.put(key, unwrap(value));
        } catch (JSONException e) {
            throw new JsonException(e);
        }
        return this;
    }

    public EvdezoJsonObject put(String key, boolean value) throws JsonException {
        // The primitive overloads box the value and use the Object form, so they share its checks.
        return put(key, (Object) value);
    }

    public EvdezoJsonObject put(String key, int value) throws JsonException {
        return put(key, (Object) value);
    }

    public EvdezoJsonObject put(String key, long value) throws JsonException {
        return put(key, (Object) value);
    }

    public EvdezoJsonObject put(String key, double value) throws JsonException {
        return put(key, (Object) value);
    }

    public EvdezoJsonObject putOpt(String key, Object value) throws JsonException {
        // Nothing is stored or removed when key or value is null; an existing value under the key
        // stays.
        if (key != null && value != null) {
            put(key, value);
        }
        return this;
    }

    public String getString(String key) {
        try {
            return json.getString(key);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    /**
     * The text under the key, or fallback when there is none.
     */
    public String getString(String key, String fallback) {
        // Unlike getString(key), this never throws for a missing key.
        return json.optString(key, fallback);
    }

    public String optString(String key) {
        return json.optString(key);
    }

    public String optString(String key, String fallback) {
        return json.optString(key, fallback);
    }

    public int getInt(String key) {
        try {
            return json.getInt(key);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public int optInt(String key) {
        return json.optInt(key);
    }

    public int optInt(String key, int fallback) {
        return json.optInt(key, fallback);
    }

    public long getLong(String key) {
        try {
            return json.getLong(key);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public long optLong(String key) {
        return json.optLong(key);
    }

    public long optLong(String key, long fallback) {
        return json.optLong(key, fallback);
    }

    public double getDouble(String key) {
        try {
            return json.getDouble(key);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public double optDouble(String key) {
        return json.optDouble(key);
    }

    public double optDouble(String key, double fallback) {
        return json.optDouble(key, fallback);
    }

    public boolean getBoolean(String key) {
        try {
            return json.getBoolean(key);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public boolean optBoolean(String key) {
        return json.optBoolean(key);
    }

    public boolean optBoolean(String key, boolean fallback) {
        return json.optBoolean(key, fallback);
    }

    public EvdezoJsonObject getJsonObject(String key) throws JsonException {
        try {
            return new EvdezoJsonObject(json.getJSONObject(key));
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public EvdezoJsonObject optJsonObject(String key) {
        JSONObject value = json.optJSONObject(key);
        return value == null ? null : new EvdezoJsonObject(value);
    }

    public EvdezoJsonObject getObject(String key) {
        // Returns null for a missing or non-object value instead of throwing, unlike
        // getJsonObject; optObject does the same.
        return optJsonObject(key);
    }

    public EvdezoJsonObject optObject(String key) {
        return optJsonObject(key);
    }

    public EvdezoJsonArray getJsonArray(String key) {
        try {
            return new EvdezoJsonArray(json.getJSONArray(key));
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public EvdezoJsonArray optJsonArray(String key) {
        JSONArray value = json.optJSONArray(key);
        return value == null ? null : new EvdezoJsonArray(value);
    }

    public EvdezoJsonArray getArray(String key) {
        // Like getObject, returns null instead of throwing; getJsonArray is the throwing form.
        return optJsonArray(key);
    }

    public EvdezoJsonArray optArray(String key) {
        return optJsonArray(key);
    }

    @Override
    public String toString() {
        // Compact JSON text of the current contents.
        return json.toString();
    }
}
