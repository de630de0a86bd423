package io.evdezo.visualizer.util;

import io.evdezo.pebbletracesdk.log.LogLevel;
import io.evdezo.pebbletracesdk.log.Logger;

/**
 * The visual editor's messages, written through the SDK's logger under one tag.
 */
public final class VisualizerLog {
    private static final String TAG = "EvdezoVisualizer";

    private VisualizerLog() {
    }

    public static void warn(String message) {
        Logger.error(TAG, message, LogLevel.all);
    }
}
