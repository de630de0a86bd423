/*
 * Resolves the two upload URLs: a non-empty URL stored in TrackerPrefs wins, otherwise a fixed
 * path is appended to UrlProvider's base URL.
 */
package io.evdezo.tracker;

import android.content.Context;

import io.evdezo.pebbletracesdk.UrlProvider;

public class TrackerUrls {
    static String getEventsUrl(Context context) {
        String url = TrackerPrefs.getEventsUrl(context);
        if (url == null || url.length() == 0) {
             return UrlProvider.getBaseUrl(context) + "/dashboard/events/v1/track";
        }

        return url;
    }

    static String getExperimentsUrl(Context context) {
        String url = TrackerPrefs.getExperimentsUrl(context);
        if (url == null || url.length() == 0) {
             return UrlProvider.getBaseUrl(context) + "/dashboard/experience/v1/addevents";
        }

        return url;
    }
}
