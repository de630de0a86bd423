/*
 * Turns queued tracking entries into one JSON batch per send and controls when sends happen.
 * toJsonArray groups entries by event type; user events with the same name in the same tracking
 * window are merged by summing their per-element counters, while other types keep every entry.
 * copyList, for non-full syncs, holds back entries from the current window and sets the batch
 * policy's delay to the next sync boundary, and sendBatch submits the built array as a
 * TrackRequest through the shared service container.
 */
package io.evdezo.tracker;

import android.content.Context;

import io.evdezo.ast.json.EvdezoJsonArray;
import io.evdezo.ast.json.JsonException;
import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.pebbletracesdk.log.LogLevel;
import io.evdezo.pebbletracesdk.log.Logger;
import io.evdezo.tracker.events.EventType;
import io.evdezo.tracker.requests.ResponseHandler;
import io.evdezo.tracker.requests.TrackRequest;
import io.evdezo.tracker.sync.FailureCallback;
import io.evdezo.tracker.sync.JsonDataHandler;
import io.evdezo.tracker.sync.ServiceContainer;
import io.evdezo.tracker.sync.SuccessCallback;
import io.evdezo.tracker.sync.SyncEntry;
import io.evdezo.tracker.sync.SyncPolicy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class AggregatingTracker extends JsonDataHandler {
    private Context context;

    public AggregatingTracker(Context context, String name, String url, SyncPolicy syncPolicy) {
        super(name, url, syncPolicy);
        this.context = context;
    }

    // adds the counters of the old "el" entries into the new record
    private void mergeRecords(EvdezoJsonObject old, EvdezoJsonObject _new) throws JsonException {
        // Keys only in the old el are copied over; shared keys get cv and uce summed. For example,
        // old b {cv 2, uce 5} and new b {cv 1, uce 3} leave new b at cv 3, uce 8. A null old
        // record changes nothing.
        EvdezoJsonObject oldEl = null;
        if (old != null) {
            oldEl = old.optJsonObject("el");
        }
        // The new record must carry an el object whenever the old one has entries.
        EvdezoJsonObject newEl = _new.optJsonObject("el");
        if (oldEl != null && oldEl.length() > 0) {
            Iterator keys = oldEl.keySet().iterator();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                EvdezoJsonObject oldValue = (EvdezoJsonObject) oldEl.optJsonObject(key);
                if (!newEl.has(key)) {
                    newEl.put(key, oldValue);
                } else {
                    EvdezoJsonObject newValue = (EvdezoJsonObject) newEl.optJsonObject(key);

                    newValue.put("cv", newValue.getInt("cv") + oldValue.getInt("cv"));
                    newValue.put("uce", newValue.getLong("uce") + oldValue.getLong("uce"));
                }
            }
        }
    }

    @Override
    protected EvdezoJsonArray toJsonArray(ArrayList<SyncEntry> list) {
        EvdezoJsonArray array = new EvdezoJsonArray();
        Enumeration<SyncEntry> enumeration = Collections.enumeration(list);
        HashMap<EventType, Object> map = new HashMap<EventType, Object>();
        while (enumeration.hasMoreElements()) {
            SyncEntry jsonEntry = enumeration.nextElement();
            EvdezoJsonObject data = (EvdezoJsonObject) jsonEntry.getData();

            // Entries with no type string count as app_event; a non-empty one must name an
            // EventType constant.
            EventType type=EventType.app_event;
            if(jsonEntry.getType()!=null && jsonEntry.getType().length()>0) {
                type = EventType.valueOf(jsonEntry.getType());
            }
            data.opt("name");
            long timestamp = data.optLong("dts");
            boolean isUserEvent = type.isUserEvent();
            if (!map.containsKey(type)) {
                // User event types collect into a map keyed by name plus window start; other types
                // collect into a plain array.
                map.put(type, (isUserEvent) ? new HashMap<String, EvdezoJsonObject>() : new EvdezoJsonArray());
            }

            if (isUserEvent) {
                HashMap<String, EvdezoJsonObject> userEvents = (HashMap<String, EvdezoJsonObject>) map.get(type);
                String eventName = data.optString("e");
                int expTrackInterval = TrackerPrefs.getExpTrackTimecap(this.context);
                // Rounds the dts timestamp down to the start of its tracking window. For example,
                // dts 125400 ms with a 60 s timecap gives 125 s, then 2 windows, then 120000 ms.
                // The timecap must be positive.
                long rebasedTimestamp = ((timestamp / 1000) / expTrackInterval) * expTrackInterval * 1000;
                EvdezoJsonObject oldData = null;
                // The key joins event name and window start, for example "click120000", so
                // same-named events in one window meet here.
                if (userEvents.containsKey(eventName + rebasedTimestamp)) {
                    oldData = (EvdezoJsonObject) userEvents.get(eventName + rebasedTimestamp);
                }
                try {
                    mergeRecords(oldData, data);
                }
                catch (JsonException e) {
                    Logger.logThrowable(e, LogLevel.all);
                }
                // The newest entry, now carrying the summed counters, replaces the older one under
                // the key.
                userEvents.put(eventName + rebasedTimestamp, data);
            } else {
                EvdezoJsonArray appEvents = (EvdezoJsonArray) map.get(type);
                appEvents.put(data);
            }
        }

        // Output order follows HashMap iteration, not the order entries arrived in.
        List<EventType> types = new ArrayList(map.keySet());
        for (int i = 0; i < types.size(); i++) {
            EventType type = types.get(i);
            EvdezoJsonArray typeArray = new EvdezoJsonArray();

            Object eventList = null;
            if (type.isUserEvent()) {
                eventList = map.get(type);
                HashMap<String, EvdezoJsonObject> userEvents = (HashMap<String, EvdezoJsonObject>) eventList;
                Iterator keys = userEvents.keySet().iterator();
                EvdezoJsonObject item;
                EvdezoJsonObject el;
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    item = (EvdezoJsonObject) userEvents.get(key);
                    el = item.optJsonObject("el");
                    // Each merged item's el object is flattened to an array of its values,
                    // dropping the element keys.
                    EvdezoJsonArray elArray = new EvdezoJsonArray();
                    Iterator elKeys = el.keySet().iterator();
                    while (elKeys.hasNext()) {
                        String elKey = (String) elKeys.next();
                        elArray.put(el.optJsonObject(elKey));
                    }
                    try {
                        item.put("el", elArray);
                    }
                    catch (JsonException e) {
                    }
                    typeArray.put(item);
                }
                userEvents.clear();
            } else {
                typeArray = (EvdezoJsonArray) map.get(type);
            }
            // Each type becomes {"n": type name, "d": its events} in the returned array.
            EvdezoJsonObject typeItem = new EvdezoJsonObject();
            try {
                typeItem.put("n", (Object) type.name());
                typeItem.put("d", typeArray);
            }
            catch (JsonException e) {
            }
            array.put(typeItem);
        }

        map.clear();
        return array;
    }

    @Override
    protected ArrayList<SyncEntry> copyList(ArrayList<SyncEntry> list, boolean fullSync) {

        // A full sync skips the window filter and the delay update below.
        if(fullSync)    return super.copyList(list, fullSync);

        ArrayList<SyncEntry> newList = new ArrayList<SyncEntry>();

        // only entries up to the start of the current tracking window are sent
        int expTrackInterval = TrackerPrefs.getExpTrackTimecap(this.context);
        long now = System.currentTimeMillis();
        // Start of the current window: with now 125400 ms and a 60 s timecap this is 120000, so an
        // entry at 119999 goes and one at 120000 waits.
        long threshold = ((now/1000) / expTrackInterval) * expTrackInterval * 1000;

        int length = list.size();
        for(int i=0;i<length;i++) {
            SyncEntry entry = list.get(i);
            if(entry.getTimestamp() < threshold) {
                newList.add(entry);
            }
        }

        int expSyncInterval = TrackerPrefs.getExpSyncTimecap(this.context);
        now = System.currentTimeMillis();
        // Computes the next sync boundary: with a 30 s timecap and now 125400 ms, 125 / 30 = 4, so
        // the boundary is 150000 ms and the delay 24600 ms.
        long nextMinute = (now/1000) / expSyncInterval;
        nextMinute = (nextMinute * expSyncInterval) + expSyncInterval;
        nextMinute *= 1000;
        // The delay is handed to the policy in whole seconds, 24 in that example; the policy must
        // be a BatchPolicy or the cast fails.
        long nextTimeline = nextMinute - now;

        ((BatchPolicy)getSyncPolicy()).setDelayMillis(nextTimeline/1000L);

        return newList;
    }

    @Override
    protected void sendBatch(ArrayList<SyncEntry> list, SuccessCallback successCallback, FailureCallback failureCallback) {
        // The list is converted with toJsonArray at send time, and the success and failure
        // callbacks are wrapped in a ResponseHandler for the request.
        TrackRequest request = new TrackRequest(
                ServiceContainer.getInstance().getRequestContext(),
                ServiceContainer.getInstance().getRequestConfig(),
                this.getUrl(),
                toJsonArray(list),
                new ResponseHandler(successCallback, failureCallback));

        ServiceContainer.getInstance().submit(request);
    }
}
