/*
 * Holds one org.json JSONArray and forwards each call to it. Through EvdezoJsonObject.wrap and
 * unwrap, nested JSONObject and JSONArray values come out as views, and views go back in as their
 * org.json values. The get methods turn JSONException into the unchecked JsonException; the opt
 * methods return the library's default instead. A view shares its array with whatever it came
 * from, so changes through one show in the other.
 */
package io.evdezo.ast.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's JSON array: a view over an org.json array, like EvdezoJsonObject.
 */
public class EvdezoJsonArray {

    final JSONArray json;

    public EvdezoJsonArray() {
        json = new JSONArray();
    }

    /**
     * Text that is not a JSON array is reported as JsonException.
     */
    public EvdezoJsonArray(String text) throws JsonException {
        try {
            json = new JSONArray(text);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    /**
     * Keeps the given array without copying; this is how views from getJsonArray and wrap stay
     * tied to their parent.
     */
    EvdezoJsonArray(JSONArray json) {
        this.json = json;
    }

    public int length() {
        return json.length();
    }

    public int size() {
        return json.length();
    }

    public Object get(int index) {
        try {
            // Nested objects and arrays come back as views over the stored values, not as copies.
            return EvdezoJsonObject.wrap(json.get(index));
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public Object opt(int index) {
        return EvdezoJsonObject.wrap(json.opt(index));
    }

    public EvdezoJsonArray put(Object value) {
        // An EvdezoJsonObject or EvdezoJsonArray is stored as its inner org.json value, so later
        // changes through that view show in this array.
        json.put(EvdezoJsonObject.unwrap(value));
        return this;
    }

    public EvdezoJsonArray add(Object value) {
        return put(value);
    }

    public EvdezoJsonArray put(int index, Object value) throws JsonException {
        try {
            json.put(index, EvdezoJsonObject.unwrap(value));
        } catch (JSONException e) {
            throw new JsonException(e);
        }
        return this;
    }

    public Object remove(int index) {
        return EvdezoJsonObject.wrap(json.remove(index));
    }

    public String getString(int index) {
        try {
            return json.getString(index);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public String optString(int index) {
        return json.optString(index);
    }

    public int getInt(int index) {
        try {
            return json.getInt(index);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public int optInt(int index) {
        return json.optInt(index);
    }

    public long getLong(int index) {
        try {
            return json.getLong(index);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public double getDouble(int index) {
        try {
            return json.getDouble(index);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public boolean getBoolean(int index) {
        try {
            return json.getBoolean(index);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public EvdezoJsonObject getJsonObject(int index) throws JsonException {
        try {
            return new EvdezoJsonObject(json.getJSONObject(index));
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public EvdezoJsonObject optJsonObject(int index) {
        JSONObject value = json.optJSONObject(index);
        return value == null ? null : new EvdezoJsonObject(value);
    }

    public EvdezoJsonObject getObject(int index) {
        // getObject and optObject both return null for a missing or non-object entry instead of
        // throwing, unlike getJsonObject.
        return optJsonObject(index);
    }

    public EvdezoJsonObject optObject(int index) {
        return optJsonObject(index);
    }

    public EvdezoJsonArray getJsonArray(int index) {
        try {
            // The result shares the nested array, so writes through it change this one.
            return new EvdezoJsonArray(json.getJSONArray(index));
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public EvdezoJsonArray optJsonArray(int index) {
        JSONArray value = json.optJSONArray(index);
        return value == null ? null : new EvdezoJsonArray(value);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
