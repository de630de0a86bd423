/*
 * Tracks whether the app is in the foreground by counting started activities, and passes pause and
 * resume on to an optional ScreenTracker. onActivityStarted and onActivityStopped move a
 * per-instance counter. Only the steps to one and to zero that are not caused by a configuration
 * change flip the static appState and emit on the static foreground or background subject. The
 * Companion exposes that shared state and both subjects to subscribers such as ScreenTracker. Each
 * started activity also writes its simple class name into the DeviceInfo singleton.
 */
package drarorex.library.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public final class AppLifecycleObserver implements Application.ActivityLifecycleCallbacks {
    private final ScreenTracker screenTracker;
    /**
     * Number of activities between onStart and onStop; zero means no activity is started.
     */
    private int startedActivityCount;
    /**
     * Set by the last stopped activity and read on the next start, so a rotation emits nothing:
     * stop takes the count from 1 to 0 with the flag true, then start takes it from 0 to 1 with
     * the flag still true.
     */
    private boolean changingConfigurations;

    public static final Companion Companion = new Companion();
    private final static PublishSubject<Object> foregroundEvents;
    private final static PublishSubject<Object> backgroundEvents;
    /**
     * Static, so it is shared across instances; it starts as BACKGROUND until the first qualifying
     * start.
     */
    private static AppState appState = AppState.BACKGROUND;

    public enum AppState {
        FOREGROUND,
        BACKGROUND
    }

    public AppLifecycleObserver(ScreenTracker screenTracker) {
        this.screenTracker = screenTracker;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ScreenTracker screenTracker = this.screenTracker;
        // With no tracker, pause and resume events are ignored.
        if (screenTracker != null) {
            screenTracker.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ScreenTracker screenTracker = this.screenTracker;
        if (screenTracker != null) {
            screenTracker.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Records the simple name, so com.x.MainActivity is stored as MainActivity, while
        // ScreenTracker keys on the fully qualified name.
        DeviceInfo deviceInfo = DeviceInfo.Companion.getInstance();
        String str = null;
        if (activity != null) {
            Class cls = activity.getClass();
            if (cls != null) {
                str = cls.getSimpleName();
            }
        }
        deviceInfo.setScreenName(str);
        this.startedActivityCount++;
        if (this.startedActivityCount == 1 && !this.changingConfigurations) {
            appState = AppState.FOREGROUND;
            foregroundEvents.onNext(new Object());
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // A null activity throws NullPointerException here, before the counter changes.
        Boolean isChangingConfigurations = activity != null ? activity.isChangingConfigurations() : null;
        if (isChangingConfigurations == null) {
            throw new NullPointerException();
        }
        changingConfigurations = isChangingConfigurations;
        startedActivityCount--;
        if (startedActivityCount == 0 && !changingConfigurations) {
            appState = AppState.BACKGROUND;
            backgroundEvents.onNext(new Object());
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final AppState getAppState() {
            return AppLifecycleObserver.appState;
        }


        /**
         * PublishSubject does not replay, so subscribers only see transitions that happen after
         * they subscribe.
         */
        public final Observable<Object> getForegroundEvents() {
            return (Observable) AppLifecycleObserver.foregroundEvents;
        }

        public final Observable<Object> getBackgroundEvents() {
            return (Observable) AppLifecycleObserver.backgroundEvents;
        }

        public final String getScreenName() {
            return DeviceInfo.Companion.getInstance().getScreenName();
        }
    }

    static {
        PublishSubject<Object> a = PublishSubject.create();
        foregroundEvents = a;
        PublishSubject<Object> a2 = PublishSubject.create();
        backgroundEvents = a2;
    }
}
