/*
 * Reads and writes localization settings in the private "localization_cf" preference file: the
 * cached locales URL that LocaleEndpoints prefers over the base URL, a request TTL and a
 * push-initiated flag. The enabled flag is read through StringUtils.readBoolean instead.
 */
package io.evdezo.localization;

import android.content.Context;
import android.content.SharedPreferences;

import io.evdezo.pebbletracesdk.common.util.StringUtils;
import io.evdezo.pebbletracesdk.events.BaseEventHandler;

public class LocalizationPrefs {
    /**
     * A blank URL removes the entry, so getLocalesUrl falls back to the base URL path.
     */
    static void setCachedUrl(Context context, String url) {
        SharedPreferences editor = getPrefs(context);
        if (StringUtils.isBlank(url)) {
            editor.edit().remove(BaseEventHandler.EventNames.LOCALES_URL).apply();
        } else {
            editor.edit().putString(BaseEventHandler.EventNames.LOCALES_URL, url).apply();
        }

    }

    public static void setRequestTtl(Context context, long ttl) {
        getPrefs(context).edit().putLong("request_ttl", ttl).apply();
    }

    public static void setPushInitiated(Context context, boolean flag) {
        getPrefs(context).edit().putBoolean("push_initiated", flag).apply();
    }

    /**
     * Returns 0 when no TTL was ever stored.
     */
    public static long getRequestTtl(Context context) {
        return getPrefs(context).getLong("request_ttl", 0);
    }

    static String getCachedUrl(Context context) {
        return getPrefs(context).getString(BaseEventHandler.EventNames.LOCALES_URL, null);
    }

    public static boolean isLocalizationEnabled(Context context) {
        return readLocalizationEnabled(context);
    }

    public static boolean isPushInitiated(Context context) {
        // Returns false until setPushInitiated stores a value.
        return getPrefs(context).getBoolean("push_initiated", false);
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("localization_cf", Context.MODE_PRIVATE);
    }

    /**
     * Reads the "is_loc_enabled" value with StringUtils.readBoolean, defaulting to false.
     */
    private static boolean readLocalizationEnabled(Context context) {
        return StringUtils.readBoolean(context, "is_loc_enabled", false);
    }
}
