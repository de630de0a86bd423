/*
 * Every stored-value helper reads and writes the one preferences file "_EVDEZO_SP", so its keys
 * share a namespace with other code that opens that name. Several helpers are aliases: readString
 * of getValue, writeString of putValue, isSet of hasValue, and readFlag and the two-argument
 * getBoolean both default to false. The array helpers build new arrays and only read their inputs.
 */
package io.evdezo.pebbletracesdk.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import io.evdezo.ast.json.EvdezoJsonArray;
import io.evdezo.pebbletracesdk.core.trace.TraceData;

import org.json.JSONArray;

/**
 * Text checks and the SDK's small stored values (flags and strings), kept in one preferences
 * file.
 */
public class StringUtils {

    private static final String PREFS_NAME = "_EVDEZO_SP";

    /**
     * Looked up on each call rather than held in a field, so no Context is kept.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * Whitespace-only text such as "  " counts as blank, as do "" and null.
     */
    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    /**
     * Two nulls are equal, but null and "" are not.
     */
    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static String getValue(Context context, String key, String fallback) {
        return prefs(context).getString(key, fallback);
    }

    public static String readString(Context context, String key, String fallback) {
        return getValue(context, key, fallback);
    }

    /**
     * A null value removes the key.
     */
    public static void putValue(Context context, String key, String value) {
        // Removing the key rather than storing null makes hasValue false for it afterwards.
        if (value == null) {
            removeValue(context, key);
        } else {
            prefs(context).edit().putString(key, value).apply();
        }
    }

    public static void writeString(Context context, String key, String value) {
        putValue(context, key, value);
    }

    public static void removeValue(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    public static boolean hasValue(Context context, String key) {
        return prefs(context).contains(key);
    }

    public static boolean isSet(Context context, String key) {
        return hasValue(context, key);
    }

    /**
     * The platform throws ClassCastException if the key holds a value that is not a boolean.
     */
    public static boolean getBoolean(Context context, String key, boolean fallback) {
        return prefs(context).getBoolean(key, fallback);
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean readBoolean(Context context, String key, boolean fallback) {
        return getBoolean(context, key, fallback);
    }

    public static boolean readFlag(Context context, String key) {
        return getBoolean(context, key, false);
    }

    /**
     * The entries of first, then those of second that first lacks. A null array counts as empty.
     */
    public static EvdezoJsonArray mergeArrays(EvdezoJsonArray first, EvdezoJsonArray second) {
        EvdezoJsonArray merged = new EvdezoJsonArray();
        java.util.HashSet<String> seen = new java.util.HashSet<String>();
        for (EvdezoJsonArray array : new EvdezoJsonArray[]{first, second}) {
            // The null check sits in the loop condition, so a null array simply adds nothing.
            for (int i = 0; array != null && i < array.length(); i++) {
                String value = array.optString(i);
                // The shared seen set also drops repeats within first itself. For example, first
                // ["a","b","a"] and second ["b","c"] give ["a","b","c"].
                if (seen.add(value)) {
                    merged.put(value);
                }
            }
        }
        return merged;
    }

    /**
     * A copy of the array without the given value; null for a null array.
     */
    public static EvdezoJsonArray removeFromArray(EvdezoJsonArray array, String value) {
        if (array == null) {
            return null;
        }
        EvdezoJsonArray rest = new EvdezoJsonArray();
        for (int i = 0; i < array.length(); i++) {
            // Entries are compared by their text but copied with opt, so kept entries keep their
            // own type. Every match is removed, not only the first.
            if (!array.optString(i).equals(value)) {
                rest.put(array.opt(i));
            }
        }
        return rest;
    }

    public static String[] toStringArray(JSONArray array) {
        // A null array throws NullPointerException here, unlike in the merge helpers.
        String[] strings = new String[array.length()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = array.optString(i);
        }
        return strings;
    }

    /**
     * The entries of first followed by those of second. A null array counts as empty.
     */
    public static EvdezoJsonArray merge(EvdezoJsonArray first, EvdezoJsonArray second) {
        EvdezoJsonArray merged = new EvdezoJsonArray();
        for (EvdezoJsonArray array : new EvdezoJsonArray[]{first, second}) {
            // Nothing is de-duplicated: ["a"] and ["a"] give ["a","a"].
            for (int i = 0; array != null && i < array.length(); i++) {
                merged.put(array.opt(i));
            }
        }
        return merged;
    }

    /**
     * The app's version and package, which the SDK's keys are derived from.
     */
    public static void fillInfo(Context context, TraceData data) {
        // Set before the lookup, so the package name is filled in even when getPackageInfo fails.
        data.value = context.getPackageName();
        try {
            android.content.pm.PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            data.versionName = info.versionName;
            data.versionCode = info.versionCode;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            // Only versionName is cleared; versionCode keeps whatever value data already held.
            data.versionName = null;
        }
    }
}
