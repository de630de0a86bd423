/*
 * Gives the library's base application the collaborators a host app would inject, so activities
 * can start under Robolectric with no real dependency graph. onCreate first puts device values on
 * the JVM, clears the SDK singleton and points ServerConfig at its store, and only then runs the
 * base startup. applicationInjector fills the base's fields directly and builds a dispatching
 * injector whose only entry serves the web browser screen with a view-model factory. Most host
 * callbacks do nothing; getUser, logout and logAnalyticsEvent expose test-visible state through
 * testUser, loggedOut and events.
 */
package drarorex.library

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import com.google.gson.Gson
import config.ServerConfig
import dagger.android.AndroidInjector
import dagger.android.support.DaggerApplication
import dagger.android.DaggerApplication_MembersInjector
import dagger.android.DispatchingAndroidInjector_Factory
import drarorex.library.analytics2.AblyTracker
import drarorex.library.analytics2.WebEngageConfigProvider
import drarorex.library.data.db.ScreenTrackingDatabase
import drarorex.library.data.preferences.PreferenceDataHelper
import drarorex.library.navigation.SchedulerProvider
import drarorex.library.onboarding.models.User
import drarorex.library.utils.BaseWebBrowserActivity
import drarorex.library.utils.WebViewModel_Factory
import io.evdezo.pebbletracesdk.EvdezoCore
import javax.inject.Provider
import org.robolectric.Shadows

/**
 * The library's application as a host app builds it, for tests: its injector fills the fields
 * Dagger fills in the app (the web screen's view models included), the server is ServerConfig's, and each start begins with a fresh SDK (a
 * process-wide singleton that outlives a test). Kotlin, because Java sources compiled against
 * android-all see its hidden Context.getUser() next to BaseApplication.getUser().
 */
class TestBaseApplication : BaseApplication() {
    /**
     * Returned as-is by getUser, so the app has no user until a test assigns one.
     */
    var testUser: User? = null
    /**
     * Names passed to logAnalyticsEvent, in call order, for tests to compare against an expected
     * list.
     */
    val events = ArrayList<String>()
    /**
     * Set by logout before the base logout runs, so a test can see the call even if the base
     * logout has no visible effect.
     */
    var loggedOut = false

    override fun onCreate() {
        // What a device has and the JVM lacks: the HTTP agent, device id and app version requests carry.
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)")
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        Shadows.shadowOf(packageManager).getInternalMutablePackageInfo(packageName).versionName = "7.0"
        // Nulls the static field named instance through reflection; isAccessible lets the write
        // reach a field that need not be public.
        EvdezoCore::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Runs before super.onCreate because getBaseUrl and setBaseUrl below delegate to
        // ServerConfig, and the base startup may already ask for the URL.
        ServerConfig.init(this)
        super.onCreate()
    }

    /**
     * The lambda is the injector's inject call; inside it, this is the test application, so the
     * assignments write the base class's fields rather than going through Dagger.
     */
    override fun applicationInjector(): AndroidInjector<out DaggerApplication> = AndroidInjector {
        prefsHelper = PreferenceDataHelper.getInstance(this)
        webEngageHelper = WebEngageConfigProvider()
        ablyHelper = AblyTracker()
        appHelper = SchedulerProvider()
        // An in-memory Room database lives only as long as this process, so no tracked screens
        // carry over between runs; allowMainThreadQueries keeps DAO calls made on the main thread
        // from throwing.
        screenTrackerDao = Room.inMemoryDatabaseBuilder(this, ScreenTrackingDatabase::class.java)
            .allowMainThreadQueries().build().screenTrackerDao()
        gson = Gson()
        // Keyed by activity class: an activity that asks the dispatcher for injection is served
        // only if its class has an entry here, and this map has only BaseWebBrowserActivity.
        val injectors = HashMap<Class<*>, Provider<AndroidInjector.Factory<*>>>()
        // Each lookup builds a new factory, and each factory's injector sets the activity's
        // view-model factory as soon as the activity is injected.
        injectors[BaseWebBrowserActivity::class.java] = Provider {
            AndroidInjector.Factory<BaseWebBrowserActivity> { activity ->
                AndroidInjector { activity.viewModelFactory = webViewModels() }
            }
        }
        // Stores the dispatcher as the application's injector, the one that DaggerApplication
        // hands to activities when they inject themselves; the second map, keyed by class name, is
        // empty.
        DaggerApplication_MembersInjector.injectAndroidInjector(this,
            DispatchingAndroidInjector_Factory.newInstance(injectors, HashMap()))
    }

    /**
     * Ignores the requested class and always builds a WebViewModel from the current prefsHelper
     * and a new SchedulerProvider; the cast hands that model back as whatever T the caller named.
     */
    private fun webViewModels() = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            WebViewModel_Factory(Provider { prefsHelper }, Provider { SchedulerProvider() }).get() as T
    }

    override fun getBaseUrl(): String = ServerConfig.getBaseUrl(this)
    override fun setBaseUrl(baseUrl: String?) = ServerConfig.setBaseUrl(this, baseUrl)
    override fun getUser(): User? = testUser
    /**
     * An action-only intent that names no component, so a test can start it without any home
     * screen being registered.
     */
    override fun getHomeIntent() = Intent(Intent.ACTION_MAIN)
    override fun getUserProperties(sessionReset: Boolean): Map<String, String> = HashMap()
    override fun resetSession() {}
    override fun logout() { loggedOut = true; super.logout() }
    override fun setUpFeatures() {}
    /**
     * A null name is stored as an empty string, so events never holds null.
     */
    override fun logAnalyticsEvent(bundle: Bundle?, name: String?) { events.add(name ?: "") }
    override fun logWebEngageEvent(bundle: Bundle?, name: String?) {}
    override fun openReferralFaq() {}
    override fun openSubscription(context: Context?) {}
    override fun openDashboardTab(target: String?) {}
    override fun openAppIntro() {}
    override fun restartToSplash() {}
    override fun storeAccessToken(token: String?) {}
    override fun saveCourseFromJson(courseJson: String?) {}
    override fun sendScreenView(name: String?) {}
    override fun trackView(name: String?) {}
    override fun logFirebaseEvent(event: String?, bundle: Bundle?) {}
}
