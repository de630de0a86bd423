package io.evdezo.hanselsdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import io.evdezo.pebbletracesdk.EvdezoCore;

/**
 * The SDK's public calls on the user, and its notices to the person testing a config on a device.
 */
public class Evdezo {

    private static final User user = new User();

    /**
     * The app's user: its id and attributes.
     */
    public static User getUser() {
        return user;
    }

    /**
     * Shows the message on the main thread; nothing is shown before the SDK has started.
     */
    public static void showToast(final String message, final boolean longDuration) {
        final Application application = EvdezoCore.getInstance().getApplication();
        if (application == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(application, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
            }
        });
    }
}
