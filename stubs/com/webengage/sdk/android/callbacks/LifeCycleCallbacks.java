// Stand-in for WebEngage's LifeCycleCallbacks (com.webengage:android-sdk), which no registry serves.
package com.webengage.sdk.android.callbacks;

import android.content.Context;
import android.content.Intent;

public interface LifeCycleCallbacks {
    void onAppUpgraded(Context context, int previousVersion, int currentVersion);

    void onAppInstalled(Context context, Intent intent);

    void onGCMRegistered(Context context, String registrationId);

    void onGCMMessageReceived(Context context, Intent intent);
}
