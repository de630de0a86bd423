/*
 * Runs a full-screen dialog where the user searches for either a school or a city and hands the
 * choice back to the caller. The mode comes from the "show_add_school" argument, which is stored
 * in the activity-scoped view model and read back through isLoadingFlag(). onViewCreated fills the
 * view model from the arguments, then sets the list adapter and LiveData observers for that mode
 * and binds the inputs. Typed text is debounced into performSearch, which asks the view model for
 * schools or places; the observers then switch between loader, result list and empty state. In
 * city mode a locate-me row runs permission, then location settings, then fetchCurrentLocation; a
 * pick notifies the listeners and dismisses the dialog.
 */
package drarorex.library.app.school.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.gson.Gson
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.editorActionEvents
import com.jakewharton.rxbinding3.widget.textChangeEvents
import com.pnikosis.materialishprogress.ProgressWheel
import com.tbruyelle.rxpermissions2.RxPermissions
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import drarorex.library.BaseApplication
import drarorex.library.R
import drarorex.library.TextView.EditTextViewPlus
import drarorex.library.TextView.TextViewPlus
import drarorex.library.analytics.UiEventTracker
import drarorex.library.app.formatting.reObserve
import drarorex.library.app.onboarding.ui.adapters.PlaceAutocompleteAdapter
import drarorex.library.app.school.presenter.SchoolSearchViewModel
import drarorex.library.navigation.Schedulers
import drarorex.library.onboarding.adapters.SchoolsAdapter
import drarorex.library.onboarding.listeners.PageNavigationListener
import drarorex.library.onboarding.listeners.ResultCallback
import drarorex.library.onboarding.listeners.SimpleListener
import drarorex.library.onboarding.models.LocationResults
import drarorex.library.onboarding.models.Place
import drarorex.library.ui.base.BaseViewModel
import drarorex.library.ui.base.ViewModelDialogFragment
import drarorex.library.utils.AppUtils
import drarorex.library.utils.ResourcesProvider
import drarorex.library.utils.StringUtils
import drarorex.library.utils.animation.remove
import drarorex.library.utils.animation.show
import drarorex.library.utils.animation.showToast

class SchoolSearchFragment : ViewModelDialogFragment<SchoolSearchViewModel>(), ResultCallback<LocationResults>,
    PageNavigationListener, SimpleListener {

    /**
     * getViewModel uses this factory with the host activity as scope, so every fragment of the
     * same activity that asks for SchoolSearchViewModel gets this same instance and its state.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var schedulers: Schedulers

    @Inject
    lateinit var resourceProvider: ResourcesProvider

    @Inject
    lateinit var gson: Gson

    /**
     * Set in onViewCreated. It must be set before requestLocationPermission or the settings
     * callback read it, or Kotlin throws for an uninitialized lateinit.
     */
    lateinit var rxPermissions: RxPermissions
    private var schoolsAdapter: SchoolsAdapter? = null
    private var placesAdapter: PlaceAutocompleteAdapter? = null
    /**
     * stateName, latLng, searchRegion and userCity are copied from the view model (latLng can also
     * come from the arguments) in onViewCreated and only passed on in searchSchool.
     */
    private var stateName: String? = null
    private var latLng: String? = null
    private var searchRegion: String? = null
    private var userCity: String? = null
    /**
     * Last non-blank text that was searched. The text pipeline drops input equal to it, and
     * performSearch logs the analytics tap only while it is empty. resetSearch sets it back to
     * null.
     */
    private var query: String? = null
    /**
     * isLocationRequestCode matches this value in onActivityResult, to spot the result of the
     * location-settings dialog started in requestLocationSettings.
     */
    private val requestCode = 10323
    /**
     * Replaced by the user's provider when that is non-empty, then stored through
     * viewModel.setQuery. searchSchool later compares getQuery() with "google_search" to choose
     * the search call.
     */
    private var searchProvider = "drarorex_school_search"
    /**
     * Set through setSelectedSchoolListener. onResult tells it about a picked school before
     * dismissing; while it is null, only the view model is updated.
     */
    private var selectedSchoolListener: ResultCallback<LocationResults>? = null

    companion object Factory {
        /**
         * Arguments read later: "show_add_school", "state", "user_city", "LatLng" and "hint".
         */
        fun newInstance(bundle: Bundle): SchoolSearchFragment {
            val fragment = SchoolSearchFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * handleSchoolPicked calls this only when the target fragment implements it; any other target
     * fragment gets no callback.
     */
    interface PlaceSelectionListener {
        fun onPlaceSelected(place: Place)
    }

    /**
     * Hands the base class the activity-scoped instance from getViewModel, not a fragment-scoped
     * one.
     */
    override fun createViewModel(): SchoolSearchViewModel = getViewModel()
    override fun getDialogHeight() = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getDialogWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun onPageStarted() {

    }

    /**
     * activity!! throws if the fragment is not attached, so call this only while attached.
     */
    fun getViewModel(): SchoolSearchViewModel =
        ViewModelProviders.of(activity!!, viewModelFactory).get(SchoolSearchViewModel::class.java)

    override fun getBackgroundRes(): Int = R.color.transparent

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View? {
        super.onCreateView(inflater, parent, state)
        return inflater.inflate(R.layout.fragment_search_school, parent, false)
    }

    /**
     * Clears details on attach and on detach, so a detail left in the shared view model by an
     * earlier dialog is not delivered to observeSchoolAdded. The safe call skips the clear when
     * currentViewModel is null.
     */
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        currentViewModel?.clearDetails()
    }

    override fun onDetach() {
        super.onDetach()
        currentViewModel?.clearDetails()
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        val viewModel = currentViewModel
        // Uses the argument when the key exists and falls back to the view model's current flag
        // when it does not. Without arguments the result is null, which takes the city branch.
        val searchSchool = arguments?.getBoolean("show_add_school", viewModel.isLoadingFlag())
        rxPermissions = RxPermissions(activity!!)

        // School mode. Only non-empty state and city arguments are written, so values already in
        // the view model are kept when the arguments lack them.
        if (searchSchool == true) {
            viewModel.setLoadingFlag(true)
            viewModel.setLoading(true)

            val state = arguments?.getString("state")
            val city = arguments?.getString("user_city")
            if (!StringUtils.isEmpty(state)) {
                viewModel.setState(state)
            }
            if (!StringUtils.isEmpty(city)) {
                viewModel.setDefaultCity(city)
            }
        } else {
            // City mode shows the locate-me row. Its clicks are throttled to one per 3000 ms, so
            // taps repeated within three seconds start only one permission request.
            viewModel.setLoadingFlag(false)
            viewModel.setLoading(false)
            requireView().findViewById<LinearLayout>(R.id.layout_search_city_locate_me).setVisibility(View.VISIBLE)

            val disposable = requireView().findViewById<LinearLayout>(R.id.layout_search_city_locate_me).clicks()
                    .filter { isViewAttached() }
                    .throttleFirst(3000L, TimeUnit.MILLISECONDS)
                    .subscribe({
                        requestLocationPermission()
                        UiEventTracker.trackTapWithDetails(activity!!, getSearchSource(), "locate_me", "new_flow")
                    }, {
                    })

            // If getDisposables() returns null, the subscription is not tracked.
            getDisposables()?.add(disposable)
        }

        requireView().findViewById<ConstraintLayout>(R.id.root_layout_school).background = null
        requireView().findViewById<ConstraintLayout>(R.id.root_layout_school).setBackgroundColor(resources.getColor(R.color.white))
        requireView().findViewById<LinearLayout>(R.id.layout_search).background = resources.getDrawable(R.drawable.shape_rect_rounded_grey_border)
        requireView().findViewById<AppCompatImageView>(R.id.back_iv).setImageResource(R.drawable.ic_back_arrow_grey)
        requireView().findViewById<TextViewPlus>(R.id.tv_search_school_title).setTextColor(resources.getColor(R.color.black))
        requireView().findViewById<EditTextViewPlus>(R.id.edt_school_search).imeOptions = EditorInfo.IME_ACTION_SEARCH
        requireView().findViewById<EditTextViewPlus>(R.id.edt_school_search).maxLines = 1
        // The list starts hidden and appears only once a non-empty result arrives.
        hideResultsList()

        val user = (activity?.applicationContext as? BaseApplication)?.getUser()
        if (!(StringUtils.isEmpty(user?.getSchoolSearchProvider())))
            searchProvider = user?.getSchoolSearchProvider() ?: "drarorex_school_search"
        // Runs even when the user has no provider, so the view model always holds either the
        // default or the user's value.
        viewModel.setQuery(searchProvider)

        stateName = viewModel.getCityName()
        userCity = viewModel.getState()
        // Prefers the view model's region and falls back to the "LatLng" argument.
        latLng = viewModel.getRegion() ?: arguments?.getString("LatLng")
        searchRegion = viewModel.getPendingSearch()

        // Runs before the observers below are registered. A LiveData observer gets the current
        // value as soon as it is active, so anything left here would be shown at once.
        viewModel.clearPlaces()
        viewModel.clearSchools()
        viewModel.clearDetails()

        // School mode observes only school results. City mode also observes the picked detail,
        // progress and error messages.
        if (viewModel.isLoadingFlag()) {
            requireView().findViewById<TextViewPlus>(R.id.tv_search_school_title).setText(resources.getString(R.string.search_your_school))
            requireView().findViewById<EditTextViewPlus>(R.id.edt_school_search).setHint(resources.getString(R.string.school_searchbar_hint))
            setupSchoolsList()
            observeSchoolResults()
        } else {
            requireView().findViewById<TextViewPlus>(R.id.tv_search_school_title).setText(resources.getString(R.string.select_your_city))
            requireView().findViewById<EditTextViewPlus>(R.id.edt_school_search).setHint(resources.getString(R.string.city_search_bar_hint))
            setupPlacesList()
            observeCityPlaces()
            observeSchoolAdded()
            observeProgress()
            observeToastMessages()
        }

        // Runs after the mode-specific hint, so a "hint" argument always wins.
        arguments?.getString("hint")?.let {
            requireView().findViewById<EditTextViewPlus>(R.id.edt_school_search).setHint(it)
        }

        bindSearchInputs()

        // Shows the keyboard after 500 ms. The view is looked up again inside the runnable because
        // it may be gone by then, and the safe calls then pass null.
        requireView().findViewById<EditTextViewPlus?>(R.id.edt_school_search)?.postDelayed(Runnable {
            activity?.let { AppUtils.showKeyboard(it, getView()?.findViewById<EditTextViewPlus>(R.id.edt_school_search)) }
        }, 500L)
    }

    /**
     * Every emission hides the keyboard first; true then shows the spinner and false hides it.
     * Null emissions are ignored.
     */
    private fun observeProgress() {
        currentViewModel.getLoadingLiveData().observe(this, Observer { show ->
            show?.let { isShowing ->
                activity?.let {
                    AppUtils.hideKeyboard(it, requireView().findViewById(R.id.edt_school_search))
                }
                if (isShowing) {
                    showProgress()
                } else {
                    hideProgress()
                }
            }
        })
    }

    /**
     * requireView() throws if the view is already destroyed.
     */
    fun showProgress() {
        requireView().findViewById<ProgressWheel>(R.id.progress_search_school_onboarding).visibility = View.VISIBLE
        requireView().findViewById<ProgressWheel>(R.id.progress_search_school_onboarding).spin()
    }

    fun hideProgress() {
        requireView().findViewById<ProgressWheel>(R.id.progress_search_school_onboarding).visibility = View.GONE
    }

    /**
     * Clears the error after showing it, so the same message is not shown again when the observer
     * becomes active again.
     */
    private fun observeToastMessages() {
        currentViewModel.getErrorLiveData()?.observe(this, Observer { error ->
            error?.let {
                activity?.let { showToast(it, error) }
                currentViewModel.clearError()
            }
        })
    }

    /**
     * The let only hides the keyboard. The permission request in also runs even when activity is
     * null.
     */
    private fun requestLocationPermission() = activity?.let {
        AppUtils.hideKeyboard(it, requireView().findViewById(R.id.edt_school_search))

    }.also {
        // requestEach emits one result per permission requested, here one. Granted goes on to the
        // settings check; denied or failed shows a toast.
        rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION).subscribe({
            when {
                it.granted -> requestLocationSettings()
                else -> showToast(activity!!, "Please provide location permission!")
            }
        }, {
            it.printStackTrace()
            showToast(activity!!, "Something went wrong while trying to fetch location")
        })
    }

    /**
     * Checks the device location settings asynchronously for a high-accuracy request (10 s
     * interval, 5 s fastest). The result comes through the callback below, not as a return value.
     */
    protected fun requestLocationSettings() {
        if (!isViewAttached()) return

        var googleApiClient = GoogleApiClient.Builder(context!!)
            .addApi(LocationServices.API).build()

        googleApiClient.connect()

        val mLocationRequest = LocationRequest.create()
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        mLocationRequest.setInterval(10000L)
        mLocationRequest.setFastestInterval(5000)

        val builder = LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest)
        builder.setAlwaysShow(true)

        UiEventTracker.trackView(activity, "onboarding_request_location_on", "")

        val result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build())
        result.setResultCallback(object : com.google.android.gms.common.api.ResultCallback<LocationSettingsResult> {

            override fun onResult(result: LocationSettingsResult) {
                // Disconnects first, so the client is released even when the checks below return
                // early.
                googleApiClient.disconnect()
                if (!isViewAttached()) return;
                // Stops before any UI work once the fragment's state has been saved.
                if (isStateSaved()) return;

                val status = result.status
                when (status?.statusCode) {
                    // Settings are fine, but the location is fetched only if the permission is
                    // still granted. Status codes other than the two handled here are ignored.
                    LocationSettingsStatusCodes.SUCCESS -> {
                        // All location settings are satisfied. The client can initialize location
                        // requests here.
                        if (rxPermissions?.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) == true)
                            currentViewModel.fetchCurrentLocation()
                    }
                    // Location settings are not satisfied, but this can be fixed
                    // by showing the user a dialog.
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                        // Starts the system dialog 400 ms later with requestCode. Its answer is
                        // handled in onActivityResult.
                        view?.postDelayed(Runnable {
                            status.startResolutionForResult(activity, requestCode)
                        }, 400L)
                    } catch (e: IntentSender.SendIntentException) {
                        // Ignore the error.
                    }
                }
            }
        })

    }

    /**
     * RESULT_OK shows the loader and fetches the location after 2000 ms. RESULT_CANCELED shows a
     * toast. Other result codes with this request code do nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode.isLocationRequestCode()) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    showResultsLoader()
                    view?.postDelayed(Runnable {
                        currentViewModel.fetchCurrentLocation()
                    }, 2000L)
                }
                Activity.RESULT_CANCELED -> activity?.let { showToast(it, "Please provide location permission!") }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Inside this extension, requestCode means the fragment's field, because Int has no such
     * member.
     */
    fun Int.isLocationRequestCode() = this == requestCode

    /**
     * Places and schools share the RecyclerView schools_rv. Only one adapter is set, depending on
     * the mode.
     */
    private fun setupPlacesList() {
        placesAdapter = PlaceAutocompleteAdapter(this, resourceProvider)
        requireView().findViewById<RecyclerView>(R.id.schools_rv).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.schools_rv).adapter = placesAdapter
    }

    private fun setupSchoolsList() {
        // Passes this fragment for three constructor parameters; it implements ResultCallback,
        // PageNavigationListener and SimpleListener.
        schoolsAdapter = SchoolsAdapter(this, this, this, resourceProvider, true)

        requireView().findViewById<RecyclerView>(R.id.schools_rv).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.schools_rv).adapter = schoolsAdapter
    }

    /**
     * The loader is hidden for every non-null result. The list or empty state changes only while
     * the field holds non-blank text, so results that arrive after the field was cleared stay
     * hidden. With "abc" typed, an empty list shows the empty state.
     */
    private fun observeSchoolResults() {
        currentViewModel.getSchoolsLiveData().reObserve(this, Observer<List<LocationResults>> {
            if (!isViewAttached()) return@Observer;

            it?.let {
                hideResultsLoader()

                val query = view?.findViewById<EditTextViewPlus>(R.id.edt_school_search)?.text.toString().trim()
                if (query.isNotEmpty()) {

                    when {
                        it.isNotEmpty() -> {
                            // hideNoResults removes the corner view and showResultsList shows it
                            // again. Kept in this order, the corner stays visible with the list.
                            hideNoResults()
                            schoolsAdapter?.setLocations(it)
                            showResultsList()
                        }
                        else -> {
                            hideResultsList()
                            showNoResults()
                        }
                    }
                }
            }
        })
    }

    /**
     * Uses safe calls, so it does nothing when the view is gone.
     */
    private fun showResultsLoader() {
        view?.findViewById<ProgressBar>(R.id.school_results_loader)?.visibility = View.VISIBLE
    }

    private fun hideResultsLoader() {
        view?.findViewById<ProgressBar>(R.id.school_results_loader)?.visibility = View.GONE
    }

    /**
     * The corner view and the list are hidden together and shown together.
     */
    private fun hideResultsList() {
        view?.findViewById<View>(R.id.view_corner_search_list)?.remove()
        view?.findViewById<RecyclerView>(R.id.schools_rv)?.visibility = View.GONE
    }

    private fun showResultsList() {
        view?.findViewById<View>(R.id.view_corner_search_list)?.show()
        view?.findViewById<RecyclerView>(R.id.schools_rv)?.visibility = View.VISIBLE
    }

    /**
     * City mode. A non-null detail is picked at once and then cleared, so it is not delivered
     * again when the observer becomes active again.
     */
    private fun observeSchoolAdded() {
        currentViewModel.getDetailsLiveData().reObserve(this, Observer {
            it?.let {
                handleSchoolPicked(it.place)
                currentViewModel.clearDetails()
            }
        })
    }

    /**
     * The adapter update is posted to the RecyclerView, so attachment is checked again inside the
     * runnable. An empty list shows the empty state.
     */
    private fun observeCityPlaces() {
        currentViewModel.getPlacesLiveData().reObserve(this, Observer<List<Place>> {
            if (!isViewAttached()) return@Observer
            it?.let { locations ->
                hideResultsLoader()
                requireView().findViewById<RecyclerView>(R.id.schools_rv).post(Runnable {
                    if (isViewAttached()) {
                        placesAdapter?.setPlaces(locations)

                        if (locations.isNotEmpty()) {
                            hideNoResults()
                            showResultsList()
                        } else {
                            hideResultsList()
                            showNoResults()
                        }
                    }
                })
            }
        })
    }

    /**
     * The search key only checks the input: non-blank text hides the keyboard and blank text shows
     * a toast. Searching itself is driven by the text-change stream further down.
     */
    private fun bindSearchInputs() {
        // Only the keyboard's search action is handled by the editor action stream
        requireView().findViewById<EditTextViewPlus>(R.id.edt_school_search)
                .editorActionEvents { it.actionId == EditorInfo.IME_ACTION_SEARCH }
                .filter { isViewAttached() }
                .map<Boolean> {
                    val query = requireView().findViewById<EditTextViewPlus>(R.id.edt_school_search).text.toString()
                    // The trim drops every character up to and including a space, so input such as
                    // "  \t" counts as empty and shows the validation toast.
                    return@map query.trim { it <= ' ' }.isNotEmpty()
                }
                .subscribe({
                    if (it) {
                        activity?.let {
                            AppUtils.hideKeyboard(it, requireView().findViewById(R.id.edt_school_search))
                        }
                    } else {
                        context?.let { showToast(it, getString(R.string.validationn_empty_search)) }
                    }
                }, {}).let { getDisposables()?.add(it) }

        // These touch listeners return false, so each touch still reaches the view's normal
        // handling after the keyboard is hidden.
        requireView().findViewById<ConstraintLayout>(R.id.layout_choose_school).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                hideKeyboard()
                return false
            }
        })

        requireView().findViewById<EditTextViewPlus>(R.id.edt_school_search).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                hideKeyboard()
                return false
            }
        })

        requireView().findViewById<RecyclerView>(R.id.schools_rv).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                activity?.let {
                    AppUtils.hideKeyboard(it, requireView().findViewById(R.id.edt_school_search))
                }
                return false
            }
        })

        // Back is throttled to one tap per 500 ms and dismisses without reporting a pick.
        requireView().findViewById<AppCompatImageView>(R.id.back_iv).clicks()
                .filter { isViewAttached() }
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe({
                    finishSelection()
                }, {
                }).let {
                    getDisposables()?.add(it)
                }

        requireView().findViewById<ConstraintLayout>(R.id.layout_choose_school).clicks().filter { isViewAttached() }
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe({
                    hideKeyboard()
                }, {}).let { getDisposables()?.add(it) }

        // skipInitialValue stops a search from firing on subscribe. Text equal to the last query,
        // ignoring case, is dropped, so "Delhi " after "delhi" does not search again. debounce
        // lets text through only after 500 ms with no new input.
        val searcher = requireView().findViewById<EditTextViewPlus>(R.id.edt_school_search).textChangeEvents().skipInitialValue()
                .filter { isViewAttached() }
                .map { it.text.toString().trim() }
                .filter { !(it.equals(query, true)) }
                .debounce(500L, TimeUnit.MILLISECONDS)

        // debounce emits on a background scheduler, so this switches to the main thread before
        // performSearch touches views.
        searcher
                .observeOn(schedulers.mainThread())
                .subscribe({ charsequence ->
                    performSearch(charsequence)
                }, { timber.log.Timber.e(it) }
                )
                .let {
                    getDisposables()?.add(it)
                }

        // Gives the field focus so typing starts at once, before the delayed keyboard call in
        // onViewCreated.
        requireView().findViewById<EditTextViewPlus>(R.id.edt_school_search).requestFocus()
    }

    /**
     * Null input is ignored and blank input resets the search. Non-blank input is stored, shows
     * the loader and hides the locate-me row with INVISIBLE, which keeps its space in the layout.
     * It then goes to the school or city search by isLoadingFlag().
     */
    private fun performSearch(text: String?) {
        text?.let { query ->
            if (query.isNotBlank()) {
                // Logs only the first search since the query was empty, not each keystroke.
                if (StringUtils.isEmpty(this.query))
                    UiEventTracker.trackTapWithDetails(activity!!, getSearchSource(), getSearchTypeLabel(), "new_flow")
                this.query = query
                showSearching()
                requireView().findViewById<LinearLayout>(R.id.layout_search_city_locate_me).visibility = View.INVISIBLE

                when {
                    currentViewModel.isLoadingFlag() -> searchSchool(query)
                    else -> searchCity(query)
                }
            } else {
                resetSearch()
            }
        }
    }

    private fun searchCity(query: String) {
        currentViewModel.searchPlaces(query, 5)
    }

    /**
     * The "google_search" provider searches with searchRegion. Any other provider uses the city
     * values, with nulls sent as empty strings.
     */
    private fun searchSchool(query: String) {
        when {
            currentViewModel.getQuery() == "google_search" -> {
                currentViewModel.searchSchools(query,
                    searchRegion ?: "",
                    stateName,
                    userCity
                )
            }
            else -> currentViewModel.searchSchoolsInCity(query,
                stateName ?: "",
                userCity ?: "",
                latLng ?: ""
            )
        }
    }

    /**
     * Clearing query makes the next non-blank text count as new, both for the duplicate filter and
     * for analytics. Requests still in flight are cancelled. The locate-me row comes back only
     * while the view model's isLoading() is false.
     */
    private fun resetSearch() {
        query = null
        hideResultsLoader()
        hideAllResults()
        currentViewModel.cancelRequests()

        if (!currentViewModel.isLoading())
            requireView().findViewById<LinearLayout>(R.id.layout_search_city_locate_me).visibility = View.VISIBLE
    }

    private fun hideAllResults() {
        hideResultsList()
        hideNoResults()
    }

    /**
     * Shows the loader and hides both the list and the empty state while a request runs.
     */
    private fun showSearching() {
        showResultsLoader()
        hideAllResults()
    }

    private fun hideKeyboard() {
        activity?.let {
            AppUtils.hideKeyboard(it, requireView().findViewById(R.id.edt_school_search))
        }
    }

    /**
     * requireView() here throws if the view is gone, unlike the safe calls used for the list.
     */
    private fun showNoResults() {
        view?.findViewById<View>(R.id.view_corner_search_list)?.show()
        requireView().findViewById<ConstraintLayout>(R.id.layout_no_results).visibility = View.VISIBLE
    }

    private fun hideNoResults() {
        view?.findViewById<View>(R.id.view_corner_search_list)?.remove()
        requireView().findViewById<ConstraintLayout>(R.id.layout_no_results).visibility = View.GONE
    }

    /**
     * Called for a picked school. A null item is ignored. The item is reset, stored in the view
     * model, passed to the listener, and then the dialog is dismissed.
     */
    override fun onResult(item: LocationResults?) {
        item?.let {
            it.setSchoolAdded(false)
            it.setSelectedSearchType("")
            currentViewModel.updateSelectedLocation(item)
            selectedSchoolListener?.onResult(item)
            finishSelection()
        }
    }

    /**
     * Clears focus and hides the keyboard before dismiss, while the field still exists.
     */
    private fun finishSelection() {
        view?.findViewById<EditTextViewPlus>(R.id.edt_school_search)?.clearFocus()
        if (activity != null)
            AppUtils.hideKeyboard(activity!!, view?.findViewById<EditTextViewPlus>(R.id.edt_school_search))
        dismiss()
    }

    /**
     * The position is not used. School mode removes the added school from the adapter. City mode
     * picks the adapter's selected place, and nothing happens when there is none.
     */
    override fun onPageSelected(position: Int) {
        view?.findViewById<EditTextViewPlus>(R.id.edt_school_search)?.clearFocus()
        if (activity != null)
            AppUtils.hideKeyboard(activity!!, view?.findViewById<EditTextViewPlus>(R.id.edt_school_search))

        when {
            currentViewModel.isLoadingFlag() -> schoolsAdapter?.removeAddedSchool()
            else -> handleSchoolPicked(placesAdapter?.selectedPlace)
        }
    }

    /**
     * A null place does nothing. Otherwise the place goes to the view model and to a target
     * fragment that implements PlaceSelectionListener, and then the dialog closes.
     */
    private fun handleSchoolPicked(place: Place?) {
        place?.let {
            currentViewModel.selectPlace(it)
            targetFragment?.let { fragment ->
                if (fragment is PlaceSelectionListener)
                    fragment.onPlaceSelected(it)
            }
            finishSelection()
        }
    }

    fun setSelectedSchoolListener(selectedSchoolListener: ResultCallback<LocationResults>) {
        this.selectedSchoolListener = selectedSchoolListener
    }

    override fun onNotified() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStop() {
        // Hides the keyboard before super.onStop() so it does not stay open after the dialog
        // stops.
        activity?.let { AppUtils.hideKeyboard(it, requireView().findViewById(R.id.edt_school_search)) }
        super.onStop()
    }

    /**
     * Analytics label chosen by isEnabled(), not by the isLoadingFlag() that picks the search
     * mode.
     */
    private fun getSearchSource() = when (currentViewModel.isEnabled()) {
        true -> "school_search"
        false -> "city_search"
    }

    /**
     * Label for the first-search tap in performSearch, chosen by isEnabled() like getSearchSource.
     */
    private fun getSearchTypeLabel() = when (currentViewModel.isEnabled()) {
        true -> "type_school_name"
        false -> "type_city_name"
    }
}
