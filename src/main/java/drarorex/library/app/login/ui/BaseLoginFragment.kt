/*
 * Base class for the login-step fragments: it inflates the layout a subclass names, records a
 * screen view and an analytics event once the view exists, and then watches the shared
 * LoginViewModel for splash data. Each splash result is routed to the application: onboarding,
 * syllabus migration or a session reset. Steps move the flow by writing fragment names into the
 * view model, and credentials and SMS requests go through it too. Every `viewModel as
 * LoginViewModel` cast depends on createViewModel returning that shared instance. prefsDataHelper
 * is lateinit, so it must be assigned before onViewCreated runs.
 */
package drarorex.library.app.login.ui

import android.content.Context
import android.location.Geocoder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import drarorex.library.BaseApplication
import drarorex.library.analytics.UiEventTracker
import drarorex.library.analytics3.AnalyticsHolder
import drarorex.library.app.formatting.reObserve
import drarorex.library.app.login.viewmodel.LoginViewModel
import drarorex.library.data.location.CurrentPlaceProvider
import drarorex.library.data.preferences.PreferenceDataHelper
import drarorex.library.domain.DomainActions.LoginStep
import drarorex.library.onboarding.models.SplashData
import drarorex.library.ui.base.BaseViewModel
import drarorex.library.ui.base.ViewModelFragment
import drarorex.library.utils.ImageLoader
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject

abstract class BaseLoginFragment : ViewModelFragment<BaseViewModel>() {
    /**
     * Created on the first lookup and emptied in onDestroyView, so views from a destroyed
     * hierarchy are not handed out again.
     */
    private var viewCache: HashMap<Int, View?>? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // Shared with the hosting activity so all login steps use the same view model.
    open val loginViewModel: LoginViewModel
        get() = ViewModelProviders.of(activity!!, viewModelFactory).get(LoginViewModel::class.java)

    lateinit var prefsDataHelper: PreferenceDataHelper

    @Inject
    lateinit var glideDelegate: ImageLoader

    /**
     * A new instance is made on every attach; subclasses can read it, but only this class sets it.
     */
    var fragmentDelegate: com.tbruyelle.rxpermissions2.RxPermissions? = null
        private set
    private var locationRepoRef: WeakReference<CurrentPlaceProvider>? = null

    /**
     * The value returned here must be a LoginViewModel, because all the casts of viewModel below
     * expect one.
     */
    override fun createViewModel(): BaseViewModel {
        return loginViewModel
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        fragmentDelegate = com.tbruyelle.rxpermissions2.RxPermissions(this)

        // The location provider is built only when a context is given; with a null context the
        // reference stays as it was.
        context?.let {
            locationRepoRef = WeakReference(CurrentPlaceProvider(com.google.android.gms.common.api.GoogleApiClient.Builder(it), Geocoder(it, Locale.getDefault())))
        }
    }


    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false, so the inflated layout itself is returned and the container is
        // left for the fragment machinery to fill.
        return inflater.inflate(getLayoutId(), container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no activity, both the tracking and the screen-name update are skipped.
        activity?.apply {
            UiEventTracker.trackView(this, getScreenName())
            AnalyticsHolder.getInstance().trackEvent(getEventName(), null, prefsDataHelper)
            // This is a hard cast, so it throws if the application is not a BaseApplication.
            // handleSplashData uses a safe cast instead.
            this.application.apply {
                (this as BaseApplication).setCurrentScreen(getScreenName())
            }
        }
        (viewModel as LoginViewModel).onLoginFlowChanged(false)
        observeSplashData()
    }

    abstract fun initViews()

    open fun hideFragment(fragmentName: LoginStep) {
        (viewModel as LoginViewModel).setFragmentName(fragmentName)
    }

    open fun showFragment(fragmentName: LoginStep) {
        (viewModel as LoginViewModel).setSecondaryFragmentName(fragmentName)
    }

    protected abstract fun getScreenName(): String

    protected abstract fun getEventName(): String

    /**
     * Logs the back tap and returns false; subclasses that handle back themselves override this.
     */
    open fun handleBackPressed(): Boolean {
        activity?.let {
            UiEventTracker.trackTap(it, getScreenName(), "back", "")
        }
        return false
    }

    private fun observeSplashData() {
        (viewModel as LoginViewModel).getSplashData().reObserve(this, Observer{
            it?.apply {
                // Splash data that arrives while the view is detached is dropped, not queued.
                if (isViewAttached && this != null) {
                    handleSplashData(this)
                }
            }

        })
    }

    /**
     * The login becomes the access token only when it is non-null. Null fields are sent as empty
     * strings, and the channel is always "phone".
     */
    open fun submitCredentials(login: String?, password: String?, code: String?) {
        login?.let{ (viewModel as LoginViewModel).setAccessToken(it) }

        (viewModel as LoginViewModel).completeLogin(
                login ?: "", password ?: "",
                code ?: "", "phone")
    }

    /**
     * The latest onboarding is saved before any branch. Onboarding wins over migration; for
     * example, if both flags call for action, only startOnBoarding runs. The session is reset only
     * when neither applies. If the application is not a BaseApplication, every branch does
     * nothing.
     */
    open fun handleSplashData(splashResponse: SplashData) {

        prefsDataHelper.saveLatestOnboarding(splashResponse.getLatestOnboarding())

        if (splashResponse.isOnboardingRequired) {
            val baseApplication = activity?.application as? BaseApplication
            baseApplication?.apply {
                this.startOnBoarding(null)
                // This return is non-local from the inline apply, so it leaves handleSplashData
                // and skips onSessionReset.
                return
            }
        } else if (!splashResponse.isIsSyllabusMigrated) {
            val baseApplication = activity?.application as? BaseApplication
            baseApplication?.apply {
                this.startSyllabusMigration()
                return
            }
        }
        val baseApplication = activity?.application as? BaseApplication
        baseApplication?.apply {
            this.onSessionReset()
        }
    }

    /**
     * Asks for a login code by SMS for the number and country of this login; the OTP step opens when it is sent.
     */
    open fun submitStoredCredentials() {
        val loginViewModel = viewModel as LoginViewModel
        // A missing phone number or country is sent as an empty string rather than aborting the
        // request.
        loginViewModel.requestVerificationSms(loginViewModel.phoneNo ?: "", loginViewModel.getStoredCountry()?.isoCode ?: "")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    // Looks views up by id once and keeps them for later calls.
    override fun findCachedView(resId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap<Int, View?>()
        }

        // A failed findViewById stores null. Since get also yields null, the lookup is simply
        // retried on the next call.
        var view = viewCache!!.get(resId)
        if (view == null) {
            // Returns null without caching when there is no view yet, or after it has been
            // destroyed.
            val rootView = getView() ?: return null
            view = rootView.findViewById<View>(resId)
            viewCache!!.put(resId, view)
        }

        return view
    }
}
