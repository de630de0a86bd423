/*
 * Hosts the main dashboard: a bottom navigation bar whose tabs swap fragments into one container,
 * plus a drawer on the start side whose items open other screens. The requested tab arrives in the
 * "nav_identifier" extra and is kept in selectedTab until the view model publishes the tab list;
 * then the navigator gets its menu items and selects that tab. setupViews must create
 * bottomBarNavigator before the view model's observers, onNewIntent or onBackPressed use it. Most
 * other work follows LiveData from DashboardViewModel, which starts the drawer toggle, the
 * referral and school prompts and the launches of other screens.
 */
package ixvirio.togyah.app.v3.dashboard.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import dagger.android.DispatchingAndroidInjector
import ixvirio.togyah.app.R
import ixvirio.togyah.app.bookmarks.activities.BookmarksTabActivity
import ixvirio.togyah.app.challengeGame.userVsUser.ui.activity.OnlineOpponentsActivity
import ixvirio.togyah.app.common.application.DrarorexApplication
import ixvirio.togyah.app.dashboard.activities.NotificationActivity
import ixvirio.togyah.app.doc.tab.TabDoubtFragment
import ixvirio.togyah.app.firebase.FireBaseToken
import ixvirio.togyah.app.liveClasses.ui.activity.LiveClassesMainActivity
import ixvirio.togyah.app.newDesign.habits.ui.HabitsActivity
import ixvirio.togyah.app.newDesign.profile.activities.ProfileActivity
import ixvirio.togyah.app.newDesign.school.SchoolProfileActivity
import ixvirio.togyah.app.newDesign.school.SetSchoolActivity
import ixvirio.togyah.app.subscription.ui.SubscriptionActivity
import ixvirio.togyah.app.v3.base.ViewModelActivity
import ixvirio.togyah.app.v3.dashboard.injection.ActivityInjectorProvider
import ixvirio.togyah.app.v3.dashboard.model.BottomBarTab
import ixvirio.togyah.app.v3.dashboard.model.SideNavItemType
import ixvirio.togyah.app.v3.dashboard.navigation.BottomNavigator
import ixvirio.togyah.app.v3.dashboard.viewmodel.DashboardViewModel
import ixvirio.togyah.app.v3.offline.activity.MyDownloadsActivity
import ixvirio.togyah.app.v3.profile.ui.activities.LeaderboardActivity
import ixvirio.togyah.app.v3.subject.ui.activity.SubjectActivity
import drarorex.doubts.library.data.drawable.SubscriptionUtils
import drarorex.library.app.onboarding.ui.activity.SyllabusDetailsActivity
import drarorex.library.data.preferences.PreferenceDataHelper
import drarorex.library.data.referral.SignUpBonusModalInfo
import drarorex.library.referAndEarn.ReferAndEarnActivity
import drarorex.library.referAndEarn.ReferralPopUpTransperentActivity
import drarorex.library.utils.AppUtils
import drarorex.library.utils.BaseWebBrowserActivity
import java.lang.ref.WeakReference

/**
 * Also acts as the TabListener for TabDoubtFragment, so that fragment can toggle the drawer and
 * ask whether its callback is enabled.
 */
class DashboardActivity : ViewModelActivity<DashboardViewModel>(), TabDoubtFragment.TabListener {

    /**
     * Set in setupViews; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var bottomBarNavigator: BottomNavigator
    /**
     * Non-null only between the first and second back press on the Learn tab with the drawer
     * closed. It is the marker for "press twice to exit".
     */
    private var backToast: Toast? = null
    /**
     * The tab to select once the tab list arrives; it is also updated by onNewIntent, so a later
     * emission of the tab list keeps the most recently requested tab.
     */
    private var selectedTab = BottomBarTab.LEARN

    override fun getLayoutResId(): Int {
        return R.layout.activity_dashboard
    }

    override fun activityInjector(): DispatchingAndroidInjector<Activity> {
        return ActivityInjectorProvider.getActivityInjector(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (applicationContext as DrarorexApplication).userId
        // Read before the base class's onCreate runs. A missing extra, or one that is not a
        // BottomBarTab, leaves the default LEARN in place instead of throwing.
        selectedTab = intent.getSerializableExtra("nav_identifier") as? BottomBarTab ?: selectedTab
        super.onCreate(savedInstanceState)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null && intent.hasExtra("nav_identifier")) {
            // The cast is non-null, so a "nav_identifier" extra of any other type throws here.
            // This also relies on setupViews having set bottomBarNavigator first.
            val tag = intent.getSerializableExtra("nav_identifier") as BottomBarTab
            selectedTab = tag
            bottomBarNavigator.selectTab(selectedTab)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the count also refreshes after returning from the notifications
        // screen.
        viewModel.loadNotificationCount()
    }

    override fun setupViews() {
        val bottomNavigationView = findViewById<BottomNavigationView>(R.id.bnv_dashboard)

        // The callback returns false and changes nothing when no fragment is offered for the tab;
        // otherwise it swaps the container's fragment and returns true.
        bottomBarNavigator = BottomNavigator(bottomNavigationView, this) { newPosition, previousPosition, replacementFragment ->
            if (replacementFragment == null) {
                false
            } else {
                replaceFragment(newPosition, previousPosition, replacementFragment)
                true
            }
        }
        // The observers are in place before loadDashboard starts, so the tab list it produces
        // reaches setMenuItems.
        observeViewModel()
        observeClickEvents()
        viewModel.loadDashboard()
    }

    override fun onStart() {
        super.onStart()
        // Loads the user that the My School drawer item reads; until it arrives, that item does
        // nothing.
        viewModel.loadUser()
    }

    override fun getViewModel2(): DashboardViewModel {
        return ViewModelProviders.of(this, viewModelFactory).get(DashboardViewModel::class.java)
    }

    /**
     * Back is handled in order: close the drawer, then return to the Learn tab, then require two
     * presses to exit. For example, on Learn with the drawer closed, the first press shows the
     * toast and stores it, and the next press clears it and exits. The stored toast has no time
     * limit, so the next press exits whenever it comes, unless one of the first two branches
     * cleared it in between.
     */
    override fun onBackPressed() {
        val drawerLayout = findViewById<DrawerLayout>(R.id.dl_dashboard)

        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START)
            backToast = null
        } else if (bottomBarNavigator.getCurrentTab() != BottomBarTab.LEARN) {
            bottomBarNavigator.selectTab(BottomBarTab.LEARN)
            backToast = null
        } else {
            if (backToast == null) {
                backToast = Toast.makeText(this, R.string.press_twice, Toast.LENGTH_SHORT)
                backToast?.show()
            } else {
                backToast = null
                super.onBackPressed()
            }
        }
    }

    override fun onPageSelected(position: Int) {
    }

    private fun replaceFragment(newPosition: Int, previousPosition: Int, replacementFragment: Fragment) {
        val ft = supportFragmentManager.beginTransaction()
        // The animation follows the direction between tab indices. Going from 2 to 0 takes the
        // first branch; going from 0 to 2 takes the second. The same index replaces the fragment
        // without a custom animation.
        if (newPosition < previousPosition) {
            ft.setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left)
        } else if (newPosition > previousPosition) {
            ft.setCustomAnimations(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right)
        }
        ft.replace(R.id.fl_container, replacementFragment).commit()
    }

    private fun observeViewModel() {
        viewModel.dashboardTabs.observe(this, Observer { bottomTabs ->
            if (bottomTabs != null) {
                // Menu items must exist before selectTab, or the requested tab would have nothing
                // to select.
                bottomBarNavigator.setMenuItems(bottomTabs)
                bottomBarNavigator.selectTab(selectedTab)
            }
        })
        viewModel.showNps.observe(this, Observer {
            // The emitted value is ignored; each emission flips the drawer's open state.
            toggleDrawerState()
        })
        // The NPS survey the server asks for opens at its link in the app's web screen.
        viewModel.npsLink.observe(this, Observer { link ->
            startActivity(Intent(this, BaseWebBrowserActivity::class.java).putExtra("url", link))
        })

        viewModel.selectedNavIdentifier.observe(this, Observer {
            navigateToTag(it)
        })

        viewModel.onlineGameNavigation.observe(this, Observer { finishCurrentActivity ->
            if (finishCurrentActivity) {
                val preferenceDataHelper = PreferenceDataHelper.getInstance(this)
                // The stored flag is cleared before launching, so later launches of the dashboard
                // don't open the opponents screen again.
                preferenceDataHelper.setOnlineGameNavigation(false)
                OnlineOpponentsActivity.launch(WeakReference(this), null, null)
            }
        })

        viewModel.showReferralDialog.observe(this, Observer { showPopup ->
            if (showPopup)
                // The bonus fetched here comes back through the signUpBonus observer.
                viewModel.loadSignUpBonus()
        })

        viewModel.fcmRegistered.observe(this, Observer { show ->
            if(show){
                val intent = Intent(applicationContext, FireBaseToken::class.java)
                // Starts the FireBaseToken service only when the emitted value is true.
                startService(intent)
            }
        })

        viewModel.schoolReminderConfig.observe(this, Observer { config ->
            // The server asks for the school nudge (a student with no school), after its duration.
            if (config?.isShowSchoolReminder == true) {
                val data = Bundle()
                data.putSerializable("top_schools", config.topSchools)
                (application as DrarorexApplication).scheduleReminder(config.schoolReminderDuration, data)
            }
        })

        viewModel.signUpBonus.observe(this, Observer { signUpBonusInfo ->
            if (signUpBonusInfo?.referralAmount != null) {
                // The popup shows only for a positive amount, so null or 0 shows nothing. The flag
                // is saved only after the popup has been started.
                if ((signUpBonusInfo.referralAmount ?: 0) > 0) {
                    showReferralPopup(signUpBonusInfo)
                    PreferenceDataHelper.getInstance(this).isSignUpBonusShown = true
                }
            }
        })
    }

    private fun showReferralPopup(signUpBonusInfo: SignUpBonusModalInfo) {
        val intent = Intent(this, ReferralPopUpTransperentActivity::class.java)
        val bundle = Bundle()
        // The info travels as JSON in a nested Bundle, and both the Bundle key and the extra key
        // are "modal_info". Request code 3 is the one onActivityResult checks.
        bundle.putString("modal_info", Gson().toJson(signUpBonusInfo))
        intent.putExtra("modal_info", bundle)
        startActivityForResult(intent, 3)
    }

    private fun launchReferAndEarn() {
        val intent = Intent(this, ReferAndEarnActivity::class.java)
        startActivity(intent)
    }

    private fun navigateToTag(tag: SideNavItemType) {
        when (tag) {
            SideNavItemType.FOR_YOU -> {
                val intent = Intent(this, HabitsActivity::class.java)
                startActivity(intent)
            }
            SideNavItemType.LIVE_CLASSES -> {
                val intent = Intent(this, LiveClassesMainActivity::class.java)
                startActivity(intent)
            }
            SideNavItemType.MY_BOOKMARKS -> {
                val intent = Intent(this, BookmarksTabActivity::class.java)
                startActivity(intent)
            }
            SideNavItemType.MY_DOWNLOADS -> MyDownloadsActivity.start(WeakReference(this))
            SideNavItemType.NOTIFICATIONS -> {
                val intent = Intent(this, NotificationActivity::class.java)
                startActivity(intent)
            }
            SideNavItemType.INVITE_AND_EARN -> {
                AppUtils.openReferAndEarn(this)
            }
            SideNavItemType.MY_SUBSCRIPTION -> {
                // A subscribed user opens the subscription screen. Otherwise only a snackbar with
                // the networkError string appears over the fragment container.
                if (SubscriptionUtils.isSubscribed(this))
                    SubscriptionActivity.launch(WeakReference(this))
                else {
                    val container = findViewById<FrameLayout>(R.id.fl_container)
                    showSnackbar(container, resources.getString(R.string.networkError))
                }
            }
            SideNavItemType.MY_SCHOOL -> {
                viewModel.user?.let {
                    // A schoolId of 0 opens school setup with request code 2; any other id opens
                    // that school's profile with its manual flag.
                    if (it.schoolId == 0) {
                        SetSchoolActivity.startSchoolSettings(WeakReference(this), 2)
                    } else {
                        SchoolProfileActivity.launch(WeakReference(this), it.schoolId, it.isSchoolManual)
                    }
                }
            }
            SideNavItemType.SETTINGS -> {
                // Does nothing until subscriptionInfo has a value.
                viewModel.subscriptionInfo.value?.let {
                    ProfileActivity.launchSettings(
                        WeakReference(this),
                        true,
                        false,
                        it.subscriptionDetails
                    )
                }
            }
            SideNavItemType.LEADERBOARD -> {
                LeaderboardActivity.launch(WeakReference(this))
            }
            SideNavItemType.MY_SYLLABUS -> {
                SyllabusDetailsActivity.launch(WeakReference(this))
            }
            else -> {

            }
        }
    }

    private fun showSnackbar(container: View, message: String) {
        Snackbar.make(container, message, Snackbar.LENGTH_SHORT).show()
    }

    private fun toggleDrawerState() {
        val drawerLayout = findViewById<DrawerLayout>(R.id.dl_dashboard)

        // The drawer is always the start-side one in dl_dashboard, the same one onBackPressed
        // checks.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START)
        } else {
            drawerLayout.openDrawer(Gravity.START)
        }
    }

    override fun onReload() {
        // Lets the tab fragment open or close the drawer through TabListener.
        toggleDrawerState()
    }

    override fun isCallbackEnabled(): Boolean {
        // A null or false badge value both count as disabled.
        return viewModel.showNavBadge.value == true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any result code for request 3 opens Refer and Earn, so closing the popup in any way
        // leads there. A failure to launch is logged to Crashlytics with only the exception's
        // message.
        if(requestCode == 3){

            try {
                launchReferAndEarn()
            } catch (e : Exception){
                Crashlytics.logException(Throwable(e.message))
            }
        }

    }

    private fun observeClickEvents() {
        // A subject tapped on the Learn tab (or deep-linked) opens its chapters: the new design's
        // subject screen when the session's launch flag asks for it, else this design's.
        viewModel.subjectState.observe(this, Observer { request ->
            val subject = request.a()
            if (request.b()) {
                ixvirio.togyah.app.newDesign.home.activities.SubjectActivity.open(WeakReference(this), subject)
            } else {
                // A null icon identifier is passed as an empty string.
                SubjectActivity.start(WeakReference(this), subject.slug, subject.name, subject.iconIdentifier ?: "")
            }
        })
    }

    companion object {
        fun launch(context: WeakReference<Context>, tag: BottomBarTab) {
            // Returns without doing anything if the context has already been collected. Otherwise
            // the tab goes into "nav_identifier", which onCreate reads for a new instance and
            // onNewIntent reads for an existing one.
            if (context.get() == null) return
            val intent = Intent(context.get(), DashboardActivity::class.java)
            intent.putExtra("nav_identifier", tag)
            context.get()?.startActivity(intent)
        }
    }
}
