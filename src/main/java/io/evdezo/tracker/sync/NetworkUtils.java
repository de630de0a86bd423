/*
 * Looks up the device's active network through the system connectivity service.
 */
package io.evdezo.tracker.sync;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    public static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when the service is unavailable or no network is active.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
