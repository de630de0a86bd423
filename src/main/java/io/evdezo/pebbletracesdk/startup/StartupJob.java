package io.evdezo.pebbletracesdk.startup;

import android.content.Context;

import io.evdezo.pebbletracesdk.callbacks.EventCallback;
import io.evdezo.pebbletracesdk.callbacks.HttpResponse;
import io.evdezo.pebbletracesdk.codepatch.PatchUsageTracker;
import io.evdezo.pebbletracesdk.config.TraceRecord;
import io.evdezo.pebbletracesdk.init.EventStore;
import io.evdezo.pebbletracesdk.init.InitializeSdkRequest;
import io.evdezo.pebbletracesdk.init.SyncEvent;

/**
 * Sends the SDK's initialization with the stored sync events, this start's among them. They are dropped once the server
 * has them and kept for the next start otherwise.
 */
class StartupJob implements Runnable {

    private final Context context;
    private final TraceRecord traceRecord;

    StartupJob(Context context, TraceRecord traceRecord) {
        this.context = context;
        this.traceRecord = traceRecord;
    }

    @Override
    public void run() {
        // This start's event, with the patches used since the last one, joins those not yet sent.
        EventStore.addEvent(context, new SyncEvent(System.currentTimeMillis(), PatchUsageTracker.takeUsageData(context), false, false));
        final InitializeSdkRequest[] request = new InitializeSdkRequest[1];
        request[0] = new InitializeSdkRequest(context, traceRecord, new EventCallback() {
            @Override
            public void handle(HttpResponse response, String answer) {
                if (answer == null) {
                    request[0].saveEvents();
                } else {
                    EventStore.saveEvents(context, null);
                }
            }
        });
        request[0].run();
    }
}
