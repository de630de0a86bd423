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
}
