// Stand-in for Crashlytics (com.crashlytics.sdk.android:crashlytics): reports stay on the device.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/** Accepts crash reports, keys and logs; nothing is sent anywhere. */
public class Crashlytics extends Kit {

    public static void logException(Throwable throwable) {
    }

    public static void log(String message) {
    }

    public static void log(int priority, String tag, String message) {
    }

    public static void setString(String key, String value) {
    }

    public static void setUserIdentifier(String identifier) {
    }
}
