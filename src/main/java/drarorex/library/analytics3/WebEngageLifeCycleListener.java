/*
 * Receives WebEngage SDK lifecycle callbacks. Of the four, only the install callback does
 * anything, and it writes an info log line; upgrades, GCM registration and GCM messages are
 * ignored.
 */
package drarorex.library.analytics3;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.webengage.sdk.android.callbacks.LifeCycleCallbacks;

public class WebEngageLifeCycleListener implements LifeCycleCallbacks {

    @Override
    public void onAppUpgraded(Context context, int previousVersion, int currentVersion) {
    }

    @Override
    public void onAppInstalled(Context context, Intent intent) {
        Log.i("App Installed", "App Installed------------------");
    }

    @Override
    public void onGCMRegistered(Context context, String string) {

    }

    @Override
    public void onGCMMessageReceived(Context context, Intent intent) {

    }
}
