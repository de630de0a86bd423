/*
 * Keeps weak references to the app's activities, in the order first seen, and to the one most
 * recently resumed, filled by the lifecycle callbacks that enable registers. The weak references
 * let an activity be collected even if its destroy callback never removes it, and getActivities
 * skips any that already were. Each read and write of the list and of the current reference holds
 * the tracker's lock, while resumes and pauses are passed on to the visualizer plugin.
 */
package io.evdezo.visualizer.inspector.attribute;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import io.evdezo.visualizer.EvdezoVisualizerPlugin;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Follows the app's activities through their lifecycle: the live ones, in the order they were
 * created, and the one on top. Resumes and pauses are handed on to the visual editor.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static ActivityTracker instance;

    private final List<WeakReference<Activity>> activities = new ArrayList<>();
    private WeakReference<Activity> current;
    private Application application;

    public static synchronized ActivityTracker getInstance() {
        if (instance == null) {
            instance = new ActivityTracker();
        }
        return instance;
    }

    /**
     * Registers for the application's activity callbacks, once. False when that is not possible.
     */
    public synchronized boolean enable(Application application) {
        if (application == null) {
            return false;
        }
        // Enabling again for the same application is skipped, so callbacks never arrive twice;
        // switching applications unregisters from the old one first.
        if (this.application != application) {
            if (this.application != null) {
                this.application.unregisterActivityLifecycleCallbacks(this);
            }
            this.application = application;
            application.registerActivityLifecycleCallbacks(this);
        }
        return true;
    }

    public synchronized Activity getCurrentActivity() {
        // Null before any resume, after the current activity is destroyed, or once it has been
        // collected.
        return current != null ? current.get() : null;
    }

    public synchronized List<Activity> getActivities() {
        List<Activity> live = new ArrayList<>();
        for (WeakReference<Activity> ref : activities) {
            Activity activity = ref.get();
            if (activity != null) {
                live.add(activity);
            }
        }
        return live;
    }

    public synchronized void add(Activity activity) {
        // Compares by identity so each activity is listed once, although created, started and
        // resumed all call this for the same activity.
        for (WeakReference<Activity> ref : activities) {
            if (ref.get() == activity) {
                return;
            }
        }
        activities.add(new WeakReference<>(activity));
    }

    public synchronized void remove(Activity activity) {
        // Walks backwards so removals do not shift entries still to be visited; references whose
        // activity was already collected are dropped too.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity tracked = activities.get(i).get();
            if (tracked == null || tracked == activity) {
                activities.remove(i);
            }
        }
        if (getCurrentActivity() == activity) {
            current = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        add(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Add and the current update share one lock so no reader sees them half done; the plugin
        // call runs outside it.
        synchronized (this) {
            add(activity);
            current = new WeakReference<>(activity);
        }
        EvdezoVisualizerPlugin.onActivityResumed();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        EvdezoVisualizerPlugin.onActivityPaused();
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        remove(activity);
    }
}
