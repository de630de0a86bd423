package io.evdezo.pebbletracesdk.config;

import io.evdezo.ast.json.EvdezoJsonObject;

/**
 * One stored locale config entry: its node id and its data.
 */
public class LocaleConfig {

    private String key;
    private EvdezoJsonObject data;

    public LocaleConfig load(String key, EvdezoJsonObject data) {
        this.key = key;
        this.data = data;
        return this;
    }
}
