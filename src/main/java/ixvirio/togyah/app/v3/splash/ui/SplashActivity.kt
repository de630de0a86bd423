/*
 * Runs the launch screen. On each start it records launch and install data, and it reads the last
 * known location if coarse location is already granted. Then it waits on the view model's
 * LiveData. The update-info stream either starts a Play update flow or opens the Branch session.
 * The Branch callback then opens an in-app deep link, shows the intro when no config was loaded,
 * or routes to onboarding, syllabus migration or home. Separate streams register the user with
 * CleverTap, Intercom and Firebase once config loads, and start the contact fetch service once
 * friends sync. Each route to another screen of the app calls finish().
 */
package ixvirio.togyah.app.v3.splash.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProviders
import com.android.installreferrer.api.InstallReferrerClient
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.firebase.analytics.FirebaseAnalytics
import ixvirio.togyah.app.R
import ixvirio.togyah.app.common.application.DrarorexApplication
import drarorex.library.base.SessionManager
import ixvirio.togyah.app.common.utils.AppRater
import ixvirio.togyah.app.common.utils.CleverTapHelper
import ixvirio.togyah.app.common.utils.Utils
import ixvirio.togyah.app.newDesign.home.filter.SubjectsResponse
import ixvirio.togyah.app.newDesign.inviteFriends.service.FetchContactInfo
import ixvirio.togyah.app.referrer.InstallReferrerHandler
import ixvirio.togyah.app.v3.offline.activity.MyDownloadsActivity
import ixvirio.togyah.app.v3.splash.di.SplashPresenter
import io.branch.referral.BranchError
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.identity.Registration
import org.json.JSONException
import org.json.JSONObject
import drarorex.library.analytics3.AnalyticsHolder
import drarorex.library.app.splash.ui.activity.AppIntroActivity
import drarorex.library.app.splash.ui.activity.BaseSplashActivity
import drarorex.library.app.splash.viewmodel.SplashViewModel
import drarorex.library.base.DeviceInfo
import drarorex.library.data.preferences.PreferenceDataHelper
import drarorex.library.domain.interactor.onboarding.models.AppUpdateInfo
import drarorex.library.onboarding.activites.SyllabusMigrationActivity
import drarorex.library.onboarding.models.Header
import drarorex.library.utils.FirstInstallReporter
import drarorex.library.utils.animation.getDrawableRes
import java.lang.ref.WeakReference
import kotlin.random.Random

class SplashActivity : BaseSplashActivity<SplashViewModel>() {

    /**
     * Delegates to showDebugNotification, which returns a SplashPresenter; every `viewModel as
     * SplashPresenter` cast below depends on this.
     */
    public override fun createViewModel(): SplashViewModel {
        return showDebugNotification()
    }

    override fun onStart() {
        super.onStart()
        // initApp runs before the analytics start report and the location read. It clears the
        // first-run flag on every start, so only the onboarding route in navigateAfterSplash sets
        // it back to true.
        initApp()

        GoogleAnalytics.getInstance(this).reportActivityStart(this)
        hideTestimonial()
    }

    /**
     * A single stateless listener shared by every location request; a null location, meaning no
     * last fix, is stored as is.
     */
    private object LastLocationListener : OnSuccessListener<Location> {
        override fun onSuccess(location: Location?) {
            DeviceInfo.getInstance().setDeviceLocation(location)
        }
    }

    /**
     * Only reads the fused provider's last known location, and only when coarse location is
     * already granted. No permission is requested here, so without it nothing is stored.
     */
    private fun hideTestimonial() {
        // getting and storing the location
        val permission = ActivityCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        if (permission == PackageManager.PERMISSION_GRANTED) {
            val mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
            mFusedLocationProviderClient.lastLocation
                .addOnSuccessListener(LastLocationListener)
        }
    }

    /**
     * Calls the base behaviour first, then swaps the logo image to the launcher drawable.
     */
    override fun hideOfflineVideosButton() {
        super.hideOfflineVideosButton()
        findViewById<AppCompatImageView>(R.id.logo)
            .setImageDrawable(getDrawableRes(R.drawable.ic_drarorex_launcher))
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val presenter = viewModel as SplashPresenter
        // This stream emits AppUpdateInfo, which drives the whole update-or-continue decision in
        // handleOnboardingState.
        presenter.fetchTestimonials().observe(this, {
            handleOnboardingState(it)
        })

        // Only a non-null true value starts the contacts fetch; false or null is ignored.
        presenter.friendsSynced.observe(this, {
            it?.let {
                if (it) {
                    fetchContactsIfPermitted()
                }
            }
        })

        // Any emission, whatever its value, triggers registerUser, which does nothing while the
        // presenter has no header.
        presenter.configLoaded.observe(this, {
            registerUser()
        })
    }

    public fun showDebugNotification(): SplashPresenter {
        // Uses the base class's viewModelFactory; ViewModelProviders scopes the presenter to this
        // activity, so it survives configuration changes.
        return ViewModelProviders.of(this, viewModelFactory).get(SplashPresenter::class.java)
    }

    private fun initApp() {
        screenConfig = SessionManager.getInstance(applicationContext)

        // Records a launch on each start; finishSetup records another one when the home route is
        // taken.
        AppRater.recordLaunch(applicationContext)

        trackConversion()
        initSessionTracking()
        // no longer a first run
        PreferenceDataHelper.getInstance(this).firstRun = false
    }

    /**
     * A null updateInfo, or one with neither flag set, goes straight to proceedWithConfig.
     * forceUpdate is checked first, so it wins over updateAvailable.
     */
    private fun handleOnboardingState(updateInfo: AppUpdateInfo?) {
        if (updateInfo?.forceUpdate == true) {
            checkAppUpdate(AppUpdateType.IMMEDIATE)
            return
        }

        if (updateInfo?.updateAvailable == true) {
            // Samples optional updates. The time modulo 20 is 0..19 and the random draw is 0..19,
            // so the flexible check runs on about one start in twenty. For example, a time ending
            // in ...1234 gives 14, and only a draw of 14 matches.
            if (System.currentTimeMillis() % 20 == Random.nextLong(0L, 20L)) {
                checkAppUpdate(AppUpdateType.FLEXIBLE)
            } else {
                proceedWithConfig()
            }
        } else {
            proceedWithConfig()
        }
    }

    private fun proceedWithConfig() {
        // With no docConfig, initBranch gets trackIdentity false, so the Branch callback opens the
        // intro instead of routing a known user. Otherwise the config flags are passed, with
        // syllabusMigrated used as profileComplete.
        if ((viewModel as SplashPresenter).docConfig == null) {
            initBranch(false, false, false)
        } else {
            initBranch(
                (viewModel as SplashPresenter).docConfig?.onboardingRequired == true,
                (viewModel as SplashPresenter).docConfig?.syllabusMigrated == true,
                true
            )
        }
    }

    private fun registerUser() {
        // Without a header nothing is registered; with one, all three trackers get the same user
        // id.
        val header = (viewModel as SplashPresenter).header
        if (header != null) {
            trackUserProperties(header)
            // for intercom
            identifyIntercomUser(header.user.id)
            // for firebase 
            trackDeviceAnalytics(header.user.id)
        }
    }

    private fun identifyIntercomUser(userId: String) {
        // Registers the user with Intercom by user id only.
        val registration = Registration.create().withUserId(userId)
        Intercom.client().registerIdentifiedUser(registration)
    }

    private fun trackDeviceAnalytics(userId: String) {
        // track firebase analytics params
        FirebaseAnalytics.getInstance(this).setUserProperty("device_id", Utils.getDeviceId(this))
        // The three device properties are set even when userId is empty; only setUserId is skipped
        // in that case.
        FirebaseAnalytics.getInstance(this).setUserProperty("app_name", Utils.getAppName(this))
        FirebaseAnalytics.getInstance(this).setUserProperty("os_type", "android")
        // track identity
        if (!TextUtils.isEmpty(userId)) {
            FirebaseAnalytics.getInstance(this).setUserId(userId)
        }
    }

    private fun trackUserProperties(header: Header) {
        val profile = HashMap<String, Any>()
        // Any exception, such as one from reading the header's user, is swallowed. A failed
        // CleverTap push therefore never stops the Intercom and Firebase steps in registerUser.
        try {
            profile["Identity"] = header.user.id
            profile["user_name"] = header.user.name
            profile["user_class"] = header.user.getKlass()
            CleverTapHelper.pushProfile(applicationContext, profile)
        } catch (e: Exception) {
        }
    }

    /**
     * onboardingRequired and profileComplete pick the final screen in navigateAfterSplash.
     * trackIdentity chooses between that routing and the intro.
     */
    private fun initBranch(
        onboardingRequired: Boolean,
        profileComplete: Boolean,
        trackIdentity: Boolean
    ) {
        // Init Branch
        val branch = io.branch.referral.Branch.getInstance()

        val prefs = PreferenceDataHelper.getInstance(this)

        val callback = object : io.branch.referral.Branch.BranchReferralInitListener {
            override fun onInitFinished(params: JSONObject?, error: io.branch.referral.BranchError?) {
                // Branch hands no params when its session could not start (no key, no network).
                val referringParams = params ?: JSONObject()
                // An error is only logged and the callback goes on; handleBranchLink later skips
                // the click check when the error is set.
                if (error != null) {
                    timber.log.Timber.e("Branch init - Error initing branch ${error.message}")
                }
                // track install referral params
                val trackEvent = io.branch.referral.util.BranchEvent("TRACK_INSTALL")
                // TRACK_INSTALL is logged on every callback, with both of Branch's referring param
                // sets stringified.
                trackEvent.addCustomDataProperty("first_referring_params", branch.getFirstReferringParams().toString())
                    .addCustomDataProperty("last_referring_params", branch.getLatestReferringParams().toString())
                    .logEvent(this@SplashActivity)

                // If a user has been invited, then record their invitation id
                if (referringParams.has("user_invitation_id")) {
                    // Both values must be valid to be stored. An id of 42 with medium "email" is
                    // saved, while an id with an empty medium, or a non-numeric id that optLong
                    // turns into -1, stores nothing.
                    val userInvitationId = referringParams.optLong(
                        "user_invitation_id",
                        -1L
                    )
                    val socialMedium = referringParams.optString(
                        "social_medium",
                        ""
                    )
                    if (userInvitationId != -1L && !TextUtils.isEmpty(socialMedium)) {
                        prefs.socialMedium = socialMedium
                        prefs.invitationId = userInvitationId
                    }
                }

                // A deep link that resolves inside the app wins over every other route, and the
                // splash finishes right after starting it.
                if (handleDeepLink(referringParams)) {
                    finish()
                } else {
                    if (trackIdentity) {
                        // track identity
                        val analytics = AnalyticsHolder.getTracker()
                        // updateUserProfile runs here and again at the end of handleBranchLink, so
                        // this route updates the profile twice.
                        analytics.updateUserProfile(prefs, packageManager)
                        handleBranchLink(referringParams, error, onboardingRequired, profileComplete)
                    } else {
                        openIntro()
                    }
                }
            }
        }


        // Passes the launching intent's data so Branch can read a link that opened the app; the
        // callback runs once init finishes, with or without an error.
        branch.initSession(callback, this.intent.data, this)
    }

    private fun handleDeepLink(referringParams: JSONObject): Boolean {
        // open the deep link path if the app can handle it
        if (referringParams.has("\$deeplink_path")) {
            val deepLinkPath = referringParams.getString("\$deeplink_path")
            if (openDeepLink(deepLinkPath)) {
                return true
            }
        }

        if (referringParams.has("\$android_deeplink_path")) {
            val deepLinkPath = referringParams.getString("\$android_deeplink_path")
            if (openDeepLink(deepLinkPath)) {
                return true
            }
        }

        return false
    }

    private fun openDeepLink(deepLinkPath: String): Boolean {
        // The package is pinned to this app, so a path that only another app could handle resolves
        // to null and returns false without starting anything.
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(deepLinkPath)
        intent.setPackage(this.packageName)
        val packageManager: PackageManager = this.packageManager
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
            return true
        }
        return false
    }

    private fun openIntro() {
        // CLEAR_TOP is the only flag passed to the intro.
        openAppIntro(
            intArrayOf(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
        )
    }

    private fun handleBranchLink(
        referringParams: JSONObject,
        branchError: BranchError?,
        onboardingRequired: Boolean,
        profileComplete: Boolean
    ) {
        // With a Branch error the click flag is not read, and navigation happens directly.
        if (branchError == null) {
            try {
                // first check if app install is caused by branch link
                if (referringParams.has("+clicked_branch_link")) {
                    // A true value sets the session's active flag and then navigates as usual.
                    // A non-boolean value throws JSONException, which is caught below and
                    // also skips navigation.
                    if (referringParams.getBoolean("+clicked_branch_link")) {
                        // mark the session active
                        if (screenConfig is SessionManager) {
                            (screenConfig as SessionManager).isActive = profileComplete
                        }
                        // Only the true case changes session state; all three click branches
                        // navigate the same way.
                        navigateAfterSplash(onboardingRequired, profileComplete)
                    } else {
                        navigateAfterSplash(onboardingRequired, profileComplete)
                    }
                } else {
                    navigateAfterSplash(onboardingRequired, profileComplete)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else {
            navigateAfterSplash(onboardingRequired, profileComplete)
        }

        // update user profile after branch
        val analytics = AnalyticsHolder.getTracker()
        val prefs = PreferenceDataHelper.getInstance(this)
        analytics.updateUserProfile(prefs, packageManager)
    }

    private fun navigateAfterSplash(onboardingRequired: Boolean, profileComplete: Boolean) {
        // Onboarding takes precedence over profileComplete, and the first-run flag is set back to
        // true before onboarding opens.
        if (onboardingRequired) {
            PreferenceDataHelper(this).firstRun = true
            // launch onboarding screen
            (application as DrarorexApplication).openOnboarding()
            overridePendingTransition(0, 0)
            finish()
        } else {
            if (!profileComplete) {
                // An onboarded user whose profile is not complete goes to
                // SyllabusMigrationActivity instead of home.
                startActivity(Intent(this, SyllabusMigrationActivity::class.java))
                finish()
            } else {
                finishSetup(null)
            }
        }
    }

    private fun finishSetup(subjectsResponse: SubjectsResponse?) {
        // subjectsResponse is not read here; the user is saved and trackers are set up before home
        // starts.
        AppRater.recordLaunch(applicationContext)

        initSessionAndApp()
        // A signed-in, onboarded user goes on to the home screen, as after login.
        startActivity((application as DrarorexApplication).homeIntent)
        overridePendingTransition(0, 0)
        finish()
    }

    private fun initSessionTracking() {
        // Runs on every start through initApp.
        val installReporter = FirstInstallReporter(this, "drarorex")
        installReporter.reportFirstInstall()
    }

    // reports the install conversion
    private fun trackConversion() {
        // Runs from initApp on every start, before the first-install report.
        com.google.ads.conversiontracking.AdWordsConversionReporter.reportWithConversionId(
            applicationContext,
            "YOUR_CONVERSION_ID",
            "YOUR_CONVERSION_LABEL",
            "0.00",
            false
        )
    }


    /**
     * Saves the logged in user in the session and initialises the trackers
     */
    private fun initSessionAndApp() {
        // Saves the application's current user into the session only when screenConfig holds a
        // SessionManager, as initApp sets it.
        if (screenConfig is SessionManager) {
            (screenConfig as SessionManager).saveUser((applicationContext as DrarorexApplication).user)
        }

        // initialise trackers
        if (application is DrarorexApplication) {
            (application as DrarorexApplication).getTracker(DrarorexApplication.TrackerId.APP_TRACKER)
        }
    }

    private fun openAppIntro(intents: IntArray) {
        // Passes a WeakReference to this activity; the ints are intent flags. The transition
        // animation is turned off before the splash finishes.
        AppIntroActivity.start(WeakReference(this), intents)
        overridePendingTransition(0, 0)
        finish()
    }

    /**
     * Retry reruns the presenter's init.
     */
    override fun onRetry() {
        (viewModel as SplashPresenter).init()
    }

    override fun onWatchOfflineVideos() {
        // Opens the downloads screen and removes the splash from the back stack.
        MyDownloadsActivity.start(WeakReference(this))
        finish()
    }

    override fun getLayoutResId(): Int {
        return R.layout.splash_white_bg
    }

    override fun hasOfflineVideos(): Boolean {
        // Always true, whatever is on the device.
        return true
    }

    override fun loadInitialData() {
        // The referrer client and prefs go to InstallReferrerHandler, which starts the Play
        // install referrer connection.
        val referrerClient: InstallReferrerClient = InstallReferrerClient.newBuilder(this).build()
        val prefs = PreferenceDataHelper.getInstance(this)
        val installReferrerHandler = InstallReferrerHandler(referrerClient, prefs, this)
        installReferrerHandler.startReferrerConnection()
    }

    private fun fetchContactsIfPermitted() {
        // fetch contacts if permission available
        val permission = ActivityCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_CONTACTS
        )

        // Contacts are read only when READ_CONTACTS is already granted; no prompt is shown here.
        if (permission == PackageManager.PERMISSION_GRANTED) {
            val intent = Intent(this, FetchContactInfo::class.java)
            startService(intent)
        }
    }

    private fun checkAppUpdate(updateType: Int) {
        val appUpdateManager: com.google.android.play.core.appupdate.AppUpdateManager =
            com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask: com.google.android.play.core.tasks.Task<com.google.android.play.core.appupdate.AppUpdateInfo> =
            appUpdateManager.getAppUpdateInfo()
        appUpdateInfoTask.addOnSuccessListener(object : com.google.android.play.core.tasks.OnSuccessListener<com.google.android.play.core.appupdate.AppUpdateInfo> {

            override fun onSuccess(info: com.google.android.play.core.appupdate.AppUpdateInfo) {
                // pop a play store update dialog
                if (info.updateAvailability() == 2 && info.isUpdateTypeAllowed(updateType)) {
                    appUpdateManager.startUpdateFlowForResult(
                        info,
                        updateType,
                        this@SplashActivity,
                        8
                    )
                } else {
                    proceedWithConfig()
                }
            }
        })

        appUpdateInfoTask.addOnFailureListener(object : com.google.android.play.core.tasks.OnFailureListener {
            override fun onFailure(e: Exception) {
                timber.log.Timber.i(e.localizedMessage)
                // AppUpdateType.FLEXIBLE is 0, so only a failed flexible check continues. A failed
                // immediate check leaves the splash where it is.
                if (updateType == 0) {
                    proceedWithConfig()
                }
            }
        })
    }

}
