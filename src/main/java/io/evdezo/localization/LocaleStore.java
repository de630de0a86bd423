package io.evdezo.localization;

import android.content.Context;
import android.content.SharedPreferences;

import io.evdezo.ast.json.JsonException;
import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.pebbletracesdk.common.util.StringUtils;
import io.evdezo.pebbletracesdk.config.LocaleConfig;
import io.evdezo.pebbletracesdk.log.LogLevel;
import io.evdezo.pebbletracesdk.log.Logger;

import java.util.HashMap;

public class LocaleStore {

    /**
     * Both lookups cache misses as null and only re-read storage after the matching clear or
     * remove call.
     */
    private static LocaleStore instance = new LocaleStore();
    private Context context;
    private HashMap<String, LocaleConfig> configs = new HashMap<>();
    private HashMap<String, HashMap<String, String>> stringCache = new HashMap<>();

    private LocaleStore() {}

    public static LocaleStore getInstance() {
        return instance;
    }

    /**
     * Returns null until setContext is called. A null config is cached too, because containsKey is
     * checked, so a missing entry is not re-read until clearConfigs.
     */
    public LocaleConfig getLocaleConfig(String key, String typeLocale) {
        if (context != null) {
            String cacheKey = typeLocale + "\u0000" + key;
            if (!configs.containsKey(cacheKey)) {
                EvdezoJsonObject data = readLocaleConfig(key, typeLocale);
                LocaleConfig config = null;
                if (data != null) {
                    config = new LocaleConfig().load(key, data);
                }
                configs.put(cacheKey, config);
            }
            return configs.get(cacheKey);
        }
        return null;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * stringCache is keyed by locale, so the table name here is a locale.
     */
    public void removeTable(String table) {
        stringCache.remove(table);
    }

    public EvdezoJsonObject readLocaleConfig(String nid, String locale) {
        SharedPreferences preferences = LocaleManager.getLocalePreferences(context, locale);
        String data = preferences.getString(nid, null);
        EvdezoJsonObject json;
        if (data != null) {
            try {
                json = new EvdezoJsonObject(data);
            } catch (JsonException e) {
                Logger.logThrowable(e, LogLevel.all);
                // Unparseable stored JSON is treated the same as a missing entry.
                return null;
            }
            return json;
        }
        return null;
    }

    public void clearConfigs() {
        configs.clear();
    }

    public String readString(String key, String nid) {
        SharedPreferences preferences = LocaleManager.getLocaleNidPreferences(context, key);
        String data = preferences.getString(nid, null);
        return data;
    }

    public void clearStrings() {
        stringCache.clear();
    }

    public String getCachedString(String locale, String nid) {
        HashMap<String, String> tempCache = stringCache.get(locale);
        if (tempCache == null) {
            tempCache = new HashMap<>();
        }
        // A null read is stored, so an absent key is cached as absent.
        if (!tempCache.containsKey(nid)) {
            tempCache.put(nid, readString(locale, nid));
        }
        stringCache.put(locale, tempCache);
        return tempCache.get(nid);
    }

    public static String getLocalizedString(String typeKey, String typeLocale, String locale) {
        String keyLabel = typeLocale;
        if (StringUtils.isEmpty(typeLocale)) {
            keyLabel = "default";
        }
        // E.g. typeKey "title" with typeLocale "fr" gives "title_fr"; an empty typeLocale gives
        // "title_default".
        String nid = typeKey + "_" + keyLabel;
        String localizedString = getInstance().getCachedString(locale, nid);
        return localizedString;
    }

}
