/*
 * Each DataStore wraps one private preferences file named by the caller. A read of an absent key
 * gives null. Writes and removals use apply(), so memory changes at once and the disk write
 * happens later.
 */
package io.evdezo.pebbletracesdk.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A config handler's stored values: one preferences file of text values.
 */
public class DataStore {

    private final SharedPreferences prefs;

    public DataStore(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String get(String key) {
        return prefs.getString(key, null);
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    /**
     * Built from getAll(), so it includes keys of any stored type, not only strings.
     */
    public java.util.Set<String> keys() {
        return prefs.getAll().keySet();
    }
}
