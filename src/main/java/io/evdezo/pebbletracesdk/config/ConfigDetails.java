package io.evdezo.pebbletracesdk.config;

import android.content.Context;

import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.experience.Chapter;

/**
 * One config key's details in a variant: its "value".
 */
public class ConfigDetails {

    private final String key;
    private final EvdezoJsonObject details;

    public ConfigDetails(String key, EvdezoJsonObject details) {
        this.key = key;
        this.details = details;
    }

    /**
     * The value the variant gives the key, or null when it gives none.
     */
    public Object evaluate(Context context, Chapter handler, Object fallback) {
        Object value = details == null ? null : details.opt("value");
        return value == null || value == EvdezoJsonObject.NULL ? fallback : value;
    }
}
