package io.evdezo.pebbletracesdk.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Text checks and the SDK's small stored values (flags and strings), kept in one preferences
 * file.
 */
public class StringUtils {

    private static final String PREFS_NAME = "_EVDEZO_SP";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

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
}
