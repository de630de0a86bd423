/*
 * Returns the locales URL cached in the localization preferences, or, when none is cached, the
 * base URL with a fixed dashboard locales path appended.
 */
package io.evdezo.localization;

import android.content.Context;

import io.evdezo.pebbletracesdk.UrlProvider;

public class LocaleEndpoints {
    static String getLocalesUrl(Context context) {
        String cachedUrl = LocalizationPrefs.getCachedUrl(context);
        return cachedUrl == null ? UrlProvider.getBaseUrl(context) + "/dashboard/experience/v1/getdata/locales" : cachedUrl;
    }
}
