/*
 * Builds the notification content URI: AppUris.baseUri plus the path "notification" and the
 * fragment "app". NotificationSync uses it for both its delete and its bulk insert.
 */
package ixvirio.togyah.app.dashboard.uris;

import android.net.Uri;

import ixvirio.togyah.app.dbManager.uri.AppUris;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * Class to hold all the notification Uris
 */
@EvdezoInclude
public class NotificationUris {

    @EvdezoInclude
    public static final class NotificationUri {
        public final static Uri uri = AppUris.baseUri.buildUpon()
                .appendPath("notification")
                .encodedFragment("app")
                .build();
    }
}
