// Stand-in for CleverTap's ActivityLifecycleCallback (clevertap-android-sdk at a clashing version).
package com.clevertap.android.sdk;

import android.app.Application;

public class ActivityLifecycleCallback {

    private ActivityLifecycleCallback() {
    }

    /** Nothing is tracked, so nothing is registered. */
    public static synchronized void register(Application application) {
    }
}
