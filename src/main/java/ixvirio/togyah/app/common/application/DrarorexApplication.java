/*
 * Acts as the app's Application object. At start it builds a chain of Dagger components, sets up
 * WorkManager, several SDKs, a daily job and a periodic upload. After that it is the hub that
 * screens and library code call to navigate, log analytics, route game and live-challenge
 * invitations, store the user, course and profile as JSON in PreferenceDataHelper, and log out.
 * Nearly every method first asks EvdezoCrashReporter for a patch keyed by its class, a key string
 * and its parameter types; when one exists and does not ask for the normal body, the patch runs in
 * its place and supplies any result. The components depend on each other in order:
 * applicationInjector creates appComponent, initUserComponent builds userComponent from it, and
 * initScreenComponent builds screenComponent from that. The static appContext, main Handler and
 * token caches are shared by the whole process, while currentUser and currentCourse hold in-memory
 * copies of JSON kept in preferences.
 */
package ixvirio.togyah.app.common.application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.segment.analytics.Analytics;

import config.ServerConfig;
import ixvirio.togyah.app.challengeGame.chat.GameChatRules;
import ixvirio.togyah.app.challengeGame.games.model.GameUser;
import ixvirio.togyah.app.challengeGame.games.ui.FindGameOpponentActivity;
import ixvirio.togyah.app.challengeGame.liveChallenge.activities.FindOpponentActivity;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.Subject2;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.User2;
import ixvirio.togyah.app.challengeGame.userVsUser.data.UserVsUserGameApi;
import ixvirio.togyah.app.challengeGame.userVsUser.data.model.RejectInvitationResponse;
import ixvirio.togyah.app.common.injection.AppComponent;
import ixvirio.togyah.app.common.injection.DaggerAppComponent;
import ixvirio.togyah.app.common.inviter.InviterDetailsStore;
import ixvirio.togyah.app.common.jobs.DailyJob;
import ixvirio.togyah.app.common.jobs.DailyJobCreator;
import ixvirio.togyah.app.common.logging.CrashReporter;
import ixvirio.togyah.app.common.logging.CrashlyticsTree;
import ixvirio.togyah.app.common.session.UserSession;
import ixvirio.togyah.app.common.tables.TableCleaner;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.deeplink.DeepLinkNavigator;
import ixvirio.togyah.app.firebase.FireBaseTokenUnregister;
import ixvirio.togyah.app.newDesign.inviteFriends.data.ContactsLoadTask;
import ixvirio.togyah.app.newDesign.profile.models.ProfileData;
import ixvirio.togyah.app.newDesign.tabs.TabIndexResolver;
import ixvirio.togyah.app.newDesign.tests.models.GameCard;
import ixvirio.togyah.app.subscription.ui.SubscriptionActivity;
import ixvirio.togyah.app.v3.dashboard.ui.activity.DashboardActivity;
import ixvirio.togyah.app.v3.di.ActivitiesComponent;
import ixvirio.togyah.app.v3.di.ActivitiesModule;
import ixvirio.togyah.app.v3.di.activity.ActivityComponent;
import ixvirio.togyah.app.v3.di.activity.ActivityModule;
import ixvirio.togyah.app.v3.offline.tests.service.TestAttemptedDataUploadWorker;
import ixvirio.togyah.app.v3.splash.ui.SplashActivity;

import io.reactivex.Single;
import io.reactivex.Observable;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import io.intercom.android.sdk.Intercom;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import drarorex.doubts.library.app.base.BaseDocApplication;
import drarorex.library.BaseApplication;
import drarorex.library.analytics3.AnalyticsHolder;
import drarorex.library.app.onboarding.ui.OnBoardingActivity;
import drarorex.library.app.splash.ui.activity.AppIntroActivity;
import drarorex.library.auth.CountryManager;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.activites.OnboardingActivityOld;
import drarorex.library.onboarding.models.Course;
import drarorex.library.onboarding.models.User;
import drarorex.library.response.NotificationTypes;
import drarorex.library.utils.BaseWebBrowserActivity;
import drarorex.library.utils.StringUtils;

@EvdezoInclude
public class DrarorexApplication extends BaseDocApplication {

    public static final String TAG = "DrarorexApplication";
    /**
     * Set once in onCreate, after the components, preferences and SDKs are set up. showToast,
     * showMessageRes and logout read it, so they depend on onCreate having already run.
     */
    public static Context appContext;
    /**
     * storeAccessToken resets this and cachedAccessToken to null each time it saves a new access
     * token.
     */
    public static String cachedRefreshToken = null;
    public static String cachedAccessToken = null;
    /**
     * onCreate sets this to false on every start, and no method in this class sets it to true.
     */
    public static boolean debugMode;
    /**
     * Created on the first getMainHandler call, bound to the main looper and then reused; nothing
     * resets it.
     */
    private static Handler mainHandler;
    /**
     * Read only in logout, where get() produces the TableCleaner and logout blocks on its
     * clearTables completable.
     */
    dagger.Lazy<TableCleaner> sessionProvider;
    /**
     * getUserName has it resend saved details as an existing user, and openDashboardTab clears it
     * before switching tab. Both calls need the field set first, or they throw
     * NullPointerException.
     */
    InviterDetailsStore appInitializer;
    /**
     * Built by initUserComponent from appComponent. It stays null until onCreate calls that
     * method, and screenComponent cannot be built before it.
     */
    public ActivitiesComponent userComponent;
    /**
     * Built from userComponent in initScreenComponent, so it exists only after initUserComponent
     * has run.
     */
    public ActivityComponent screenComponent;
    /**
     * Holds one Google Analytics Tracker per TrackerId, filled on demand by getTracker. Because
     * the enum has a single constant, the map holds at most one entry.
     */
    public Map<TrackerId, Tracker> trackers = new androidx.collection.ArrayMap<>();
    /**
     * Assigned in applicationInjector. initUserComponent and setUpFeatures dereference it, so both
     * need applicationInjector to have run before them.
     */
    private AppComponent appComponent;
    /**
     * Written by SaveUserTask and cleared by resetApp and logout(). getUser does not read it and
     * parses the stored JSON instead.
     */
    private User currentUser;
    /**
     * Cache behind getCourse. SaveCourseTask sets it, and resetApp and logout() clear it.
     */
    private Course currentCourse;

    /**
     * Can be called from any thread because the toast is posted to the main thread. message and
     * duration are captured by the posted Runnable, and the patch lookup happens twice: once for
     * the whole method and again when the Runnable runs.
     */
    public static void showToast(final String message, final int duration) {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexApplication.class, "a", String.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(DrarorexApplication.class)
                    .setArguments(new Object[]{message, duration}).toPatchJoinPoint());
            return;
        }
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // Inside anonymous callbacks the patch is looked up by the anonymous class's own
                // getClass(), not by DrarorexApplication.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "run", null);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                            .toPatchJoinPoint());
                } else {
                    // TextUtils.isEmpty treats null as empty, so a null or "" message is dropped
                    // without showing a toast.
                    if (!TextUtils.isEmpty(message))
                        Toast.makeText(appContext, message, duration).show();
                }
            }
        });
    }

    /**
     * Get main thread handler.
     *
     * @return The Handler targeting the main thread
     */
    public static Handler getMainHandler() {
        // Returns the shared main-thread handler and creates it on first use; Looper.getMainLooper
        // gives the main thread's looper whatever thread makes the call.
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexApplication.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            return (Handler) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(DrarorexApplication.class).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Lazy creation: the first call stores the handler and every later call returns the same
        // instance.
        if (mainHandler == null)
            mainHandler = new Handler(Looper.getMainLooper());
        return mainHandler;
    }

    /**
     * Builds the root Dagger component and also keeps it in appComponent, so the instance handed
     * out as the injector is the same one used later to build the child components.
     */
    @Override
    protected dagger.android.AndroidInjector<? extends BaseApplication> applicationInjector() {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexApplication.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (dagger.android.AndroidInjector<? extends BaseApplication>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Each call builds a new component and replaces the previous appComponent, which is the
        // parent of any components built later.
        appComponent = DaggerAppComponent.builder().application(this).build();
        return appComponent;
    }

    /**
     * Precondition: appComponent must already exist, or the builder call below throws
     * NullPointerException.
     */
    public void initUserComponent() {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexApplication.class, "i", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // A fresh ActivitiesModule is used on each call, so calling again replaces userComponent
        // and leaves any screenComponent built from the old one in place.
        userComponent = appComponent.activitiesComponentBuilder().activitiesModule(new ActivitiesModule()).build();
    }

    /**
     * Depends on userComponent, so it must follow initUserComponent; onCreate calls the two in
     * that order.
     */
    public void initScreenComponent() {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexApplication.class, "j", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Child of userComponent with a new ActivityModule; a later call replaces screenComponent
        // with a new instance.
        screenComponent = userComponent.builder().activityModule(new ActivityModule()).build();
    }

    /**
     * Builds a WorkManager configuration whose worker factory comes from appComponent, so
     * WorkManager creates its workers through that factory and not through its default.
     */
    @Override
    public void setUpFeatures() {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexApplication.class, "k", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        androidx.work.Configuration configuration = new androidx.work.Configuration.Builder()
                .setWorkerFactory(appComponent.workerFactory())
                .build();
        // WorkManager.initialize may be called only once per process; the later
        // WorkManager.getInstance() in scheduleTestUploadWork needs it to have run, and its
        // IllegalStateException catch covers the case where it has not.
        WorkManager.initialize(this, configuration);
    }

    /**
     * Looks up the string resource through the static appContext and passes it to showToast with
     * LENGTH_SHORT, so the toast is still posted to the main thread.
     */
    @Override
    public void showMessageRes(int stringRes) {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexApplication.class, "a", int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{stringRes})
                    .toPatchJoinPoint());
            return;
        }
        showToast(appContext.getResources().getString(stringRes), Toast.LENGTH_SHORT);
    }

    /**
     * Start-up order matters: CleverTap's lifecycle callback is registered before the base class's
     * onCreate, the component chain is built before preferences and SDKs, and the periodic upload
     * is queued last.
     */
    @Override
    public void onCreate() {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexApplication.class, "onCreate", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        //Init CleverTap
        com.clevertap.android.sdk.ActivityLifecycleCallback.register(this);
        // Runs after the CleverTap callback is registered and before the component chain below is
        // built.
        super.onCreate();
        // The screens' injectors (DashboardActivity's activityInjector) come from screenComponent,
        // built on the appComponent that super.onCreate() made.
        initUserComponent();
        initScreenComponent();

        // Recorded on every process start, before ServerConfig is initialised in initPreferences.
        PreferenceDataHelper.getInstance(this).setAppStarted(true);
        // ServerConfig is initialised before anything here asks it for the base URL, as getBaseUrl
        // and openReferralFaq do.
        initPreferences();
        initThirdParty();
        // Set only here, after preferences and third-party setup, so code that runs during those
        // steps still finds it null on the first start.
        appContext = getApplicationContext();
        //Init segment
        Analytics.setSingletonInstance(new Analytics.Builder(this, "YOUR_SEGMENT_WRITE_KEY")
                .build());
        debugMode = false;
        // Contacts load in the background only when READ_CONTACTS is already granted; no
        // permission is requested here.
        if (hasContactsPermission()) {
            new ContactsLoadTask(this).execute();
        }
        // Queued on every start, once the components and SDKs are in place.
        scheduleTestUploadWork();
    }

    /**
     * Repeats every 15 minutes, the smallest interval WorkManager allows for periodic work, with a
     * 5-minute flex window. Each run can therefore happen in the last 5 minutes of every 15-minute
     * period, and only while a network is connected.
     */
    private void scheduleTestUploadWork() {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexApplication.class, "J", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        androidx.work.Constraints constraints = new androidx.work.Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        WorkRequest work = new PeriodicWorkRequest.Builder(TestAttemptedDataUploadWorker.class, 15, TimeUnit.MINUTES, 5, TimeUnit.MINUTES)
                .setConstraints(constraints)
                .build();
        try {
            // getInstance throws IllegalStateException when WorkManager has not been initialised;
            // the error is logged and the upload is not scheduled for this start.
            WorkManager.getInstance().enqueue(work);
        } catch (IllegalStateException error) {
            timber.log.Timber.d(error);
        }
    }

    /**
     * Dispatches any pending deep link through DeepLinkNavigator first, then has appInitializer
     * send its saved details as an existing user. appInitializer must be set by then, or the
     * second call throws.
     */
    @Override
    public void getUserName() {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexApplication.class, "l", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        DeepLinkNavigator.INSTANCE.dispatchDeepLink(this);
        appInitializer.sendSavedDetailsAsExistingUser();
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses an existing DashboardActivity and delivers the intent to it
     * rather than stacking a new one; NEW_TASK lets the intent start from a non-activity context
     * such as this application.
     */
    @Override
    public Intent getHomeIntent() {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexApplication.class, "m", null);
        if (patch != null && !patch.callSuper()) {
            return (Intent) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        Intent dashboardIntent = new Intent(this, DashboardActivity.class);
        dashboardIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return dashboardIntent;
    }


    /**
     * Fetches the doc config again; resetSession and openDashboardTab both end up here.
     */
    @Override
    public void onSessionReset() {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexApplication.class, "n", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        fetchDocConfig();
    }

    /**
     * Clears appInitializer, turns the target name into a tab position, stores that position in
     * DeepLinkNavigator when it is known, then clears the pending-redirect flag and refetches
     * config through onSessionReset.
     */
    @Override
    public void openDashboardTab(String target) {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexApplication.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{target})
                    .toPatchJoinPoint());
            return;
        }
        appInitializer.clear();
        int position = TabIndexResolver.instance.indexOf(target);
        // -1 means TabIndexResolver has no tab with that name, and the stored tab stays as it was.
        // For example, openQuestionScreen passes "doubts", and the tab is set only if that name
        // resolves.
        if (position != -1) {
            DeepLinkNavigator.INSTANCE.setDashboardTab(position);
        }

        PreferenceDataHelper.getInstance(this).setRedirectPending(false);
        onSessionReset();
    }

    /**
     * Opens the doubts tab, where the user asks the question that a locked trial card asks for.
     */
    public void openQuestionScreen() {
        // Has no patch check of its own; openDashboardTab does its own check.
        openDashboardTab("doubts");
    }

    /**
     * A preference flag picks the screen: OnBoardingActivity when new onboarding is enabled,
     * OnboardingActivityOld otherwise.
     */
    public void openOnboarding() {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexApplication.class, "o", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        if (PreferenceDataHelper.getInstance(this).isNewOnboardingEnabled())
            OnBoardingActivity.start(this, null);
        else
            OnboardingActivityOld.start(this);
    }

    /**
     * Passes the caller's context as a WeakReference, so the launch holds no strong reference to
     * the calling screen.
     */
    @Override
    public void openSubscription(Context context) {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexApplication.class, "a", Context.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{context})
                    .toPatchJoinPoint());
            return;
        }
        SubscriptionActivity.launch(new WeakReference<>(context));
    }

    /**
     * Opens the referral FAQ in BaseWebBrowserActivity. The URL is the current server base plus
     * "referrals/faq/", so it follows any base URL set with setBaseUrl. NEW_TASK is required
     * because startActivity runs on the application context.
     */
    @Override
    public void openReferralFaq() {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexApplication.class, "p", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        String url = ServerConfig.getBaseUrl(this) + "referrals/faq/";
        Intent intent = new Intent(this, BaseWebBrowserActivity.class);
        intent.putExtra("url", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Only forwards to onSessionReset; no stored state is cleared here.
     */
    @Override
    public void resetSession() {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexApplication.class, "q", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        onSessionReset();
    }


    /**
     * Forwards to openSplash, which clears the whole task before showing the splash screen.
     */
    @Override
    public void restartToSplash() {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexApplication.class, "r", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        openSplash();
    }

    /**
     * Routes an incoming game or live-challenge invitation found in the bundle instead of logging
     * anything. A game_type of live_challenge goes to routeInvitation and any other game_type to
     * openGameInvite. Without game_type the event name decides, and unknown events are ignored.
     * For example, game_type "quiz" opens the game invite even when event is
     * "initiate_live_challenge".
     */
    @Override
    public void logAnalyticsEvent(Bundle bundle, String event) {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexApplication.class, "a", Bundle.class, String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{bundle, event})
                    .toPatchJoinPoint());
            return;
        }
        String gameType = null;
        // bundle must not be null. If the key is present but holds null, gameType stays null and
        // the event switch below decides.
        if (bundle.containsKey("game_type")) {
            gameType = bundle.getString("game_type");
        }
        if (gameType != null) {
            switch (gameType) {
                case "live_challenge":
                    routeInvitation(bundle);
                    break;
                default:
                    openGameInvite(bundle);
                    break;
            }
        } else {
            // Switching on a null String throws NullPointerException, so event must be set
            // whenever the bundle has no usable game_type.
            switch (event) {
                case "initiate_game":
                    openGameInvite(bundle);
                    break;
                case "initiate_live_challenge":
                    routeInvitation(bundle);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The stored challenge mode picks the screen: 0 and 1 open the live-challenge opponent screen,
     * 2 opens the game opponent screen, and any other value drops the invitation.
     */
    private void routeInvitation(Bundle bundle) {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexApplication.class, "c", Bundle.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{bundle})
                    .toPatchJoinPoint());
            return;
        }
        PreferenceDataHelper preferenceDataHelper = PreferenceDataHelper.getInstance(this);
        switch (preferenceDataHelper.getChallengeMode()) {
            case 0:
            case 1:
                openLiveChallengeOpponent(bundle, preferenceDataHelper);
                break;
            case 2:
                openGameOpponent(bundle, preferenceDataHelper);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the live challenge opponent screen for an invitation.
     */
    private void openLiveChallengeOpponent(Bundle bundle, PreferenceDataHelper preferenceDataHelper) {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexApplication.class, "a", Bundle.class, PreferenceDataHelper.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{bundle, preferenceDataHelper}).toPatchJoinPoint());
            return;
        }
        // All three keys must be present, or the invitation is ignored. challenge_id must be a
        // decimal string, or Integer.parseInt below throws NumberFormatException.
        if (bundle.containsKey("users") && bundle.containsKey("challenge_id") && bundle.containsKey("subject_name")) {
            String jsonString = bundle.getString("users");
            ArrayList<User2> users = new Gson().fromJson(jsonString, new TypeToken<ArrayList<User2>>() {
            }.getType());
            int challengeId = Integer.parseInt(bundle.getString("challenge_id"));
            String subjectName = bundle.getString("subject_name");

            // Defaults used when no opponent is found: id 0 and an empty name and photo URL.
            User2 self = null;
            String opponentName = "";
            String opponentPhotoUrl = "";
            int opponentID = 0;
            // Every user whose id differs from the stored user id counts as the opponent, so with
            // more than two users the last such user wins. self stays null when the stored id is
            // not in the list.
            for (User2 user : users) {
                // The stored id is compared, ignoring case, with the user's id as text, so a
                // stored "42" matches id 42; getUserId must not return null here.
                if (!preferenceDataHelper.getUserId().equalsIgnoreCase(user.getId().toString())) {
                    opponentID = user.getId();
                    opponentName = user.getName();
                    opponentPhotoUrl = user.getPhotoUrlSizes().getMedium();
                } else {
                    self = user;
                }
            }
            // The application context is wrapped in a WeakReference, and the screen opens with the
            // fixed source "user-vs-user-accept".
            FindOpponentActivity.Companion.launch(new WeakReference<Application>((Application) getApplicationContext()), self, opponentID, opponentName, opponentPhotoUrl, challengeId,
                    subjectName, "user-vs-user-accept");

        }
    }

    /**
     * Opens the game opponent screen for an invitation.
     */
    private void openGameOpponent(Bundle bundle, PreferenceDataHelper preferenceDataHelper) {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexApplication.class, "b", Bundle.class, PreferenceDataHelper.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{bundle, preferenceDataHelper}).toPatchJoinPoint());
            return;
        }
        // Needs users, game_id, subject_name and subject_id; if any key is missing, the invitation
        // is dropped.
        if (bundle.containsKey("users") && bundle.containsKey("game_id") && bundle.containsKey("subject_name") && bundle.containsKey("subject_id")) {
            String jsonString = bundle.getString("users");
            ArrayList<GameUser> users = new Gson().fromJson(jsonString, new TypeToken<ArrayList<GameUser>>() {
            }.getType());
            // game_id is parsed unguarded, so a non-numeric value throws NumberFormatException,
            // whereas a bad subject_id below only falls back to 0.
            int gameId = Integer.parseInt(bundle.getString("game_id"));
            String subjectName = bundle.getString("subject_name");

            // A null subject name becomes "" so Subject2 and GameCard get a non-null name.
            if (subjectName == null) {
                subjectName = "";
            }
            int subjectId = 0;
            GameUser self = null;
            GameUser opponent = null;

            // A malformed subject_id is logged and stays 0; for example "abc" gives subjectId 0.
            try {
                subjectId = Integer.parseInt(bundle.getString("subject_id"));
            } catch (NumberFormatException error) {
                timber.log.Timber.d(error);
            }
            // Same self/opponent split as the live-challenge path, but with GameUser ids joined to
            // "" to make text; the last user not matching the stored id becomes the opponent.
            for (GameUser user : users) {
                if (!preferenceDataHelper.getUserId().equalsIgnoreCase(user.getId() + "")) {
                    opponent = user;
                } else {
                    self = user;
                }
            }
            // Subject2 carries only the subject id and name; its other fields are null, empty or
            // zero.
            Subject2 subject2 = new Subject2(null, "", 0, subjectId, subjectName, "");
            // The card is typed live_challenge and carries the "user-vs-user-accept" source.
            GameCard gameCard = new GameCard(subjectName, "", "live_challenge", null, 0, "user-vs-user-accept", subject2, null);
            FindGameOpponentActivity.Companion.launch(new WeakReference<>(getApplicationContext()), gameCard, opponent, self, gameId);
        }
    }

    /**
     * Opens the game opponent screen for a plain game invitation. Unlike openGameOpponent, it
     * needs no subject fields and builds the card title from game_type.
     */
    private void openGameInvite(Bundle bundle) {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexApplication.class, "d", Bundle.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{bundle})
                    .toPatchJoinPoint());
            return;
        }
        if (bundle.containsKey("users") && bundle.containsKey("game_id") && bundle.containsKey("game_type")) {
            String jsonString = bundle.getString("users");
            ArrayList<GameUser> users = new Gson().fromJson(jsonString, new TypeToken<ArrayList<GameUser>>() {
            }.getType());
            // game_id must parse as an int, or NumberFormatException is thrown before anything
            // opens.
            int gameId = Integer.parseInt(bundle.getString("game_id"));
            PreferenceDataHelper preferenceDataHelper = PreferenceDataHelper.getInstance(this);
            String gameType = bundle.getString("game_type");
            // Underscores become spaces before Utils.toTitleCase runs, and " Game" is appended;
            // for example "word_hunt" becomes "word hunt" before the case change.
            String name = gameType.replace("_", " ");
            name = Utils.toTitleCase(name);
            GameCard gameCard = new GameCard(name + " Game", "", gameType, null, 0, "user-vs-user-accept", null, null);
            // Gson returns null for a null or empty users string, which skips the launch; an empty
            // JSON list still launches with self and opponent both null.
            if (users != null) {
                GameUser self = null;
                GameUser opponent = null;
                for (GameUser user : users) {
                    // The last user whose id differs from the stored user id becomes the opponent;
                    // a match sets self.
                    if (!preferenceDataHelper.getUserId().equalsIgnoreCase(String.valueOf(user.getId()))) {
                        opponent = user;
                    } else {
                        self = user;

                    }
                }
                FindGameOpponentActivity.Companion.launch(new WeakReference<>(getApplicationContext()), gameCard, opponent, self, gameId);
            }
        }
    }

    /**
     * Sends a rejection for a declined invitation instead of logging it. It finds the opponent id
     * in the users JSON and posts it with challenge_id or game_id to the matching reject endpoint.
     * The request runs on the IO scheduler, and both outcomes are only logged on the main thread.
     */
    @Override
    public void logWebEngageEvent(Bundle bundle, String event) {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexApplication.class, "b", Bundle.class, String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{bundle, event})
                    .toPatchJoinPoint());
            return;
        }
        // Only a declined game or live challenge invitation is answered here. Other events (screen
        // events among them) carry no users, and nothing is sent for them.
        if (!"initiate_live_challenge".equals(event) && !"initiate_game".equals(event)) {
            return;
        }
        // users must be present: Gson gives null for a missing string, and the loop below would
        // then throw NullPointerException.
        String jsonString = bundle.getString("users");
        ArrayList<User2> users = new Gson().fromJson(jsonString, new TypeToken<ArrayList<User2>>() {
        }.getType());
        PreferenceDataHelper preferenceDataHelper = PreferenceDataHelper.getInstance(this);
        // Stays 0 if every user matches the stored id; otherwise the last non-matching user's id
        // is sent.
        int opponentID = 0;
        for (User2 user : users) {
            if (!preferenceDataHelper.getUserId().equalsIgnoreCase(user.getId().toString())) {
                opponentID = user.getId();
            }
        }
        // Each call builds a new API service with a client made from the current preferences.
        UserVsUserGameApi userVsUserGameApi = ApiClient.createService(UserVsUserGameApi.class, ApiClient.getClient(this, PreferenceDataHelper.getInstance(this)));
        Map<String, String> rejectRequest = new HashMap<>();
        rejectRequest.put("opponent_profile_id", String.valueOf(opponentID));
        Single<RejectInvitationResponse> rejectInvitationResponseSingle = null;
        switch (event) {
            case "initiate_live_challenge":
                rejectRequest.put("challenge_id", bundle.getString("challenge_id"));
                rejectInvitationResponseSingle = userVsUserGameApi.rejectLiveChallengeInvitation(rejectRequest);
                break;
            case "initiate_game":
                rejectRequest.put("game_id", bundle.getString("game_id"));
                rejectInvitationResponseSingle = userVsUserGameApi.rejectGameInvitation(rejectRequest);
                break;
            // Already excluded by the early return above; the case keeps
            // rejectInvitationResponseSingle assigned before subscribe.
            default:
                return;
        }
        // Raw Consumer types are used, so each callback casts its argument: the first receives the
        // RejectInvitationResponse, the second the Throwable.
        rejectInvitationResponseSingle.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object rejectInvitationResponse) throws Exception {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this)
                            .setArguments(new Object[]{rejectInvitationResponse}).toPatchJoinPoint());
                } else {
                    onRejectSuccess((RejectInvitationResponse) rejectInvitationResponse);
                }
            }

            public void onRejectSuccess(RejectInvitationResponse rejectInvitationResponse) throws Exception {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", RejectInvitationResponse.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this)
                            .setArguments(new Object[]{rejectInvitationResponse}).toPatchJoinPoint());
                } else {
                    timber.log.Timber.d("game : reject success");
                }
            }
        }, new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object error) throws Exception {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error})
                            .toPatchJoinPoint());
                } else {
                    onRejectError((Throwable) error);
                }
            }

            public void onRejectError(Throwable rejectInvitationResponse) {
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this)
                            .setArguments(new Object[]{rejectInvitationResponse}).toPatchJoinPoint());
                } else {
                    timber.log.Timber.d("game : reject error" + rejectInvitationResponse.getLocalizedMessage());
                }
            }
        });
    }

    /**
     * Only initialises ServerConfig, which getBaseUrl, setBaseUrl and openReferralFaq then read.
     */
    private void initPreferences() {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexApplication.class, "K", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        ServerConfig.init(this);
    }

    /**
     * Asks ServerConfig on every call; no copy of the URL is kept in this class.
     */
    @Override
    public String getBaseUrl() {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexApplication.class, "s", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return ServerConfig.getBaseUrl(this);
    }

    // The debug server dialog changes the base URL; null goes back to the default
    @Override
    public void setBaseUrl(String baseUrl) {
        // Unlike most methods here it has no patch check and always goes straight to ServerConfig.
        ServerConfig.setBaseUrl(this, baseUrl);
    }

    /**
     * Saves the new token, then resets both static token caches, so neither cached value outlives
     * the token just saved.
     */
    @Override
    public void storeAccessToken(String token) {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexApplication.class, "b", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{token})
                    .toPatchJoinPoint());
            return;
        }
        PreferenceDataHelper.getInstance(this).saveAccessToken(token);
        cachedRefreshToken = null;
        cachedAccessToken = null;
    }

    /**
     * synchronized so two threads cannot both miss the map and create two trackers for one id. On
     * the first call for an id it configures GoogleAnalytics for real sends (dry run off)
     * dispatched locally every 60 seconds, 100 percent sampling, advertising id collection on, and
     * automatic activity and exception tracking off.
     */
    synchronized public Tracker getTracker(TrackerId trackerId) {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexApplication.class, "a", TrackerId.class);
        if (patch != null && !patch.callSuper()) {
            return (Tracker) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{trackerId})
                    .toPatchJoinPoint());
        }
        if (!trackers.containsKey(trackerId)) {
            com.google.android.gms.analytics.GoogleAnalytics analytics = com.google.android.gms.analytics.GoogleAnalytics.getInstance((Context) this);
            analytics.setDryRun(false);
            analytics.setLocalDispatchPeriod(60);

            Tracker tracker = analytics.newTracker("YOUR_GA_TRACKING_ID");
            tracker.enableExceptionReporting(false);
            tracker.enableAdvertisingIdCollection(true);
            tracker.enableAutoActivityTracking(false);
            tracker.setSampleRate(100.0);
            tracker.setSessionTimeout(-1L);
            trackers.put(trackerId, tracker);
        }

        // Returns the cached tracker, so each later call for the same id gets the same instance.
        return trackers.get(trackerId);
    }

    /**
     * Sets the screen name on the shared APP_TRACKER and sends one screen view; the name stays set
     * on that tracker for later hits.
     */
    @Override
    public void sendScreenView(String name) {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexApplication.class, "c", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{name})
                    .toPatchJoinPoint());
            return;
        }
        Tracker tracker = getTracker(TrackerId.APP_TRACKER);
        tracker.setScreenName(name);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Passes a one-element array holding "" as the extra parameters to AnalyticsHelper.trackView.
     */
    @Override
    public void trackView(String name) {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexApplication.class, "d", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{name})
                    .toPatchJoinPoint());
            return;
        }
        AnalyticsHelper.trackView(name, new String[]{""});
    }

    /**
     * Same as trackEventWithValue with no value attached.
     */
    public void trackEvent(String category, String action, String label) {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexApplication.class, "a", String.class, String.class, String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{category, action, label}).toPatchJoinPoint());
            return;
        }
        trackEventWithValue(category, action, label, null);
    }

    /**
     * Category and action are always set, the label only when non-empty and the value only when
     * non-null. For example ("quiz", "start", "", null) sends an event with neither label nor
     * value.
     */
    public void trackEventWithValue(String category, String action, String label, Long value) {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexApplication.class, "a", String.class, String.class, String.class, Long.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{category, action, label, value}).toPatchJoinPoint());
            return;
        }
        Tracker tracker = getTracker(TrackerId.APP_TRACKER);

        // Build and send an Event.
        HitBuilders.EventBuilder event = new HitBuilders.EventBuilder();

        event.setCategory(category);

        event.setAction(action);

        if (!TextUtils.isEmpty(label))
            event.setLabel(label);

        if (value != null)
            event.setValue(value.longValue());

        tracker.send(event.build());
    }

    /**
     * Starts Branch, plants the Crashlytics logging tree, starts Intercom and crash reporting,
     * then registers the daily job creator and schedules the daily job. Only the job setup is
     * guarded: its failure goes to Crashlytics and start-up continues.
     */
    private void initThirdParty() {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexApplication.class, "L", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        io.branch.referral.Branch.getAutoInstance(this);
        app.log.Timber.plant(new CrashlyticsTree());
        Intercom.initialize(this, "YOUR_INTERCOM_API_KEY", "YOUR_INTERCOM_APP_ID");
        CrashReporter.initCrashReporting(this);
        try {
            // The creator is added before scheduling so the JobManager can build DailyJob when its
            // time comes.
            com.evernote.android.job.JobManager.create(this).addJobCreator(new DailyJobCreator(this));
            DailyJob.scheduleDailyJob();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    /**
     * logout uses this to decide whether it may start the push-token unregister service.
     */
    private boolean isPlayServicesAvailable() {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexApplication.class, "M", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // Only a result code of SUCCESS counts as available.
        int resultCode = com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getApplicationContext());
        return resultCode == com.google.android.gms.common.ConnectionResult.SUCCESS;
    }

    /**
     * Parses the stored user JSON on each call without using currentUser; missing or empty JSON
     * gives null, since Gson returns null for that input.
     */
    @Override
    public User getUser() {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexApplication.class, "t", null);
        if (patch != null && !patch.callSuper()) {
            return (User) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return new Gson().fromJson(PreferenceDataHelper.getInstance(this).getUserJson(), User.class);
    }


    /**
     * Lets the base class handle the change first, then posts the save to this thread's Looper, so
     * the JSON write and the currentUser update run after the current message finishes. The
     * caller's thread needs a Looper, or new Handler() throws RuntimeException.
     */
    @Override
    public void onUserChanged(User user) {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexApplication.class, "a", User.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{user})
                    .toPatchJoinPoint());
            return;
        }
        super.onUserChanged(user);
        new Handler().post(new SaveUserTask(user, this));
    }

    /**
     * Writes at once, unlike onUserChanged, and does not touch currentUser. A user whose syllabus
     * id is null makes longValue throw NullPointerException.
     */
    public void saveUser(User user) {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexApplication.class, "b", User.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{user})
                    .toPatchJoinPoint());
            return;
        }
        PreferenceDataHelper.getInstance(this).saveUserJson(new Gson().toJson(user));
        PreferenceDataHelper.getInstance(this).saveSyllabusId(user.getSyllabusId().longValue());
    }

    /**
     * Re-parses the stored JSON whenever the cache is null or has no exam path, so a course saved
     * without an exam path is parsed again on every call.
     */
    public Course getCourse() {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexApplication.class, "u", null);
        if (patch != null && !patch.callSuper()) {
            return (Course) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        if (currentCourse == null || StringUtils.isNullOrEmpty(currentCourse.getExamPath()))
            currentCourse = new Gson().fromJson(PreferenceDataHelper.getInstance(this).getCourseJson(), Course.class);
        return currentCourse;
    }

    /**
     * Deferred through a Handler post like onUserChanged, so a getCourse call made before the post
     * runs still returns the previous course.
     */
    public void saveCourse(Course course) {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexApplication.class, "a", Course.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{course})
                    .toPatchJoinPoint());
            return;
        }
        new Handler().post(new SaveCourseTask(course, this));
    }

    /**
     * Stores the profile as JSON only; nothing is kept in memory, so getProfile parses it again
     * each time.
     */
    public void saveProfile(ProfileData profileData) {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexApplication.class, "a", ProfileData.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{profileData})
                    .toPatchJoinPoint());
            return;
        }
        String course = new Gson().toJson(profileData);
        PreferenceDataHelper.getInstance(this).saveProfileJson(course);
    }

    /**
     * Does nothing unless school reminders are enabled. Otherwise a one-shot timer of timeInSec
     * seconds, added to the base class's disposables, broadcasts a local pop-up notification of
     * type SCHOOL_REMINDER carrying the bundle as data. For example, 3600 fires one hour later.
     */
    public void scheduleReminder(int timeInSec, Bundle data) {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexApplication.class, "a", int.class, Bundle.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{timeInSec, data})
                    .toPatchJoinPoint());
            return;
        }
        if (!PreferenceDataHelper.getInstance(this).isSchoolReminderEnabled()) {
            return;
        }
        // The timer runs on appHelper.io() and emits on appHelper.mainThread(), so the broadcast
        // is sent from the thread that scheduler targets.
        getDisposables().add(Observable.timer(timeInSec, TimeUnit.SECONDS)
                .subscribeOn(appHelper.io())
                .observeOn(appHelper.mainThread())
                .subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object aLong) throws Exception {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[]{aLong}).toPatchJoinPoint());
                        } else {
                            showReminder((Long) aLong);
                        }
                    }

                    public void showReminder(Long aLong) throws Exception {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Long.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[]{aLong}).toPatchJoinPoint());
                        } else {
                            // Only receivers registered with LocalBroadcastManager for this
                            // action, inside this process, get the reminder.
                            Intent intent = new Intent("broadcast-pop-up-notification");
                            intent.putExtra("broadcast-pop-up-type", NotificationTypes.Actions.ActionType.SCHOOL_REMINDER.value);
                            intent.putExtra("data", data);
                            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(DrarorexApplication.this).sendBroadcast(intent);
                        }
                    }
                }, new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(final Object throwable) throws Exception {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "accept", Object.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[]{throwable}).toPatchJoinPoint());
                        } else {
                            onReminderError((Throwable) throwable);
                        }
                    }

                    public void onReminderError(Throwable throwable) throws Exception {
                        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Throwable.class);
                        if (patch != null && !patch.callSuper()) {
                            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                    .setTarget(this).setArguments(new Object[]{throwable}).toPatchJoinPoint());
                        }
                    }
                }));
    }

    /**
     * Returns null when no profile JSON is stored; otherwise it returns a new object parsed on
     * each call.
     */
    public ProfileData getProfile() {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexApplication.class, "v", null);
        if (patch != null && !patch.callSuper()) {
            return (ProfileData) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        String profileString = PreferenceDataHelper.getInstance(this).getProfileJson();
        ProfileData profileData = null;
        if (!TextUtils.isEmpty(profileString)) {
            profileData = new Gson().fromJson(profileString,
                    ProfileData.class);
        }
        return profileData;
    }

    /**
     * Parses the JSON, then hands the result to saveCourse, so the write is deferred too; null or
     * empty JSON parses to a null course.
     */
    @Override
    public void saveCourseFromJson(String courseJSON) {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexApplication.class, "e", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{courseJSON})
                    .toPatchJoinPoint());
            return;
        }
        saveCourse(new Gson().fromJson(courseJSON, Course.class));
    }

    /**
     * Clears the session's stores: the base reset, stored user, local tables, preferences, chat
     * rules, badge and GCM preferences, viewed exam path, user session and country singletons,
     * analytics and Intercom. When hasPlayService is false it also asks FireBaseTokenUnregister to
     * drop the push token, if Play services exist, and deletes the Firebase instance id.
     */
    public void logout(boolean hasPlayService) {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexApplication.class, "a", boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{hasPlayService})
                    .toPatchJoinPoint());
            return;
        }
        super.resetApp();
        PreferenceDataHelper.getInstance(this).setUser((String) null);
        try {
            // blockingAwait holds the calling thread until the tables are cleared; a failure is
            // logged and logout continues.
            sessionProvider.get().clearTables().blockingAwait();
        } catch (Exception error) {
            timber.log.Timber.d(error);
        }
        /**Checking if the play service is supported**/
        if (isPlayServicesAvailable()) {
            if (!hasPlayService) {
                // The access token is read before clearAll below wipes the preferences, so the
                // unregister service still receives it.
                String accessToken = PreferenceDataHelper.getInstance(this).getAccessToken();
                Intent intent = new Intent(DrarorexApplication.this, FireBaseTokenUnregister.class);
                intent.putExtra("accessToken", accessToken);
                startService(intent);
            }
        }
        PreferenceDataHelper.getInstance(this).clearAll();
        GameChatRules.getInstance(this).clear();
        // Badge data lives in its own preference file, so it is cleared here separately from
        // clearAll.
        getSharedPreferences("badge", Context.MODE_PRIVATE).edit().clear().apply();
        AnalyticsHolder.getInstance().logout2();
        SharedPreferences.Editor editor = getSharedPreferences("gcmPreferences",
                Context.MODE_PRIVATE).edit();
        // Resets the registration flag kept in the separate gcmPreferences file.
        editor.putBoolean("isGCMRegistered", false);
        editor.apply();
        // Uses the static appContext, so it depends on onCreate having set it; both keys are set
        // to "" rather than removed.
        SharedPreferences.Editor examPathEditor = appContext.getSharedPreferences("viewing_exam_path", Context.MODE_PRIVATE).edit();
        examPathEditor.putString("course_slug", "")
                .putString("class", "").apply();
        UserSession.getInstance2(this).clearUserData();
        // The user data is cleared through the current instance before the singleton itself is
        // dropped.
        UserSession.clearInstance();
        CountryManager.resetInstance();
        onAppBackgrounded();
        if (!hasPlayService) {
            //Logout of Firebase and FCM
            try {
                // deleteInstanceId does blocking network work; an IOException is only printed, and
                // logout carries on to reset Intercom.
                FirebaseInstanceId.getInstance().deleteInstanceId();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Intercom.client().reset();
    }

    @Override
    public void openAppIntro() {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexApplication.class, "w", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // NEW_TASK with CLEAR_TASK empties the task before AppIntroActivity starts, so back does
        // not lead to screens from the ended session.
        Intent intent = new Intent(this, AppIntroActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    @Deprecated
    public void resetApp() {
        // Unlike the other patched methods, a patch that asks for the normal body runs the base
        // class's resetApp, not this body.
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexApplication.class, "x", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                        .toPatchJoinPoint());
            } else {
                super.resetApp();
            }
            return;
        }
        // Without a patch it clears both caches, logs out with true, which keeps the Firebase
        // instance id, and shows the app intro.
        currentUser = null;
        currentCourse = null;

        logout(true);
        openAppIntro();
    }

    /**
     * The user's logout (the settings', a refused token): as resetApp, but logged out as goToIntro does,
     * so the device's push token is unregistered too.
     */
    @Override
    public void logout() {
        // Has no patch check. The only difference from resetApp is the false flag, which makes
        // logout(boolean) unregister and delete the push identity.
        currentUser = null;
        currentCourse = null;
        logout(false);
        openAppIntro();
    }

    /**
     * Logs the event name and bundle to Firebase Analytics, but only the name to Branch.
     */
    @Override
    public void logFirebaseEvent(String event, Bundle bundle) {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexApplication.class, "a", String.class, Bundle.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{event, bundle})
                    .toPatchJoinPoint());
            return;
        }
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent(event, bundle);
        new io.branch.referral.util.BranchEvent(event).logEvent(this);
    }

    /**
     * 0 is PackageManager.PERMISSION_GRANTED; a RuntimeException from the check is reported and
     * treated as not granted.
     */
    private boolean hasContactsPermission() {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexApplication.class, "N", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        try {
            if (androidx.core.app.ActivityCompat.checkSelfPermission(this, "android.permission.READ_CONTACTS") == 0) {
                return true;
            }
        } catch (final RuntimeException exception) {
            CrashReporter.logException(exception);
            return false;
        }
        return false;
    }

    /**
     * NEW_TASK with CLEAR_TASK removes every activity of the task, so the splash screen starts on
     * its own.
     */
    public void openSplash() {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexApplication.class, "y", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        Intent splashIntent = new Intent(this, SplashActivity.class);
        splashIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(splashIntent);
    }

    @Override
    public Map<String, String> getUserProperties(boolean isFirebase) {
        Patch patch = EvdezoCrashReporter.getPatch(DrarorexApplication.class, "b", boolean.class);
        if (patch != null && !patch.callSuper()) {
            return (Map<String, String>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{isFirebase}).toPatchJoinPoint());
        }
        // Delegates to Utils.getInstallParams with the same isFirebase flag.
        return Utils.getInstallParams(this, isFirebase);
    }

    /**
     * Key for the trackers map; APP_TRACKER is its only value.
     */
    @EvdezoInclude
    public enum TrackerId {
        APP_TRACKER
    }

    /**
     * Static, so it reaches the application only through its app field. run writes the user JSON
     * and syllabus id, then sets currentUser last, so the cache changes only after both writes
     * succeed.
     */
    @EvdezoInclude
    private static class SaveUserTask implements Runnable {

        User user;
        DrarorexApplication app;

        SaveUserTask(User user, DrarorexApplication app) {
            this.user = user;
            this.app = app;
        }

        @Override
        public void run() {
            Patch patch = EvdezoCrashReporter.getPatch(SaveUserTask.class, "run", null);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                        .toPatchJoinPoint());
                return;
            }
            PreferenceDataHelper.getInstance(app).saveUserJson(new Gson().toJson(user));
            // A null syllabus id throws NullPointerException here, before currentUser is updated.
            PreferenceDataHelper.getInstance(app).saveSyllabusId(user.getSyllabusId().longValue());
            app.currentUser = user;
        }
    }

    /**
     * Writes the course JSON, then sets currentCourse, which getCourse returns for as long as it
     * has an exam path.
     */
    @EvdezoInclude
    private static class SaveCourseTask implements Runnable {

        Course course;
        DrarorexApplication app;

        SaveCourseTask(Course course, DrarorexApplication app) {
            this.course = course;
            this.app = app;
        }

        @Override
        public void run() {
            Patch patch = EvdezoCrashReporter.getPatch(SaveCourseTask.class, "run", null);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                        .toPatchJoinPoint());
                return;
            }
            PreferenceDataHelper.getInstance(app).saveCourseJson(new Gson().toJson(course));
            app.currentCourse = course;
        }

    }

}
