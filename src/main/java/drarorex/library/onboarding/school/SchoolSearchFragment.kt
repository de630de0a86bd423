/*
 * Runs the onboarding step where the user searches for a school, optionally narrowed by a city or
 * by the device location. A presenter built in createPresenter turns typed text into search calls.
 * It answers through this class's view callbacks, such as showLocationResults, showPlace and
 * showMatch. The current location source is held in searchType: "text_search" by default,
 * "ip_search" when the host activity supplies values, "gps_search" after a device fix, and
 * "google_search" after a city is picked in CitySearchDialog. cityName, latLongJson and
 * latLongString are shared state, read whenever a query is sent. The search bar listeners are
 * attached only in onDetach2, so typing starts searches only after that callback has run.
 */
package drarorex.library.onboarding.school

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import java.util.Locale
import kotlinx.android.synthetic.main.fragment_school_chooser_new.*
import drarorex.library.R
import drarorex.library.BaseApplication
import drarorex.library.analytics.UiEventTracker
import drarorex.library.data.network.ApiClient
import drarorex.library.data.preferences.PreferenceDataHelper
import drarorex.library.domain.interactor.school.usecase.LocationUseCase
import drarorex.library.domain.interactor.school.usecase.SchoolLocationUseCase
import drarorex.library.domain.interactor.school.usecase.SubmitOnboardingUseCase
import drarorex.library.onboarding.activites.OnboardingActivityOld
import drarorex.library.onboarding.adapters.SchoolsAdapter
import drarorex.library.onboarding.data.DeviceLocator
import drarorex.library.onboarding.data.OnboardingRemoteResource
import drarorex.library.onboarding.fragments.OnboardingStepFragment
import drarorex.library.onboarding.listeners.ActionListener
import drarorex.library.onboarding.listeners.ActivationListener
import drarorex.library.onboarding.listeners.CompletionListener
import drarorex.library.onboarding.listeners.OnboardingDataListener
import drarorex.library.onboarding.listeners.PageNavigationListener
import drarorex.library.onboarding.listeners.ResultCallback
import drarorex.library.onboarding.listeners.SimpleListener
import drarorex.library.onboarding.models.DataWrapper
import drarorex.library.onboarding.models.LocationResults
import drarorex.library.onboarding.models.Match
import drarorex.library.onboarding.models.Place
import drarorex.library.onboarding.models.SchoolDataWrapper
import drarorex.library.onboarding.view.PageView
import drarorex.library.utils.AppUtils
import drarorex.library.utils.PermissionCallback
import drarorex.library.utils.PermissionHelper
import drarorex.library.utils.ResourcesProvider
import drarorex.library.utils.StringUtils

/**
 * Acts as the presenter's view and as the listener for the adapter, the city dialog, the
 * permission helper and the host activity. Every presenter call goes through presenter3 cast to
 * SchoolSearchPresenter.
 */
class SchoolSearchFragment : OnboardingStepFragment<SchoolSearchPresenter>(), SimpleListener,
        SchoolSearchView, ActionListener, OnboardingDataListener, ActivationListener, CompletionListener,
        CitySearchDialog.LocationDialogListener, PermissionCallback {

    /**
     * onActivityResult matches this code to pick out the result of the location-settings
     * resolution dialog, apart from the 1002 permission code.
     */
    private val locationRequestCode = 1099
    private val disposables = CompositeDisposable()
    /**
     * showLocationResults fills this list in place and then only calls notifyDataSetChanged.
     * setLocations is called with it just once, in setupSchoolAdapter.
     */
    private val schoolsList = ArrayList<LocationResults>()
    /**
     * The text watcher checks this value to pick the endpoint. If it contains "google_search", it
     * calls search with latLongString; otherwise it calls searchByText with latLongJson. The
     * default does not contain that text, so searchByText is used unless the activity's signupName
     * replaces it.
     */
    private var analyticsSource: String? = "drarorex_school_search"
    /**
     * This is the last trimmed query that was sent. It is compared ignoring case, so changing
     * "Oak" to "oak " sends no new request.
     */
    private var searchText = ""
    /**
     * This value is stamped onto each tapped result and sent with the tracking events.
     * refreshCityHeader changes it only while it is still "text_search".
     */
    private var searchType = "text_search"
    private var schoolsAdapter: SchoolsAdapter? = null
    private var remoteResource: OnboardingRemoteResource? = null
    private var permissionHelper: PermissionHelper? = null
    private var locationRepository: DeviceLocator? = null
    private var selectedLatLng: LatLng? = null
    /**
     * This JSON location string is passed to searchByText and decoded by parseLatLong into
     * latLongString.
     */
    private var latLongJson: String? = null
    /**
     * This formatted coordinate string is passed to the presenter's search call. onCitySelected
     * clears it together with latLongJson, so a picked city searches by name only.
     */
    private var latLongString: String? = null
    private var cityName: String? = null
    /**
     * The dialog is kept so the permission callbacks can tell whether it is on screen and close
     * it.
     */
    private var locationDialog: CitySearchDialog? = null

    /**
     * Each call builds a new presenter and reassigns remoteResource and locationRepository as a
     * side effect.
     */
    override fun getPresenter(): SchoolSearchPresenter
        = createPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helper is created here so that onViewCreated can check the location permission right
        // away. The activity is held through a WeakReference.
        permissionHelper = PermissionHelper(WeakReference(activity), this
                , PreferenceDataHelper.getInstance(activity))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_school_chooser_new, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // newInstance stores this under "view_model". If it is missing, the !! on bindTitles
        // throws.
        val schoolDataWrapper = arguments!!.getParcelable<SchoolDataWrapper>("view_model")

        (activity as OnboardingActivityOld).scrollToTop()

        // The adapter is attached before any list visibility changes or results arrive.
        setupSchoolAdapter()

        bindTitles(schoolDataWrapper!!)
        // If fine location is already granted, go straight to the settings check. Otherwise the
        // request's granted callback reaches the same checkLocationSettings call.
        if (permissionHelper!!.hasPermission(activity!!, Manifest.permission.ACCESS_FINE_LOCATION)) {
            checkLocationSettings(context)
        } else {
           requestLocationPermission()
        }
        hideSchoolsList()
        // Start with the pink "choose city" header. refreshCityHeader may replace it at once with
        // values from the host activity.
        updateCityHeader(resources.getColor(R.color.pink_orange),
                getString(R.string.choose_city), true, getString(R.string.set_city))
        refreshCityHeader()


    }

    /**
     * This applies only while searchType is "text_search". It fills latLongJson and cityName from
     * the activity only when they are empty, so values already set are kept. If either was filled,
     * searchType becomes "ip_search", so this takes effect at most once per fragment instance.
     */
    private fun refreshCityHeader() {
        if (searchType == "text_search") {
            var update = false
            val onboardingActivity = activity as OnboardingActivityOld

            if (!StringUtils.isEmpty(onboardingActivity.signupName)) {
                // A non-empty signupName becomes the analytics source, which also decides which
                // search call the text watcher uses.
                analyticsSource = onboardingActivity.signupName
            }

            if (!StringUtils.isEmpty(onboardingActivity.signupPhone) && StringUtils.isEmpty(latLongJson)) {
                // The activity's signupPhone value is taken as the lat/long JSON and decoded
                // straight away, so both location fields stay in step.
                latLongJson = onboardingActivity.signupPhone
                parseLatLong()
                update = true
            }

            if (!StringUtils.isEmpty(onboardingActivity.signupEmail) && StringUtils.isEmpty(cityName)) {
                cityName = onboardingActivity.signupEmail
                update = true
            }

            if (update) {
                searchType = "ip_search"

                updateCityHeader(resources.getColor(R.color.dark_orange), cityName, true,
                        getString(R.string.edit_str_caps))
            }
        }
    }

    /**
     * Gson decodes latLongJson into the app's own LatLng model, which has a field named longitute,
     * and AppUtils formats it. Malformed JSON makes Gson throw. A null result leaves latLongString
     * as it was.
     */
    private fun parseLatLong() {
        if (!StringUtils.isEmpty(latLongJson)) {
            val latLng = Gson().fromJson(latLongJson, drarorex.library.onboarding.models.LatLng::class.java)
            if (latLng != null) {
                latLongString = AppUtils.formatLatLng(latLng.latitude, latLng.longitute)
            }
        }
    }

    /**
     * The page callbacks forward progress to the presenter and restore the header. The result
     * callback clears isSchoolAdded on the tapped item, stamps the searchType current at the time
     * of the tap, and passes it to onMatchFound.
     */
    private fun setupSchoolAdapter() {
        val pageNavigationListener = object : PageNavigationListener {
            override fun onPageStarted() {
                (presenter3 as SchoolSearchPresenter).onSearchDone()
            }

            override fun onPageSelected(position: Int) {
                showHeaderViews()
                OnboardingStepFragment.hideKeyboard(activity)
                (presenter3 as SchoolSearchPresenter).onProgressChanged(position)
            }

        }

        val resultCallback = object : ResultCallback<LocationResults> {
            override fun onResult(selected: LocationResults) {
                selected.isSchoolAdded = false
                selected.selectedSearchType = this@SchoolSearchFragment.searchType
                (presenter3 as SchoolSearchPresenter).onMatchFound(selected)
            }
        }
        schoolsAdapter = SchoolsAdapter(pageNavigationListener, this, resultCallback
                , ResourcesProvider(context!!), false)
        schoolsRecycler.layoutManager = LinearLayoutManager(context)
        schoolsRecycler.adapter = schoolsAdapter
        // The initial list is handed over through the RecyclerView's message queue, after the
        // layout manager and adapter are set.
        schoolsRecycler.post { schoolsAdapter?.setLocations(schoolsList) }
    }

    private fun bindTitles(schoolDataWrapper: SchoolDataWrapper) {
        page_title_school.setText(schoolDataWrapper.titleQuestion)
        selection_text_school.visibility = View.VISIBLE
        selection_text_school.text = schoolDataWrapper.zeroCaseMessage
        selection_text_school.textSize = 14f
        selection_text_school.isAllCaps = false
    }

    /**
     * Screen tracking fires only when the page becomes visible and the fragment is attached, since
     * it needs the application object.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && activity != null) {
            (activity!!.application as BaseApplication).setCurrentScreen("set_school")
            (activity!!.application as BaseApplication).trackScreenView("set_school")
        }
    }

    /**
     * Wires the network service into one repository shared by three use cases. remoteResource and
     * locationRepository are kept as fields because onStart and onStop connect and disconnect the
     * locator. This needs arguments, a context and an OnboardingActivityOld host, or the casts and
     * !! throw.
     */
    fun createPresenter(): SchoolSearchPresenter {
        val viewModel = arguments!!.getParcelable<SchoolDataWrapper>("view_model")

        val preferenceHelper = PreferenceDataHelper.getInstance(context)
        val retrofit = ApiClient.getClient(context, preferenceHelper)

        // The country code is read once here, so later changes on the activity do not reach this
        // presenter.
        val isoCode = (activity as OnboardingActivityOld).countryCode
        remoteResource = ApiClient.createService(OnboardingRemoteResource::class.java, retrofit)

        locationRepository = DeviceLocator(GoogleApiClient.Builder(context!!),
                remoteResource, Geocoder(context, Locale.getDefault()))
        val schoolRepository = SchoolRepositoryImpl(remoteResource!!)
        val locationUseCase = LocationUseCase(schoolRepository)
        val schoolLocationUseCase = SchoolLocationUseCase(schoolRepository)
        val submitOnboardingUseCase = SubmitOnboardingUseCase(schoolRepository)
        return SchoolSearchPresenter(viewModel, remoteResource!!, locationRepository!!
                , isoCode, locationUseCase, schoolLocationUseCase, submitOnboardingUseCase)
    }

    override fun onStart() {
        super.onStart()
        // Until a presenter has been created, the field is null and the safe call skips
        // connecting.
        locationRepository?.connect()
    }

    override fun onStop() {
        super.onStop()
        locationRepository?.disconnect()
    }

    /**
     * Configures the search bar for single-line input with a search key, puts the host buttons
     * into their starting state, and only then attaches the listeners that drive searching.
     */
    override fun onDetach2() {
        val data = arguments!!.getParcelable<SchoolDataWrapper>("view_model")
        search_bar_school.imeOptions = EditorInfo.IME_ACTION_SEARCH
        search_bar_school.maxLines = 1
        (activity as OnboardingActivityOld).showDefaultLayout()
        (activity as OnboardingActivityOld).enablePreviousButton()
        (activity as OnboardingActivityOld).disableNextButtons()
        setupSearchBarListeners()
    }

    private fun setupSearchBarListeners() {
        // A focused search bar hides the header to make room for results. The isViewActive guard
        // ignores focus changes once the view is inactive.
        search_bar_school.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (isViewActive()) {
                if (hasFocus) {
                    hideHeaderViews()
                } else {
                    showHeaderViews()
                }
            }
        }

        // The search key does not start a search, because the text watcher already does that. It
        // only closes the keyboard, or warns that the text is empty. The action is consumed in
        // both cases.
        search_bar_school.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (search_bar_school.text.toString().trim { it <= ' ' }.length > 0) {
                    OnboardingStepFragment.hideKeyboard(activity)
                    showHeaderViews()
                } else
                    Toast.makeText(activity, resources.getString(R.string.validationn_school_name), Toast.LENGTH_LONG).show()

                return@OnEditorActionListener true
            }
            false
        })

        // Each touch listener returns false, so the touch still reaches the view's normal focus,
        // click or scroll handling.
        search_bar_school.setOnTouchListener { _, _ ->
            hideHeaderAndFocusSearch()
            false
        }
        search_layout_school.setOnTouchListener { _, _ ->
            hideHeaderAndFocusSearch()
            false
        }

        schoolsRecycler.setOnTouchListener { _, _ ->
            OnboardingStepFragment.hideKeyboard(activity)
            false
        }

        search_layout_school.setOnClickListener { hideHeaderAndFocusSearch() }

        // The event name shows whether a city is being chosen for the first time or edited. The
        // layout is disabled so repeated taps cannot open a second dialog, and onResume enables it
        // again.
        city_layout_school.setOnClickListener {
            if (searchType == "text_search") {
                UiEventTracker.trackTapWithDetails(activity, getPageName()
                        , "select_city", searchType)
            } else {
                UiEventTracker.trackTapWithDetails(activity, getPageName()
                        , "edit_city", searchType)
            }

            city_layout_school.isEnabled = false
            city_layout_school.isClickable = false
            showLocationDialog()
        }

        skip_school_details.setOnClickListener { skipSchoolSelection() }
        setupTextWatcher()
    }

    /**
     * A null match tells the presenter that the user left the step without choosing a school.
     */
    private fun skipSchoolSelection() {
        (presenter3 as SchoolSearchPresenter).onMatchFound(null)
        UiEventTracker.trackTapWithDetails(activity, getPageName()
                , "skip", AppUtils.getReferralSource(analyticsSource ?: ""))
    }

    private fun setupTextWatcher() {
        search_bar_school.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Characters up to ' ', meaning spaces and control characters, are trimmed. For
            // example, "  Oak" after "oak" sends nothing, and "Oakw" sends a new query. A query
            // reduced to nothing clears the results and the presenter's search state.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val currentSearchText = s.toString().trim { it <= ' ' }
                if (currentSearchText.isNotEmpty()) {
                    if (!currentSearchText.equals(searchText, ignoreCase = true)) {
                        searchText = s.toString().trim { it <= ' ' }
                        if (analyticsSource!!.contains("google_search")) {
                            startSearchLoading()
                            (presenter3 as SchoolSearchPresenter).search(s.toString().trim { it <= ' ' }, latLongString
                                    ?: "", cityName ?: "")
                        } else {
                            startSearchLoading()
                            (presenter3 as SchoolSearchPresenter).searchByText(s.toString().trim { it <= ' ' }, latLongJson
                                    ?: "", cityName ?: "")
                        }
                    }
                } else {
                    clearSearch()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    /**
     * The loader is shown first, then old results and the zero case are removed. The host's next
     * buttons are disabled until a new choice exists.
     */
    private fun startSearchLoading() {
        showResultsLoader()
        resetSearchResults()
    }

    private fun resetSearchResults() {
        hideLoading()
        schoolsList.clear()
        hideSchoolsList()
        hideZeroCase()
    }

    /**
     * Resetting searchText means that retyping the same query after a clear sends it again.
     */
    fun clearSearch() {
        searchText = ""
        hideResultsLoader()
        resetSearchResults()
        (presenter3 as SchoolSearchPresenter).clearSearch()
    }

    private fun hideHeaderAndFocusSearch() {
        hideHeaderViews()
        showKeyboard(activity, search_bar_school)
    }

    private fun showHeaderViews() {
        header_layout_school.visibility = View.VISIBLE
        selection_text_school.visibility = View.VISIBLE
    }

    private fun hideHeaderViews() {
        header_layout_school.visibility = View.GONE
        selection_text_school.visibility = View.GONE
    }

    /**
     * A non-empty query is logged when the page pauses. The null check covers the case where the
     * synthetic view is already gone.
     */
    override fun onPause() {
        super.onPause()

        if (activity != null) {
            OnboardingStepFragment.hideKeyboard(activity)

            if (search_bar_school != null && search_bar_school.text.toString().trim { it <= ' ' }.length > 0) {
                UiEventTracker.trackView(activity, getPageName(), "school_search_text"
                        , search_bar_school.text.toString().trim { it <= ' ' })
            }
        }
    }


    /**
     * When the permission comes from the dialog's "locate me" action, the dialog is closed,
     * because the GPS path takes over. The location settings check then runs in every case.
     */
    override fun onPermissionGranted(permission: String) {
        if (Manifest.permission.ACCESS_FINE_LOCATION == permission) {

            if (locationDialog != null && locationDialog?.getDialog() != null && locationDialog?.getDialog()!=null
                    && locationDialog?.getDialog()!!.isShowing) {
                UiEventTracker.trackTapWithDetails(context, "search_city"
                        , "locate_me", "permission_true")
                locationDialog?.dismissAllowingStateLoss()
            }
            checkLocationSettings(context)
            UiEventTracker.trackTap(context, getPageName()
                    , "onboarding_request_location_permission_granted", "")
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // The helper reads the grant results and calls onPermissionGranted, onPermissionDenied or
        // onShowRationale on this class.
        permissionHelper?.onPermissionResult(requestCode, permissions, grantResults)
    }

    /**
     * A denial is only logged, plus a second event when the city dialog is showing. The dialog
     * stays open so a city can still be picked by hand.
     */
    override fun onPermissionDenied(permission: String) {
        UiEventTracker.trackTap(context, getPageName()
                , "onboarding_request_location_permission_denied", "")
        if (locationDialog != null && locationDialog?.getDialog() != null && locationDialog?.getDialog()!!.isShowing) {
            UiEventTracker.trackTapWithDetails(context, "search_city"
                    , "locate_me", "permission_false")
        }
    }



    override fun showLoading() {
        if (activity != null)
            (activity as OnboardingActivityOld).enableNextButtons()

    }

    override fun hideLoading() {
        if (activity != null) {
            (activity as OnboardingActivityOld).disableNextButtons()
        }
    }

    /**
     * The host must implement PageView, otherwise the cast throws.
     */
    override fun showMatch(match: Match) {
        if (activity != null) {
            UiEventTracker.trackTapWithDetails(activity, getPageName(), "next",
                    AppUtils.getReferralSource(analyticsSource ?: ""))
            (activity as PageView).showMatch(match)
        }
    }

    override fun onNextClicked() {
        super.onNextClicked()
        // The school the adapter marked as added is removed once Next is pressed.
        schoolsAdapter?.removeAddedSchool()
    }

    /**
     * The data must be a SchoolDataWrapper, or the cast throws before the presenter binds its
     * call-to-action texts.
     */
    override fun onDataLoaded(dataWrapper: DataWrapper<*>?, selections: HashMap<String, Any>?) {
        super.onDataLoaded(dataWrapper, selections)
        (presenter3 as SchoolSearchPresenter).bindCtas(dataWrapper as SchoolDataWrapper)
        (activity as OnboardingActivityOld).showDefaultLayout()
    }

    /**
     * The synthetic view reference is null while the fragment has no view, so the visibility
     * changes are guarded.
     */
    fun showResultsLoader() {
        if (schoolResultsLoader != null) {
            schoolResultsLoader.visibility = View.VISIBLE
        }
    }

    fun hideResultsLoader() {
        if (schoolResultsLoader != null) {
            schoolResultsLoader.visibility = View.GONE
        }
    }

    /**
     * The zero case shows the no-results text together with the skip button, which leads to
     * skipSchoolSelection.
     */
    fun showZeroCase() {
        hideLoading()

        if (zerocase_text_header != null) {
            zerocase_text_header.visibility = View.VISIBLE
        }
        if (zerocase_text_msg != null) {
            zerocase_text_msg.visibility = View.VISIBLE
        }
        if (skip_school_details != null) {
            skip_school_details.visibility = View.VISIBLE
        }
    }

    fun hideZeroCase() {
        if (zerocase_text_header != null) {
            zerocase_text_header.visibility = View.GONE
        }
        if (zerocase_text_msg != null) {
            zerocase_text_msg.visibility = View.GONE
        }
        if (skip_school_details != null) {
            skip_school_details.visibility = View.GONE
        }
    }

    override fun showError(message: String) {
        if (activity != null) {
            (activity as OnboardingActivityOld).showDialog(message)
        }
    }

    override fun showMessage(message: String) {
        if (activity != null) {
            (activity as OnboardingActivityOld).setPreviousButtonText(message)
        }
    }

    /**
     * A device fix with coordinates overwrites only the location fields the place supplies. A
     * missing place or missing latLng clears both location strings. searchType becomes
     * "gps_search" in every case, and the header shows whatever cityName now holds.
     */
    override fun showPlace(place: Place?) {
        if (place != null && place.latLng != null) {
            selectedLatLng = place.latLng
            if (place.latLong != null)
                latLongJson = place.latLong
            if (place.latLongString != null)
                latLongString = place.latLongString
        } else {
            latLongString = null
            latLongJson = null
        }
        if (place != null && place.city != null) {
            cityName = place.cityName
        }

        searchType = "gps_search"
        updateCityHeader(resources.getColor(R.color.dark_orange), cityName, true,
                getString(R.string.edit_str_caps))
    }

    override fun onNotified() {
        skipSchoolSelection()
    }

    fun hideSchoolsList() {
        if (layoutList_school != null) {
            layoutList_school.visibility = View.GONE
        }
    }

    fun showSchoolsList() {
        if (layoutList_school != null) {
            layoutList_school.visibility = View.VISIBLE
        }
    }

    /**
     * The helper answers through onPermissionGranted, onPermissionDenied or onShowRationale.
     */
    private fun requestLocationPermission() {
        UiEventTracker.trackTap(activity, getPageName()
                , "onboarding_request_location_permission", "")

        // 1002 is the request code used for the location permission
        permissionHelper?.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, 1002)
    }

    /**
     * A short-lived GoogleApiClient is built just for this check and disconnected inside the
     * callback. It asks for high accuracy with a 10000 ms interval and a 5000 ms fastest interval.
     * setAlwaysShow makes the system dialog appear whenever settings need changing.
     */
    private fun checkLocationSettings(context: Context?) {
        val googleApiClient = GoogleApiClient.Builder(context!!)
                .addApi(LocationServices.API)
                .build()

        googleApiClient.connect()

        val locationRequest = LocationRequest.create()
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        locationRequest.setInterval(10000L)
        locationRequest.setFastestInterval(5000)

        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        builder.setAlwaysShow(true)

        UiEventTracker.trackView(activity, "onboarding_request_location_on", "")
        // Only SUCCESS and RESOLUTION_REQUIRED are handled. Any other status code ends the flow
        // with only the disconnect.
        val result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build())
        result.setResultCallback { result ->
            googleApiClient.disconnect()
            val status = result.status
            when (status.statusCode) {
                LocationSettingsStatusCodes.SUCCESS -> {
                    // All location settings are satisfied.
                    if (permissionHelper!!.hasPermission(this.context!!, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        // The permission is checked again because it may have changed while the
                        // check was pending.
                        detectLocation()
                    }
                }
                // The user's answer arrives in onActivityResult under locationRequestCode. A
                // failure to launch the dialog leaves the header as it was.
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED ->
                    // Location settings are not satisfied, but this can be fixed
                    // by showing the user a dialog.
                    try {
                        // The result is handled in onActivityResult().
                        status.startResolutionForResult(activity, locationRequestCode)
                    } catch (e: IntentSender.SendIntentException) {
                        // Ignore the error.
                    }
            }
        }
    }

    /**
     * The header first shows the detecting text with the indicator instead of the edit label. The
     * real request waits 5000 ms on page_title_school's queue.
     */
    fun detectLocation() {
        updateCityHeader(resources.getColor(R.color.dark_orange), getString(R.string.detect_location), false, "")
        if (isViewActive()) {
            if (page_title_school != null) {
                page_title_school.postDelayed({
                    // Activity and permission are checked again because the fragment may have been
                    // detached, or the permission revoked, during the delay.
                    if (activity != null && permissionHelper!!.hasPermission(activity!!, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        (presenter3 as SchoolSearchPresenter).requestLocationUpdates()
                    }
                }, 5000)
            }
        }
    }

    /**
     * For the settings dialog, RESULT_OK starts detection and RESULT_CANCELED is only logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1002) {
            permissionHelper?.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, 1002)
        } else if (requestCode == locationRequestCode) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    UiEventTracker.trackTap(context, getPageName()
                            , "onboarding_request_location_on_granted", "")

                    detectLocation()
                }

                Activity.RESULT_CANCELED -> {
                    UiEventTracker.trackTap(context, getPageName()
                            , "onboarding_request_location_on_denied", "")
                }
            }

        }
    }

    /**
     * The dialog cannot be cancelled and offers only the settings button, so leaving it means
     * opening the app's settings page.
     */
    override fun onShowRationale(permission: String) {
        val builder = AlertDialog.Builder(context!!)
        builder.setCancelable(false)
        builder.setTitle(getString(R.string.enable_location_permission))
        builder.setMessage(R.string.location_permission_message)
        builder.setPositiveButton(getString(R.string.open_settings)
        ) { dialog, which -> openAppSettings() }
        val dialog = builder.create()
        dialog.show()
    }

    private fun openAppSettings() {
        val i = Intent()
        i.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The package-scheme URI points the details screen at this app.
        i.data = Uri.fromParts("package", activity!!.packageName, null)
        startActivity(i)
    }

    override fun onDestroyView() {
        disposables.dispose()
        super.onDestroyView()
    }

    /**
     * A fresh dialog is created for each tap and shown through the child fragment manager. This
     * class is registered as its listener, so a chosen city comes back through onCitySelected.
     */
    private fun showLocationDialog() {
        val fragmentTransaction = childFragmentManager.beginTransaction()
        val args = Bundle()
        locationDialog = CitySearchDialog.newInstance(args)
        locationDialog?.getDialog()?.setCanceledOnTouchOutside(true)
        locationDialog?.setCitySelectionListener(this)
        locationDialog?.show(fragmentTransaction, CitySearchDialog::class.java.simpleName)
    }

    /**
     * Places without a name are ignored. Otherwise the stored coordinates are dropped, the header
     * switches to the city, and the query and results are cleared so the next query searches in
     * the new city.
     */
    override fun onCitySelected(place: Place) {
        if (place != null && !StringUtils.isEmpty(place.name)) {
            latLongString = null
            latLongJson = null
            cityName = place.name
            searchType = "google_search"
            updateCityHeader(resources.getColor(R.color.dark_orange), cityName, true,
                    getString(R.string.edit_str_caps))

            (presenter3 as SchoolSearchPresenter).clearSearch()
            clearSearch()
            // Once the text watcher is attached, setting empty text fires it, and it calls
            // clearSearch again.
            search_bar_school.setText("")

            (activity as OnboardingActivityOld).onPlaceSelected(place)
        }
    }

    /**
     * Returns before tracking or any view update when the view is inactive. With isHeaderChanged
     * true the edit label is shown; with false the progress indicator is shown instead.
     */
    private fun updateCityHeader(color: Int, cityName: String?, isHeaderChanged: Boolean, editText: String) {
        if (!isViewActive()) return

        UiEventTracker.trackViewWithDetails(activity, getPageName(), "", searchType)
        city_layout_school.setBackgroundColor(color)
        cityHeader_school.text = cityName
        edit_city_school.text = editText
        if (isHeaderChanged) {
            Indicator_school.visibility = View.GONE
            edit_city_school.visibility = View.VISIBLE
        } else {
            edit_city_school.visibility = View.GONE
            Indicator_school.visibility = View.VISIBLE
        }
    }

    override fun getCountryCode(): String {
        // Returns an empty string when the host is not an OnboardingActivityOld.
        return (activity as? OnboardingActivityOld)?.countryCode ?: ""
    }

    override fun openLocationFinder() {
        requestLocationPermission()
    }

    /**
     * Enables the city layout again after it was disabled on tap. onComplete also calls this
     * method to do the same.
     */
    override fun onResume() {
        super.onResume()
        if (isAdded && activity != null) {
            activity?.let { AppUtils.hideKeyboard(it, search_bar_school) }
            city_layout_school.isEnabled = true
            city_layout_school.isClickable = true
        }
    }

    /**
     * Each time the step becomes active, values the activity may have gained since creation are
     * picked up.
     */
    override fun onActivate() {
        refreshCityHeader()

        val onboardingActivity = activity as OnboardingActivityOld
        UiEventTracker.trackViewWithDetails(activity, getPageName(), ""
                , AppUtils.getReferralSource(onboardingActivity.signupName))
    }

    /**
     * Results that arrive after the search bar has been emptied only clear the list, so a late
     * response cannot refill a cleared search. With text present, 3 results show the list, and 0
     * results show the zero case and the skip button.
     */
    override fun showLocationResults(schoolsList: ArrayList<LocationResults>) {
        this.schoolsList.clear()
        hideResultsLoader()
        hideLoading()
        val currentSearchText = search_bar_school?.text.toString().trim { it <= ' ' }
        if (currentSearchText.isNotEmpty()) {
            if (schoolsList.size > 0) {
                this.schoolsList.addAll(schoolsList)
                showSchoolsList()
                schoolsRecycler.post { schoolsAdapter?.notifyDataSetChanged() }
                hideZeroCase()
            } else {
                hideSchoolsList()
                showZeroCase()
            }
        }
    }

    override fun onComplete() {
        onResume()
    }

    /**
     * Resets the header to "choose city", then lets refreshCityHeader apply any activity-supplied
     * location.
     */
    override fun showEmptyState() {
        updateCityHeader(resources.getColor(R.color.pink_orange),
                getString(R.string.choose_city), true, getString(R.string.set_city))
        refreshCityHeader()
    }

    override fun getPageName(): String {
        return "search_school"
    }

    override fun getScreenName(): String {
        return "viewed_set_school"
    }

    companion object {

        /**
         * Stores the view model under "view_model", the key that onViewCreated and createPresenter
         * read.
         */
        @JvmStatic
        fun newInstance(viewModel: SchoolDataWrapper): SchoolSearchFragment {
            val args = Bundle()
            args.putParcelable("view_model", viewModel)
            val fragment = SchoolSearchFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
