/*
 * Connects the SDK's event bus to the visual Inspector, which receives and applies patches and
 * changelogs. Each public static entry point hands one request to the Inspector inside a catch-all
 * that logs any Throwable, so Inspector failures do not reach the host app. init must run first:
 * it clears stored patches when the SDK has already started, forwards the user identity and turns
 * on activity tracking. onEvent then takes patch payloads, drops blocked ids, clears the stored
 * list for the scope, submits the patches and then processes them.
 */
package io.evdezo.visualizer;

import android.app.Application;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import io.evdezo.ast.json.EvdezoJsonArray;
import io.evdezo.ast.json.JsonException;
import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.pebbletracesdk.config.SdkConfig;
import io.evdezo.pebbletracesdk.events.BaseEventHandler;
import io.evdezo.pebbletracesdk.events.EventBus;
import io.evdezo.pebbletracesdk.log.LogLevel;
import io.evdezo.pebbletracesdk.R;
import io.evdezo.pebbletracesdk.log.Logger;
import io.evdezo.tracker.TrackerManager;
import io.evdezo.visualizer.util.VisualizerLog;
import io.evdezo.visualizer.inspector.attribute.ActivityTracker;
import io.evdezo.visualizer.inspector.Inspector;
import io.evdezo.visualizer.inspector.InspectorEvent;
import io.evdezo.visualizer.inspector.attribute.listener.EventType;
import io.evdezo.visualizer.inspector.patches.HighlightRequest;
import io.evdezo.visualizer.inspector.patches.PatchStorage;

import java.util.ArrayList;
import java.util.List;

public class EvdezoVisualizerPlugin extends BaseEventHandler {

    /**
     * These event keys are public and mutable. onEvent compares against their current values, but
     * watchedKeys copies them only once, when the object is built.
     */
    public String criteriaFilterResetKey = "CRITERIA_FILTER_RESET";
    public String primaryPatchKey = "VISUALISER_PATCH_NEW_PRIMARY";
    public String secondaryPatchKey = "VISUALISER_PATCH_NEW_SECONDARY";
    public String testGroupKey = "DEVICE_IN_TESTGROUP";

    private SdkConfig evdezoContext;

    private String[] noKeys = new String[]{};
    /**
     * Fields initialize in declaration order, so this array takes the four key values as they
     * stand at construction.
     */
    private String[] watchedKeys = new String[]{criteriaFilterResetKey, testGroupKey, primaryPatchKey, secondaryPatchKey};

    /**
     * Passes the cached flag through to the Inspector's document request. Returns null when that
     * request throws.
     */
    public static EvdezoJsonObject loadDocument(boolean cached) {
        try {
            return Inspector.request(InspectorEvent.Type.DOCUMENT, cached);
        } catch (Throwable e) {
            Logger.logThrowable(e, LogLevel.all);
        }
        return null;
    }

    public static void start(Context context) {
        try {
            Inspector.getInstance().setContext(context);
            Inspector.getInstance().startSession();
        } catch (Throwable e) {
            Logger.logThrowable(e, LogLevel.all);
        }
    }

    /**
     * Wraps notifyInspector so that a failure during init is logged and init carries on.
     */
    private static void forwardEvent(Context context, String userId, String deviceId) {
        try {
            notifyInspector(context, userId, deviceId);
        } catch (Throwable e) {
            Logger.logThrowable(e, LogLevel.all);
        }
    }

    /**
     * Tracks the click event configured on the given view, if click logging is enabled for it.
     *
     * @param v the clicked view
     */
    public static void handleViewClick(View v) {
        if (v != null) {
            //Check log click tag
            Object logClickTag = v.getTag(R.id.evdezo_log_click_event_tag);
            // Logging happens only when the tag is present and true; a missing tag counts as
            // disabled.
            boolean shouldLogClicks = logClickTag != null && (boolean) logClickTag;
            //if logging enabled
            if (shouldLogClicks) {

                // The event tag maps event type names to JSON objects that describe the event to
                // track.
                EvdezoJsonObject events = (EvdezoJsonObject) v.getTag(R.id.evdezo_event_tag);

                if (events != null && events.has(EventType.onClick.name())) {

                    EvdezoJsonObject click_info = events.optJsonObject(EventType.onClick.name());

                    if (click_info != null) {
                        // Sends the configured name and numeric value, always with the source
                        // label "dynamic_visualizer_event".
                        TrackerManager.getInstance().trackStaticEvent(click_info.optString("event_name"), click_info.optDouble("event_value"), "dynamic_visualizer_event");
                        Logger.debug("EvdezoExperiments", "onClick : " + click_info.optString("event_name"), LogLevel.all);
                    }
                }
            }

        }
    }

    public static void loadChangelogs(EvdezoJsonArray changelogs) {
        try {
            Inspector.request(InspectorEvent.Type.LOAD_CHANGELOGS, changelogs);
        } catch (Throwable e) {
            Logger.logThrowable(e, LogLevel.all);
        }
    }

    public static void unmarkChangelogs(Class clazz) {
        try {
            Inspector.request(InspectorEvent.Type.UNMARK_CHANGELOGS, clazz);
        } catch (Throwable e) {
            Logger.logThrowable(e, LogLevel.all);
        }
    }

    public static void submitPatches(EvdezoJsonArray patches, PatchStorage.StorageScope storageScope) {
        try {
            Inspector.getInstance().submit(patches, storageScope);
        } catch (Throwable e) {
            Logger.logThrowable(e, LogLevel.all);
        }
    }

    public static void processPatches(PatchStorage.StorageScope scope) {
        try {
            Inspector.request(InspectorEvent.Type.PROCESS_PATCHES, scope);
        } catch (Throwable e) {
            Logger.logThrowable(e, LogLevel.all);
        }
    }

    public static void applyChangelog(Boolean rerun) {
        try {
            Inspector.request(InspectorEvent.Type.APPLY_CHANGELOG, rerun);
        } catch (Throwable e) {
            Logger.logThrowable(e, LogLevel.all);
        }
    }

    /**
     * Reads back the index that registerFragmentIndex stored in the fragment's arguments, then
     * asks the Inspector to reapply the changelog. The child argument is not used here.
     */
    public static void applyFragmentIndex(Object parent, Object child) {
        try {
            // Integer.MIN_VALUE is the sentinel for "no index stored". It also serves as the
            // default for getInt when the key is absent.
            int fragmentIndex = Integer.MIN_VALUE;
            View view = null;
            // Both the platform and AndroidX fragment classes are handled, in the same way.
            if (parent instanceof Fragment) {
                Bundle bundle = ((Fragment) parent).getArguments();
                if (bundle != null) {
                    fragmentIndex = bundle.getInt("_evdezo_index", Integer.MIN_VALUE);
                }
                view = ((Fragment) parent).getView();
            } else if (parent instanceof androidx.fragment.app.Fragment) {
                Bundle bundle = ((androidx.fragment.app.Fragment) parent).getArguments();
                if (bundle != null) {
                    fragmentIndex = bundle.getInt("_evdezo_index", Integer.MIN_VALUE);
                }
                view = ((androidx.fragment.app.Fragment) parent).getView();
            }

            // The fragment's root view is registered under its own parent only when the view
            // exists and a real index was found. For example, a fragment stored with index 3
            // registers its view with index 3.
            if (view != null && fragmentIndex != Integer.MIN_VALUE)
                registerFragmentIndex(view.getParent(), view, fragmentIndex);

            // Runs on every call, whether or not an index was registered, and carries no payload.
            Inspector.request(InspectorEvent.Type.APPLY_CHANGELOG);
        } catch (Throwable e) {
            Logger.logThrowable(e, LogLevel.all);
        }

    }

    public static void applyChangelogImmediately() {
        applyChangelog(true);
    }

    public static void revertChangelog(Object parent, Object child, int index) {
        try {
            // Only a view or a null child is sent for revert; fragments and other objects are
            // silently ignored.
            if (child == null || child instanceof View) {
                Inspector.request(InspectorEvent.Type.APPLY_CHANGELOG_REVERT, new HighlightRequest(parent, child, index));
            }
        } catch (Throwable e) {
            Logger.logThrowable(e, LogLevel.all);
        }
    }

    public static void onAppDestroyed() {
        try {
            Inspector.request(InspectorEvent.Type.APP_DESTROYED);
        } catch (Throwable e) {
            Logger.logThrowable(e, LogLevel.all);
        }
    }

    public static void onActivityResumed() {
        try {
            Inspector.request(InspectorEvent.Type.ACTIVITY_RESUMED);
        } catch (Throwable e) {
            Logger.logThrowable(e, LogLevel.all);
        }
    }

    public static void onActivityPaused() {
        try {
            Inspector.request(InspectorEvent.Type.ACTIVITY_PAUSED);
        } catch (Throwable e) {
            Logger.logThrowable(e, LogLevel.all);
        }
    }

    /**
     * The application context is cast to Application so the tracker can hook into the lifecycle.
     */
    private static void enableActivityTracking(Context context) {
        try {
            // A false result means the tracker could not enable itself, so the activity callbacks
            // must be called by hand.
            if (!ActivityTracker.getInstance().enable((Application) context.getApplicationContext())) {
                VisualizerLog.warn("Automatic activity tracking not available on this API level, caller must invoke ActivityTracker methods manually!");
            }
        } catch (Throwable e) {
            Logger.logThrowable(e, LogLevel.all);
        }
    }

    /**
     * Lets exceptions escape; forwardEvent is the caller that catches them.
     */
    private static void notifyInspector(Context context, String userId, String deviceId) {
        Inspector.getInstance().notifyEvent(context, userId, deviceId);
    }

    /**
     * Applies the changelog to the given view or fragment at its position and
     * stores the index in the fragment's arguments.
     *
     * @param parent parent of the fragment or view
     * @param child Fragment or view to associate
     * @param index Index information
     */
    public static void registerFragmentIndex(Object parent, Object child, int index) {
        try {
            // Only a view, or no child at all, is sent straight to the Inspector with its parent
            // and index.
            if (child == null || child instanceof View) {
                Inspector.request(InspectorEvent.Type.APPLY_CHANGELOG, new HighlightRequest(parent, child, index));
            }

            // A fragment child instead gets the index saved in its arguments. Its view, if one
            // exists yet, is then registered.
            if (child != null) {
                View imageView = null;
                if (child instanceof Fragment) {
                    Fragment fof = ((Fragment) child);
                    Bundle fragmentBundle = fof.getArguments();
                    // A fragment with no arguments gets a fresh Bundle. An existing bundle is
                    // changed in place, so it does not need to be set again.
                    if (fragmentBundle == null) {
                        fragmentBundle = new Bundle();
                    }
                    fragmentBundle.putInt("_evdezo_index", index);
                    // setArguments is called only when the fragment had no bundle before.
                    if (fof.getArguments() == null) {
                        fof.setArguments(fragmentBundle);
                    }
                    imageView = fof.getView();
                } else if (child instanceof androidx.fragment.app.Fragment) {
                    androidx.fragment.app.Fragment fof = ((androidx.fragment.app.Fragment) child);
                    Bundle fragmentBundle = fof.getArguments();
                    if (fragmentBundle == null) {
                        fragmentBundle = new Bundle();
                    }
                    fragmentBundle.putInt("_evdezo_index", index);
                    if (fof.getArguments() == null) {
                        fof.setArguments(fragmentBundle);
                    }
                    imageView = fof.getView();
                }

                // The recursive call passes the fragment's view, which takes the View branch above
                // and does not recurse again. For example, a fragment given index 2 stores
                // _evdezo_index=2 and then its view is applied at index 2.
                if (imageView != null) {
                    registerFragmentIndex(parent, imageView, index);
                }
            }

        } catch (Throwable e) {
            Logger.logThrowable(e, LogLevel.all);
        }
    }

    @Override
    public void init(SdkConfig evdezoContext, EventBus eventBus) {
        super.init(evdezoContext, eventBus);

        // Kept so that onEvent can reach the application context later. Until init runs, onEvent's
        // test-group branch does nothing.
        this.evdezoContext = evdezoContext;
        Context context = evdezoContext.application.getApplicationContext();

        // When the SDK is already started, both the stored responses and the stored patch lists
        // are cleared for both scopes before anything new arrives.
        if (evdezoContext.started) {
            PatchStorage.clearResponse(context, PatchStorage.StorageScope.init);
            PatchStorage.clearList(context, PatchStorage.StorageScope.init);
            PatchStorage.clearResponse(context, PatchStorage.StorageScope.experiments);
            PatchStorage.clearList(context, PatchStorage.StorageScope.experiments);
        }

        // The user and device ids go to the Inspector before activity tracking is enabled.
        EvdezoVisualizerPlugin.forwardEvent(evdezoContext.application, evdezoContext.identity.userId, evdezoContext.identity.deviceId);

        //auto-enable activity tracking
        EvdezoVisualizerPlugin.enableActivityTracking(evdezoContext.application);
    }

    @Override
    public boolean onEvent(String event, Object data) {
        // The criteria reset key is subscribed to but treated as not handled.
        if (criteriaFilterResetKey.equals(event)) {
            return false;
        } else if (testGroupKey.equals(event)) {
            // A session starts only for a Boolean true payload and only after init has stored the
            // config. This branch then falls through and returns false.
            if (data != null && data instanceof Boolean && ((boolean) data) && evdezoContext != null) {
                EvdezoVisualizerPlugin.start(this.evdezoContext.application.getApplicationContext());
            }
        } else if (primaryPatchKey.equals(event)) {
            EvdezoJsonArray visualizerPatches = null;
            // The primary payload is expected to be an object holding the patch definitions and an
            // optional list of blocked patch ids.
            EvdezoJsonObject patches = (EvdezoJsonObject) data;
            EvdezoJsonArray visualizerPatchDefs = patches.optJsonArray("visualizer_patch_def_list");
            EvdezoJsonArray blockedPatchIds = patches.optJsonArray("blocked_patches");

            List<String> blockedPatchList = new ArrayList<>();

            if (blockedPatchIds != null) {
                for (int i = 0; i < blockedPatchIds.length(); i++) {
                    blockedPatchList.add(blockedPatchIds.optString(i));
                }
            }

            if (visualizerPatchDefs != null) {

                //filter out the blocked patches ids from the patch list
                if (blockedPatchList.size() > 0) {

                    visualizerPatches = new EvdezoJsonArray();

                    for (int i = 0; i < visualizerPatchDefs.length(); i++) {
                        EvdezoJsonObject patch = visualizerPatchDefs.optJsonObject(i);

                        // Patches are matched by their patch_id string. Entries that are not
                        // objects are skipped.
                        if (patch != null && !blockedPatchList.contains(patch.optString("patch_id"))) {
                            try {
                                visualizerPatches.put(i, patch);
                            } catch (JsonException e) {
                                Logger.logThrowable(e, LogLevel.all);
                            }
                        }
                    }
                } else {
                    visualizerPatches = visualizerPatchDefs;
                }
            }

            // If there were no patch definitions, nothing is cleared or submitted.
            if (visualizerPatches != null) {
                Logger.debug("INIT", visualizerPatches.toString(), LogLevel.all);
                // The stored list is cleared first so the new set replaces the old one. An empty
                // array clears the list and submits nothing.
                PatchStorage.clearList(this.evdezoContext.application.getApplicationContext(), PatchStorage.StorageScope.init);
                if (visualizerPatches.length() > 0) {
                    EvdezoVisualizerPlugin.submitPatches(visualizerPatches, PatchStorage.StorageScope.init);
                    EvdezoVisualizerPlugin.processPatches(PatchStorage.StorageScope.init);
                }
            }
            // Returning true marks the event as handled whether or not any patches were applied.
            return true;

        } else if (secondaryPatchKey.equals(event)) {
            // The secondary payload is a bare array. It is stored under the experiments scope with
            // no blocked-id filtering.
            EvdezoJsonArray usv2Patches = (EvdezoJsonArray) data;
            if (usv2Patches != null) {
                Logger.debug("INIT", usv2Patches.toString(), LogLevel.all);
                PatchStorage.clearList(this.evdezoContext.application.getApplicationContext(), PatchStorage.StorageScope.experiments);
                if (usv2Patches.length() > 0) {
                    EvdezoVisualizerPlugin.submitPatches(usv2Patches, PatchStorage.StorageScope.experiments);
                    EvdezoVisualizerPlugin.processPatches(PatchStorage.StorageScope.experiments);
                }
            }

            return true;
        }

        return false;
    }

    @Override
    public String[] getEventNames() {
        // Returns the internal array itself, with the four keys as they were set at construction.
        return this.watchedKeys;
    }

    @Override
    public String getModuleName() {
        // The short identifier this handler reports as its module name.
        return "vm";
    }
}
