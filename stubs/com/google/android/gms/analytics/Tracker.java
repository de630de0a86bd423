// Stand-in for Google Analytics' Tracker (play-services-analytics-impl, not served): sends nothing.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {

    Tracker() {
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
    }

    public void enableAutoActivityTracking(boolean enabled) {
    }

    public void enableExceptionReporting(boolean enabled) {
    }

    public void setSampleRate(double sampleRate) {
    }

    public void setSessionTimeout(long sessionTimeout) {
    }

    public void setScreenName(String screenName) {
    }

    /**
     * Drops the hit; the real tracker queues it for dispatch.
     */
    public void send(Map<String, String> hit) {
    }
}
