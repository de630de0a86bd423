/*
 * Returns the dashboard data URL: the value ExperiencePrefs returns from getStoredAppVersion if it
 * is not null, otherwise the provider's base URL plus the dashboard path.
 */
package io.evdezo.experience;

import android.content.Context;

import io.evdezo.pebbletracesdk.UrlProvider;

public class ExperienceUrl {
    static String getDashboardUrl(Context context) {
        String url = ExperiencePrefs.getStoredAppVersion(context);
        if (url == null) {
            url = UrlProvider.getBaseUrl(context) + "/dashboard/experience/v1/getdata";
        }
        return url;
    }
}
