package io.evdezo.pebbletracesdk;

import android.content.Context;

import io.evdezo.pebbletracesdk.log.LogLevel;
import io.evdezo.pebbletracesdk.log.Logger;

/**
 * The process's uncaught-exception handler while the SDK runs: it logs the crash and hands it on
 * to the handler that was installed before it.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private final Context context;
    private final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(Context context) {
        this.context = context;
        this.previous = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Logger.logThrowable(throwable, LogLevel.all);
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
