package io.evdezo.configs;

import android.content.Context;

import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.pebbletracesdk.common.util.DataStore;
import io.evdezo.pebbletracesdk.config.ConfigHandler;
import io.evdezo.pebbletracesdk.config.HandlerType;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The values the host sets through EvdezoConfigs, each kept with its cache expiry: NEVER keeps it,
 * ONCE answers it once, APP_SESSION drops it at the next app start and TTL after its time to
 * live. Each value is stored as {"v": value, "e": expiry, "x": expiry time}; lists and maps are
 * stored serialized ("s": true).
 */
class ConfigStore extends ConfigHandler {

    ConfigStore(Context context, String appId) {
        super(context, new DataStore(context, "_EVDEZO_CONFIG_STORE_" + appId));
    }

    @Override
    public int getConfigType() {
        return ConfigLevel.SUPER_CONFIG.getPriority();
    }

    @Override
    public HandlerType getType() {
        return HandlerType.hc;
    }

    boolean setValue(String key, Object value, CacheExpiry expiry) {
        EvdezoJsonObject entry = new EvdezoJsonObject();
        if (value instanceof Serializable && !(value instanceof String || value instanceof Number || value instanceof Boolean)) {
            entry.put("v", SerializationUtils.serialize((Serializable) value));
            entry.put("s", true);
        } else {
            entry.put("v", value);
        }
        entry.put("e", expiry.name());
        if (expiry == CacheExpiry.TTL) {
            entry.put("x", System.currentTimeMillis() + expiry.getTtl());
        }
        dataStore.put(key, entry.toString());
        return true;
    }

    @Override
    public Object getValue(String nodeId, ConfigValueType type) {
        String stored = dataStore.get(nodeId);
        if (stored == null) {
            return null;
        }
        EvdezoJsonObject entry = new EvdezoJsonObject(stored);
        CacheExpiry expiry = CacheExpiry.valueOf(entry.optString("e", CacheExpiry.NEVER.name()));
        if (expiry == CacheExpiry.TTL && entry.optLong("x") <= System.currentTimeMillis()) {
            dataStore.remove(nodeId);
            return null;
        }
        if (expiry == CacheExpiry.ONCE) {
            dataStore.remove(nodeId);
        }
        Object value = entry.opt("v");
        return entry.optBoolean("s") ? SerializationUtils.deserialize((String) value) : value;
    }

    /**
     * Drops the values kept for one app session.
     */
    void resetSessionValues() {
        for (String key : new ArrayList<String>(dataStore.keys())) {
            EvdezoJsonObject entry = new EvdezoJsonObject(dataStore.get(key));
            if (CacheExpiry.APP_SESSION.name().equals(entry.optString("e"))) {
                dataStore.remove(key);
            }
        }
    }

    void removeExpiredValues() {
        long now = System.currentTimeMillis();
        for (String key : new ArrayList<String>(dataStore.keys())) {
            EvdezoJsonObject entry = new EvdezoJsonObject(dataStore.get(key));
            if (CacheExpiry.TTL.name().equals(entry.optString("e")) && entry.optLong("x") <= now) {
                dataStore.remove(key);
            }
        }
    }

    /**
     * Each change is written as it is made; nothing is left to write.
     */
    void commit() {
    }
}
