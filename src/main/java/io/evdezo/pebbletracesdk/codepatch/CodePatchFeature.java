/*
 * Acts as an event-bus module that feeds patch definitions into a lazily created PatchManager and
 * routes patch outcomes back through the same bus. Primary definitions arrive as a JSON object
 * whose blocked patch ids are filtered out before the update; secondary definitions arrive as a
 * bare array. The PatchManager callbacks re-dispatch their results under private keys, and onEvent
 * then handles those keys. Applied configs go to the registered listener and to the toast
 * notifier, and parsed patch ids are checked with Class.forName only once the device has joined
 * the test group. init must run before any event that reaches getPatchManager, because the manager
 * is built from the config that init stores.
 */
package io.evdezo.pebbletracesdk.codepatch;

import android.content.Context;

import io.evdezo.ast.json.EvdezoJsonArray;
import io.evdezo.ast.json.JsonException;
import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.pebbletracesdk.common.util.StringUtils;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import io.evdezo.pebbletracesdk.codepatch.patch.PatchListener;
import io.evdezo.pebbletracesdk.codepatch.patch.PatchManager;
import io.evdezo.pebbletracesdk.config.SdkConfig;
import io.evdezo.pebbletracesdk.events.BaseEventHandler;
import io.evdezo.pebbletracesdk.events.EventBus;
import io.evdezo.pebbletracesdk.log.LogLevel;
import io.evdezo.pebbletracesdk.log.Logger;

import java.util.ArrayList;
import java.util.HashSet;

public class CodePatchFeature extends BaseEventHandler implements PatchListener {
    /**
     * Null until getPatchManager first builds it.
     */
    private PatchManager patchManager;
    /**
     * Set or cleared by SET_CODE_CONFIG events, and told of each applied config before the toast
     * notifier.
     */
    private CodeConfigListener codeConfigListener;
    /**
     * Created either by init, when the stored is_in_testgroup value exists, or by a
     * DEVICE_IN_TESTGROUP event. The shown code never resets it to null.
     */
    private CodeConfigNotifier codeConfigNotifier;
    /**
     * Only a DEVICE_IN_TESTGROUP event sets this. init creating the notifier from the stored value
     * leaves it false, so the parsed-id class checks stay off.
     */
    private boolean inTestGroup;
    /**
     * Kept so getPatchManager can reach the application context after init returns.
     */
    private SdkConfig sdkContext2;
    public String criteriaFilterResetEvent = "CRITERIA_FILTER_RESET";
    public String codePatchNewPrimaryEvent = "CODE_PATCH_NEW_PRIMARY";
    public String codePatchNewSecondaryEvent = "CODE_PATCH_NEW_SECONDARY";
    private static String setCodeConfigKey = "SET_CODE_CONFIG";
    private static String patchStateKey = "PATCH_STATE_MODEL";
    private static String patchesParsedKey = "PATCHES_PARSED_LIST";
    private static String testGroupKey = "DEVICE_IN_TESTGROUP";
    private String[] emptyEvents = {};
    /**
     * The array copies the name fields' values at construction. Reassigning the public name fields
     * later changes what onEvent compares against, but not the names reported by getEventNames.
     */
    private String[] allEvents = {criteriaFilterResetEvent, codePatchNewPrimaryEvent, codePatchNewSecondaryEvent, setCodeConfigKey,testGroupKey,patchStateKey,patchesParsedKey};

    /**
     * This needs init to have stored sdkContext2 first, or it throws a NullPointerException. The
     * manager gets this object as its PatchListener, so its callbacks come back here.
     */
    private PatchManager getPatchManager() {
        if (patchManager == null) {
            patchManager = new PatchManager(sdkContext2.application.getApplicationContext(), this);
        }
        return patchManager;
    }

    @Override
    public String getModuleName() {
        return "cm";
    }

    @Override
    public String[] getEventNames() {
        return allEvents;
    }

    @Override
    public void onPatchStateChanged(Patch.PatchStatus status, String codeConfig, String message) {
        // The state is posted to the bus instead of being handled here, so the PATCH_STATE_MODEL
        // branch of onEvent does the listener and toast work.
        getEventBus().dispatch(patchStateKey, new PatchEvent(status, codeConfig, message));
    }

    @Override
    public void onPatchIdsReceived(HashSet<String> patchIds) {

        getEventBus().dispatch(patchesParsedKey, patchIds);
    }

    @Override
    public void init(SdkConfig sdkContext, EventBus eventBus) {
        super.init(sdkContext, eventBus);
        this.sdkContext2 = sdkContext;
        // The null check keeps a notifier that already exists when init runs again.
        if (codeConfigNotifier == null && StringUtils.hasValue(sdkContext.application, "is_in_testgroup")) {
            codeConfigNotifier = new CodeConfigNotifier();
        }
        // When the config is marked started, all stored patch state is wiped and nothing is
        // registered: PatchStorage preferences, two string values and PatchManager preferences.
        // Otherwise every stored patch is registered through the manager.
        if (sdkContext.started) {
            Context context = sdkContext.application.getApplicationContext();
            PatchStorage.clearAll(context);
            StringUtils.putValue(context, "evdezo_patch_list_messages", null);
            PatchManager.clearAllPrefs(context);
            StringUtils.putValue(context, "evdezo_patch_list_primary", null);
        } else  {
            getPatchManager().registerAll();
        }

    }

    @Override
    public boolean onEvent(String name, Object data) {
        if (codePatchNewPrimaryEvent.equals(name)) {
            // The data must be a EvdezoJsonObject, or the cast throws.
            EvdezoJsonObject hash = (EvdezoJsonObject) data;
            EvdezoJsonArray patchDefList = hash.getArray("patch_def_list");
            EvdezoJsonArray blockedPatches = hash.getArray("blocked_patches");
            ArrayList<String> patchList = new ArrayList<>();
            if (blockedPatches != null) {
                for (int i = 0; i < blockedPatches.length(); i++) {
                    patchList.add(blockedPatches.getString(i));
                }
            }
            EvdezoJsonArray nonDeocumentedPatches = null;
            // With no blocked ids the original array goes through untouched, and a missing
            // patch_def_list passes null to updatePatches. For example, definitions with ids a, b
            // and c plus blocked_patches [b] produce a new array [a, c].
            if (patchDefList != null) {
                nonDeocumentedPatches = patchDefList;
                // Leave out the definitions whose patch_id is blocked
                if(patchList.size() > 0){
                    nonDeocumentedPatches = new EvdezoJsonArray();
                    for (int i = 0; i < patchDefList.length(); i++) {
                        EvdezoJsonObject patchObject = patchDefList.getObject(i);
                        // Null entries are also dropped, but only when filtering happens.
                        if(patchObject != null && !patchList.contains(patchObject.getString("patch_id"))) {
                            try {
                                // Each kept entry is appended after the entries kept so far.
                                nonDeocumentedPatches.put(nonDeocumentedPatches.length(), patchObject);
                            } catch (JsonException e) {
                                Logger.logThrowable(e, LogLevel.all);
                            }
                        }
                    }
                }
            }
            // The true flag marks primary definitions; the secondary branch passes false.
            getPatchManager().updatePatches(nonDeocumentedPatches, true);
            return true;
        }
        if (codePatchNewSecondaryEvent.equals(name)) {
            // Secondary definitions get no blocked-id filtering, and the cast fails if data is not
            // a EvdezoJsonArray.
            getPatchManager().updatePatches((EvdezoJsonArray) data, false);
            return true;
        }
        if (testGroupKey.equals(name)) {
            if (codeConfigNotifier == null) {
                codeConfigNotifier = new CodeConfigNotifier();
            }
            inTestGroup = true;
            return true;
        }
        if (setCodeConfigKey.equals(name)) {
            if (data != null) {
                // The data must implement CodeConfigListener, or the cast throws.
                codeConfigListener = (CodeConfigListener) data;
            } else {
                codeConfigListener = null;
            }
            return true;
        }
        if (patchStateKey.equals(name)) {
            if (data != null) {
                PatchEvent patchEvent = (PatchEvent) data;
                // Only the applied status has an effect; every other status is consumed silently.
                switch (patchEvent.status) {
                    case applied:
                        // Both calls share one try, so a Throwable from the listener also skips
                        // the toast notifier for this event.
                        try {
                            if (codeConfigListener != null) {
                                codeConfigListener.onCodeConfigApplied(patchEvent.codeConfig);
                            }
                            if (codeConfigNotifier != null) {
                                codeConfigNotifier.onCodeConfigApplied(patchEvent.codeConfig);
                            }
                        } catch (Throwable t) {
                            // listener failures are ignored
                        }
                        break;
                    default:
                        break;
                }
            }
            return true;
        }
        if (patchesParsedKey.equals(name)) {
            // Outside the test group the parsed ids are consumed without any check.
            if (inTestGroup) {
                if (data != null && data instanceof HashSet) {
                    HashSet<String> patchIds = (HashSet<String>) data;
                    if (patchIds.size() > 0) {
                        // Each id is treated as a fully qualified class name. A failed lookup only
                        // logs an error and changes no patch.
                        for (String classPath : patchIds) {
                            if (classPath != null) {
                                Class classObj = null;
                                try {
                                    classObj = Class.forName(classPath);
                                } catch (Exception | Error e) {
                                    Logger.logThrowable(e, LogLevel.all);
                                }
                                if (classObj == null) {
                                    Logger.error("Evdezo", "The created patch wont work. Not able to find the class : " + classPath, LogLevel.min);
                                }
                            }
                        }
                    }
                }
            }
            return true;
        }
        // Names this module does not handle return false.
        return false;
    }

    /**
     * Carries one patch outcome across the bus from onPatchStateChanged to onEvent, which reads
     * status and codeConfig.
     */
    class PatchEvent {
        private Patch.PatchStatus status;
        private String codeConfig;
        private String detail;

        public PatchEvent(Patch.PatchStatus status, String codeConfig, String detail) {
            this.status = status;
            this.codeConfig = codeConfig;
            this.detail = detail;
        }
    }
}
