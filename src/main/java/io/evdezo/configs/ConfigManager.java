/*
 * Answers typed configuration lookups through a single shared instance. Registered handlers are
 * asked in ascending config-type order, and the first plain answer is converted to the requested
 * type. The caller's default is returned when there is no answer or when anything fails. init must
 * run first: it sets the context, creates the persistent store and registers the store as a
 * handler. More handlers arrive through bus events, localized lookups use their own handler map
 * and fall back to a saved locale, and setters write only to the store. Locale changes are saved
 * through LocaleManager and announced as SET_LOCALE events.
 */
package io.evdezo.configs;

import android.content.Context;

import io.evdezo.localization.CallbackRef;
import io.evdezo.localization.EvdezoLocaleCallback;
import io.evdezo.localization.LocaleManager;
import io.evdezo.localization.LocaleStore;
import io.evdezo.localization.LocalizationError;
import io.evdezo.pebbletracesdk.config.SdkConfig;
import io.evdezo.pebbletracesdk.config.ConfigHandler;
import io.evdezo.pebbletracesdk.data.NameEncoder;
import io.evdezo.pebbletracesdk.config.ValueList;
import io.evdezo.pebbletracesdk.events.BaseEventHandler;
import io.evdezo.pebbletracesdk.events.EventBus;
import io.evdezo.pebbletracesdk.log.LogLevel;
import io.evdezo.pebbletracesdk.log.Logger;
import io.evdezo.pebbletracesdk.common.util.StringUtils;
import io.evdezo.visualizer.util.IdValidator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigManager extends BaseEventHandler {

    /**
     * Mirrors LocaleManager.hasSyncedLocales; it is refreshed at init and on each LOCALES_UPDATED
     * event, and stays false before init.
     */
    private boolean enabled;
    private Context context;
    /**
     * Null until init; the setters check for this, while the app-start branch of onEvent assumes
     * it is set.
     */
    private ConfigStore store;
    /**
     * Keyed by each handler's getConfigType, so lookups walk lower types first, and a new handler
     * of the same type replaces the old one.
     */
    private TreeMap<Integer, ConfigHandler> handlers = new TreeMap<>();
    /**
     * Follows the same ordering and replacement rule as handlers, but only localized lookups
     * consult it.
     */
    private TreeMap<Integer, ConfigHandler> localeHandlers = new TreeMap<>();
    /**
     * Id-keyed values managed by putIfAbsent and removeValue; the map is emptied when
     * LOCALES_UPDATED carries true.
     */
    private HashMap<Integer, Object> sharedValues = new HashMap<>();

    private static ConfigManager instance = new ConfigManager();

    private ConfigManager() {

    }

    /**
     * Returns the first plain value in ascending priority order, or null. A ValueList result does
     * not end the search. Its handler types restrict later handlers to those whose getType is in
     * the list once it is non-empty.
     */
    private Object findValue(String key, ConfigValueType valueType) {
        ValueList usedIds = new ValueList();
        Set<Integer> orderedKeys = handlers.keySet();
        // The keys are copied first, so a handler registered while the loop runs is not visited in
        // this lookup.
        ArrayList keyList = new ArrayList<Integer>(orderedKeys);
        for (int i = 0; i < keyList.size(); i++) {
            int orderId = (Integer) keyList.get(i);
            ConfigHandler handler = handlers.get(orderId);
            // For example, if an earlier handler returned a ValueList holding type 2, a later
            // handler of type 3 is skipped while one of type 2 is still asked.
            if (usedIds.size() > 0 && !usedIds.contains(handler.getType())) continue;
            String encodedKey = NameEncoder.encode(key);
            // If the encoded key fails validation, handlers are asked with the raw key instead.
            if (!IdValidator.isValid(encodedKey)) {
                encodedKey = key;
            }
            Object val = handler.getValue(encodedKey, valueType);
            if (val != null) {
                if (!(val instanceof ValueList)) {
                    return val;
                } else {
                    usedIds.addAll((ValueList) val);
                }
            }
        }
        return null;
    }

    /**
     * Mirrors findValue over localeHandlers, with two differences. An empty locale yields null
     * before any handler is asked. Handlers receive the string that LocaleStore finds for str,
     * table and locale rather than the key, and a blank string there means no handler is asked on
     * that pass.
     */
    private Object findLocalizedValue(String str, String table, String locale, ConfigValueType valueType) {
        ValueList usedIds = new ValueList();
        if (StringUtils.isEmpty(locale)) return null;
        Set<Integer> orderedKeys = localeHandlers.keySet();
        ArrayList keyList = new ArrayList<Integer>(orderedKeys);
        for (int i = 0; i < keyList.size(); i++) {
            int orderId = (Integer) keyList.get(i);
            ConfigHandler handler = localeHandlers.get(orderId);
            if (usedIds.size() > 0 && !usedIds.contains(handler.getType())) continue;
            String localizedVal = LocaleStore.getLocalizedString(str, table, locale);
            if (!StringUtils.isBlank(localizedVal)) {
                Object val = handler.getLocalizedValue(localizedVal, valueType, locale);
                if (val != null) {
                    if (!(val instanceof ValueList)) {
                        return val;
                    } else {
                        usedIds.addAll((ValueList) val);
                    }
                }
            }
        }
        return null;
    }

    public static ConfigStore getStore() {
        return getInstance().store;
    }

    public static ConfigManager getInstance() {
        return instance;
    }


    /**
     * The default locale from LocaleManager, used as the second try by the localized getters.
     */
    private String getSavedLocale() {
        return LocaleManager.getDefaultLocale(context);
    }

    private void refreshEnabled() {
        this.enabled = LocaleManager.hasSyncedLocales(context);
    }

    /**
     * The string form of the value is parsed, so "3.5" gives 3.5 and "abc" gives the default; the
     * outer catch also covers failures inside handlers.
     */
    public double getDouble(String key, double defaultValue) {
        double value = defaultValue;
        try {
            Object val = findValue(key, ConfigValueType.num);
            if (val != null) {
                try {
                    value = Double.valueOf(String.valueOf(val));
                } catch (Exception e) {
                    value = defaultValue;
                }
            }
        } catch (Throwable th) {
            value = defaultValue;
        }
        return value;
    }

    /**
     * Integer.valueOf rejects decimals, so a stored 3.0 (string "3.0") returns the default rather
     * than 3.
     */
    public int getInteger(String key, int defaultValue) {
        int value = defaultValue;
        try {
            Object val = findValue(key, ConfigValueType.num);
            if (val != null) {
                try {
                    value = Integer.valueOf(String.valueOf(val));
                } catch (Exception e) {
                    value = defaultValue;
                }
            }
        } catch (Throwable th) {
            value = defaultValue;
        }
        return value;
    }

    /**
     * Returns the removed value, or null when the id was absent or mapped to null.
     */
    public Object removeValue(int id) {
        return sharedValues.remove(id);
    }

    /**
     * Any non-null value is turned into a string, so an Integer 5 gives "5".
     */
    public String getString(String key, String defaultValue) {
        String value = defaultValue;
        try {
            Object val = findValue(key, ConfigValueType.str);
            if (val != null) {
                value = String.valueOf(val);
            }
        } catch (Throwable th) {
            value = defaultValue;
        }
        return value;
    }

    /**
     * Tries the requested locale first, then the saved default locale if it is non-empty and
     * different. For example, with locale "fr" and saved "en", a missing French value lets the
     * English lookup answer. A null locale goes straight to the saved one, because
     * findLocalizedValue rejects empty locales.
     */
    public String getLocalizedString(String str, String table, String defaultValue, String locale) {
        String value = defaultValue;
        try {
            Object val = findLocalizedValue(str, table, locale, ConfigValueType.str);
            if (val == null) {
                String savedLocale = getSavedLocale();
                if (!StringUtils.isEmpty(savedLocale) && !savedLocale.equals(locale))
                    val = findLocalizedValue(str, table, savedLocale, ConfigValueType.str);
            }
            if (val != null) {
                value = String.valueOf(val);
            }
        } catch (Throwable th) {
            value = defaultValue;
        }
        return value;
    }

    /**
     * Package-private; a value that is not a HashMap yields the default rather than an exception.
     */
    HashMap getHashMap(String key, HashMap defaultValue) {
        HashMap value = defaultValue;
        try {
            Object val = findValue(key, ConfigValueType.hashmap);
            if (val != null && val instanceof HashMap) {
                value = (HashMap) val;
            }
        } catch (Throwable th) {
            value = defaultValue;
        }
        return value;
    }

    LinkedList getLinkedList(String key, LinkedList defaultValue) {
        LinkedList value = defaultValue;
        try {
            Object val = findValue(key, ConfigValueType.linkedlist);
            if (val != null && val instanceof LinkedList) {
                value = (LinkedList) val;
            }
        } catch (Throwable th) {
            value = defaultValue;
        }
        return value;
    }

    /**
     * Parses the string form of the value; text that is not a JSON array yields the default.
     */
    public JSONArray getJSONArray(String key, JSONArray defaultValue) {
        JSONArray jsonArray = defaultValue;
        try {
            Object val = findValue(key, ConfigValueType.json);
            if (val != null) {
                try {
                    jsonArray = new JSONArray(String.valueOf(val));
                } catch (JSONException jsonEx) {
                    jsonArray = defaultValue;
                }
            }
        } catch (Throwable th) {
            jsonArray = defaultValue;
        }
        return jsonArray;
    }

    /**
     * Uses the same two-locale fallback as getLocalizedString, then parses the result as a JSON
     * object; unparsable text yields the default.
     */
    public JSONObject getLocalizedJSONObject(String str, String table, JSONObject defaultValue,
                                             String locale) {
        JSONObject value = defaultValue;
        try {
            Object val = findLocalizedValue(str, table, locale, ConfigValueType.json);
            if (val == null) {
                String savedLocale = getSavedLocale();
                if (!StringUtils.isEmpty(savedLocale) && !savedLocale.equals(locale))
                    val = findLocalizedValue(str, table, savedLocale, ConfigValueType.json);
            }
            if (val != null) {
                try {
                    value = new JSONObject(String.valueOf(val));
                } catch (JSONException jsonEx) {
                    value = defaultValue;
                }
            }
        } catch (Throwable th) {
            value = defaultValue;
        }
        return value;
    }

    public JSONObject getJSONObject(String key, JSONObject defaultValue) {
        JSONObject jsonObject = defaultValue;
        try {
            Object val = findValue(key, ConfigValueType.json);
            if (val != null) {
                try {
                    jsonObject = new JSONObject(String.valueOf(val));
                } catch (JSONException jsonEx) {
                    jsonObject = defaultValue;
                }
            }
        } catch (Throwable th) {
            jsonObject = defaultValue;
        }
        return jsonObject;
    }

    /**
     * Order matters here: context must be set before the store and refreshEnabled use it. The
     * store joins handlers under its own config type, so it takes part in every lookup. The
     * initialized event is dispatched before enabled is computed.
     */
    @Override
    public void init(SdkConfig config, EventBus eventBus) {
        super.init(config, eventBus);
        context = config.application.getApplicationContext();
        store = new ConfigStore(context, config.record.getId());
        handlers.put(store.getConfigType(), store);
        getEventBus().dispatch("HDS_INTERNAL_MODULE_INITIALIZED", (Object) this);
        refreshEnabled();
    }

    /**
     * An empty language reports E04 to the callback, if there is one, and stores nothing.
     * Otherwise the formatted locale is saved as the requested one, and a SET_LOCALE event carries
     * it. The callback goes in as the third CallbackRef argument, with the second left null.
     */
    public void changeLocale(String language, String region, EvdezoLocaleCallback localeCallback) {
        if (StringUtils.isEmpty(language)) {
            Logger.debug("EvdezoLocalization", "LocaleErrorE04: "+LocalizationError.E04.getMessage(), LogLevel.mid);
            if (localeCallback != null)
            localeCallback.onFailure(LocalizationError.E04.name(), LocalizationError.E04.getMessage());
            return;
        }
        String locale = LocaleManager.formatLocale(language, region);

        LocaleManager.setRequestedLocale(context, locale);

        getEventBus().dispatch(EventNames.SET_LOCALE, new CallbackRef(locale, null, localeCallback));
    }

    /**
     * Follows the same steps as the direct-callback form, but the reference goes in as the second
     * CallbackRef argument. On E04 the callback is called only if the reference still holds it.
     */
    public void changeLocale(String language, String region, WeakReference<EvdezoLocaleCallback> localeCallbackRef) {
        if (StringUtils.isEmpty(language)) {
            Logger.debug("EvdezoLocalization", "LocaleErrorE04: "+LocalizationError.E04.getMessage(), LogLevel.mid);

            if (localeCallbackRef != null){
                EvdezoLocaleCallback localeCallback = localeCallbackRef.get();
                if (localeCallback != null)
                localeCallback.onFailure(LocalizationError.E04.name(), LocalizationError.E04.getMessage());
            }
            return;
        }
        String locale = LocaleManager.formatLocale(language, region);

        LocaleManager.setRequestedLocale(context, locale);

        getEventBus().dispatch(EventNames.SET_LOCALE, new CallbackRef(locale, localeCallbackRef, null));
    }

    /**
     * A null Locale reports E05; otherwise its language and country are passed on, and an empty
     * country reaches formatLocale as an empty region.
     */
    public void changeLocale(Locale locale, EvdezoLocaleCallback localeCallback) {
        if (locale == null) {
            Logger.debug("EvdezoLocalization", "LocaleErrorE05: "+LocalizationError.E05.getMessage(), LogLevel.mid);
            if (localeCallback != null)
            localeCallback.onFailure(LocalizationError.E05.name(), LocalizationError.E05.getMessage());
            return;
        }
        changeLocale(locale.getLanguage(), locale.getCountry(), localeCallback);
    }

    /**
     * Weak-reference counterpart of the Locale form; E05 reaches the callback only while the
     * reference still holds it.
     */
    public void changeLocale(Locale locale, WeakReference<EvdezoLocaleCallback> localeCallbackRef) {
        if (locale == null) {
            Logger.debug("EvdezoLocalization", "LocaleErrorE05: " + LocalizationError.E05.getMessage(), LogLevel.mid);

            if (localeCallbackRef != null) {
                EvdezoLocaleCallback localeCallback = localeCallbackRef.get();
                if (localeCallback != null)
                localeCallback.onFailure(LocalizationError.E05.name(), LocalizationError.E05.getMessage());
            }
            return;
        }
        changeLocale(locale.getLanguage(), locale.getCountry(), localeCallbackRef);
    }

    /**
     * containsKey decides, so an id already mapped to null counts as present and is not
     * overwritten; returns whether the value was stored.
     */
    public boolean putIfAbsent(int id, Object value) {
        if (!sharedValues.containsKey(id)) {
            sharedValues.put(id, value);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns false when init has not run or the store throws; otherwise returns the store's own
     * result.
     */
    boolean setDouble(String key, double value, CacheExpiry expiry) {
        boolean isSet;
        if (store != null) {
            try {
                isSet = store.setValue(key, value, expiry);
            } catch (Throwable th) {
                isSet = false;
            }
        } else {
            isSet = false;
        }
        return isSet;
    }

    boolean setInteger(String key, int value, CacheExpiry expiry) {
        boolean isSet;
        if (store != null) {
            try {
                isSet = store.setValue(key, value, expiry);
            } catch (Throwable th) {
                isSet = false;
            }
        } else {
            isSet = false;
        }
        return isSet;
    }

    /**
     * Returns true for every event. The app-start branch needs init to have run: it clears session
     * values and expired entries, then commits.
     */
    @Override
    public boolean onEvent(String name, Object data) {
        if ("EVDEZO_IO_DATA_STORE_APP_START".equalsIgnoreCase(name)) {
            store.resetSessionValues();
            store.removeExpiredValues();
            store.commit();
        } else {
            if (EventNames.CONFIG_HANDLER_ADDED.equalsIgnoreCase(name)) {
                if (data != null && data instanceof ConfigHandler) {
                    ConfigHandler handler = (ConfigHandler) data;
                    // A handler with the same config type as one already present, including the
                    // store, replaces it.
                    handlers.put(handler.getConfigType(), handler);
                }
            } else if (EventNames.LOCALE_HANDLER_ADDED.equalsIgnoreCase(name)) {
                if (data != null && data instanceof ConfigHandler) {
                    ConfigHandler handler = (ConfigHandler) data;
                    localeHandlers.put(handler.getConfigType(), handler);
                }
            }
                else if (EventNames.LOCALES_UPDATED.equalsIgnoreCase(name)) {
                refreshEnabled();
                // data must be a Boolean here; true also empties sharedValues.
                if ((boolean) data){
                    sharedValues.clear();
                }
            }
        }
        return true;
    }

    boolean setBoolean(String key, boolean value, CacheExpiry expiry) {
        boolean isSet;
        if (store != null) {
            try {
                isSet = store.setValue(key, value, expiry);
            } catch (Throwable th) {
                isSet = false;
            }
        } else {
            isSet = false;
        }
        return isSet;
    }

    boolean setString(String key, String value, CacheExpiry expiry) {
        boolean isSet;
        if (store != null) {
            try {
                isSet = store.setValue(key, value, expiry);
            } catch (Throwable th) {
                isSet = false;
            }
        } else {
            isSet = false;
        }
        return isSet;
    }

    boolean setHashMap(String key, HashMap hashMap, CacheExpiry expiry) {
        boolean isSet;
        if (store != null) {
            try {
                isSet = store.setValue(key, hashMap, expiry);
            } catch (Throwable th) {
                isSet = false;
            }
        } else {
            isSet = false;
        }
        return isSet;
    }

    boolean setLinkedList(String key, LinkedList linkedList, CacheExpiry expiry) {
        boolean isSet;
        if (store != null) {
            try {
                isSet = store.setValue(key, linkedList, expiry);
            } catch (Throwable th) {
                isSet = false;
            }
        } else {
            isSet = false;
        }
        return isSet;
    }

    /**
     * Stores the text form of the object; a null object throws inside the try and yields false.
     */
    boolean setJSON(String key, JSONObject jsonObject, CacheExpiry expiry) {
        boolean isSet;
        if (store != null) {
            try {
                isSet = store.setValue(key, jsonObject.toString(), expiry);
            } catch (Throwable th) {
                isSet = false;
            }
        } else {
            isSet = false;
        }
        return isSet;
    }

    /**
     * parseBoolean never throws: only "true" in any letter case gives true, so "yes" or "1" gives
     * false, not the default.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        boolean value = defaultValue;
        try {
            Object val = findValue(key, ConfigValueType.bool);
            if (val != null) {
                try {
                    value = Boolean.parseBoolean(String.valueOf(val));
                } catch (Exception e){
                    value = defaultValue;
                }
            }
        } catch (Throwable th) {
            value = defaultValue;
        }
        return value;
    }

    /**
     * These names must match the ones onEvent compares, ignoring letter case.
     */
    @Override
    public String[] getEventNames() {
        return new String[]{"EVDEZO_IO_DATA_STORE_APP_START",
                EventNames.CONFIG_HANDLER_ADDED, EventNames.LOCALE_HANDLER_ADDED, EventNames.LOCALES_UPDATED};
    }

    /**
     * Uses the same two-locale fallback; the value must be JSON array text, which is converted to
     * strings, or the default is returned.
     */
    public String[] getLocalizedStringArray(String str, String table, String[] defaultValue,
                                            String locale) {
        String[] value = defaultValue;
        try {
            Object val = findLocalizedValue(str, table, locale, ConfigValueType.array);
            if (val == null) {
                String savedLocale = getSavedLocale();
                if (!StringUtils.isEmpty(savedLocale) && !savedLocale.equals(locale))
                    val = findLocalizedValue(str, table, savedLocale, ConfigValueType.array);
            }
            if (val != null) {
                try {
                    value = StringUtils.toStringArray(new JSONArray(String.valueOf(val)));
                } catch (JSONException jsonEx) {
                    value = defaultValue;
                }
            }
        } catch (Throwable th) {
            value = defaultValue;
        }
        return value;
    }

    @Override
    public String getModuleName() {
        return "hc";
    }

    /**
     * The resolved locale string, which the static facade passes as the locale of its localized
     * getters.
     */
    public String getLocaleString() {
        return LocaleManager.resolveSelectedLocale(context, null);
    }

    public Locale getLocale(){
        return LocaleManager.getCurrentLocale(context);
    }

    /**
     * Clears the selected locale first, then dispatches SET_LOCALE with a CallbackRef of all
     * nulls, so listeners get neither a locale nor a callback.
     */
    public void clearLocale() {
        LocaleManager.clearSelectedLocale(context);
        getEventBus().dispatch(EventNames.SET_LOCALE, new CallbackRef(null, null, null));
    }

    public boolean isEnabled() {
        return enabled;
    }
}
