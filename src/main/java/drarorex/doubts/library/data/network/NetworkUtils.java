package drarorex.doubts.library.data.network;

import android.content.Context;

import drarorex.library.utils.AppUtils;

/**
 * Whether the device is online, reached through Companion as from Kotlin; hands on to
 * AppUtils.isConnected.
 */
public final class NetworkUtils {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final boolean isConnected(Context context) {
            return AppUtils.isConnected(context);
        }
    }
}
