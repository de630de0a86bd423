package io.evdezo.pebbletracesdk;

import android.content.Context;

/**
 * The base URL of the SDK's server (paths such as /dashboard/... are appended). It is a setting:
 * the value stored under "evdezo_base_url", else the system property evdezo.server.url, else this
 * machine.
 */
public class UrlProvider {

    static final String DEFAULT_BASE_URL = "http://localhost:8080";

    public static String getBaseUrl(Context context) {
        String url = context.getSharedPreferences("_EVDEZO_SP", Context.MODE_PRIVATE)
                .getString("evdezo_base_url", System.getProperty("evdezo.server.url", DEFAULT_BASE_URL));
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }
}
