/*
 * Sends every queued entry in each batch and paces sends to 30-second boundaries: each non-full
 * copy sets the batch policy's delay to the seconds left until the next boundary. sendBatch wraps
 * the list in a TrackRequest submitted through the shared service container.
 */
package io.evdezo.tracker;

import android.content.Context;

import io.evdezo.tracker.requests.ResponseHandler;
import io.evdezo.tracker.requests.TrackRequest;
import io.evdezo.tracker.sync.FailureCallback;
import io.evdezo.tracker.sync.JsonDataHandler;
import io.evdezo.tracker.sync.ServiceContainer;
import io.evdezo.tracker.sync.SuccessCallback;
import io.evdezo.tracker.sync.SyncEntry;
import io.evdezo.tracker.sync.SyncPolicy;

import java.util.ArrayList;

public class ThrottledTracker extends JsonDataHandler {
    private Context context;

    public ThrottledTracker(Context context, String name, String url, SyncPolicy syncPolicy) {
        super(name, url, syncPolicy);
        this.context = context;
    }

    @Override
    protected ArrayList<SyncEntry> copyList(ArrayList<SyncEntry> list, boolean fullSync) {

        // A full sync skips the delay update below.
        if(fullSync)    return super.copyList(list, fullSync);

        // Unlike AggregatingTracker, no entry is held back; the list is copied as is. The policy
        // must be a BatchPolicy for the cast below.
        ArrayList<SyncEntry> newList = new ArrayList<SyncEntry>();

        int length = list.size();
        for(int i=0;i<length;i++) {
            SyncEntry entry = list.get(i);
            newList.add(entry);
        }

        // next sync is due at the start of the next 30 second window
        long now = System.currentTimeMillis();
        int timeGroupDuration = 30;
        long nextMinute = (now/1000) / timeGroupDuration;
        nextMinute = (nextMinute * timeGroupDuration) + timeGroupDuration;
        nextMinute *= 1000;
        // Example: now 125400 ms gives 150000 - 125400 = 24600 ms, passed as 24 s. Exactly on a
        // boundary, such as 120000, the delay is a full 30 s, never 0.
        long nextTimeline = nextMinute - now;

        ((BatchPolicy)getSyncPolicy()).setDelayMillis(nextTimeline/1000L);


        return newList;
    }

    @Override
    protected void sendBatch(ArrayList<SyncEntry> list, SuccessCallback successCallback, FailureCallback failureCallback) {
        TrackRequest request = new TrackRequest(
                ServiceContainer.getInstance().getRequestContext(),
                ServiceContainer.getInstance().getRequestConfig(),
                this.getUrl(),
                toJsonArray(list),
                new ResponseHandler(successCallback, failureCallback));

        ServiceContainer.getInstance().submit(request);
    }
}
