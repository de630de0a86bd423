/*
 * Registers a CrashHandler, built with the application context, as the default uncaught exception
 * handler during init. It skips this when a CrashHandler is already the default. The module
 * subscribes to no events and handles none.
 */
package io.evdezo.pebbletracesdk.crash;

import android.content.Context;

import io.evdezo.pebbletracesdk.CrashHandler;
import io.evdezo.pebbletracesdk.config.SdkConfig;
import io.evdezo.pebbletracesdk.events.BaseEventHandler;
import io.evdezo.pebbletracesdk.events.EventBus;

public class CrmFeature extends BaseEventHandler {
    public CrmFeature() {
    }

    @Override
    public void init(SdkConfig sdkContext, EventBus eventBus) {
        super.init(sdkContext, eventBus);

        Context context = sdkContext.application.getApplicationContext();

        Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();

        // This check keeps repeated init calls from replacing one CrashHandler with another. Any
        // other current default handler is replaced.
        boolean alreadyIntercepted = currentHandler != null && currentHandler instanceof CrashHandler;

        if (!alreadyIntercepted) {
            CrashHandler crashHandler = new CrashHandler(context);
            Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        }

    }

    @Override
    public String getModuleName() {
        return "crm";
    }

    @Override
    public String[] getEventNames() {
        return new String[0];
    }

    @Override
    public boolean onEvent(String name, Object data) {
        return false;
    }
}
