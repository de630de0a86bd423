/*
 * Turns app, launch, variant and static tracking calls into event builders and hands them to a
 * dispatcher that holds two upload queues, one for experiments and one for test-group events.
 * Event descriptors come from a provider aggregator and are cached per id. For app events, extra
 * experiment events are also built from descriptor rules and the caller's properties. A single
 * shared instance owns a background handler thread that runs posted TrackEventTask work. init must
 * run before any tracking call, since it sets the config, queues and dispatcher that the builders
 * and sendEvent use; app, variant and launch tracking also return early when the context is
 * missing or experiences are disabled.
 */
package io.evdezo.tracker;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import io.evdezo.experience.ConfigContext;
import io.evdezo.experience.ExperiencePrefs;
import io.evdezo.ast.json.EvdezoJsonArray;
import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.pebbletracesdk.EvdezoCore;
import io.evdezo.pebbletracesdk.attributes.AttributeManager;
import io.evdezo.pebbletracesdk.condition.Rule;
import io.evdezo.pebbletracesdk.condition.RuleFactory;
import io.evdezo.pebbletracesdk.config.TraceRecord;
import io.evdezo.pebbletracesdk.core.tasks.TaskExecutor;
import io.evdezo.pebbletracesdk.common.util.StringUtils;
import io.evdezo.pebbletracesdk.log.LogLevel;
import io.evdezo.pebbletracesdk.log.Logger;
import io.evdezo.tracker.events.EventBuilder;
import io.evdezo.tracker.events.EventType;
import io.evdezo.tracker.events.ParsedEvent;
import io.evdezo.tracker.events.TrackingEvent;
import io.evdezo.tracker.events.VariantEventBuilder;
import io.evdezo.tracker.providers.DataProvider;
import io.evdezo.tracker.providers.ProviderAggregator;
import io.evdezo.tracker.sync.ServiceContainer;
import io.evdezo.tracker.sync.SyncEntry;
import io.evdezo.tracker.sync.TrackEventTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class TrackerManager {
    /**
     * Created eagerly when the class is initialised, so the "events" worker thread starts the
     * first time this class is used.
     */
    private static TrackerManager instance = new TrackerManager();
    /**
     * Maps an event id to its parsed descriptor; ids with no descriptor map to null, so they are
     * not looked up again.
     */
    private HashMap<String, TrackingEvent> eventInfos;
    private ProviderAggregator eventStore = new ProviderAggregator();
    private Context context;
    private TraceRecord sdkConfig;
    /**
     * The events queue batches by a fixed 5, the experiments queue by a size read from
     * TrackerPrefs; both are set in init.
     */
    private BatchPolicy eventCache;
    private BatchPolicy experimentCache;
    private AggregatingTracker experimentsQueue;
    private ThrottledTracker eventsQueue;
    private ServiceContainer eventDispatcher;
    private HandlerThread workerThread;
    /**
     * Bound to workerThread's looper; postEvent uses it to run tracking tasks off the caller's
     * thread.
     */
    private Handler handler;
    private TaskExecutor commonParams;

    /**
     * Loads the descriptor from the aggregator only on the first request for an id. A miss is
     * stored as null, so a descriptor that appears later is not seen unless the entry is replaced,
     * as trackAppLaunch does for "app_launched".
     */
    private TrackingEvent getEventInfo(String eventId) {
        if (!eventInfos.containsKey(eventId)) {
            EvdezoJsonObject eventDescriptor = eventStore.findDescriptor(eventId);
            TrackingEvent event = eventDescriptor != null ? new TrackingEvent(eventDescriptor) : null;
            eventInfos.put(eventId, event);
        }

        return eventInfos.get(eventId);
    }

    /**
     * Runs on each experiments queue entry before upload. For app-activity types it takes the
     * experiment list, "cv" and "track_unique" out of the event and asks the core which
     * experiments match event "e"; the matches are merged into the event data. Null is returned in
     * place of the entry when the list is absent or empty, or when the core returns null or an
     * empty object. Other types are only set back onto the entry.
     */
    private SyncEntry applyExperiments(SyncEntry entry) {
        if (entry != null) {
            // The data is cast to TrackedEvent whatever the type; every experiments-target
            // sendEvent call in this class passes appEvent true, so its data is wrapped.
            EventBuilder event = ((TrackedEvent) entry.getData()).getEvent();
            // A null or empty type string defaults to app_event; any other string must name an
            // EventType constant, or valueOf throws IllegalArgumentException.
            EventType eventType = entry.getType() != null && entry.getType().length() > 0 ? EventType.valueOf(entry.getType()) : EventType.app_event;

            if (eventType.isAppActivity()) {
                EvdezoJsonArray expList = (EvdezoJsonArray) event.remove("expList");

                if (expList != null && expList.size() != 0) {
                    // Each field is removed after it is read, so the event left for upload no
                    // longer holds it.
                    double cv = event.getDouble("cv");
                    event.remove("cv");

                    boolean trackuniq = event.getBoolean("track_unique");
                    event.remove("track_unique");

                    EvdezoJsonObject expData = EvdezoCore.getInstance().getMatchingExperiments(event.getString("e"), expList, cv, trackuniq);
                    if (expData != null) {
                        if (expData.size() > 0) {
                            event.withEventData(expData);
                        } else {
                            return null;
                        }

                    } else {
                        return null;
                    }
                } else {
                    return null;
                }
            }

            entry.setEvent(event);
        }

        return entry;
    }

    public static TrackerManager getInstance() {
        return instance;
    }

    /**
     * True when the key and vendor resolve to a non-empty event id; it does not check that a
     * descriptor exists for that id.
     */
    public static boolean hasEventKey(String eventKey, String eventVendor) {
        String eventId = getInstance().eventStore.resolveFirst(eventKey, eventVendor);

        return !StringUtils.isEmpty(eventId);
    }

    /**
     * The thread is started before the handler is built, since getLooper only returns a looper for
     * a started thread.
     */
    private TrackerManager() {
        this.eventInfos = new HashMap<>();
        this.workerThread = new HandlerThread("events");
        this.workerThread.start();
        this.handler = new Handler(workerThread.getLooper());
    }

    /**
     * Builds one event per experiment id listed for key whose conditions match. Default property
     * names are filled first from the caller's properties, then from AttributeManager; attribute
     * lookups that return null are left out, while a caller value of null is kept. Each built
     * event gets the current time and a sample rate taken from the aggregation key.
     */
    private ArrayList<EventBuilder> buildExperimentEvents(String key, String vendor, HashMap<String, Object> properties) {
        ArrayList<EventBuilder> events = new ArrayList<>();
        EvdezoJsonArray expList = eventStore.collectData(key);

        if (expList != null && expList.size() > 0) {
            HashMap<String, Object> parentProps = new HashMap<>();
            EvdezoJsonArray defProps = eventStore.collectDefaults();
            if (defProps != null) {
                for (int i = 0; i < defProps.size(); i++) {
                    String prop = defProps.getString(i);
                    Object val;

                    if (properties.containsKey(prop)) {
                        val = properties.get(prop);
                    } else {
                        val = AttributeManager.getInstance().getAttribute(prop);
                        if (val == null) {
                            continue;
                        }
                    }

                    parentProps.put(prop, val);
                }
            }

            for (int i = 0; i < expList.size(); i++) {
                String eventId = expList.getString(i);
                TrackingEvent ei = getEventInfo(eventId);

                if (ei != null) {
                    // RuleFactory is called even when the conditions are null.
                    EvdezoJsonObject c = ei.getConditions();
                    EvdezoJsonArray rules = null;

                    if (c != null){
                        rules = c.getJsonArray("rules");
                    }

                    String aggKey = ei.getAggregationKey();
                    boolean blockNullAgg = ei.isBlockNullAggKey();
                    Rule rule = RuleFactory.create(c, parentProps, aggKey);
                    // An id with no rules, or an empty rules array, matches outright; otherwise
                    // the rule must exist and match the default properties.
                    boolean match = (rules == null || rules.size() == 0) || (rule != null && rule.matches(parentProps));
                    if (match) {
                        long eventTime = System.currentTimeMillis();
                        double sampleRate = 1.0;

                        // With an aggregation key the rate comes from properties[aggKey], else
                        // from properties["&" + aggKey]; an absent or null value, or one
                        // Double.valueOf cannot parse, skips this id. For example aggKey "amount"
                        // with {"&amount": "2.5"} gives 2.5. Without a key the rate stays 1.0
                        // unless blockNullAgg skips the id.
                        if (aggKey != null) {
                            if (properties.containsKey(aggKey) && properties.get(aggKey) != null) {
                                try {
                                    String sr = String.valueOf(properties.get(aggKey));
                                    sampleRate = Double.valueOf(sr);
                                } catch (Exception ignored) {
                                    continue;
                                }
                            } else if (properties.containsKey("&" + aggKey) && properties.get("&" + aggKey) != null) {
                                try {
                                    String sr = String.valueOf(properties.get("&" + aggKey));
                                    sampleRate = Double.valueOf(sr);
                                } catch (Exception ignored) {
                                    continue;
                                }
                            } else {
                                continue;
                            }
                        } else if (blockNullAgg) {
                            continue;
                        }

                        // The parsed rate goes to withCacheVersion, the same slot trackAppEvent
                        // fills with its sampleRate.
                        EventBuilder eventBuilder = new EventBuilder(sdkConfig.getData().versionName, ei.getId(), eventTime)
                                .withVendor(vendor)
                                .withName(ei.getName())
                                .withCacheVersion(sampleRate)
                                .withExperimentList(eventStore.collectData2(eventId))
                                .withTrackUnique();

                        events.add(eventBuilder);
                    }
                }
            }
        }

        return events;
    }

    /**
     * False when the key does not resolve or the id has no descriptor; otherwise the descriptor's
     * own isValid result.
     */
    public static boolean isEventEnabled(String eventKey, String eventVendor) {
        String eventId = getInstance().eventStore.resolveFirst(eventKey, eventVendor);
        if (!StringUtils.isEmpty(eventId)) {
            TrackingEvent ei = getInstance().getEventInfo(eventId);
            if (ei != null) {
                return ei.isValid();
            }
        }

        return false;
    }

    /**
     * Gate for the tracking calls: true only with a context set and experiences enabled in
     * ExperiencePrefs. A null context logs at mid level and a disabled app at min level; both
     * return false.
     */
    private boolean checkSdkEnabled() {
        LogLevel logLevel = LogLevel.min;
        String msg;
        if(this.context == null) {
            msg = "Acme sdk warning (SCode:3)";
            logLevel = LogLevel.mid;
        } else if(ExperiencePrefs.isEnabled(this.context, ConfigContext.EXPERIENCE)) {
            return true;
        }else {
            msg = "Acme experiences are disabled for this app. Please contact us at support@acme.example for more details.";
        }

        Logger.debug("Acme", msg, logLevel);
        return false;
    }

    /**
     * Splits the comma-separated summary into ordered chunks keyed "evdezo_exp_list1",
     * "evdezo_exp_list2"…, cutting only at commas so no id is split. With maxSize 4, "ab,cdef,g"
     * gives "ab", "cdef", "g". A chunk may reach maxSize + 1 characters when a comma falls right
     * after it, as in "ab,cd,efg" giving "ab,cd" and "efg".
     */
    public HashMap<String, String> splitExperimentList(Context context, int maxSize) {
        // An empty summary skips the loop and returns an empty map.
        String expList = this.eventStore.collectSummary();
        // LinkedHashMap keeps the chunks in fragment order for callers that iterate the result.
        HashMap<String, String> attrMap = new LinkedHashMap<>();
        int fragId = 1;
        String attr;

        //these data values can be accessed by "evdezo_exp_list1","evdezo_exp_list2"...
        while (expList.length() > 0) {
            if(maxSize + 1 >= expList.length()){
                attrMap.put("evdezo_exp_list" + fragId, expList);
                expList = "";
            } else {
                attr = expList.substring(0, maxSize + 1);
                // When the character just past the window is a comma, the window is a whole chunk;
                // otherwise the cut moves back to the last comma inside it.
                if (expList.charAt(maxSize + 1) != ','){
                    // We found a partial event_id. Trimming the event_id partially from previous attribute
                    int i = attr.lastIndexOf(',');
                    // For "ab,cdef,g" with maxSize 4 the window is "ab,cd", its last comma is at
                    // index 2, so "ab" is stored and "cdef,g" remains.
                    String currentAttr = expList.substring(0, i);
                    attrMap.put("evdezo_exp_list" + fragId, currentAttr);
                    expList = expList.substring(i + 1);

                } else {
                    // Skipping maxSize + 2 characters drops both the window and the comma after
                    // it.
                    expList = expList.substring(maxSize + 2);
                    attrMap.put("evdezo_exp_list" + fragId, attr);
                }
            }

            fragId++;
        }

        return attrMap;
    }

    /**
     * Needs a non-empty key and vendor, else it logs and returns null. The summary is split into
     * chunks of up to 100 before the task is posted, and the map is returned without waiting for
     * that task to run.
     */
    HashMap<String, String> trackEvent(String eventKey, String eventVendor, HashMap eventProperties) {
        if (!StringUtils.isEmpty(eventKey)  &&  !StringUtils.isEmpty(eventVendor)) {
            HashMap<String, String> map = splitExperimentList(context, 100);
            postEvent(eventKey, eventVendor, 1.0, eventProperties);
            return map;
        }
        Logger.debug("EvdezoTracker","Invalid Event with EventName : "+eventKey+" for vendor : "+eventVendor, LogLevel.mid);
        return null;
    }

    /**
     * Also hands the context to the aggregator; TrackerPlugin calls this before init.
     */
    void setContext(Context context) {
        this.context = context;
        eventStore.attachContext(this.context);
    }

    /**
     * Order matters: context and config first, then the batch policies and queues that use them,
     * then the dispatcher, which is initialised before the queues are added and before the first
     * sync.
     */
    void init(Context context, TraceRecord config, TaskExecutor cp) {
        this.context = context;
        eventStore.attachContext(this.context);
        this.sdkConfig = config;
        this.commonParams = cp;

        this.experimentCache = new BatchPolicy(TrackerPrefs.getExpTrackBatchSize(context));
        this.eventCache = new BatchPolicy(5);
        // The experiments queue posts to TrackerUrls.getEventsUrl and passes each entry through
        // applyExperiments via prepareItem; the events queue below posts to
        // TrackerUrls.getExperimentsUrl. The two refresh methods at the end reapply this same
        // pairing.
        this.experimentsQueue = new AggregatingTracker(context, "experiments", TrackerUrls.getEventsUrl(context.getApplicationContext()), experimentCache) {
            @Override
            public SyncEntry prepareItem(SyncEntry entry) {
                return applyExperiments(entry);
            }
        };

        this.eventsQueue = new ThrottledTracker(context, "eventtracker", TrackerUrls.getExperimentsUrl(context), eventCache);

        this.eventDispatcher = ServiceContainer.getInstance();
        this.eventDispatcher.init(context.getApplicationContext(), config, cp);
        this.eventDispatcher.addEntry(experimentsQueue);
        this.eventDispatcher.addEntry(eventsQueue);
        // Runs only after both queues are registered with the dispatcher.
        EvdezoTracker.syncEvents();
    }

    void addEventListener(DataProvider provider) {
        eventStore.addProvider(provider);
    }

    /**
     * Enqueues on the dispatcher under the target name in entry. App events are wrapped with their
     * properties in a TrackedEvent; others go in as the bare builder. A null type is passed as a
     * null type name, which applyExperiments treats as app_event.
     */
    public void sendEvent(EventType type, String eventId, String eventVendor, EventBuilder eventBuilder, long timestamp, HashMap<String, Object> eventProperties, String entry, boolean appEvent) {
        Object event = appEvent ? new TrackedEvent(eventBuilder, eventProperties) : eventBuilder;
        eventDispatcher.enqueue(event, type != null ? type.name() : null, timestamp, entry);
    }

    void trackPropertiesEvent(String eventName, double sampleRate, EvdezoProperties<String,Object> contextProperties) {
        trackStaticEventWithProperties(eventName, sampleRate ,"static_event",contextProperties);
    }

    public void trackStaticEvent(String eventName, double sampleRate, String vendor) {
        trackStaticEventWithProperties(eventName, sampleRate, vendor, null);
    }

    /**
     * An empty name logs and returns before anything is sent. Both the test-group event and the
     * posted task carry vendor "hsl", whatever vendor is given.
     */
    public void trackStaticEventWithProperties(String eventName, double sampleRate,String vendor, EvdezoProperties<String,Object> contextProperties) {

        if (StringUtils.isEmpty(eventName)){
            Logger.debug("EvdezoTracker","Invalid Event with EventName : "+eventName, LogLevel.mid);
            return;
        }

        trackTestGroupEvent(eventName,"hsl");
        postEvent(eventName, "hsl", sampleRate, contextProperties);
    }

    /**
     * Sends the resolved app event and then each event from buildExperimentEvents, all with one
     * timestamp and on the experiments target. Only the first carries the caller's properties; the
     * experiment events are sent with null properties. Nothing is sent when the key does not
     * resolve or the id has no descriptor.
     */
    public void trackAppEvent(String eventKey, String vendor, double sampleRate, HashMap<String, Object> properties) {
        if(!checkSdkEnabled()) return;
        // An empty map stands in for null, so buildExperimentEvents can call containsKey on it.
        if(properties == null) properties = new HashMap<>();
        long ts = System.currentTimeMillis();
        String eventId = eventStore.resolveFirst(eventKey, vendor);

        if (!StringUtils.isEmpty(eventId)) {
            TrackingEvent ei = getEventInfo(eventId);

            if (ei != null) {
                EventBuilder eventBuilder = new EventBuilder(sdkConfig.getData().versionName, eventId, ts)
                        .withVendor(vendor)
                        .withName(eventKey)
                        .withCacheVersion(sampleRate)
                        .withExperimentList(eventStore.collectData2(eventId))
                        .withTrackUnique();

                sendEvent(EventType.app_event, eventId, vendor, eventBuilder, ts, properties, ServiceContainer.SyncTarget.experiments.name(), true);
                ArrayList<EventBuilder> expEvents = buildExperimentEvents(eventId, vendor, properties);
                if(expEvents != null) {
                    for(int j = 0; j < expEvents.size(); j++) {
                        EventBuilder experimentEvent = expEvents.get(j);
                        if(experimentEvent != null) {
                            // Each experiment event's id is read from its own "e" field.
                            sendEvent(EventType.app_event, experimentEvent.getString("e"), vendor, experimentEvent, ts, null, ServiceContainer.SyncTarget.experiments.name(), true);
                        }
                    }
                 }
            }
        }
    }

    /**
     * Records one variant changing from oldValue to newValue as a variant_updated event with an
     * empty property set and no event id or vendor.
     */
    public void trackVariantUpdate(String variantName, String oldValue, String newValue) {
       if(!checkSdkEnabled()) return;
       long ts = System.currentTimeMillis();
       EventBuilder eventBuilder = new VariantEventBuilder(sdkConfig.getData().versionName, variantName, ts).withOldValue(oldValue).withNewValue(newValue);
       sendEvent(EventType.variant_updated, null, null, eventBuilder, ts, EvdezoPropertiesBuilder.prepare().build(), ServiceContainer.SyncTarget.experiments.name(), true);
    }

    /**
     * Sent only when the aggregator has non-empty metadata, which becomes the event's experiment
     * list; vendor "hsl" and rate 1.0 are fixed.
     */
    public void trackAppLaunch() {
       if(!checkSdkEnabled()) return;
       EvdezoJsonArray metadata = eventStore.collectMetadata();

       if (metadata != null && metadata.size() > 0) {
            String eventKey = "app_launched";
            long ts = System.currentTimeMillis();
            TrackingEvent ei = getEventInfo(eventKey);

            // getEventInfo has cached null for an unknown "app_launched", so this fallback is
            // stored over it and reused on later launches.
            if (ei == null) {
                ei = new TrackingEvent(eventKey, "App Launched", "hsl");
                eventInfos.put(eventKey, ei);
            }

            EventBuilder eventBuilder = new EventBuilder(sdkConfig.getData().versionName, eventKey, ts)
                    .withVendor("hsl")
                    .withName(ei.getName())
                    .withCacheVersion(1.0)
                    .withExperimentList(metadata);

            sendEvent(EventType.app_launched, eventKey, "hsl", eventBuilder, ts ,EvdezoPropertiesBuilder.prepare().build(), ServiceContainer.SyncTarget.experiments.name(), true);
        }
    }

     /**
      * The TrackEventTask runs on the "events" thread after this method returns; tasks posted here
      * run one at a time in post order.
      */
     void postEvent(String eventKey, String vendor, double sampleRate, HashMap properties){
        TrackEventTask dt = new TrackEventTask(eventKey,vendor,sampleRate,properties);
        handler.post(dt);
    }

    public void onSdkReady() {


    }

    /**
     * The test-group event is sent before the check; the result only says whether the name and
     * vendor resolve to an event id.
     */
    boolean trackEventAndCheck(String eventName, String vendor) {
        if (StringUtils.isEmpty(eventName)  ||  StringUtils.isEmpty(vendor)){
            Logger.debug("EvdezoTracker","Invalid Event with EventName : "+eventName+" for vendor : "+vendor, LogLevel.mid);
            return false;
        }

        trackTestGroupEvent(eventName, vendor);
        return hasEventKey(eventName, vendor);
    }

    /**
     * Does nothing until init has created the dispatcher.
     */
    void forceSync() { 
        if(this.eventDispatcher != null) {
            this.eventDispatcher.sync(true);
        }
    }

    // Only sent when the device is in the test group.
    void trackTestGroupEvent(String eventName,String vendor){
        // The ParsedEvent goes on the eventtracker target as a bare builder with no EventType;
        // sdkConfig must already be set by init.
        if(StringUtils.isSet(context, "is_in_testgroup")) {
            EventBuilder event = new ParsedEvent(sdkConfig.getData().versionName).withName(eventName).setField("vendor", vendor).setField("type", "static_event");
            sendEvent(null, null, null, event, System.currentTimeMillis(), null, ServiceContainer.SyncTarget.eventtracker.name(), false);
        }
    }

    /**
     * Reapplies the stored experiments URL, or its default, to the events queue after
     * TrackerPlugin stores a new one; does nothing before init.
     */
    void refreshEventsEndpoint() {
        if (context != null && eventsQueue != null) {
            this.eventsQueue.setUrl(TrackerUrls.getExperimentsUrl(context));
        }
    }

    /**
     * Reapplies the stored events URL, or its default, to the experiments queue; does nothing
     * before init.
     */
    void refreshExperimentsEndpoint() {
        if (context != null && experimentsQueue != null) {
            this.experimentsQueue.setUrl(TrackerUrls.getEventsUrl(context));
        }
    }
}
