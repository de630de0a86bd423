// Stand-in for CleverTapAPI (clevertap-android-sdk at a clashing version): engagement that can't be reached here.
package com.clevertap.android.sdk;

import android.content.Context;

import com.clevertap.android.sdk.exceptions.CleverTapMetaDataNotFoundException;
import com.clevertap.android.sdk.exceptions.CleverTapPermissionsNotSatisfied;

import java.util.Map;

/** Events and profile pushes are accepted and not sent. */
public class CleverTapAPI {

    private static CleverTapAPI instance;

    public final EventHandler event = new EventHandler();

    private CleverTapAPI() {
    }

    public static synchronized CleverTapAPI getInstance(Context context)
            throws CleverTapMetaDataNotFoundException, CleverTapPermissionsNotSatisfied {
        if (instance == null) {
            instance = new CleverTapAPI();
        }
        return instance;
    }

    public void pushProfile(Map<String, Object> profile) {
    }
}
