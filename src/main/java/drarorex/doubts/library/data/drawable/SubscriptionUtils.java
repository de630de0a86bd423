package drarorex.doubts.library.data.drawable;

import android.content.Context;

import drarorex.library.utils.AppUtils;

/**
 * Connectivity checks the host screens make before going online (the side menu shows a network
 * error when they fail). Each hands on to AppUtils.isConnected.
 */
public final class SubscriptionUtils {

    private SubscriptionUtils() {
    }

    public static boolean isConnected(Context context) {
        return AppUtils.isConnected(context);
    }

    public static boolean isInternetAvailable(Context context) {
        return AppUtils.isConnected(context);
    }

    public static boolean isSubscribed(Context context) {
        return AppUtils.isConnected(context);
    }
}
