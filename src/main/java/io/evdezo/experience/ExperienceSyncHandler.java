/*
 * Runs the experience and deep-config sync as an event-bus module. init resets stored state when
 * the SDK reports started, creates the experience store and config handler once and publishes them
 * on the bus. onEvent reacts to push messages, sync, reset, app-version, refresh and version
 * events. A sync compares the saved request filters with the current attributes, checks each
 * section's stored deadline and schedules a ConfigRequest. Its ConfigCallback verifies and
 * decrypts the signed response, then stores the new deadlines, versions, configs and sent filters.
 * Deadlines are absolute timestamps, so writing 0 forces the next sync to request that section.
 */
package io.evdezo.experience;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;

import io.evdezo.configs.EvdezoConfigs;
import io.evdezo.crypto.CryptoHelper;
import io.evdezo.ast.json.EvdezoJsonArray;
import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.pebbletracesdk.EvdezoCore;
import io.evdezo.pebbletracesdk.attributes.AttributeManager;
import io.evdezo.pebbletracesdk.common.util.StringUtils;
import io.evdezo.pebbletracesdk.config.SdkConfig;
import io.evdezo.pebbletracesdk.config.TraceRecord;
import io.evdezo.pebbletracesdk.events.BaseEventHandler;
import io.evdezo.pebbletracesdk.events.EventBus;
import io.evdezo.pebbletracesdk.log.LogLevel;
import io.evdezo.pebbletracesdk.log.Logger;
import io.evdezo.pebbletracesdk.callbacks.EventCallback;
import io.evdezo.pebbletracesdk.callbacks.HttpResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ExperienceSyncHandler extends BaseEventHandler {

    /**
     * Takes refresh work handed off from onEvent, so it is not run inline there.
     */
    private ExperienceHandler executor = new ExperienceHandler();
    /**
     * Created once in init and shared on the bus; cleared whenever a response brings a new
     * experience or deep-config version.
     */
    private Lesson experienceStore;
    private Chapter configHandler;

    /**
     * Wipes each preference file this module keeps with clear().apply(), which writes
     * asynchronously; called from init only when the SDK reports started.
     */
    private void clearPrefs(Context context) {
        context.getSharedPreferences("_EVDEZO_EVQ", Context.MODE_PRIVATE).edit().clear().apply();
        context.getSharedPreferences("_EVDEZO_EVQ_LIST", Context.MODE_PRIVATE).edit().clear().apply();
        context.getSharedPreferences("_EVDEZO_EXP_GEN_SP", Context.MODE_PRIVATE).edit().clear().apply();
        context.getSharedPreferences("_EVDEZO_EXPS_INDEX_SP", Context.MODE_PRIVATE).edit().clear().apply();
        context.getSharedPreferences("_EVDEZO_EXPS_VARNAME_SP", Context.MODE_PRIVATE).edit().clear().apply();
        context.getSharedPreferences("_EVDEZO_VARS_SP", Context.MODE_PRIVATE).edit().clear().apply();
        context.getSharedPreferences("_EVDEZO_EVENTS_SP", Context.MODE_PRIVATE).edit().clear().apply();
        context.getSharedPreferences("_EVDEZO_EVENTS_FWD_TO_SP", Context.MODE_PRIVATE).edit().clear().apply();
        context.getSharedPreferences("_EVDEZO_THIRD_PARTY_EVENTS", Context.MODE_PRIVATE).edit().clear().apply();
        context.getSharedPreferences("_EVDEZO_THIRD_PARTY_CONFIGS", Context.MODE_PRIVATE).edit().clear().apply();
        context.getSharedPreferences("_EVDEZO_FEATURES", Context.MODE_PRIVATE).edit().clear().apply();
        context.getSharedPreferences("_EVDEZO_FEATURES_GEN", Context.MODE_PRIVATE).edit().clear().apply();
        context.getSharedPreferences("_EVDEZO_FEATURES_TRACK", Context.MODE_PRIVATE).edit().clear().apply();
    }

    // Compares the filter values sent with the last request against the current attributes
    private boolean hasChanges(ConfigContext feature) {
        // The current device values are written into the attributes first, so an OS or device
        // change since the last request shows up as a changed filter.
        AttributeManager.getInstance().setAttribute("os_version", Build.VERSION.RELEASE);
        AttributeManager.getInstance().setAttribute("device", Build.MODEL);
        AttributeManager.getInstance().setAttribute("manufacturer", Build.MANUFACTURER);

        HashMap<String, EvdezoJsonObject> newAttributesMap = AttributeManager.getInstance().getAttributes();
        EvdezoJsonArray oldRequest = ExperiencePrefs.getSavedRequest(this.sdkContext.application, feature);
        EvdezoJsonObject props = ExperiencePrefs.getSelection(this.sdkContext.application, feature);

        // Only keys in the stored selection are compared; with no selected keys the method returns
        // false and nothing forces a new request.
        int propsCount = props.keySet().size();

        if(propsCount > 0) {
            HashMap<String, EvdezoJsonObject> oldMap = new HashMap<>();

            // With no saved request the old map stays empty, so any selected key that exists now
            // counts as a change.
            if (null != oldRequest) {
                for (int i = 0; i < oldRequest.length(); i ++) {
                    EvdezoJsonObject row = oldRequest.optJsonObject(i);
                    String id = row.optString("id");
                    oldMap.put(id, row);
                }
            }

            ArrayList<String> propsList = new ArrayList<>(props.keySet());
            for (int i = 0; i < propsList.size(); i++)
            {
                String key = propsList.get(i);
                boolean keyExistOld = oldMap.containsKey(key);
                boolean keyExistNew = newAttributesMap.containsKey(key);

                // A key present on only one side is a change, e.g. a selected key that was sent
                // last time but has since been removed from the attributes returns true.
                if(keyExistOld != keyExistNew) {
                    return true;
                }

                // When both sides have the key, the value strings are compared with
                // StringUtils.isEqual; a key missing from both sides is skipped.
                if(keyExistOld) {
                    EvdezoJsonObject old = oldMap.get(key);
                    String valueOld = null == old ? null : old.optString("value");

                    EvdezoJsonObject newd = newAttributesMap.get(key);
                    String valueNew = null == newd ? null : newd.optString("value");

                    if(!StringUtils.isEqual(valueOld, valueNew)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Synchronized, so lookups through this handler run one at a time; returns null until init has
     * set sdkContext.
     */
    public synchronized EvdezoJsonObject getExperience(String expVar, EvdezoJsonArray dynamicVars, double def, boolean isObject) {
        if(null != this.sdkContext) {
            return ExperienceManager.getInstance().collectExperiences(this.sdkContext.application, dynamicVars, expVar, def, isObject);
        }

        return null;
    }

    @Override
    public void init(SdkConfig sdkContext, EventBus eventBus) {
        super.init(sdkContext, eventBus);

        Context context = sdkContext.application.getApplicationContext();

        // In the started state, all stored prefs, both config contexts and the locale-config
        // deadline are reset, so the first sync afterwards asks for every section.
        if (sdkContext.started) {
            clearPrefs(context);

            ExperiencePrefs.clearConfigPrefs(context, ConfigContext.EXPERIENCE);
            ExperiencePrefs.clearConfigPrefs(context, ConfigContext.DEFAULT);

            ExperiencePrefs.setRequestTtl(context, ConfigContext.LOCALE_CONFIG, 0L);
        }

        // Created only on the first init, but both objects are dispatched again on every init.
        if(null == experienceStore)
            experienceStore = new Lesson(context, sdkContext.record.getData());

        if(null == configHandler)
            configHandler = new Chapter(context, ConfigContext.EXPERIENCE);

        // share these module objects with the other modules through the event bus
        getEventBus().dispatch(EventNames.DATA_PROVIDER, experienceStore);
        getEventBus().dispatch(EventNames.CONFIG_HANDLER_ADDED, configHandler);
    }

    @Override
    public boolean onEvent(String event, Object arg) {
        Logger.debug("EvdezoExperiences", "HandleEventData : "+event, LogLevel.all);

        if (EventNames.MESSAGE_RECEIVED.equals(event)) {
            String msgType = "", msgData = "";

            // Accepts either a Map or a Bundle holding m_ty and m_data; any other arg leaves
            // msgType empty, so no branch below matches.
            if(null != arg && arg instanceof Map) {
                Map data = (Map)arg;
                msgType = (String)data.get("m_ty");
                msgData = (String)data.get("m_data");
            }
            else if (null != arg && arg instanceof Bundle) {
                Bundle data = (Bundle) arg;
                msgType = data.getString("m_ty");
                msgData = data.getString("m_data");
            }

            if (msgType != null) {
                Logger.debug("EvdezoExperiences", "msgType : "+msgType, LogLevel.all);
                Logger.debug("EvdezoExperiences", "msgData : "+msgData, LogLevel.all);

                // This push type zeroes the deep-config deadline and marks it push-initiated, so
                // the next sync requests deep config and reports is_push_initiated; the callback
                // clears the mark when deep config arrives.
                if ("evdezo_expr-dc_ttl".equals(msgType)) {
                    Logger.debug("EvdezoExperiences", "evdezo_expr-dc_ttl", LogLevel.all);
                    if(null != this.sdkContext) {
                        ExperiencePrefs.setRequestTtl(this.sdkContext.application, ConfigContext.DEFAULT, 0L);
                        ExperiencePrefs.setPushInitiated(this.sdkContext.application, ConfigContext.DEFAULT, true);
                    }
                }
                else if ("evdezo_expr_ttl".equals(msgType)) {
                    // Same as above for the experience section.
                    Logger.debug("EvdezoExperiences", "evdezo_expr_ttl", LogLevel.all);
                    if(null != this.sdkContext) {
                        ExperiencePrefs.setRequestTtl(this.sdkContext.application, ConfigContext.EXPERIENCE, 0L);
                        ExperiencePrefs.setPushInitiated(this.sdkContext.application, ConfigContext.EXPERIENCE, true);
                    }
                }
            }

            // The message event is reported as handled whether or not its type matched.
            return true;
        }

        if(EventNames.SYNC_CONFIGS.equals(event)) {
            syncConfigs();

            return true;
        }

        if(EventNames.RESET_EXPERIENCES.equals(event)) {
            // An empty version makes any version in the next response count as new, and a zero
            // deadline makes the next sync ask for experiences.
            ExperiencePrefs.setPatchListVersion(this.sdkContext.application, ConfigContext.EXPERIENCE, "");
            ExperiencePrefs.setRequestTtl(this.sdkContext.application, ConfigContext.EXPERIENCE, 0L);

            return true;
        }

        if(EventNames.APP_VERSION.equals(event)) {
            if(arg instanceof String) {
                String version = (String)arg;
                ExperiencePrefs.setAppVersion(this.sdkContext.application, version);
            }

            return true;
        }

        if(EventNames.REFRESH_EXPERIENCES.equals(event)) {
            // Refresh is queued on the executor, so onEvent returns without waiting for it.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    ExperienceManager.getInstance().refresh(sdkContext.application);
                }
            });

            return true;
        }

        // Remove the old experience shared preferences if the pebble version is below 7000
        if(EventNames.PEBBLE_VERSION.equals(event)) {
            if(null != arg) {
                // Expects a String array whose first entry is the dotted version; the cast throws
                // if another type is passed.
                String[] values = (String[])arg;
                String lPebbleVer = values[0];
                int version = 0;

                if(null != lPebbleVer && lPebbleVer.length() > 0) {
                    // Dots are removed and a three-digit result is padded with a zero, e.g. 7.0.5
                    // becomes 7050 and 6.9.2 becomes 6920; a result with non-digits makes parseInt
                    // throw, and this method does not catch it.
                    String tmpVer = lPebbleVer.replace(".", "");

                    if(tmpVer.length() == 3)
                        tmpVer += "0";

                    version = Integer.parseInt(tmpVer);
                }

                // Below 7000 the eight older preference files are cleared; an empty or missing
                // version leaves version at 0, which also clears them.
                if(version < 7000) {
                    this.sdkContext.application.getSharedPreferences("experiences_ex", Context.MODE_PRIVATE).edit().clear().apply();
                    this.sdkContext.application.getSharedPreferences("experiences_f", Context.MODE_PRIVATE).edit().clear().apply();
                    this.sdkContext.application.getSharedPreferences("experiences_tr_ex", Context.MODE_PRIVATE).edit().clear().apply();
                    this.sdkContext.application.getSharedPreferences("experiences_tr_f", Context.MODE_PRIVATE).edit().clear().apply();
                    this.sdkContext.application.getSharedPreferences("experiences_cf_ex", Context.MODE_PRIVATE).edit().clear().apply();
                    this.sdkContext.application.getSharedPreferences("experiences_cf_f", Context.MODE_PRIVATE).edit().clear().apply();
                    this.sdkContext.application.getSharedPreferences("experiences_tag_ex", Context.MODE_PRIVATE).edit().clear().apply();
                    this.sdkContext.application.getSharedPreferences("experiences_tag_f", Context.MODE_PRIVATE).edit().clear().apply();
                }
            }

            return true;
        }

        return false;
    }

    private void syncConfigs() {
        Context context = this.sdkContext.application.getApplicationContext();
        // When experiences are disabled, their stored data is dropped before deciding what to
        // request.
        boolean isExperienceEnabled = ExperiencePrefs.isEnabled(context, ConfigContext.EXPERIENCE);

        if(!isExperienceEnabled) {
            ExperiencePrefs.clearAll(context, ConfigContext.EXPERIENCE);
        }

        // Changed filters discard the experience version and deadline, which forces a full
        // experience request in this same sync.
        boolean experienceDataChanged = hasChanges(ConfigContext.EXPERIENCE);

        if(experienceDataChanged) {
            ExperiencePrefs.setPatchListVersion(context, ConfigContext.EXPERIENCE, "");
            ExperiencePrefs.setRequestTtl(context, ConfigContext.EXPERIENCE, 0L);
        }

        long now = System.currentTimeMillis();
        // Stored values are deadlines, so now minus the deadline turns positive once it has
        // passed; e.g. a deadline 90000 ms ahead gives -90000, the section is skipped and the log
        // reports 90 sec.
        long featuresResponseTTL = now - ExperiencePrefs.getRequestTtl(context, ConfigContext.EXPERIENCE);
        long dataResponseTTL = now - ExperiencePrefs.getRequestTtl(context, ConfigContext.DEFAULT);

        boolean withExperiences = featuresResponseTTL > 0;
        boolean withDeepConfig = dataResponseTTL > 0;

        TraceRecord syncConfig = sdkContext.record;

        if(!withExperiences && !withDeepConfig)
            Logger.info("Evdezo", "Won't sync the configs for another "+((featuresResponseTTL * -1) / 1000)+" sec. If you want to sync the configs right away, please delete your application cache or reinstall the application", LogLevel.min);
        else {
            ConfigCallback callBack = new ConfigCallback(context, syncConfig);
            ConfigRequest request = new ConfigRequest(context, syncConfig, callBack, withExperiences, withDeepConfig);

            // The request runs on the SDK scheduler; its result arrives later in ConfigCallback.
            sdkContext.scheduler.execute(request);
            Logger.info("Evdezo", "Trying to sync configs with Evdezo servers.", LogLevel.min);
        }
    }

    @Override
    public String getModuleName() {
        return "he";
    }

    @Override
    public String[] getEventNames() {
        // Each of these six names has a branch in onEvent; any other event falls through to false.
        return new String[]{EventNames.MESSAGE_RECEIVED, EventNames.SYNC_CONFIGS,
                EventNames.RESET_EXPERIENCES, EventNames.APP_VERSION,
                EventNames.REFRESH_EXPERIENCES, EventNames.PEBBLE_VERSION};
    }

    /**
     * Applies a sync response: it verifies, decrypts and stores the response using the context and
     * record it was built with.
     */
    private class ConfigCallback implements EventCallback {

        private final TraceRecord syncConfig;
        private final Context appContext;

        public ConfigCallback(Context appContext, TraceRecord syncConfig) {
            this.appContext = appContext;
            this.syncConfig = syncConfig;
        }

        @Override
        public void handle(HttpResponse request, String response) {
            // A null response leaves all stored state untouched, so the deadlines stay past and
            // the next sync retries.
            if(null == response) {
                return;
            }

            try {
                EvdezoJsonObject unverifiedResponse = new EvdezoJsonObject(response);

                // Only a response without the is_error flag is applied; an error response is
                // ignored.
                if(!unverifiedResponse.optBoolean("is_error")) {
                    // A missing api_response, missing data, bad signature or bad JSON throws and
                    // lands in the catch below.
                    EvdezoJsonObject apiResponse = unverifiedResponse.getJsonObject("api_response");
                    String encrypted = apiResponse.optString("data", null);

                    if (null == encrypted)
                        throw new Exception("No encrypted data found.");

                    byte[] encryptedData = Base64.decode(encrypted, Base64.DEFAULT);
                    byte[] signature = Base64.decode(apiResponse.optString("signature"), Base64.DEFAULT);

                    CryptoHelper helper = CryptoHelper.getInstance(appContext, syncConfig);

                    // The signature is checked on the encrypted bytes before anything is decrypted
                    // or stored.
                    if (!helper.verify(encryptedData, signature))
                        throw new Exception("Response from unknown server. Signature mismatch.");


                    byte[] decryptedData = helper.decrypt(encryptedData);
                    EvdezoJsonObject responseJson = new EvdezoJsonObject(new String(decryptedData));
                    EvdezoJsonObject requestJson = request.getRequestBody();
                    EvdezoJsonArray filters = null;

                    // The filters sent in this request are kept so they can be saved as the
                    // baseline that hasChanges compares against next time.
                    if(null != requestJson)
                        filters = requestJson.optJsonObject("device_details").optJsonArray("filters");

                    EvdezoJsonObject experienceData = responseJson.optJsonObject("experiences");
                    responseJson.remove("experiences");

                    // set up experiences
                    if(null != experienceData)
                    {
                        // The deadline is now plus api_silence_interval minutes, e.g. 30 gives now
                        // + 1800000 ms.
                        long ttl = System.currentTimeMillis() + (experienceData.optLong("api_silence_interval") * 60 * 1000);
                        ExperiencePrefs.setRequestTtl(appContext, ConfigContext.EXPERIENCE, ttl);
                        ExperiencePrefs.setPushInitiated(appContext, ConfigContext.EXPERIENCE, false);

                        String lVersion = experienceData.isNull("version") ? "" : experienceData.optString("version");
                        // An empty or absent version always counts as changed, so the data is
                        // reapplied on every such response.
                        boolean hasChanges = lVersion == null || lVersion.length() == 0 || !lVersion.equals(ExperiencePrefs.getPatchListVersion(appContext, ConfigContext.EXPERIENCE));

                        if (hasChanges) {
                            // The experience data is filtered through the stored experience and
                            // feature switches before it is saved.
                            EvdezoJsonObject experiences = ExperienceManager.getFilteredExperiences(experienceData, ExperiencePrefs.isExperienceEnabled(appContext), ExperiencePrefs.isFeaturesEnabled(appContext));

                            // Caches and both shared objects are cleared and the stored set is
                            // replaced, and the version and filters are saved, all before refresh,
                            // so refresh reads the new set.
                            ExperienceManager.getInstance().clearCache();

                            if(null != experienceStore)
                                experienceStore.clear();

                            if(null != configHandler)
                                configHandler.clear();

                            ExperiencePrefs.clearAll(appContext, ConfigContext.EXPERIENCE);
                            ExperiencePrefs.saveConfig(appContext, experiences, ConfigContext.EXPERIENCE);
                            ExperiencePrefs.setPatchListVersion(appContext, ConfigContext.EXPERIENCE, lVersion);
                            ExperiencePrefs.saveRequest(appContext, ConfigContext.EXPERIENCE, filters);

                            ExperienceManager.getInstance().refresh(appContext);
                        }
                    }

                    // set up deep config values
                    EvdezoJsonObject deepConfigData = responseJson.optJsonObject("deep_config");
                    responseJson.remove("deep_config");

                    if(null != deepConfigData) {
                        // Same deadline rule as for experiences, applied to the deep-config
                        // section.
                        long ttl = System.currentTimeMillis() + (deepConfigData.optLong("api_silence_interval") * 60 * 1000);
                        ExperiencePrefs.setRequestTtl(appContext, ConfigContext.DEFAULT, ttl);
                        ExperiencePrefs.setPushInitiated(appContext, ConfigContext.DEFAULT, false);

                        EvdezoJsonObject deepConfig;
                        String lVersion = deepConfigData.isNull("patch_list_version") ? "" : deepConfigData.optString("patch_list_version");
                        boolean dtChanged = lVersion == null || lVersion.length() == 0 || !lVersion.equals(ExperiencePrefs.getPatchListVersion(appContext, ConfigContext.DEFAULT));

                        if (dtChanged) {
                            if(null != experienceStore) {
                                experienceStore.clear();
                                ExperienceManager.getInstance().clearCache();
                            }

                            // New deep config is parsed into pairs and published on the bus for
                            // other modules; this handler stores only its version.
                            deepConfig = ExperienceManager.parseDataPairs(deepConfigData);
                            getEventBus().dispatch(EventNames.DEEP_CONFIG, deepConfig);
                            ExperiencePrefs.setPatchListVersion(appContext, ConfigContext.DEFAULT, lVersion);
                        }
                    }

                    if(EvdezoConfigs.getBoolean("_hsl_enable_debug_logs", false)) {
                        EvdezoCore.getInstance().printDebugInfo();
                    }
                }
            } catch (Exception e) {
                // Failures are logged only; steps already done before the failure, such as a
                // written deadline, stay applied.
                Logger.logThrowable(e, LogLevel.all);
            }
        }
    }

    /**
     * Returns an empty map rather than null before init.
     */
    public HashMap<String, String> getExperiences() {
        if(null != this.sdkContext) {
            return ExperienceManager.getInstance().getExperienceVersions(this.sdkContext.application);
        }
        else
            return new HashMap<>();
    }
}
