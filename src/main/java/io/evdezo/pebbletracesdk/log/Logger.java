/*
 * Writes Android log messages only when the static threshold's level is at least the message's
 * level, so raising threshold shows more. With the default threshold min (0), only messages tagged
 * min appear.
 */
package io.evdezo.pebbletracesdk.log;

import android.util.Log;

public class Logger {

    public static LogLevel threshold = LogLevel.min;

    public static void debug(String tag, String msg) {
        // Calls without a level use level all, so they print only when threshold is all.
        debug(tag, msg, LogLevel.all);
    }

    public static void debug(String tag, String msg, LogLevel level) {
        if(threshold.getLevel() >= level.getLevel()) {
            Log.d(tag, msg);
        }
    }

    public static void logThrowable(Throwable throwable, LogLevel level) {
        if(threshold.getLevel() >= level.getLevel() && throwable != null) {
            throwable.printStackTrace();
        }
    }

    public static void error(String tag, String msg) {
        error(tag, msg, LogLevel.all);
    }

    public static void error(String tag, String msg, LogLevel level) {
        if(threshold.getLevel() >= level.getLevel()) {
            Log.e(tag, msg);
        }
    }

    public static void info(String tag, String msg, LogLevel level) {
        if(threshold.getLevel() >= level.getLevel()) {
            Log.i(tag, msg);
        }
    }
}
