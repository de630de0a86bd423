package io.evdezo.pebbletracesdk.config;

import io.evdezo.ast.json.JsonObject2;

/**
 * One stored locale config entry: its node id and its data.
 */
public class LocaleConfig {

    private String key;
    private JsonObject2 data;

    public LocaleConfig load(String key, JsonObject2 data) {
        this.key = key;
        this.data = data;
        return this;
    }
}
