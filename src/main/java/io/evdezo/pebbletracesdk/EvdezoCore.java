package io.evdezo.pebbletracesdk;

import android.app.Application;
import android.provider.Settings;

import io.evdezo.ast.json.EvdezoJsonArray;
import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.configs.ConfigManager;
import io.evdezo.experience.ExperienceSyncHandler;
import io.evdezo.localization.EvdezoLocalization;
import io.evdezo.visualizer.EvdezoVisualizerPlugin;
import io.evdezo.pebbletracesdk.codepatch.CodePatchFeature;
import io.evdezo.pebbletracesdk.common.util.StringUtils;
import io.evdezo.pebbletracesdk.config.SdkConfig;
import io.evdezo.pebbletracesdk.config.TraceRecord;
import io.evdezo.pebbletracesdk.core.tasks.TaskExecutor;
import io.evdezo.pebbletracesdk.core.trace.TraceData;
import io.evdezo.pebbletracesdk.crash.CrmFeature;
import io.evdezo.pebbletracesdk.events.BaseEventHandler;
import io.evdezo.pebbletracesdk.events.EventBus;
import io.evdezo.pebbletracesdk.log.LogLevel;
import io.evdezo.pebbletracesdk.log.Logger;
import io.evdezo.pebbletracesdk.startup.InitTask;
import io.evdezo.tracker.TrackerPlugin;

import java.util.UUID;

/**
 * The SDK's start and its process-wide state: the application, the event bus its modules share,
 * the session and the user. While disabled, no patch is looked up.
 */
public class EvdezoCore {

    public static boolean disabled = false;

    private static EvdezoCore instance;

    final SdkConfig sdkConfig = new SdkConfig();
    final EventBus eventBus = new EventBus();
    private final String sessionId = UUID.randomUUID().toString();
    private String userId;
    private final ExperienceSyncHandler experiences = new ExperienceSyncHandler();

    public static synchronized EvdezoCore getInstance() {
        if (instance == null) {
            instance = new EvdezoCore();
        }
        return instance;
    }

    /**
     * Starts the SDK for the app, once: its app id and key (the key signs its requests), then each
     * module on the shared event bus.
     */
    public synchronized void init(Application application, String appId, String appKey) {
        if (sdkConfig.application != null) {
            return;
        }
        sdkConfig.application = application;
        sdkConfig.scheduler = new TaskExecutor();
        TraceData data = new TraceData();
        StringUtils.fillInfo(application, data);
        // The device's id, as the tracker names the device; a stored random one where the device has none.
        String deviceId = Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (deviceId == null) {
            deviceId = StringUtils.getValue(application, "evdezo_device_id", null);
        }
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            StringUtils.putValue(application, "evdezo_device_id", deviceId);
        }
        sdkConfig.record = new TraceRecord(appId, appKey, data, deviceId);
        sdkConfig.identity = new SdkConfig.Identity(getUserId(), deviceId);

        ConfigManager.getInstance().init(sdkConfig, eventBus);
        new TrackerPlugin().init(sdkConfig, eventBus);
        new CodePatchFeature().init(sdkConfig, eventBus);
        new CrmFeature().init(sdkConfig, eventBus);
        experiences.init(sdkConfig, eventBus);
        EvdezoLocalization.getInstance().init(sdkConfig, eventBus);
        new EvdezoVisualizerPlugin().init(sdkConfig, eventBus);
        eventBus.dispatch("EVDEZO_IO_DATA_STORE_APP_START", null);
        eventBus.dispatch(BaseEventHandler.EventNames.SYNC_CONFIGS, null);
        new InitTask(application, sdkConfig.record, sdkConfig.scheduler).execute();
    }

    public Application getApplication() {
        return sdkConfig.application;
    }

    /**
     * A new id for each run of the app.
     */
    public String getSessionId() {
        return sessionId;
    }

    public synchronized String getUserId() {
        if (userId == null && sdkConfig.application != null) {
            userId = StringUtils.getValue(sdkConfig.application, "evdezo_user_id", null);
        }
        return userId;
    }

    /**
     * Kept across runs; the modules hear of the change.
     */
    public synchronized void setUserId(String userId) {
        this.userId = userId;
        if (sdkConfig.identity != null) {
            sdkConfig.identity.userId = userId;
        }
        if (sdkConfig.application != null) {
            StringUtils.putValue(sdkConfig.application, "evdezo_user_id", userId);
        }
        eventBus.dispatch(BaseEventHandler.EventNames.USER_ID_CHANGED, userId);
    }

    /**
     * Forgets the user.
     */
    public void clear() {
        setUserId(null);
    }

    /**
     * A device in the test group sees experiences that are not live yet.
     */
    public boolean isTestDevice() {
        return sdkConfig.application != null && StringUtils.readFlag(sdkConfig.application, "is_in_testgroup");
    }

    /**
     * The id that buckets this user (or, before a user id is set, this device), salted with the
     * experiment id when one is given.
     */
    public String getBucket(String salt) {
        String id = getUserId();
        if (id == null) {
            id = sdkConfig.record != null ? sdkConfig.record.getTag() : sessionId;
        }
        return salt == null ? id : id + salt;
    }

    /**
     * The user's variants of the listed experiences that an event counts for, keyed by experience
     * and variant id; null when there is nothing to count.
     */
    public EvdezoJsonObject getMatchingExperiments(String eventName, EvdezoJsonArray experienceIds, double sampleRate, boolean trackUnique) {
        return experiences.getExperience(eventName, experienceIds, sampleRate, trackUnique);
    }

    public void printDebugInfo() {
        Logger.debug("Evdezo", "session: " + sessionId + ", user: " + getUserId() + ", test device: " + isTestDevice(), LogLevel.min);
    }
}
