/*
 * Builds a tracking event as a JSON object through chainable setters: each with* method writes one
 * fixed key through a setField overload, which calls the parent's put and, when that throws
 * JsonException, drops the error and returns this builder. The put and putOpt overloads overridden
 * here are rerouted through the same setField and putField wrappers, so writes made through an
 * EvdezoJsonObject reference also swallow JsonException.
 */
package io.evdezo.tracker.events;

import io.evdezo.ast.json.EvdezoJsonArray;
import io.evdezo.ast.json.JsonException;
import io.evdezo.ast.json.EvdezoJsonObject;

/**
 * A EvdezoJsonObject whose writes drop JsonException and still return an EventBuilder, so calls can be
 * chained. The wire keys are short ("e", "dts", "av", "ven", "el", "cv").
 */
public class EventBuilder extends EvdezoJsonObject {

    /**
     * Used by subclasses that start from "av" alone; event name and timestamp stay unset.
     */
    protected EventBuilder(String appVersion) {
        withAppVersion(appVersion);
    }

    /**
     * Writes "av", "e" and "dts" in that order, so a new event carries its version, name and
     * timestamp.
     */
    public EventBuilder(String appVersion, String e, long dts) {
        withAppVersion(appVersion);
        withEventName(e);
        withTimestamp(dts);
    }

    public EventBuilder withCacheVersion(double cv) {
        return setField("cv", cv);
    }

    public EventBuilder withTimestamp(long dts) {
        return setField("dts", dts);
    }

    public EventBuilder withExperimentList(EvdezoJsonArray expList) {
        return setField("expList", expList);
    }

    public EventBuilder withEventData(EvdezoJsonObject eventData) {
        return setField("el", eventData);
    }

    @Override
    public EvdezoJsonObject put(String key, double value) {
        return setField(key, value);
    }

    @Override
    public Object get(String key) {
        return super.get(key);
    }

    @Override
    public EvdezoJsonObject put(String key, int value) {
        return setField(key, value);
    }

    @Override
    public EvdezoJsonObject put(String key, long value) {
        return setField(key, value);
    }

    @Override
    public EvdezoJsonObject putOpt(String key, Object value) {
        return putField(key, value);
    }

    @Override
    public EvdezoJsonObject put(String key, Object value) {
        return setField(key, value);
    }

    @Override
    public EvdezoJsonObject put(String key, boolean value) {
        return setField(key, value);
    }

    /**
     * Calls super.put, not put: calling put here would reach the override above and recurse back
     * into setField without end. The parent's result is cast back to EventBuilder.
     */
    public EventBuilder setField(String key, double value) {
        try {
            return (EventBuilder) super.put(key, value);
        } catch (JsonException e) {
        }

        return this;
    }

    public EventBuilder setField(String key, int value) {
        try {
            return (EventBuilder) super.put(key, value);
        } catch (JsonException e) {
        }

        return this;
    }

    public EventBuilder setField(String key, long value) {
        try {
            return (EventBuilder) super.put(key, value);
        } catch (JsonException e) {
        }

        return this;
    }

    /**
     * Object overload used by the string and JSON setters; VariantEventBuilder passes
     * EvdezoJsonObject.NULL through it for a null value.
     */
    public EventBuilder setField(String key, Object value) {
        try {
            return (EventBuilder) super.put(key, value);
        } catch (JsonException e) {
        }

        return this;
    }

    public EventBuilder setField(String key, boolean value) {
        try {
            return (EventBuilder) super.put(key, value);
        } catch (JsonException e) {
        }

        return this;
    }

    /**
     * Stores the boolean true under "track_unique".
     */
    public EventBuilder withTrackUnique() {
        return setField("track_unique", true);
    }


    public EventBuilder putField(String key, Object input) {
        try {
            return (EventBuilder) super.putOpt(key, input);
        } catch (JsonException e) {
        }

        return this;
    }

    public EventBuilder withVendor(String vendor) {
        return setField("ven", vendor);
    }

    public EventBuilder withEventName(String eventName) {
        return setField("e", eventName);
    }

    public EventBuilder withName(String name) {
        return setField("name", name);
    }

    public EventBuilder withAppVersion(String av) {
        return setField("av", av);
    }
}
