package drarorex.doubts.library.data.utils;

import android.content.Context;

import drarorex.library.utils.AppUtils;

/**
 * Whether the device is online; hands on to AppUtils.isConnected.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static boolean isInternetAvailable(Context context) {
        return AppUtils.isConnected(context);
    }
}
