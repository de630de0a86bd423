package config;

import android.content.Context;

/**
 * The web pages the app links to (permalinks) live on the same server as the REST API.
 */
public final class UrlConfig {

    private UrlConfig() {
    }

    public static String getWebBaseUrl(Context context) {
        return ServerConfig.getBaseUrl(context);
    }
}
