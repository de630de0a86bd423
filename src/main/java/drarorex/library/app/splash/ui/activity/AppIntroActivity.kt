/*
 * Runs the onboarding intro: a pager of five intro fragments with a circle indicator, plus sign-up
 * and login buttons that hand off to the application's sign-up and login flows. A tap on either
 * button first records which page is showing in analyticsParams, then disables both buttons and
 * starts the matching flow. onResume enables the buttons again, so they stay locked from the tap
 * until this screen resumes. Results from started activities go to TrueCallerHelper.
 */
package drarorex.library.app.splash.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import java.lang.ref.WeakReference
import me.relex.circleindicator.CircleIndicator
import drarorex.library.BaseApplication
import drarorex.library.R
import drarorex.library.TextView.TextViewPlus
import drarorex.library.app.splash.ui.intro.DoubtsIntroFragment
import drarorex.library.app.splash.ui.intro.LearningIntroFragment
import drarorex.library.app.splash.ui.intro.OnlineClassesIntroFragment
import drarorex.library.app.splash.ui.intro.PracticeIntroFragment
import drarorex.library.app.splash.ui.intro.TestsIntroFragment
import drarorex.library.base.AppActivity
import drarorex.library.data.preferences.PreferenceDataHelper
import drarorex.library.domain.DomainActions
import drarorex.library.utils.AppUtils
import drarorex.library.utils.StringUtils
import drarorex.library.utils.TrueCallerHelper
import drarorex.library.utils.animation.setStatusBarColor
import drarorex.library.utils.animation.tapEvent
import drarorex.library.utils.animation.tapEventWithParams

class AppIntroActivity : AppActivity(), View.OnClickListener, ViewPager.OnPageChangeListener {

    private val pageCount = 5

    companion object IntroLauncher {

        /**
         * Returns without doing anything once the referenced activity has been cleared. Each entry
         * of flags is added to the intent on its own, so the flags combine, and an empty array
         * adds none.
         */
        fun start(
                activityWeakReference: WeakReference<Activity>,
                flags: IntArray
        ) {
            if (activityWeakReference.get() == null) return
            val intent = Intent(activityWeakReference.get(), AppIntroActivity::class.java)
            if (flags.isNotEmpty()) {
                flags.indices.forEach {
                    intent.addFlags(flags[it])
                }
            }
            activityWeakReference.get()?.startActivity(intent)
        }
    }

    override fun getPageName(): String {
        return "app_intro_screen"
    }

    /**
     * Filled by onClick with the current page's screen name and sent only with the login tap
     * event. The sign-up event is sent without these params.
     */
    private val analyticsParams = HashMap<String, Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a_app_intro)
        setStatusBarColor(R.color.black)

        findViewById<TextViewPlus>(R.id.signUp).setOnClickListener(this)
        findViewById<TextViewPlus>(R.id.login).setOnClickListener(this)

        val viewPager = findViewById<ViewPager>(R.id.viewpager_intro)
        viewPager?.let {
            it.addOnPageChangeListener(this)
            it.adapter = IntroPagerAdapter(supportFragmentManager)
            val indicator: CircleIndicator = findViewById(R.id.circle_indicator_intro)
            indicator.setViewPager(it)
        }
        showSignUpTextFromPrefs()
    }

    /**
     * Replaces the layout's sign-up label only when the stored text is non-empty, otherwise the
     * text from the layout stays.
     */
    private fun showSignUpTextFromPrefs() {
        val preferenceDataHelper = PreferenceDataHelper.getInstance(this)
        val signUpText = preferenceDataHelper.getSignUpText()

        if (!StringUtils.isEmpty(signUpText)) {
            findViewById<TextViewPlus>(R.id.signUp).text = signUpText
        }
    }


    private fun enableAuthButtons() {
        findViewById<TextViewPlus>(R.id.signUp).isEnabled = true
        findViewById<TextViewPlus>(R.id.login).isEnabled = true
        findViewById<TextViewPlus>(R.id.signUp).isClickable = true
        findViewById<TextViewPlus>(R.id.login).isClickable = true
    }

    private fun disableAuthButtons() {
        findViewById<TextViewPlus>(R.id.login).isEnabled = false
        findViewById<TextViewPlus>(R.id.signUp).isEnabled = false
        findViewById<TextViewPlus>(R.id.signUp).isClickable = false
        findViewById<TextViewPlus>(R.id.login).isClickable = false
    }

    /**
     * The page index picks the "ui_screen_name" value. Any index outside 0 to 4 leaves the entry
     * unchanged from the last tap.
     */
    override fun onClick(v: View) {
        val item: Int = findViewById<ViewPager>(R.id.viewpager_intro).currentItem
        when (item) {
            0 -> analyticsParams["ui_screen_name"] = "intro_unlimited_practice"
            1 -> analyticsParams["ui_screen_name"] = "intro_progress_tracking"
            2 -> analyticsParams["ui_screen_name"] = "intro_doubts_on_chat"
            3 -> analyticsParams["ui_screen_name"] = "intro_aits"
            4 -> analyticsParams["ui_screen_name"] = "intro_leaderboard"
        }

        when (v.id) {
            R.id.signUp -> {
                // Both buttons are disabled before the flow starts, so a second tap cannot start
                // another flow until onResume enables them again.
                disableAuthButtons()
                openSignUpScreen()
            }
            R.id.login -> {
                disableAuthButtons()
                openLoginScreen()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode and data are passed on. requestCode is not checked, so every result
        // reaching this activity goes to TrueCallerHelper.
        TrueCallerHelper.INSTANCE.onActivityResult(this, resultCode, data)
    }

    fun openLoginScreen() {
        // Sends "login" under getPageName() with analyticsParams, which already holds the screen
        // name set in onClick.
        tapEventWithParams(this, getPageName(), "login", analyticsParams)
        (application as BaseApplication).startLogin(
            "",
            "",
            DomainActions.LoginStep.LOGIN.ordinal,
            true
        )
    }

    fun openSignUpScreen() {
        tapEvent(this, getPageName(), "signup")
        (application as BaseApplication).startSignUp(null)
    }


    /**
     * Enables the auth buttons again after onClick disabled them, for example when the user comes
     * back from login or sign-up.
     */
    override fun onResume() {
        super.onResume()
        enableAuthButtons()
        AppUtils.hideKeyboard(this)
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    override fun isPopUpEnabled(): Boolean {
        return false
    }

    override fun onPageSelected(position: Int) {

    }

    /**
     * Builds each page fragment on demand for the pager. Its count comes from pageCount.
     */
    inner class IntroPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        override fun getCount(): Int {
            return pageCount
        }

        /**
         * Positions 0 to 4 map to the intro fragments in pager order. The blank Fragment fallback
         * is only reached if getCount grows beyond 5 without a new case here.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> LearningIntroFragment()
                1 -> OnlineClassesIntroFragment()
                2 -> PracticeIntroFragment()
                3 -> DoubtsIntroFragment()
                4 -> TestsIntroFragment()
                else -> Fragment()
            }
        }
    }
}
