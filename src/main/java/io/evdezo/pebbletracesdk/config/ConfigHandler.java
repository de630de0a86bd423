package io.evdezo.pebbletracesdk.config;

import android.content.Context;

import io.evdezo.configs.ConfigValueType;
import io.evdezo.pebbletracesdk.common.util.DataStore;

/**
 * One source of config values. The config manager asks its handlers in the order of
 * getConfigType(), lowest first.
 */
public abstract class ConfigHandler {

    protected Context context;
    protected DataStore dataStore;

    public ConfigHandler(Context context, DataStore dataStore) {
        this.context = context;
        this.dataStore = dataStore;
    }

    public abstract int getConfigType();

    public abstract HandlerType getType();

    /**
     * The value for the key, a ValueList of the handlers to ask instead, or null.
     */
    public abstract Object getValue(String nodeId, ConfigValueType type);

    /**
     * The value of a localized entry; value is the entry's text in the locale table.
     */
    public Object getLocalizedValue(String nodeId, ConfigValueType type, String value) {
        return null;
    }
}
