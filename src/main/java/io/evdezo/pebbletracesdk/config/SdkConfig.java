package io.evdezo.pebbletracesdk.config;

import android.app.Application;

import io.evdezo.pebbletracesdk.core.tasks.TaskExecutor;

/**
 * Mutable SDK state. Starts with started false and enabled true.
 */
public class SdkConfig {
    public boolean started = false;
    public Application application;
    public TaskExecutor scheduler;
    public boolean enabled = true;
    public TraceRecord record;
    public Identity identity;

    /**
     * Who runs the app: the user id the host set, if any, and this install's device id.
     */
    public static class Identity {
        public String userId;
        public String deviceId;

        public Identity(String userId, String deviceId) {
            this.userId = userId;
            this.deviceId = deviceId;
        }
    }
}
