/*
 * Hosts a multi-page setup flow whose behavior depends on a ScreenPurpose read from the launching
 * intent: first-time onboarding, class change, or syllabus change with or without syllabus data.
 * The activity acts as a view for OnboardingViewModel. onCreate binds the view model, reads extras
 * and starts the flow, then subscribes observers whose LiveData values drive page navigation,
 * button state and labels, loaders, dialogs and finishing. Taps are pushed into one subject that
 * drops them while loading and throttles them before handing them to the current page fragment.
 * Pages come from PageRouter: forward keys slide in from the left, backward keys from the right,
 * and the key "end" leaves the pages. An SMS Retriever receiver passes a received OTP to the view
 * model for verification.
 */
package drarorex.library.app.onboarding.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.jakewharton.rxbinding3.view.clicks
import com.pnikosis.materialishprogress.ProgressWheel
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import drarorex.library.BaseApplication
import drarorex.library.R
import drarorex.library.TextView.FontLoader
import drarorex.library.TextView.TextViewPlus
import drarorex.library.analytics.UiEventTracker
import drarorex.library.app.formatting.CommonDialogFragment
import drarorex.library.app.formatting.replaceAndSlideLeft
import drarorex.library.app.formatting.replaceAndSlideRight
import drarorex.library.app.onboarding.di.OnboardingViewModel
import drarorex.library.app.onboarding.ui.OnBoardingActivity.Companion.ButtonType
import drarorex.library.app.onboarding.ui.OnBoardingActivity.Companion.ScreenPurpose
import drarorex.library.app.onboarding.ui.boardchooser.BaseOnBoardingFragment
import drarorex.library.app.onboarding.ui.boardchooser.PageRouter
import drarorex.library.app.onboarding.ui.dialog.ChangeClassSuccessDialog
import drarorex.library.domain.DomainActions.VisibilityAction
import drarorex.library.domain.interactor.syllabus.SyllabusDataModel
import drarorex.library.onboarding.activites.SyllabusMigrationActivity
import drarorex.library.onboarding.listeners.OTPSMSBroadcastReceiver
import drarorex.library.onboarding.models.FinishChangeClassData
import drarorex.library.ui.base.ViewModelActivity
import drarorex.library.utils.AppUtils
import drarorex.library.utils.ConfirmClickListener
import drarorex.library.utils.ImageLoader
import drarorex.library.utils.LoadState
import drarorex.library.utils.StringUtils
import drarorex.library.utils.animation.VisibilityUtils

/**
 * Acts as the OtpListener for otpReceiver, so codes it extracts arrive in onOtpReceived.
 */
class OnBoardingActivity : ViewModelActivity<OnboardingViewModel>(),
    GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener, OTPSMSBroadcastReceiver.OtpListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    internal lateinit var glideDelegate: ImageLoader
    private var pageFactory: PageRouter? = null
    private var currentFragment: BaseOnBoardingFragment? = null
    /**
     * Next, previous, call-to-action and back taps all pass through this subject, so the single
     * loading filter and throttle in subscribeButtonClicks applies to each of them.
     */
    private val buttonClicks = PublishSubject.create<ButtonType>()
    /**
     * One receiver instance is reused for every registration; it is registered on the application
     * context, so it must be unregistered there too.
     */
    private val otpReceiver = OTPSMSBroadcastReceiver()
    /**
     * Request code for the SyllabusMigrationActivity started from observeFinishChangeClass;
     * onActivityResult checks it before any fragment sees the result.
     */
    private val syllabusRequestCode = 324

    override fun getScreenName(): String =
        "change_syllabus_start"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding_new)

        var viewModel =
            ViewModelProviders.of(this, viewModelFactory)[OnboardingViewModel::class.java]

        setViewModel(viewModel)
        // Must run before the switch on flow below, since it may set the flow and hand the view
        // model syllabus data from the intent.
        readIntentExtras()

        var cardView =
            findViewById<CardView>(R.id.bottom_actions)
        VisibilityUtils.show(cardView)

        //apply fonts
        val bold = FontLoader.loadTypeface(
            resources.getString(R.string.font_proxima_nova_bold),
            this
        )
        findViewById<TextViewPlus>(R.id.next_btn_single_section)?.typeface = bold
        findViewById<TextViewPlus>(R.id.next_btn)?.typeface = bold
        findViewById<TextViewPlus>(R.id.previous_btn)?.typeface = bold

        // Has to be set before any page key is delivered, otherwise showFragment and replacePage
        // return without showing anything.
        pageFactory = PageRouter()
        // ONBOARDING opens the "start" page explicitly, CHANGECLASS only starts the flow, and
        // CHANGESYLLABUSVIACHANGECLASS fetches a syllabus when it has none yet.
        when (viewModel.flow) {
            ScreenPurpose.ONBOARDING -> {
                viewModel.navigateToPage("start")
                viewModel.startOnboarding()
            }
            ScreenPurpose.CHANGECLASS -> {
                viewModel.startOnboarding()
            }

            // Nothing to start here: readIntentExtras already passed change_syllabus_data to
            // onSyllabusLoaded, and startChangeSyllabus sets this purpose only when that data is
            // present.
            ScreenPurpose.CHANGESYLLABUS -> {
            }
            ScreenPurpose.CHANGESYLLABUSVIACHANGECLASS -> {
                if (viewModel.syllabusDataModel == null) {
                    viewModel.loadSyllabus()
                }
            }
        }

        // Each observer is bound to this activity's lifecycle, so values are delivered only while
        // it is started and observers are removed when it is destroyed.
        observeLoadingState()
        observeNavigation()
        observeNotFound()
        observePreviousButton()
        observeNextButton()
        observeToolbar()
        observeBackButton()
        observeNextButtonText()
        observeCtaText()
        observePreviousButtonText()
        observeSingleSectionButton()
        observeCtaButton()
        observeOtpReceiver()
        observeToastMessages()
        observeCloseLogoutState()
        observeOtpVerified()
        observeLoaderVisibility()
        observeAnalyticsEvent()
        observeFinishDialog()
        observeFinishActivity()
        bindClickListeners()
        subscribeButtonClicks()
        observeConnectionError()
        observeFinishChangeClass()
        observeFinishOnboarding()

    }

    private fun observeFinishOnboarding() {
        // The change of class ends once its migration is submitted: the app reloads the new syllabus and the
        // class page closes. The other flows show the result on their preview page.
        viewModel.finishOnboardingLive.observe(this, Observer {
            if (it != null && viewModel.flow == ScreenPurpose.CHANGECLASS) {
                (application as BaseApplication).refreshSyllabus()
                finish()
            }
        })
    }

    private fun readIntentExtras() {
        if (intent.hasExtra("screen_purpose")) {
            // The extra must hold a ScreenPurpose or this cast throws; without the extra, flow
            // keeps the value the view model already has.
            viewModel.flow = intent!!.getSerializableExtra("screen_purpose") as ScreenPurpose
        }
        val bundle = intent.getBundleExtra("data")
        if (bundle != null) {
            // A bundle lacking verification_id passes 0.
            viewModel.setVerificationId(bundle.getInt("verification_id", 0))
        }
        if (intent.hasExtra("change_syllabus_data")) {
            viewModel.onSyllabusLoaded(intent.getParcelableExtra<SyllabusDataModel>("change_syllabus_data"))
        }

    }


    /**
     * Each non-null value starts SyllabusMigrationActivity for a result; RESULT_OK later calls
     * finishFromPreview, any other result posts an empty error. showFinishDialog reads the latest
     * value of the same LiveData.
     */
    private fun observeFinishChangeClass() {
        viewModel.finishChangeClassLive.observe(this, object : Observer<FinishChangeClassData?>{
            override fun onChanged(data: FinishChangeClassData?) {
                data?.let {
                    val intent = Intent(this@OnBoardingActivity, SyllabusMigrationActivity::class.java)
                    intent.putExtra("screen_purpose", "change_syllabus_class")
                    startActivityForResult(
                        intent,
                        syllabusRequestCode
                    )
                }

            }
        })
    }

    /**
     * True shows the retry layout with an empty message, so showError chooses the offline or
     * generic text; false and null both hide it.
     */
    private fun observeConnectionError() {
        viewModel.syllabusErrorLive.observe(this,Observer{ error ->
            error?.let {
                if (error){
                    showError("")
                }else{
                    hideRetryLayout()
                }
            }?: run{
                hideRetryLayout()
            }
        })
    }

    private fun hideRetryLayout() {
        findViewById<View>(R.id.retry_layout)?.let { layout ->
            VisibilityUtils.remove(layout)
        }
    }

    /**
     * Trace: offline, offline_tv gets offline_message and the error line gets
     * connection_error_message; online with msg "", offline_tv gets something_wentwrong and the
     * error line keeps please_try_again_new.
     */
    fun showError(msg: String?) {
        var message = msg

        findViewById<View>(R.id.retry_layout)?.findViewById<View>(R.id.connection_error_msg_tv)
            ?.setVisibility(View.VISIBLE)
        findViewById<View>(R.id.retry_layout)?.findViewById<TextViewPlus>(R.id.connection_error_msg_tv)
            ?.text = resources.getString(R.string.please_try_again_new)



        if (!AppUtils.isConnected(this)) {
            message = resources.getString(R.string.offline_message)
            findViewById<View>(R.id.retry_layout)?.findViewById<TextViewPlus>(R.id.connection_error_msg_tv)
                ?.text = resources.getString(R.string.connection_error_message)

        } else if (StringUtils.isEmpty(message)) {
            message = resources.getString(R.string.something_wentwrong)
        }

        findViewById<View>(R.id.retry_layout)?.findViewById<TextViewPlus>(R.id.offline_tv)
            ?.text = message
        // The refresh area retries loadSyllabus, whose outcome comes back through
        // syllabusErrorLive to show or hide this layout again; each call replaces the previous
        // listener.
        findViewById<View>(R.id.retry_layout)
            ?.findViewById<View>(R.id.offline_refresh_layout)
            ?.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    viewModel.loadSyllabus()
                }
            })

        findViewById<View>(R.id.retry_layout)?.findViewById<View>(R.id.tv_watch_offline_videos)
            ?.let { view ->
                VisibilityUtils.remove(view)
            }

        findViewById<View>(R.id.retry_layout)?.let { layout ->
            VisibilityUtils.show(layout)
        }

    }


    /**
     * In the flow reached after a class change, completion resets the whole session instead of
     * only closing this screen.
     */
    private fun observeFinishActivity() {
        viewModel.finishActivityLive.observe(this, Observer {
            if (it == true) {
                if (viewModel.flow == ScreenPurpose.CHANGESYLLABUSVIACHANGECLASS) {
                    resetApp()
                } else {
                    finish()
                }
            }
        })
    }

    /**
     * Any non-null exit request opens the class-change success dialog, which is skipped when
     * finishChangeClassLive holds no value.
     */
    private fun observeFinishDialog() {
        viewModel.exitRequestedLive.observe(this, Observer {
            if (it != null) {
                showFinishDialog()
            }
        })
    }

    /**
     * Each non-null value is logged as the event name itself.
     */
    private fun observeAnalyticsEvent() {
        viewModel.matchedCityLive.observe(this, Observer {
            if (it != null) {
                (application as BaseApplication).logEvent(it, null)
            }
        })
    }

    private fun observeCloseLogoutState() {
        // nextStatusLive drives the close/logout icon, not the next button.
        viewModel.nextStatusLive.observe(this, Observer {
            applyViewState(
                it, findViewById(R.id.close_logout)
            )
        })
    }

    private fun observeToastMessages() {
        viewModel.errorLiveData.observe(this, Observer {
            // Offline, every emitted value, null included, shows the no-connection toast; online,
            // non-empty text is shown as is and an empty string shows the generic failure text.
            if (AppUtils.isConnected(this)) {
                if (!StringUtils.isEmpty(it)) {
                    AppUtils.showToast(this, it)
                } else {
                    if (it != null) {
                        AppUtils.showToast(this, this.getString(R.string.something_wentwrong))
                    }
                }
            } else {
                AppUtils.showToast(
                    this,
                    getString(R.string.error_no_internet_connection_message)
                )

            }


        })
    }

    private fun observeLoaderVisibility() {
        viewModel.onboardingLoadingLive.observe(this, Observer {
            // Only true shows the animated loader; false and null hide it.
            if (it == true) {
                showAnimatedLoader()
            } else {
                hideAnimatedLoader()
            }
        })
    }


    private fun hideAnimatedLoader() {
        findViewById<RelativeLayout>(R.id.animatedLoadRl)
            .visibility = View.GONE
    }

    private fun showAnimatedLoader() {
        findViewById<RelativeLayout>(R.id.animatedLoadRl)
            .visibility = View.VISIBLE
        // Reloads the loading drawable through a Glide image target each time the loader is shown.
        glideDelegate.loadResourceInto(
            com.bumptech.glide.request.target.GlideDrawableImageViewTarget(
                findViewById<AppCompatImageView>(R.id.animatedLoadIv)
            ), R.drawable.loading
        )
    }

    /**
     * The same LOADING state also makes subscribeButtonClicks drop taps.
     */
    private fun observeLoadingState() {
        viewModel.loadingStateLive.observe(this, Observer {
            if (it == LoadState.LOADING) {
                findViewById<ProgressWheel>(R.id.loader)
                    .visibility = View.VISIBLE
            } else {
                findViewById<ProgressWheel>(R.id.loader)
                    .visibility = View.GONE
            }
        })
    }

    private fun observeOtpVerified() {
        viewModel.verificationSuccessLive.observe(this, Observer {
            if (it == true) {
                onOtpVerified()
            }
        })
    }

    private fun observeOtpReceiver() {
        viewModel.showOnboardingLive.observe(this, Observer {
            if (it == true) {
                // The receiver stays registered until onOtpReceived or onDestroy unregisters it.
                registerOtpReceiver()
            }
        })
    }

    /**
     * The view-model names do not match the views: skipStatusLive drives next_btn,
     * headerStatusLive previous_btn, accountStatusLive the toolbar, footerStatusLive the
     * single-section button and previewStatusLive the call-to-action.
     */
    private fun observeNextButton() {
        viewModel.skipStatusLive.observe(this, Observer {
            applyViewState(it, findViewById(R.id.next_btn))
        })
    }

    private fun observePreviousButton() {
        viewModel.headerStatusLive.observe(this, Observer {
            applyViewState(it, findViewById(R.id.previous_btn))
        })
    }

    private fun observeToolbar() {
        viewModel.accountStatusLive.observe(this, Observer {
            applyViewState(it, findViewById(R.id.toolbar))
        })
    }

    private fun observeSingleSectionButton() {
        viewModel.footerStatusLive.observe(this, Observer {
            applyViewState(it, findViewById(R.id.next_btn_single_section))
        })
    }


    private fun observeCtaButton() {
        viewModel.previewStatusLive.observe(this, Observer {
            applyViewState(it, findViewById(R.id.btn_text_cta))
        })
    }

    /**
     * ENABLE and DISABLE change only enabled and clickable, while SHOW and HIDE change only
     * visibility, so DISABLE followed by SHOW gives a visible button that ignores taps; null
     * leaves the view untouched.
     */
    private fun applyViewState(state: VisibilityAction?, view: View) {
        when (state) {
            null -> {
            }
            VisibilityAction.ENABLE -> {
                view.setEnabled(true)
                view.setClickable(true)
            }
            VisibilityAction.DISABLE -> {
                view.setEnabled(false)
                view.setClickable(false)
            }
            VisibilityAction.SHOW -> {
                VisibilityUtils.show(view)
            }
            VisibilityAction.HIDE -> {
                VisibilityUtils.remove(view)
            }
        }
    }

    private fun observeBackButton() {
        viewModel.backStatusLive.observe(this, Observer {
            applyViewState(it, (findViewById<AppCompatImageView>(R.id.back_iv)))
        })
    }

    private fun observeNextButtonText() {
        viewModel.nextButtonTextLive.observe(this, Observer {
            setNextButtonText(it)
        })
    }

    private fun observeCtaText() {
        viewModel.screenTitleLive.observe(this, Observer {
            setCtaText(it)
        })
    }

    /**
     * Blank or null text falls back to the edit-syllabus label.
     */
    private fun setCtaText(text: String?) {
        if (!StringUtils.isEmpty(text)) {
            findViewById<TextViewPlus>(R.id.btn_text_cta).text = text
        } else {
            findViewById<TextViewPlus>(R.id.btn_text_cta).text =
                getString(R.string.edit_syllabus)
        }
    }

    private fun observePreviousButtonText() {
        viewModel.pageTitleLive.observe(this, Observer {
            setPreviousButtonText(it)
        })
    }

    /**
     * Both next buttons always get the same label, falling back to the default next text when it
     * is blank.
     */
    private fun setNextButtonText(text: String?) {
        if (!StringUtils.isEmpty(text)) {
            findViewById<TextViewPlus>(R.id.next_btn).text = text
            findViewById<TextViewPlus>(R.id.next_btn_single_section).text = text
        } else {
            findViewById<TextViewPlus>(R.id.next_btn).text = getString(R.string.next)
            findViewById<TextViewPlus>(R.id.next_btn_single_section).text = getString(R.string.next)
        }
    }

    private fun setPreviousButtonText(text: String?) {
        if (!StringUtils.isEmpty(text)) {
            findViewById<TextViewPlus>(R.id.previous_btn).text = text
        } else {
            findViewById<TextViewPlus>(R.id.previous_btn).text = getString(R.string.previous)
        }
    }

    /**
     * Forward navigation: null is ignored, "end" leaves the pages, and any other key is shown with
     * a slide from the left.
     */
    private fun observeNavigation() {
        viewModel.currentPageKeyLive.observe(this, Observer {
            when (it) {
                null -> {
                }
                "end" -> {
                    // The syllabus-change flows hand over to SyllabusMigrationActivity at the end;
                    // onboarding and class change record a submission instead.
                    if (viewModel.flow == ScreenPurpose.CHANGESYLLABUS
                        || viewModel.flow == ScreenPurpose.CHANGESYLLABUSVIACHANGECLASS
                    ) {
                        openSyllabusMigration()
                    } else {
                        onOnboardingSubmitted()
                    }
                }
                else -> {
                    // Non-null here because null is matched above.
                    showFragment(it!!)
                }
            }
        })
    }

    /**
     * Started without a request code, so unlike observeFinishChangeClass its result never reaches
     * onActivityResult.
     */
    private fun openSyllabusMigration() {
        val intent = Intent(this, SyllabusMigrationActivity::class.java)
        intent.putExtra("screen_purpose", "change_syllabus")
        startActivity(intent)
    }

    /**
     * Backward navigation: "not_found" closes the screen only when no phone is stored and is
     * otherwise ignored; other keys go back through replacePage.
     */
    private fun observeNotFound() {
        viewModel.previousPageKeyLive.observe(this, Observer {
            when (it) {
                null -> {
                }
                "not_found" -> {
                    if (viewModel.storedPhone.isNullOrBlank()) {
                        finish()
                    }
                }
                else -> {
                    replacePage(it!!)
                }
            }
        })
    }

    /**
     * The signup tap is tracked only for a logged-in user, while the submission event and landing
     * page are recorded in every case.
     */
    private fun onOnboardingSubmitted() {
        if (viewModel.isUserLoggedIn()) {
            val params = hashMapOf<String, Any>()
            params["ui_context"] = "truecaller_signup_complete"
            UiEventTracker.trackTapWithMap(
                this, screenName, "", params
            )
        }
        (application as BaseApplication).logEvent("Drarorex_Onboarding_Submission", null)
        (application as BaseApplication).setLandingPage(viewModel.getLandingPage().value)
    }

    /*
     * Attempts to display fragment, first checks if a matching page class is found
     * For valid key, checks if current page is already being shown.
     * If everything is fine, the page's fragment is displayed.
     */
    private fun showFragment(pageKey: String) {
        // Runs before the early returns, so the status bar follows the key even when the page is
        // not replaced.
        applyStatusBarStyle(pageKey)
        //returns if no page factory is found
        if (pageFactory == null) return

        //returns if current page is being shown
        if (pageFactory!!.isCurrentPage(pageKey)) return

        // Committing a fragment transaction after state is saved throws, so navigation for this
        // key is skipped instead.
        if (supportFragmentManager.isStateSaved) return

        val tempCurrent = pageFactory!!.getPage(pageKey)

        tempCurrent?.let { fragment ->
            fragment.setRestorePending(true)

            // The last argument is false only for the "start" page.
            supportFragmentManager.replaceAndSlideLeft(
                fragment as Fragment, R.id.container, pageKey,
                pageKey != "start"
            )
            // Records the shown page and exits, so the reset below runs only when the router had
            // no page for the key.
            return run { currentFragment = fragment }
        }
        currentFragment = null
    }

    /**
     * Matches "start" ignoring case, e.g. "Start" gets the white bar with dark icons on API 23+;
     * every other key gets black, and writing 0 clears all system UI flags, not only the light-bar
     * one.
     */
    private fun applyStatusBarStyle(pageKey: String?) {
        if (pageKey != null && pageKey.equals("start", ignoreCase = true)) {
            //set color to white and dark text color for white bg
            setStatusBarColor(R.color.white)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        } else {
            //set color to black and light text color for dark bg
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.decorView.systemUiVisibility = 0
            }
            setStatusBarColor(R.color.black)
        }
    }

    /*
     * Attempts to display fragment, first checks if a matching page class is found
     * For valid key, checks if current page is already being shown.
     * If everything is fine, the page's fragment is displayed.
     */
    private fun replacePage(pageKey: String) {
        applyStatusBarStyle(pageKey)
        //returns if no page factory is found
        if (pageFactory == null) return

        //returns if current page is being shown
        if (pageFactory!!.isCurrentPage(pageKey)) return

        if (supportFragmentManager.isStateSaved) return

        val tempCurrent = pageFactory!!.getPage(pageKey)

        tempCurrent?.let { atempCurrent ->
            viewModel.clearPagesAfter(pageKey)
            atempCurrent.setRestorePending(false)
            supportFragmentManager.replaceAndSlideRight(
                atempCurrent as Fragment, R.id.container, pageKey, true
            )
            return run { currentFragment = atempCurrent }
        }
        currentFragment = null
    }


    private fun onOtpVerified() {
        // Marks the verification in the view model, then shows the verified icon and logs the
        // event.
        viewModel.setUnusedFlag(true)
        findViewById<AppCompatImageView>(R.id.verificationStatusIv).visibility = View.VISIBLE
        findViewById<AppCompatImageView>(R.id.verificationStatusIv).setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.ic_otp_verified)
        )

        (application as BaseApplication).logEvent(
            "Drarorex_OTPVL", null
        )
    }

    private fun registerOtpReceiver() {
        // Starts the SMS Retriever and listens for its broadcast
        SmsRetriever.getClient(this).startSmsRetriever()

        otpReceiver.setListener(this)
        val intentFilter = IntentFilter()
        // Same action string as SmsRetriever.SMS_RETRIEVED_ACTION.
        intentFilter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        // Registered on the application context, which outlives this activity, so onOtpReceived
        // and onDestroy both unregister it.
        applicationContext.registerReceiver(otpReceiver, intentFilter)

    }

    override fun onOtpReceived(otp: String) {
        // Unregistering first stops a later SMS from starting a second verification.
        unregisterOtpReceiver()
        val country = viewModel.getStoredCountry()
        viewModel.verifyOtp(otp, viewModel.storedPhone, country)
    }

    override fun onTimeout() {

    }

    /**
     * Called from both onOtpReceived and onDestroy; unregistering a receiver that is not
     * registered throws IllegalArgumentException, so catching it makes the second call a no-op.
     */
    private fun unregisterOtpReceiver() {
        if (otpReceiver != null)
            try {
                applicationContext.unregisterReceiver(otpReceiver)
            } catch (e: IllegalArgumentException) {
                // receiver is not registered
            }
    }

    override fun onConnected(bundle: Bundle?) {

    }

    override fun onConnectionSuspended(i: Int) {

    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {

    }

    private fun showLogoutDialog() {
        AppUtils.showAlertDialog(
            this, getString(R.string.are_you_sure_logout),
            LogoutDialog("Yes", "No")
        )
    }

    /**
     * A positive answer logs the user out through the application.
     */
    private inner class LogoutDialog(positiveText: String, negativeText: String) :
        ConfirmClickListener(positiveText, negativeText) {
        override fun onPositiveClick() {
            (applicationContext as BaseApplication).logout()
        }

        override fun onNegativeClick() {

        }
    }

    /**
     * A tap during LOADING is dropped before the throttle, so it does not open a window; otherwise
     * taps at 0, 200 and 600 ms let through the ones at 0 and 600, because each passed tap blocks
     * the next 500 ms.
     */
    private fun subscribeButtonClicks() {
        disposables.add(buttonClicks.filter {
            this.viewModel.loadingStateLive.value != LoadState.LOADING
        }.throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe({
                when (it) {
                    ButtonType.NEXT -> refreshCurrentFragment()
                    ButtonType.PREV -> resumeCurrentFragment()
                    // System back arrives here too, via the onBackPressed override, so it is also
                    // ignored while loading.
                    ButtonType.BACK -> handleBack()
                    ButtonType.EDIT_SYLLABUS -> editSyllabusFragment()
                    else -> {
                    }
                }
            }, ButtonClicksErrorLogger))
    }

    private fun bindClickListeners() {

        // Close/logout has its own 500 ms throttle and is not gated by the loading state.
        disposables.add(findViewById<AppCompatImageView>(R.id.close_logout).clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe({
                UiEventTracker.trackTap(this, screenName, "logout", "")
                showLogoutDialog()
            }, CloseLogoutErrorLogger))

        disposables.add(
            findViewById<TextViewPlus>(R.id.next_btn).clicks()
                .subscribe({
                    buttonClicks.onNext(ButtonType.NEXT)
                }, NextButtonErrorHandler)
        )

        disposables.add(
            findViewById<TextViewPlus>(R.id.next_btn_single_section).clicks()
                .subscribe({
                    buttonClicks.onNext(ButtonType.NEXT)
                }, SingleSectionErrorHandler)
        )


        disposables.add(
            findViewById<TextViewPlus>(R.id.previous_btn).clicks()
                .subscribe({
                    buttonClicks.onNext(ButtonType.PREV)
                }, PreviousButtonErrorHandler)
        )


        disposables.add(
            findViewById<AppCompatImageView>(R.id.back_iv).clicks()
                .subscribe({
                    // Routes through onBackPressed so the back icon and the system back key share
                    // one path into buttonClicks.
                    onBackPressed()
                }, BackButtonErrorHandler)
        )

        disposables.add(
            findViewById<TextViewPlus>(R.id.btn_text_cta).clicks()
                .subscribe({
                    buttonClicks.onNext(ButtonType.EDIT_SYLLABUS)
                }, CtaErrorHandler)
        )

    }

    /**
     * NEXT calls the page's onNext; with no current page the tap is ignored.
     */
    private fun refreshCurrentFragment() {
        currentFragment?.onNext()
    }

    /**
     * PREV maps to the page's onSkip.
     */
    private fun resumeCurrentFragment() {
        currentFragment?.onSkip()
    }

    /**
     * EDIT_SYLLABUS maps to the page's onChangeSyllabus.
     */
    private fun editSyllabusFragment() {
        currentFragment?.onChangeSyllabus()
    }

    /**
     * Shows nothing when finishChangeClassLive has no value; the dialog cannot be cancelled, and
     * confirming it opens the syllabus-change question.
     */
    private fun showFinishDialog() {
        val transaction = supportFragmentManager.beginTransaction()
        val callback2 = object : Callback2 {
            override fun onConfirm() {
                showSyllabusChangeDialog()
            }
        }
        val model = viewModel.finishChangeClassLive.value
        model?.let {
            val dialogFragment = ChangeClassSuccessDialog.newInstance(model)
            dialogFragment.dialog?.setCanceledOnTouchOutside(false)
            dialogFragment.isCancelable = false
            dialogFragment.setDialogListener(callback2)
            dialogFragment.show(
                transaction,
                ChangeClassSuccessDialog::class.java.simpleName
            )
        }

    }

    /**
     * A BaseOnBoardingFragment in the container gets the back press; otherwise super.onBackPressed
     * runs the default behavior, avoiding the override below, which would push BACK into the
     * subject again.
     */
    private fun handleBack() {
        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        val baseOnBoardingFragment = fragment as? BaseOnBoardingFragment
        baseOnBoardingFragment?.onBackPressed() ?: run {
            super.onBackPressed()
        }
    }

    override fun onBackPressed() {
        // All back presses go through the loading filter and throttle before handleBack runs.
        buttonClicks.onNext(ButtonType.BACK)
    }

    override fun onStop() {
        super.onStop()
        AppUtils.hideKeyboard(this)
    }

    override fun onDestroy() {
        // Needed because the receiver sits on the application context and holds this activity as
        // listener.
        unregisterOtpReceiver()
        super.onDestroy()
    }

    /**
     * Texts are set in onViewReady, once the dialog's views exist. Confirming restarts the
     * syllabus-change flow; cancelling resets the session. Both dismiss while allowing state loss.
     */
    private fun showSyllabusChangeDialog() {
        val transaction = supportFragmentManager.beginTransaction()
        val args = Bundle()
        val dialogFragment = CommonDialogFragment.companion.newInstance(args)
        dialogFragment.setListener(object : CommonDialogFragment.CommonDialogInterface {
            override fun onViewReady() {
                dialogFragment.setDismissVisibility(View.VISIBLE)
                dialogFragment.setHeader(resources.getString(R.string.syllabus_change_confirm_header))
                dialogFragment.setDescription(resources.getString(R.string.syllabus_change_confirm_msg), 1)
                dialogFragment.setPositiveText(resources.getString(R.string.confirm_caps))
                dialogFragment.setNegativeText(resources.getString(R.string.cancel_caps_new))
                dialogFragment.setImageVisibility(View.GONE)
            }

            override fun onConfirmed() {
                dialogFragment.dismissAllowingStateLoss()
                restartOnboarding()
            }

            override fun onCancelled() {
                dialogFragment.dismissAllowingStateLoss()
                resetApp()
            }

        })
        dialogFragment.isCancelable = false
        dialogFragment.show(transaction, CommonDialogFragment::class.java.simpleName)
    }

    private fun resetApp() {
        (application as BaseApplication).resetSession()
    }

    private fun restartOnboarding() {
        // Null data makes startChangeSyllabus choose CHANGESYLLABUSVIACHANGECLASS, so the new
        // instance loads the syllabus itself in onCreate.
        startChangeSyllabus(WeakReference<Activity>(this), null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, i: Intent?) {
        // Order matters: the migration request is checked first, then the current page if it
        // claims the code, and only then the default handling.
        if (requestCode == syllabusRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.finishFromPreview()
            } else {
                viewModel.errorData.postValue("")
            }
        } else if (currentFragment != null && currentFragment!!.canHandleAction(requestCode)) {
            currentFragment!!.onActivityResult(requestCode, resultCode, i)
        } else {
            super.onActivityResult(requestCode, resultCode, i)
        }
    }

    /**
     * Listener passed to ChangeClassSuccessDialog; its onConfirm opens the syllabus-change dialog.
     */
    interface Callback2 {
        fun onConfirm()
    }

    companion object {
        @JvmStatic
        fun start(activityWeakReference: Context, data: Bundle?) {
            var intent = Intent(activityWeakReference, OnBoardingActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            intent.putExtra("screen_purpose", ScreenPurpose.ONBOARDING)
            intent.putExtra("data", data)
            activityWeakReference.startActivity(intent)
        }

        @JvmStatic
        fun startChangeClass(activityWeakReference: WeakReference<Activity>, data: Bundle?) {
            // Returns without starting when the activity has already been collected; data is
            // attached only when non-null.
            if (activityWeakReference.get() == null) return
            val intent = Intent(activityWeakReference.get(), OnBoardingActivity::class.java)
            intent.putExtra("screen_purpose", ScreenPurpose.CHANGECLASS)
            if (data != null) {
                intent.putExtra("data", data)
            }
            activityWeakReference.get()?.startActivity(intent)
        }

        /**
         * Non-null data selects CHANGESYLLABUS and travels as change_syllabus_data; null selects
         * CHANGESYLLABUSVIACHANGECLASS, which loads the syllabus itself.
         */
        fun startChangeSyllabus(activityWeakReference: WeakReference<Activity>, data: SyllabusDataModel?) {
            if (activityWeakReference.get() == null) return
            var intent = Intent(activityWeakReference.get(), OnBoardingActivity::class.java)
            data?.let {
                intent.putExtra("screen_purpose", ScreenPurpose.CHANGESYLLABUS)
                intent.putExtra("change_syllabus_data", data)
            } ?: run {
                intent.putExtra("screen_purpose", ScreenPurpose.CHANGESYLLABUSVIACHANGECLASS)
            }
            activityWeakReference.get()?.startActivity(intent)
        }

        /**
         * Tap kinds carried by buttonClicks and dispatched in subscribeButtonClicks.
         */
        enum class ButtonType {
            NEXT, PREV, BACK, EDIT_SYLLABUS
        }

        /**
         * Sent as a Serializable extra; selects how onCreate starts, what "end" does and how
         * completion closes the screen.
         */
        enum class ScreenPurpose {
            ONBOARDING,
            CHANGECLASS,
            CHANGESYLLABUS,
            CHANGESYLLABUSVIACHANGECLASS
        }

    }

}
