/*
 * Records which screen the user is on and stores entry, exit and periodic presence events through
 * ScreenTrackerDao. Activity resume and pause arrive from AppLifecycleObserver, and fragment
 * visibility arrives as (fragment, visible) pairs on a subject. Both paths resolve a screen name,
 * update currentScreen and currentClassName, and call logScreenEvent. A timer started on each
 * foreground event reads those two fields every ten seconds and is disposed on background events.
 * Names come from the component itself or, failing that, from a class-name map loaded from an
 * asset.
 */
package drarorex.library.base;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.text.StringsKt;

import drarorex.library.data.db.dao.ScreenTrackerDao;
import drarorex.library.data.db.entities.ScreenState;
import drarorex.library.data.db.entities.ScreenTrackerEntity;
import drarorex.library.onboarding.models.User;

public final class ScreenTracker {
    private final Context context;
    /**
     * Empty after an exit; presence events are logged only while it is non-empty.
     */
    private String currentScreen;
    /**
     * Fully qualified class name kept alongside currentScreen; exits clear both together under
     * this tracker's monitor.
     */
    private String currentClassName;
    private final String sessionId;
    private final PublishSubject<Pair<Fragment, Boolean>> fragmentVisibilityStatus;
    private Disposable presenceSubscription;
    private final ScreenTrackerDao screenTrackerDao;
    private User user;

    /**
     * Null until the asset has been read, so earlier lookups can only use names the components
     * provide themselves.
     */
    private Map<String, String> screenMapping;

    public final void setUser(User user) {
        this.user = user;
    }

    public ScreenTracker(Context context, PublishSubject<Pair<Fragment, Boolean>> fragmentVisibilityStatus, ScreenTrackerDao screenTrackerDao) {
        this.context = context;
        this.fragmentVisibilityStatus = fragmentVisibilityStatus;
        this.screenTrackerDao = screenTrackerDao;
        String uuid = UUID.randomUUID().toString();
        // Removing the four hyphens leaves 32 hex characters, used as this tracker's session id on
        // every event.
        this.sessionId = StringsKt.replace(uuid, "-", "", false);
        this.currentClassName = "";
        this.currentScreen = "";
        // The load starts last and runs in the background, so events that arrive early resolve
        // without the mapping.
        observeFragmentVisibility();
        observeAppState();
        loadScreenMapping();
    }

    private final void loadScreenMapping() {

        // The file is read on the computation scheduler; only the success and error callbacks run
        // on the main thread.
        new CompletableFromAction(new Action() {
            @Override
            public final void run() throws IOException {
                String fileName = "screen_mapping.json";
                // try-with-resources closes both the reader and the stream; a missing or malformed
                // file goes to ScreenMappingErrorHandler before screenMapping is assigned.
                try (InputStream stream = ScreenTracker.this.context.getAssets().open(fileName);
                     JsonReader reader = new JsonReader(new InputStreamReader(stream))) {
                    Gson gson = new Gson();
                    // The lookups below cast values to String, so the file is expected to map
                    // class names to string screen names.
                    ScreenTracker.this.screenMapping = gson.fromJson(reader, Map.class);
                }
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ScreenMappingSuccessAction.instance, ScreenMappingErrorHandler.instance);
    }

    private final void observeFragmentVisibility() {
        Consumer func = new Consumer() {
            @Override
            public void accept(Object obj) {
                onVisibilityChanged((Pair<? extends Fragment, Boolean>) obj);
            }

            // On a hidden fragment the current screen is cleared even if no name resolves; an EXIT
            // event is logged only when one does.
            public final void onVisibilityChanged(Pair<? extends Fragment, Boolean> pair) {
                if (pair.getSecond().booleanValue()) {
                    ScreenTracker screenTracker = ScreenTracker.this;
                    // Stored before resolution, so it changes even when no name resolves and
                    // currentScreen keeps its previous value.
                    String name = ((Fragment) pair.getFirst()).getClass().getName();
                    screenTracker.currentClassName = name;
                    String resolveScreenName = ScreenTracker.this.resolveScreenName(pair.getFirst());
                    if (resolveScreenName != null) {
                        ScreenTracker.this.currentScreen = resolveScreenName;
                        timber.log.Timber.i("Fragment Entry: " + resolveScreenName);
                        ScreenTracker screenTracker2 = ScreenTracker.this;
                        String name2 = ((Fragment) pair.getFirst()).getClass().getName();
                        screenTracker2.logScreenEvent(resolveScreenName, name2, ScreenState.ENTRY);
                        return;
                    }
                    return;
                }
                // This is the monitor the presence timer reads under, so a tick sees both fields
                // cleared together.
                synchronized (ScreenTracker.this) {
                    ScreenTracker.this.currentScreen = "";
                    ScreenTracker.this.currentClassName = "";
                }
                String resolveScreenName2 = ScreenTracker.this.resolveScreenName(pair.getFirst());
                if (resolveScreenName2 != null) {
                    timber.log.Timber.i("Fragment Exit: " + resolveScreenName2);
                    ScreenTracker screenTracker3 = ScreenTracker.this;
                    String name3 = ((Fragment) pair.getFirst()).getClass().getName();
                    screenTracker3.logScreenEvent(resolveScreenName2, name3, ScreenState.EXIT);
                }
            }
        };
        fragmentVisibilityStatus.subscribe(func, FragmentVisibilityErrorHandler.instance);

    }

    private final void startPresence() {
        Disposable disposable = this.presenceSubscription;
        if (disposable != null) {
            disposable.dispose();
        }
        // While a screen is shown, log its presence every 10 seconds
        this.presenceSubscription = Observable.interval(10L, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
            @Override
            public final void accept(Long it) {

                String screen;
                String className;
                // The two fields are copied together under the monitor; the first tick comes ten
                // seconds after a foreground event.
                synchronized (ScreenTracker.this) {
                    screen = currentScreen;
                    className = currentClassName;
                }
                if (screen.length() > 0) {
                    ScreenTracker screenTracker = ScreenTracker.this;
                    screenTracker.logScreenEvent(screen, className, ScreenState.PRESENCE);
                }
            }
        }, PresenceErrorHandler.instance);
    }

    private final void observeAppState() {
        // Foreground starts the timer and background disposes it, so presence is written only
        // while some activity is started.
        AppLifecycleObserver.Companion.getForegroundEvents().subscribe(new Consumer<Object>() {
            @Override
            public final void accept(Object o) {
                startPresence();
            }
        });
        AppLifecycleObserver.Companion.getBackgroundEvents().subscribe(new Consumer<Object>() {
            @Override
            public final void accept(Object o) {
                Disposable disposable = presenceSubscription;
                if (disposable != null) {
                    disposable.dispose();
                }
            }
        });
    }

    /**
     * Mirrors the visible-fragment path: the class name is stored first, then the screen name and
     * an ENTRY event if a name resolves. A null activity is ignored.
     */
    public final void onActivityResumed(Activity activity) {
        if (activity != null) {
            String name = activity.getClass().getName();
            this.currentClassName = name;
            String resolveScreenName = resolveScreenName(activity);
            if (resolveScreenName != null) {
                this.currentScreen = resolveScreenName;
                timber.log.Timber.i("Activity Entry: " + resolveScreenName);
                String name2 = activity.getClass().getName();
                logScreenEvent(resolveScreenName, name2, ScreenState.ENTRY);
            }
        }
    }

    /**
     * Clearing before resolution stops presence logging even for activities that have no screen
     * name.
     */
    public final void onActivityPaused(Activity activity) {
        synchronized (this) {
            this.currentScreen = "";
            this.currentClassName = "";
        }
        if (activity != null) {
            String resolveScreenName = resolveScreenName(activity);
            if (resolveScreenName != null) {
                timber.log.Timber.i("Activity Exit: " + resolveScreenName);
                String name = activity.getClass().getName();
                logScreenEvent(resolveScreenName, name, ScreenState.EXIT);
            }
        }
    }

    /**
     * InjectingActivity's name wins when both interfaces apply. Otherwise the fully qualified
     * class name is looked up in screenMapping, and null is returned if neither gives a name.
     */
    private final String resolveScreenName(Activity activity) {
        String screenName = null;
        if (activity instanceof DeepLinkCompatActivity) {
            screenName = ((DeepLinkCompatActivity) activity).getScreenName();
        }
        if (activity instanceof InjectingActivity) {
            screenName = ((InjectingActivity) activity).getScreenName();
        }
        if (screenName == null) {
            Map mapping = this.screenMapping;
            if (mapping != null && mapping.containsKey(activity.getClass().getName())) {
                Map currentMapping = this.screenMapping;
                return currentMapping != null ? (String) currentMapping.get(activity.getClass().getName()) : null;
            }
        }
        return screenName;
    }

    /**
     * Same rule as the activity overload: VisibleDaggerFragment's tracking name takes precedence
     * over VisibleFragment's.
     */
    private final String resolveScreenName(Fragment fragment) {
        String screenName = null;
        if (fragment instanceof VisibleFragment) {
            screenName = ((VisibleFragment) fragment).getTrackingName();
        }
        if (fragment instanceof VisibleDaggerFragment) {
            screenName = ((VisibleDaggerFragment) fragment).getTrackingName();
        }
        if (screenName == null) {
            Map mapping = this.screenMapping;
            if (mapping != null && mapping.containsKey(fragment.getClass().getName())) {
                Map currentMapping = this.screenMapping;
                return currentMapping != null ? (String) currentMapping.get(fragment.getClass().getName()) : null;
            }
        }
        return screenName;
    }

    private final void logScreenEvent(String screenName, String className, ScreenState screenState) {
        User it = this.user;
        String id;
        // A missing user or id is stored as an empty string rather than null.
        if (it == null || (id = it.getId()) == null) {
            id = "";
        }
        // The timestamp is taken on the calling thread, so it records when the event happened
        // rather than when the insert runs.
        final ScreenTrackerEntity entity = new ScreenTrackerEntity(0L, id, this.sessionId, screenName, screenState, System.currentTimeMillis());
        Scheduler scheduler = Schedulers.io();
        Action action = new Action() {
            @Override
            public final void run() {
                ScreenTracker.this.screenTrackerDao.insert(entity);
            }
        };
        // The insert runs on the io scheduler; its completion and error callbacks both do nothing.
        new CompletableFromAction(action).subscribeOn(scheduler).subscribe(LogEventCompleteAction.instance, LogEventErrorHandler.instance);
    }
}
