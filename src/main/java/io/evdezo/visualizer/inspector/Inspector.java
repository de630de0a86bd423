package io.evdezo.visualizer.inspector;

import android.app.Application;
import android.content.Context;

import io.evdezo.ast.json.EvdezoJsonArray;
import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.pebbletracesdk.log.LogLevel;
import io.evdezo.pebbletracesdk.log.Logger;
import io.evdezo.visualizer.inspector.element.InspectorHandler;
import io.evdezo.visualizer.inspector.patches.HighlightRequest;
import io.evdezo.visualizer.inspector.patches.PatchStorage;
import io.evdezo.visualizer.inspector.protocol.module.DOM;

/**
 * The visual editor on the device: describes the view tree, stores the patches the server sends
 * and applies them to the activities and list items as they show. The editor's live session with
 * the dashboard is not rebuilt here: startSession only marks the device as inspected.
 */
public final class Inspector {
    private static Inspector instance;

    private Context context;
    private DOM dom;
    private boolean sessionStarted;
    private String userId;
    private String deviceId;

    public static synchronized Inspector getInstance() {
        if (instance == null) {
            instance = new Inspector();
        }
        return instance;
    }

    /**
     * A new application context starts a new description of the tree.
     */
    public synchronized void setContext(Context context) {
        Context application = context.getApplicationContext();
        if (this.context != application) {
            this.context = application;
            dom = null;
        }
    }

    public synchronized void startSession() {
        sessionStarted = true;
        Logger.debug("EvdezoVisualizer", "inspecting device " + deviceId + " of user " + userId, LogLevel.all);
    }

    public synchronized boolean isSessionStarted() {
        return sessionStarted;
    }

    public synchronized void notifyEvent(Context context, String userId, String deviceId) {
        setContext(context);
        this.userId = userId;
        this.deviceId = deviceId;
    }

    /**
     * Stores patches under their page ids in the scope's storage; PROCESS_PATCHES applies them.
     */
    public void submit(EvdezoJsonArray patches, PatchStorage.StorageScope scope) {
        getDom().highlightNode(patches, scope);
    }

    private synchronized DOM getDom() {
        if (dom == null) {
            dom = new DOM(context, new InspectorHandler((Application) context));
        }
        return dom;
    }

    public static EvdezoJsonObject request(InspectorEvent.Type type, Object... args) {
        return getInstance().handle(type, args.length > 0 ? args[0] : null);
    }

    private EvdezoJsonObject handle(InspectorEvent.Type type, Object arg) {
        DOM dom = getDom();
        switch (type) {
            case DOCUMENT:
                return dom.getDocument(Boolean.TRUE.equals(arg));
            case LOAD_CHANGELOGS:
                dom.setNodeHighlight((EvdezoJsonArray) arg, true);
                dom.showActivityOverlay(true);
                break;
            case UNMARK_CHANGELOGS:
                dom.highlightActivityClass((Class) arg);
                break;
            case PROCESS_PATCHES:
            case ACTIVITY_RESUMED:
                dom.showActivityOverlay(false);
                break;
            case APPLY_CHANGELOG:
                if (arg instanceof HighlightRequest) {
                    dom.highlightRequest((HighlightRequest) arg);
                } else {
                    dom.showActivityOverlay(Boolean.TRUE.equals(arg));
                }
                break;
            case APPLY_CHANGELOG_REVERT:
                dom.highlightActivity((HighlightRequest) arg, true);
                break;
            case APP_DESTROYED:
            case ACTIVITY_PAUSED:
                dom.reset();
                break;
        }
        return null;
    }
}
