// Stand-in for Intercom (io.intercom.android:intercom-sdk-base): chat support that can't be reached here.
package io.intercom.android.sdk;

import android.app.Application;

import io.intercom.android.sdk.identity.Registration;

/** Every call is accepted; no messenger opens and nothing is sent. */
public class Intercom {

    public enum Visibility { VISIBLE, GONE }

    public static final Visibility VISIBLE = Visibility.VISIBLE;
    public static final Visibility GONE = Visibility.GONE;

    private static final Intercom CLIENT = new Intercom();

    private Intercom() {
    }

    public static void initialize(Application application, String apiKey, String appId) {
    }

    public static Intercom client() {
        return CLIENT;
    }

    public void displayMessenger() {
    }

    public void registerIdentifiedUser(Registration registration) {
    }

    public void reset() {
    }

    public void logout() {
    }

    public void setInAppMessageVisibility(Visibility visibility) {
    }
}
