/*
 * Connects the tracker to the SDK event bus: init wires the shared TrackerManager with the
 * application context, a device record and the scheduler, and onEvent routes bus events to it.
 * Data providers are handed to the manager, URL events are stored in TrackerPrefs and then applied
 * to the running queues, and sync requests trigger an event sync. getEventNames advertises
 * fourteen names, but onEvent compares only against the four BaseEventHandler names and returns
 * false for every other name.
 */
package io.evdezo.tracker;

import android.content.Context;
import android.provider.Settings;

import io.evdezo.pebbletracesdk.config.SdkConfig;
import io.evdezo.pebbletracesdk.config.TraceRecord;
import io.evdezo.pebbletracesdk.core.tasks.TaskExecutor;
import io.evdezo.pebbletracesdk.core.trace.TraceData;
import io.evdezo.pebbletracesdk.common.util.StringUtils;
import io.evdezo.pebbletracesdk.events.BaseEventHandler;
import io.evdezo.pebbletracesdk.events.EventBus;
import io.evdezo.tracker.providers.DataProvider;

public class TrackerPlugin extends BaseEventHandler {

    public String eventsNew = "EVENTS_NEW";
    public String expList = "EXP_LIST";
    public String expIdVarList = "EXPID_VAR_LIST";
    public String trackConfigs = "TRACK_CONFIGS";
    public String contextPropList = "CONTEXT_PROP_LIST";
    public String eventsFwdTo = "EVENTS_FWD_TO";
    public String thirdPartyEvents = "THIRD_PARTY_EVENTS";
    public String eventsTrackerTimecap = "EVENTS_TRACKER_TIMECAP";
    public String eventsSyncTimecap = "EVENTS_SYNC_TIMECAP";
    public String eventsTrackerBatchsize = "EVENTS_TRACKER_BATCHSIZE";
    private String[] emptyKeys = new String[]{};
    /**
     * Built from the fields above, which are already set because field initialisers run in
     * declaration order; reassigning those public fields later does not change this array.
     */
    private String[] allKeys = new String[]{
            eventsNew,
            expList,
            eventsFwdTo,
            thirdPartyEvents,
            eventsTrackerBatchsize,
            eventsTrackerTimecap,
            eventsSyncTimecap,
            contextPropList,
            trackConfigs,
            expIdVarList,
            BaseEventHandler.EventNames.DATA_PROVIDER,
            BaseEventHandler.EventNames.EXPERIMENTS_URL,
            BaseEventHandler.EventNames.EVENTS_URL,
            BaseEventHandler.EventNames.SYNC_EVENTS
        };
    private SdkConfig syncConfig;

    /**
     * Builds the tracker's TraceRecord from the app id, the endpoint, device info filled by
     * StringUtils.fillInfo and the Settings.Secure ANDROID_ID, then calls TrackerManager.init.
     */
    private void initTracker(Context context, String id, String endPoint, Object pro, TaskExecutor cp) {
        TrackerManager tracker = TrackerManager.getInstance();
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        TraceData devInfo = new TraceData();

        StringUtils.fillInfo(context, devInfo);
        TraceRecord record = new TraceRecord(id, endPoint, devInfo, deviceId);
        tracker.init(context, record,cp);
    }

    @Override
    public void init(SdkConfig config, EventBus eventHandler) {
        super.init(config, eventHandler);
        this.syncConfig = config;
        TrackerManager.getInstance().setContext(syncConfig.application);
        if(config.started) TrackerManager.getInstance().onSdkReady();
        initTracker(syncConfig.application, syncConfig.record.id, syncConfig.record.url, null, syncConfig.scheduler);
    }

    @Override
    public boolean onEvent(String event, Object value) {
        if (BaseEventHandler.EventNames.DATA_PROVIDER.equals(event)) {
            if (value!= null && value instanceof DataProvider) {
                TrackerManager.getInstance().addEventListener((DataProvider) value);
            }
            return true;
        } else if (BaseEventHandler.EventNames.EXPERIMENTS_URL.equals(event)) {
            // An empty string clears the stored URL; the events queue, which reads the experiments
            // URL, then picks up the change.
            if (value instanceof String) {
                TrackerPrefs.setExperimentsUrl(this.syncConfig.application, (String) value);
                TrackerManager.getInstance().refreshEventsEndpoint();
            }
            return true;
        } else if (BaseEventHandler.EventNames.EVENTS_URL.equals(event)) {
            // Stores or clears the events URL, then the experiments queue, which reads the events
            // URL, picks up the change.
            if (value instanceof String) {
                TrackerPrefs.setEventsUrl(this.syncConfig.application, (String) value);
                TrackerManager.getInstance().refreshExperimentsEndpoint();
            }

            return true;
        } else if (BaseEventHandler.EventNames.SYNC_EVENTS.equals(event)) {
            EvdezoTracker.syncEvents();
            return true;
        }
        return false;
    }

    @Override
    public String[] getEventNames() {
        return this.allKeys;
    }

    @Override
    public String getModuleName() {
        return "tm";
    }
}
