package io.evdezo.tracker.events;

import io.evdezo.ast.json.EvdezoJsonObject;

public class VariantEventBuilder extends EventBuilder {
    public VariantEventBuilder(String appVersion, String e, long dts) {
        super(appVersion, e, dts);
    }

    /**
     * Null is stored as EvdezoJsonObject.NULL so that "ov" is written with an explicit null.
     */
    public VariantEventBuilder withOldValue(String value) {
        return (VariantEventBuilder)setField("ov", (value == null ? EvdezoJsonObject.NULL : value));
    }

    /**
     * Null handling is the same as withOldValue, for "nv".
     */
    public VariantEventBuilder withNewValue(String value) {
        return (VariantEventBuilder)setField("nv", (value == null ? EvdezoJsonObject.NULL : value));
    }
}
