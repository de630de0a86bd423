package io.evdezo.pebbletracesdk.config;

import android.content.Context;

import io.evdezo.ast.json.JsonObject2;
import io.evdezo.experience.Chapter;

/**
 * One config key's details in a variant: its "value".
 */
public class ConfigDetails {

    private final String key;
    private final JsonObject2 details;

    public ConfigDetails(String key, JsonObject2 details) {
        this.key = key;
        this.details = details;
    }

    /**
     * The value the variant gives the key, or null when it gives none.
     */
    public Object evaluate(Context context, Chapter handler, Object fallback) {
        Object value = details == null ? null : details.opt("value");
        return value == null || value == JsonObject2.NULL ? fallback : value;
    }
}
