/*
 * Holds one variant's index, its name and its per-key config details, all parsed from JSON.
 * evaluate looks up a config key and returns its evaluated value. When a variant named default
 * yields null, it returns a marker string instead, which the caller maps to default handlers.
 */
package io.evdezo.experiment;

import android.content.Context;

import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.pebbletracesdk.config.ConfigDetails;
import io.evdezo.experience.Chapter;

import java.util.ArrayList;
import java.util.HashMap;

public class Variant {
    private String variantName;
    private int variantIndex;
    private HashMap<String, ConfigDetails> configs;

    public Variant(EvdezoJsonObject variant) {
        this.variantName = variant.optString("variant_name");
        this.variantIndex = variant.optInt("variant_index");
        this.configs = new HashMap<>();

        EvdezoJsonObject config = variant.optJsonObject("config");
        if (config != null) {
            ArrayList<String> keys = new ArrayList<>(config.keySet());
            for (int i = 0; i < keys.size(); i++) {
                String key = keys.get(i);
                EvdezoJsonObject details = config.optJsonObject(key);
                // Only the nested details object of each config entry is passed on; the key is
                // given separately.
                this.configs.put(key, new ConfigDetails(key, details.optJsonObject("details")));
            }
        }
    }

    public int getVariantIndex() {
        return this.variantIndex;
    }

    public Object evaluate(Context context, Chapter contextObject, String configKey) {
        // Precondition: configKey is present in this variant's config map, because the lookup
        // result is dereferenced directly.
        ConfigDetails details = this.configs.get(configKey);
        Object value = details.evaluate(context, contextObject, null);
        if (value == null) {
            // The name check ignores case, so Default and DEFAULT also produce the marker.
            if ("default".equalsIgnoreCase(this.variantName)) {
                return "EVDEZO_CONFIG_DEFAULT_VARIANT";
            }
            return null;
        }

        return value;
    }
}
