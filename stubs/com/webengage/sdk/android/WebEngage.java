// Stand-in for WebEngage (com.webengage:android-sdk): keeps the app context, sends nothing.
package com.webengage.sdk.android;

import android.content.Context;

import com.webengage.sdk.android.callbacks.LifeCycleCallbacks;

import java.util.Map;

public class WebEngage {

    private static final WebEngage INSTANCE = new WebEngage();
    private static Context applicationContext;

    private final User user = new User();
    private final Analytics analytics = new Analytics();

    private WebEngage() {
    }

    static void engage(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static WebEngage get() {
        return INSTANCE;
    }

    /** The application that registered WebEngageActivityLifeCycleCallbacks; null before that. */
    public static Context getApplicationContext() {
        return applicationContext;
    }

    /**
     * The callbacks are dropped, so none of them is ever called; WebEngage keeps them and calls
     * them on install, upgrade and push events.
     */
    public static void registerLifeCycleCallback(LifeCycleCallbacks callbacks) {
    }

    public User user() {
        return user;
    }

    public Analytics analytics() {
        return analytics;
    }

    public void receive(Map<String, String> data) {
    }

    public void setRegistrationID(String registrationId) {
    }
}
