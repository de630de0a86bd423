package config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The REST server the app talks to. The base URL is a setting: the value stored under
 * {@link #KEY_BASE_URL} (written by {@link #setBaseUrl}, e.g. from the debug server dialog), else the
 * system property {@code drarorex.server.url}, else this machine.
 */
public final class ServerConfig {

    static final String PREFS_NAME = "server_config";
    static final String KEY_BASE_URL = "base_url";
    static final String DEFAULT_BASE_URL = "http://localhost:8080/";

    private static volatile String baseUrl;

    private ServerConfig() {
    }

    public static void init(Context context) {
        baseUrl = withSlash(prefs(context).getString(KEY_BASE_URL,
                System.getProperty("drarorex.server.url", DEFAULT_BASE_URL)));
    }

    public static String getBaseUrl(Context context) {
        init(context);
        return baseUrl;
    }

    /** The base URL the app started with, for code that has no Context at hand. */
    public static String getBaseUrl() {
        return baseUrl != null ? baseUrl : withSlash(System.getProperty("drarorex.server.url", DEFAULT_BASE_URL));
    }

    public static void setBaseUrl(Context context, String url) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (url == null) {
            editor.remove(KEY_BASE_URL);
        } else {
            editor.putString(KEY_BASE_URL, url);
        }
        editor.commit();
        init(context);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    // Callers append paths such as "referrals/faq/", so the base always ends with "/".
    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}
