package drarorex.library;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.multidex.MultiDex;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.google.gson.Gson;
import com.webengage.sdk.android.WebEngageActivityLifeCycleCallbacks;
import com.webengage.sdk.android.WebEngageConfig;

import dagger.android.support.DaggerApplication;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Pair;

import app.log.Timber;

import drarorex.library.analytics2.AblyTracker;
import drarorex.library.analytics2.WebEngageConfigProvider;
import drarorex.library.app.login.ui.BaseLoginActivity;
import drarorex.library.app.onboarding.ui.OnBoardingActivity;
import drarorex.library.app.signup.ui.SignUpActivity;
import drarorex.library.base.AppLifecycleObserver;
import drarorex.library.base.ScreenTracker;
import drarorex.library.data.db.dao.ScreenTrackerDao;
import drarorex.library.data.network.BaseUrlProvider;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.navigation.Schedulers;
import drarorex.library.onboarding.activites.OnboardingActivityOld;
import drarorex.library.onboarding.activites.SyllabusMigrationActivity;
import drarorex.library.onboarding.models.User;
import drarorex.library.screentracker.ScreenTrackerDataUploadWorker;
import drarorex.library.utils.BaseWebBrowserActivity;

/**
 * Base application for the app. Subclasses supply features, analytics sinks, the current user and
 * the home intent. It also implements ActivityView and BaseUrlProvider.
 */
abstract public class BaseApplication extends DaggerApplication implements ActivityView, BaseUrlProvider {
  @Inject public PreferenceDataHelper prefsHelper;
  @Inject public WebEngageConfigProvider webEngageHelper;
  @Inject public AblyTracker ablyHelper;
  @Inject public Schedulers appHelper;
  @Inject public ScreenTrackerDao screenTrackerDao;
  @Inject public Gson gson;

  private CompositeDisposable disposables = new CompositeDisposable();
  protected final CompositeDisposable getDisposables() {
    return disposables;
  }

  private ScreenTracker screenTracker;
  protected final ScreenTracker getScreenTracker() {
    return screenTracker;
  }

  public BaseApplication() {
    super();
    // Created in the constructor so it exists before onCreate hands it to ScreenTracker. A
    // PublishSubject replays nothing, so fragment events sent before a subscriber attaches are
    // lost.
    fragmentSubject = PublishSubject.create();
  }

  private final PublishSubject<Pair<Fragment, Boolean>> fragmentSubject;

  public final PublishSubject<Pair<Fragment, Boolean>> getFragmentSubject() {
    return fragmentSubject;
  }

  abstract public void setUpFeatures();
  abstract public void logAnalyticsEvent(Bundle bundle, String name);
  abstract public void logWebEngageEvent(Bundle bundle, String name);
  abstract public Map<String, String> getUserProperties(boolean sessionReset);

  @Override protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // MultiDex must be installed here, before onCreate, so classes from secondary dex files can
    // load.
    MultiDex.install(this);
  }

  @Override public void onCreate() {
    // DaggerApplication injects the @Inject fields in super.onCreate(). Every injected field below
    // is null until this returns.
    super.onCreate();
    io.evdezo.pebbletracesdk.EvdezoCore.getInstance().init(this, getString(R.string.evdezo_app_id), getString(R.string.evdezo_app_key));
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    ablyHelper.connect();
    // The tracker must exist before AppLifecycleObserver is registered, because the observer
    // receives this instance.
    screenTracker = new ScreenTracker(this, fragmentSubject, screenTrackerDao);
    screenTracker.setUser(getUser());

    WebEngageConfig webEngageConfig = webEngageHelper.createWebEngageConfig();

    this.registerActivityLifecycleCallbacks(new WebEngageActivityLifeCycleCallbacks(this, webEngageConfig));
    registerActivityLifecycleCallbacks(new AppLifecycleObserver(screenTracker));
    // Subscriptions are set up before subclass features, so a foreground event raised during
    // setUpFeatures still reaches connectAbly.
    subscribeEvents();
    setUpFeatures();
    scheduleDataUpload();
  }

  // Uploads screen tracking data every 15 minutes while a network connection is available.
  private void scheduleDataUpload() {
    Constraints constraints = new Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build();

    // The 15-minute period with a 5-minute flex lets each run fall in the last 5 minutes of every
    // period, roughly minutes 10 to 15.
    PeriodicWorkRequest workRequest =
        new PeriodicWorkRequest.Builder(ScreenTrackerDataUploadWorker.class, 15, TimeUnit.MINUTES, 5, TimeUnit.MINUTES)
            .setConstraints(constraints)
            .build();

    // getInstance throws IllegalStateException when WorkManager is not initialised. The upload is
    // then not scheduled and the error is only logged.
    try {
      WorkManager.getInstance().enqueueUniquePeriodicWork(
          "screen_tracker_data_upload", ExistingPeriodicWorkPolicy.KEEP, workRequest);
    } catch (IllegalStateException ex) {
      Timber.error(ex);
    }
  }

  /**
   * Foreground events start the ablyHelper session and background events leave it, through
   * onAppForegrounded and onAppBackgrounded, which subclasses extend. Both subscriptions are kept in
   * disposables.
   */
  private void subscribeEvents() {
    {
      Disposable disposable =
          AppLifecycleObserver.Companion.getForegroundEvents()
              .subscribe(new Consumer<Object>() {
                @Override public void accept(Object o) {
                  onAppForegrounded();
                }
              });
      disposables.add(disposable);
    }

    {
      Disposable disposable =
          AppLifecycleObserver.Companion.getBackgroundEvents()
              .subscribe(new Consumer<Object>() {
                @Override public void accept(Object o) {
                  onAppBackgrounded();
                }
              });
      disposables.add(disposable);
    }
  }

  public void onAppBackgrounded() {
    disconnectAbly();
  }

  public void onAppForegrounded() {
    connectAbly();
  }

  public void disconnectAbly() {
    ablyHelper.leave();
  }

  public abstract User getUser();

  public void connectAbly() {
    // User id and name are read from preferences on each connect, not cached in a field.
    ablyHelper.startSession(this, getStoredUserId(), getUserName());
  }

  private String getStoredUserId() {
    PreferenceDataHelper preferenceDataHelper = PreferenceDataHelper.getInstance(this);
    return preferenceDataHelper.getUserId();
  }

  private String getUserName() {
    PreferenceDataHelper preferenceDataHelper = PreferenceDataHelper.getInstance(this);
    return preferenceDataHelper.getUserName();
  }

  /**
   * Android does not call onTerminate on production devices, so these subscriptions normally last
   * as long as the process.
   */
  @Override public void onTerminate() {
    super.onTerminate();
    if (!disposables.isDisposed()) {
      disposables.dispose();
    }
    disposables.clear();
  }

  public void onSessionReset() {}

  private String screenName;

  /**
   * Library part of a session reset, run by the subclass's resetApp and logout: the user leaves
   * presence and screen tracking.
   */
  public void resetApp() {
    disconnectAbly();
    // The library's part of a user change only: the app's (it saves the user) has no user to save.
    if (screenTracker != null) {
      screenTracker.setUser(null);
    }
  }

  /**
   * Ends the session, for example when the access token can no longer be refreshed: resetApp
   * clears the stored state (the subclass also opens the app intro).
   */
  public void logout() {
    resetApp();
  }

  /**
   * The user's logout as far as an app built on this library keeps data of its own (the doubts
   * app clears its chats and socket); nothing to do here.
   */
  public void logoutUser() {
  }

  /**
   * Called once the user has completed the profile (the congratulation dialog's button); an app
   * that shows profile-dependent screens refreshes them here.
   */
  public void onProfileCompleted() {
  }

  /**
   * A short message from a string resource.
   */
  public void showToast(int messageRes) {
    Toast.makeText(this, messageRes, Toast.LENGTH_SHORT).show();
  }

  /**
   * Reopens the home screen in a new task so that it loads the syllabus the server migrated to.
   */
  public void refreshSyllabus() {
    Intent intent = getHomeIntent();
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
  }

  /**
   * The server that DebugVariant shows and switches: the base URL setting of BaseUrlProvider.
   */
  public String getServerUrl() {
    return getBaseUrl();
  }

  public void setServerUrl(String url) {
    setBaseUrl(url);
  }

  /**
   * Clears the stored URL, so the default server applies again.
   */
  public void resetServerUrl() {
    setBaseUrl(null);
  }

  public void setScreenName(String screenName) {
    this.screenName = screenName;
  }

  /**
   * The screen now showing, as fragments report it on start.
   */
  public void setCurrentScreen(String screenName) {
    setScreenName(screenName);
  }

  /**
   * Forgets the current screen when it is still the given one.
   */
  public void clearCurrentScreen(String screenName) {
    if (screenName != null && screenName.equals(this.screenName)) {
      this.screenName = null;
    }
  }

  /**
   * A "screen_view" analytics event with the screen's name.
   */
  public void logScreenView(String screenName) {
    Bundle bundle = new Bundle();
    bundle.putString("screen_name", screenName);
    logAnalyticsEvent(bundle, "screen_view");
  }

  /**
   * The screen's name as an engagement event.
   */
  public void logScreenEvent(String screenName) {
    Bundle bundle = new Bundle();
    bundle.putString("screen_name", screenName);
    logWebEngageEvent(bundle, screenName);
  }

  /**
   * Back pressed on a deep-linked screen that is the root of its task.
   */
  public void trackDeepLinkSkipped() {
    trackEvent("deep_link_skipped");
  }

  public void trackEvent(String eventName) {
    logAnalyticsEvent(new Bundle(), eventName);
  }

  public void setCourse(String courseJson) {
    prefsHelper.setCourse(courseJson);
  }

  public final void startOnBoarding(Bundle bundle) {
    // Picks the onboarding flow by a preference flag. The older flow is started without the
    // bundle.
    if (prefsHelper.isLatestOnboarding()) {
      OnBoardingActivity.Companion.start(this, bundle);
    } else {
      OnboardingActivityOld.start(this);
    }
  }

  public final void startSignUp(Bundle bundle) {
    SignUpActivity.Companion.launch(this, bundle);
  }

  public final void startSyllabusMigration() {
    Intent intent = new Intent(this, SyllabusMigrationActivity.class);
    // NEW_TASK is required when starting an activity from the application context. SINGLE_TOP and
    // REORDER_TO_FRONT reuse an instance already in the task instead of stacking a new one.
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    startActivity(intent);
  }

  /**
   * isCountry is unboxed by putBoolean, so passing null throws NullPointerException. The "action"
   * value is always 2 here.
   */
  public void startLogin(String phone, String name, int screenType, Boolean isCountry) {
    Bundle bundle = new Bundle();
    bundle.putString("phone", phone);
    bundle.putString("name", name);
    bundle.putInt("screen_type", screenType);
    bundle.putBoolean("is_country", isCountry);
    bundle.putInt("action", 2);
    BaseLoginActivity.Companion.start(this, bundle);
  }

  public void onUserChanged(User user) {
    // screenTracker is only set in onCreate, so user changes before then are dropped.
    if (screenTracker != null) {
      screenTracker.setUser(user);
    }
  }

  public abstract Intent getHomeIntent();

  // Navigation and tracking that the app supplies.
  public abstract void openReferralFaq();
  public abstract void openSubscription(Context context);
  public abstract void openDashboardTab(String target);
  public abstract void openAppIntro();
  public abstract void resetSession();
  public abstract void restartToSplash();
  public abstract void storeAccessToken(String token);
  public abstract void saveCourseFromJson(String courseJson);
  public abstract void sendScreenView(String name);
  public abstract void trackView(String name);
  public abstract void logFirebaseEvent(String event, Bundle bundle);

  /**
   * The plans page, where a plan is bought (the payment checks stay with that page).
   */
  public void openPurchasePage(Context context) {
    openSubscription(context);
  }

  /**
   * Earned cash is redeemed against a plan, on the plans page.
   */
  public void openRedeem(Context context) {
    openSubscription(context);
  }

  /**
   * A pass changes what the user may open: the app restarts so that it loads the new access.
   */
  public void onPassActivated() {
    restartToSplash();
  }

  public void restart() {
    restartToSplash();
  }

  private String landingPage;

  /**
   * The page that onboarding chose to open first: onboarding is done, and the dashboard opens on that tab.
   */
  public void setLandingPage(String landingPage) {
    this.landingPage = landingPage;
    openDashboardTab(landingPage);
  }

  public void sendEvent(String eventName, Bundle props) {
    logEvent(eventName, props);
  }

  public void trackWebEngageScreen(String screenName) {
    logScreenEvent(screenName);
  }

  public void launchAuth(String phone, String name, int screenType, Boolean isCountry) {
    startLogin(phone, name, screenType, isCountry);
  }

  /**
   * Signed in: the home screen opens, on the given landing page when there is one.
   */
  public void onLoginComplete(String landingPage) {
    this.landingPage = landingPage;
    if (landingPage != null) {
      openDashboardTab(landingPage);
      return;
    }
    Intent intent = getHomeIntent();
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
  }

  /**
   * The user that screen tracking reports; null takes the stored user.
   */
  public void setUserId(String userId) {
    if (userId == null) {
      onUserChanged(getUser());
    } else if (screenTracker != null) {
      screenTracker.setUser(new User(userId, null));
    }
  }

  public void trackScreenView(String screenName) {
    logScreenView(screenName);
  }

  public void trackScreen(String screenName) {
    logScreenView(screenName);
  }

  // ActivityView: the application has no screen of its own, so progress, dialogs and refreshes
  // are left to the activities; messages are toasts.
  @Override public void showProgress() {}

  @Override public void hideProgress() {}

  @Override public void dismissDialog() {}

  @Override public void refreshUi() {}

  @Override public void setContext(Context context) {}

  @Override public void clearSession() {
    resetSession();
  }

  @Override public void showError(String msg) {
    showMessage(msg);
  }

  @Override public void showMessage(String msg) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
  }

  @Override public void showMessageRes(int resId) {
    showMessage(getString(resId));
  }

  @Override public void openScreen(String action) {
    Intent intent = new Intent(action).setPackage(getPackageName());
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
  }

  @Override public void logEvent(String eventName, Bundle props) {
    logAnalyticsEvent(props != null ? props : new Bundle(), eventName);
  }

  @Override public void openUrl(String url) {
    Intent intent = new Intent(this, BaseWebBrowserActivity.class);
    intent.putExtra("url", url);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
  }
}
