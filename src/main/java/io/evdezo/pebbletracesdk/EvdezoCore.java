package io.evdezo.pebbletracesdk;

import android.app.Application;

import io.evdezo.pebbletracesdk.config.SdkConfig;

/**
 * The SDK's start and its process-wide state. While disabled, no patch is looked up.
 */
public class EvdezoCore {

    public static boolean disabled = false;

    private static EvdezoCore instance;

    final SdkConfig sdkConfig = new SdkConfig();

    public static synchronized EvdezoCore getInstance() {
        if (instance == null) {
            instance = new EvdezoCore();
        }
        return instance;
    }

    public Application getApplication() {
        return sdkConfig.application;
    }
}
