/*
 * Supplies the shared behaviour of onboarding pages. Each subclass gives a layout, a page type, a
 * screen name and a tracking name. This base class inflates the layout, reports the screen to
 * analytics and reads the page's PageResponse from an activity-scoped OnboardingViewModel. The
 * next, previous, skip and change-syllabus handlers hide the keyboard and log the tap, and only
 * onPrevious also navigates. Header, footer and skip visibility go through the view model, and the
 * owner sets restorePending before view state is restored so that onRestore runs.
 */
package drarorex.library.app.onboarding.ui.boardchooser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import javax.inject.Inject
import drarorex.library.BaseApplication
import drarorex.library.analytics.UiEventTracker
import drarorex.library.analytics3.AnalyticsHolder
import drarorex.library.app.onboarding.di.OnboardingViewModel
import drarorex.library.data.preferences.PreferenceDataHelper
import drarorex.library.domain.DomainActions
import drarorex.library.domain.interactor.onboarding.models.PageResponse
import drarorex.library.navigation.Schedulers
import drarorex.library.ui.base.BaseViewModel
import drarorex.library.ui.base.ViewModelFragment
import drarorex.library.utils.AppUtils
import drarorex.library.utils.animation.hideKeyboard

abstract class BaseOnBoardingFragment : ViewModelFragment<BaseViewModel>() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var schedulers: Schedulers
    @Inject
    lateinit var preferenceDataHelper: PreferenceDataHelper

    override fun createViewModel(): BaseViewModel? {
        // Hands the activity-scoped onboarding view model to the base class as this fragment's
        // view model.
        return viewModel
    }

    /**
     * Set from outside through setRestorePending and read only in onViewStateRestored, so it has
     * to be set before state restoration for onRestore to run.
     */
    private var restorePending = false

    /**
     * Stays null until onViewCreated fetches it for getPageType(). Until then, tap labels are null
     * and onFocusResult takes its skip branch.
     */
    protected var pageResponse: PageResponse? = null
        private set

    /**
     * Scoped to the host activity, so all onboarding fragments in that activity share one
     * instance. The getter throws while the fragment is detached.
     */
    open val viewModel: OnboardingViewModel
        get() = ViewModelProviders.of(activity!!, viewModelFactory).get(OnboardingViewModel::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyboard(view)
        val activity = activity
        if (activity != null) {
            UiEventTracker.trackView(activity, getScreenName())
            (activity.application as BaseApplication).setCurrentScreen(getScreenName())
            AnalyticsHolder.companion.tracker.trackEvent(getTrackingName(), null, preferenceDataHelper)
        }
        // Reads this page's data from the view model before telling it which page is now showing.
        pageResponse = (getBaseViewModel() as OnboardingViewModel).getPageResponse(getPageType())
        (getBaseViewModel() as OnboardingViewModel).showPage(getPageType())
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (restorePending) {
            onRestore()
        }
    }

    fun hideAllActions() {
        (getBaseViewModel() as OnboardingViewModel).setFooterStatus(DomainActions.VisibilityAction.HIDE)
        (getBaseViewModel() as OnboardingViewModel).setHeaderStatus(DomainActions.VisibilityAction.HIDE)
        (getBaseViewModel() as OnboardingViewModel).setSkipStatus(DomainActions.VisibilityAction.HIDE)
    }

    fun onFocusResult(success: Boolean) {
        if (success) {
            // A one-button page drives the footer. A two-button page, or one whose response has
            // not loaded, drives the skip action instead. For example, success with
            // showTwoButtons=false enables the footer, and failure with it true disables skip.
            if (pageResponse != null && !pageResponse!!.showTwoButtons) {
                (getBaseViewModel() as OnboardingViewModel).setFooterStatus(DomainActions.VisibilityAction.ENABLE)
            } else {
                (getBaseViewModel() as OnboardingViewModel).setSkipStatus(DomainActions.VisibilityAction.ENABLE)
            }
        } else {
            if (pageResponse != null && !pageResponse!!.showTwoButtons) {
                (getBaseViewModel() as OnboardingViewModel).setFooterStatus(DomainActions.VisibilityAction.DISABLE)
            } else {
                (getBaseViewModel() as OnboardingViewModel).setSkipStatus(DomainActions.VisibilityAction.DISABLE)
            }
        }
    }

    fun setBackEnabled(enabled: Boolean) {
        if (enabled) {
            (getBaseViewModel() as OnboardingViewModel).setHeaderStatus(DomainActions.VisibilityAction.DISABLE)
        } else {
            (getBaseViewModel() as OnboardingViewModel).setHeaderStatus(DomainActions.VisibilityAction.ENABLE)
        }
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun getPageType(): String

    open fun onLoadingChanged(status: Boolean) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * By default every action is declined. Subclasses override this to claim the actions they
     * handle.
     */
    open fun canHandleAction(action: Int): Boolean {
        return false
    }

    /**
     * A back press runs the same path as tapping previous, including its tracking and navigation.
     */
    open fun onBackPressed() {
        onPrevious()
    }

    open fun onNext() {
        val activity = activity
        if (activity != null) {
            AppUtils.hideKeyboard(activity)
        }
        // The tap label is the response's nextCta, or null before a response is loaded.
        UiEventTracker.trackTap(getActivity(), getScreenName(), if (pageResponse != null) pageResponse!!.nextCta else null)
        val map = HashMap<String, Any>()
        map["screen_name"] = getTrackingName()
        AnalyticsHolder.companion.tracker.trackEvent("tapped_next", map, preferenceDataHelper)
    }

    open fun onPrevious() {
        val activity = activity
        if (activity != null) {
            AppUtils.hideKeyboard(activity)
        }
        UiEventTracker.trackTap(getActivity(), getScreenName(), if (pageResponse != null) pageResponse!!.prevCta else null)
        val map = HashMap<String, Any>()
        map["screen_name"] = getTrackingName()
        AnalyticsHolder.companion.tracker.trackEvent("tapped_prev", map, preferenceDataHelper)
        (getBaseViewModel() as OnboardingViewModel).navigateBack(pageResponse)
    }

    open fun onSkip() {
        val activity = activity
        if (activity != null) {
            AppUtils.hideKeyboard(activity)
        }
        UiEventTracker.trackTap(getActivity(), getScreenName(), if (pageResponse != null) pageResponse!!.optionalCta else null)
        val map = HashMap<String, Any>()
        map["screen_name"] = getTrackingName()
        AnalyticsHolder.companion.tracker.trackEvent("tapped_prev", map, preferenceDataHelper)
    }

    /**
     * Expected to be called before the view state is restored; the flag is never cleared here.
     */
    fun setRestorePending(restorePending: Boolean) {
        this.restorePending = restorePending
    }

    open fun onChangeSyllabus() {
        UiEventTracker.trackTap(activity, getScreenName(), "change_syllabus")
        val map = HashMap<String, Any>()
        map["screen_name"] = getTrackingName()
        AnalyticsHolder.companion.tracker.trackEvent("change_syllabus", map, preferenceDataHelper)
    }

    protected abstract fun getScreenName(): String

    abstract override fun getTrackingName(): String

    protected open fun onRestore() {

    }

}
