/*
 * Screen for adding a school: the user gives a city, either by typing into a debounced place
 * search or by using the device location, and a school name. When saved, the entries come back as
 * a LocationResults object. The save button and place selection go to OnboardingLocationPresenter,
 * which calls back through the AddSchoolView methods here. validateInput and submitResults build
 * the result from the fields, the adapter's selected place, and the shared userCity and
 * selectedLatLng state. Setup order matters: onCreate builds autocompleteSource before
 * onViewCreated hands it to the adapter, and createPresenter creates locationDataSource for
 * onStart and onStop. The location button runs permission, then a settings check, then (after a
 * possible settings dialog) presenter.loadOnboardingData.
 */
package ixvirio.togyah.app.newDesign.school.fragments

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.places.AutocompleteFilter
import com.google.android.gms.location.places.Places
import com.google.android.gms.maps.model.LatLng
import com.pnikosis.materialishprogress.ProgressWheel

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude

import ixvirio.togyah.app.R
import ixvirio.togyah.app.newDesign.school.presenter.OnboardingLocationPresenter
import ixvirio.togyah.app.newDesign.school.view.AddSchoolView
import drarorex.library.analytics.UiEventTracker
import drarorex.library.auth.CountryManager
import drarorex.library.base.BaseFragment
import drarorex.library.data.network.ApiClient
import drarorex.library.data.preferences.PreferenceDataHelper
import drarorex.library.onboarding.adapters.CitySearchAdapter
import drarorex.library.onboarding.data.DeviceLocator
import drarorex.library.onboarding.data.OnboardingRemoteResource
import drarorex.library.onboarding.data.autocomplete.PlaceAutocompleter
import drarorex.library.onboarding.listeners.PageLoadListener
import drarorex.library.onboarding.listeners.ResultCallback
import drarorex.library.onboarding.models.LocationResults
import drarorex.library.onboarding.models.Place
import drarorex.library.utils.AppUtils
import drarorex.library.utils.PermissionCallback
import drarorex.library.utils.PermissionHelper
import drarorex.library.utils.ResourcesProvider
import drarorex.library.utils.StringUtils

import java.lang.ref.WeakReference
import java.util.Locale

/**
 * Acts as the presenter's AddSchoolView and as the PermissionCallback for its own
 * PermissionHelper.
 */
@EvdezoInclude
class AddSchoolFragment : BaseFragment<OnboardingLocationPresenter>(), AddSchoolView, PermissionCallback {

    /**
     * The known city. It comes from the "user_city" argument or from the last place passed to
     * showSelectedPlace. When no suggestion is picked, submitResults requires the typed city to
     * match it, ignoring case.
     */
    private var userCity: String? = null
    /**
     * Read from the "entered_school" argument and used only to prefill the school field.
     */
    private var enteredSchool: String? = null

    /**
     * Coordinates sent with the result when no adapter suggestion is used. They come from the
     * "LatLng" argument or a shown place that has coordinates, and can stay null.
     */
    private var selectedLatLng: LatLng? = null



    /**
     * Must be set through setResultListener before a submit, because submitResults dereferences it
     * with !!.
     */
    private var resultListener: ResultCallback<LocationResults>? = null

    /**
     * Built in onCreate; setupCityList dereferences it with !!, so it must exist before
     * onViewCreated.
     */
    private var autocompleteSource: PlaceAutocompleter? = null
    /**
     * Created in createPresenter and connected or disconnected in onStart and onStop.
     */
    private var locationDataSource: DeviceLocator? = null
    private var citiesAdapter: CitySearchAdapter? = null
    /**
     * Main-looper handler that runs the debounced CityFilterTask searches.
     */
    private var handler: Handler? = null

    private var permissionHelper: PermissionHelper? = null
    /**
     * Request code for the location-settings resolution dialog, matched again in onActivityResult.
     */
    private val locationRequestCode = 1099
    /**
     * The last scheduled search, kept so the next keystroke can cancel it before it runs.
     */
    private var pendingFilter: CityFilterTask? = null

    /**
     * Passed as the screen argument to every UiEventTracker.trackTap call in this class.
     */
    override fun getScreenName(): String
        = "school_profile_add_school"

    /**
     * Initialise the autocomplete source, which is used to get list of places matching
     * the provided search string constrained on country.
     */
    private fun initAutocompleteSource() {
        val countryDataHolder = CountryManager.getInstance(activity?.applicationContext)
        val ssc = countryDataHolder.selectedCountry
        // Throws if no country has been selected, because of the !!.
        val countryCode = ssc!!.getIsoCode()


        // Limits predictions to the selected country's ISO code; the type filter value is passed
        // through unchanged.
        val filter = AutocompleteFilter.Builder()
                .setTypeFilter(1005)
                .setCountry(countryCode)
                .build()

        // context!! throws if the fragment is not attached; it is attached during onCreate, where
        // this runs.
        val mGeoDataClient = Places.getGeoDataClient(context!!, null)

        autocompleteSource = PlaceAutocompleter(mGeoDataClient, null, filter)
    }

    /**
     * The autocomplete source is built first because setupCityList, run later from onViewCreated,
     * needs it. The permission helper holds the activity only through a WeakReference.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initAutocompleteSource()

        permissionHelper = PermissionHelper(WeakReference(activity), this, PreferenceDataHelper.getInstance(activity))
        handler = Handler(Looper.getMainLooper())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_add_school, container, false)
    }

    /**
     * setupCityList runs here rather than in onCreate because it looks views up through
     * requireView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCityList()
    }


    /**
     * Writes text into the search bar without starting a search. The watcher is removed before
     * setText and added back afterwards, so the new text does not schedule a CityFilterTask. The
     * cursor moves to the end, for example index 4 for "Pune".
     */
    private fun updateSearchBar(cityName: String) {

        requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.search_bar).removeTextChangedListener(searchWatcher)
        requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.search_bar).setText(cityName)
        requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.search_bar).setSelection(cityName.length)
        requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.search_bar).addTextChangedListener(searchWatcher)

    }

    private fun setupCityList() {

        // The city list becomes visible when the adapter starts a load and is hidden when a load
        // fails.
        val cityListener = object : PageLoadListener {

            override fun onLoadStarted() {
                showCityList()
            }

            // Error code -1 only hides the list. Any other code also hides the keyboard and puts
            // the given city into the search bar without searching again.
            override fun onLoadFailed(errorCode: Int, city: String) {

                if (errorCode != -1) {
                    hideKeyboard(activity)


                    updateSearchBar(city)
                }


                hideCityList()
            }
        }

        val citySelectListener = object : ResultCallback<Place> {

            // The picked suggestion goes to the presenter; this listener does not store it in the
            // fragment.
            override fun onResult(selected: Place) {
                (attachedPresenter as OnboardingLocationPresenter).onPlaceSelected(selected)
            }
        }
        // autocompleteSource!! relies on onCreate having run initAutocompleteSource.
        citiesAdapter = CitySearchAdapter(cityListener, citySelectListener, autocompleteSource!!, ResourcesProvider(activity))

        requireView().findViewById<RecyclerView>(R.id.citiesRV).setLayoutManager((LinearLayoutManager(activity)))
        requireView().findViewById<RecyclerView>(R.id.citiesRV).setAdapter(citiesAdapter)

        // Tapping the GPS icon hides the keyboard and starts the permission request.
        // disableLocationButton and enableLocationButton toggle whether this tap is accepted.
        requireView().findViewById<AppCompatImageView>(R.id.location_gps).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                hideKeyboard(activity)
                requestLocationPermission()
            }
        })
    }

    /**
     * Logs the tap and asks PermissionHelper for fine location with code 1002. The outcome arrives
     * through onPermissionGranted, onPermissionDenied or onShowRationale.
     */
    private fun requestLocationPermission() {
        UiEventTracker.trackTap(context, screenName, "add_school_location_permission_tapped", "")
        permissionHelper?.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, 1002)
    }

    /**
     * Checks the trimmed city first, then the trimmed school, and stops at the first blank one
     * with its own toast. For example, a city of "  " shows validation_city and the school is
     * never read. Only when both are non-blank does submitResults run.
     */
    override fun validateInput() {

        val city = requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.search_bar).getText().toString()

        if (StringUtils.isEmpty(city.trim())) {
            AppUtils.showToast(activity, resources.getString(R.string.validation_city))
        } else {

            val school = requireView().findViewById<EditText>(R.id.school).getText().toString()

            if (StringUtils.isEmpty(school.trim())) {
                AppUtils.showToast(activity, resources.getString(R.string.validation_school_name))
            } else {
                submitResults()
            }
        }
    }


    /**
     * Builds the result from one of two sources: the adapter's selected place, or the typed city
     * checked against userCity.
     */
    private fun submitResults() {
        val locationResults: LocationResults

        val selectedCity = citiesAdapter?.getSelectedPlace()

        // A selected place with a non-empty name wins. A place without a city name is sent by its
        // place id, one with a city name by its LatLng. In both cases the names sent are the
        // trimmed field texts, not the place's own name.
        if (selectedCity != null && !StringUtils.isEmpty(selectedCity.getName())) {
            val searchedCityName = requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.search_bar).getText().toString().trim()
            val searchedSchool = requireView().findViewById<EditText>(R.id.school).getText().toString().trim()

            if (StringUtils.isEmpty(selectedCity.getCityName())) {
                locationResults = LocationResults(searchedCityName, searchedSchool, selectedCity.getPlaceId())
            } else {
                locationResults = LocationResults(searchedCityName, searchedSchool, selectedCity.getLatLng())
            }
        } else {
            // No suggestion picked: the typed city has to match the known city
            if (!userCity.equals(requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.search_bar).getText().toString().trim(), ignoreCase =  true)) {
                AppUtils.showToast(activity, resources.getString(R.string.validation_valid_city))
                return
            }

            val searchedCityName = requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.search_bar).getText().toString().trim()
            val searchedSchool = requireView().findViewById<EditText>(R.id.school).getText().toString().trim()
            // selectedLatLng may be null here; it is passed on as is.
            locationResults = LocationResults(searchedCityName, searchedSchool, selectedLatLng)
        }

        // Throws if setResultListener was never called.
        resultListener!!.onResult(locationResults)
    }

    /**
     * The presenter and DeviceLocator share one OnboardingRemoteResource. The Geocoder uses the
     * device's default locale. locationDataSource is kept so the lifecycle methods can connect it.
     */
    override fun createPresenter(): OnboardingLocationPresenter {

        val client = ApiClient.getClient(context, PreferenceDataHelper.getInstance(context))
        val onboardingRemoteResource = ApiClient.createService(OnboardingRemoteResource::class.java, client)

        val apiClientBuilder = GoogleApiClient.Builder(context!!)

        val geocoder = Geocoder(context, Locale.getDefault())
        locationDataSource = DeviceLocator(apiClientBuilder, onboardingRemoteResource, geocoder)

        return OnboardingLocationPresenter(onboardingRemoteResource, locationDataSource)
    }

    fun setResultListener(listenerInstance: ResultCallback<LocationResults>) {
        this.resultListener = listenerInstance
    }

    /**
     * Reads the "user_city", "entered_school" and "LatLng" arguments. Without arguments, the
     * fields keep their current values. The save button logs the tap and hands control to the
     * presenter's onContinue.
     */
    override fun initViews() {



        val bundle = arguments

        if (null != bundle) {
            userCity = bundle.getString("user_city")
            enteredSchool = bundle.getString("entered_school")

            selectedLatLng = bundle.getParcelable("LatLng")
        }




        if (enteredSchool != null) {
            enteredSchool!!.trim().length
            requireView().findViewById<EditText>(R.id.school).setText(enteredSchool)
            requireView().findViewById<EditText>(R.id.school).setEnabled(true)
            requireView().findViewById<EditText>(R.id.school).setClickable(true)
        }


        if (userCity != null) {
            userCity!!.trim().length

            requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.search_bar).setText(userCity)

        }

        // Attached only after the city has been prefilled, so the initial setText does not
        // schedule a search.
        requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.search_bar).addTextChangedListener(searchWatcher)

        requireView().findViewById<Button>(R.id.btn_save).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                UiEventTracker.trackTap(activity, screenName, "save", "")
                (attachedPresenter as OnboardingLocationPresenter).onContinue()
            }
        })

    }

    /**
     * This and the view methods below check view first. Called before onCreateView or after
     * onDestroyView, they do nothing instead of throwing from requireView.
     */
    override fun disableLocationButton() {
        if (null != view) {
            // The cast assumes location_gps is an AppCompatImageView.
            if (null != requireView().findViewById<View>(R.id.location_gps)) {
                (requireView().findViewById<View>(R.id.location_gps) as AppCompatImageView).isClickable = false
            }
        }
    }

    override fun enableLocationButton() {
        if (null != view) {
            if (null != requireView().findViewById<View>(R.id.location_gps)) {
                (requireView().findViewById<View>(R.id.location_gps) as AppCompatImageView).isClickable = true
            }
        }
    }

    override fun showLoader() {
        if (null != view) {
            if (null != requireView().findViewById<View>(R.id.loader)) {
                requireView().findViewById<ProgressWheel>(R.id.loader).visibility = View.VISIBLE
            }
        }
    }

    override fun hideLoader() {
        if (null != view) {
            if (null != requireView().findViewById<View>(R.id.loader)) {
                requireView().findViewById<ProgressWheel>(R.id.loader).visibility = View.GONE
            }
        }
    }

    /**
     * The city and school inputs are locked while the device is being located.
     */
    override fun hasLocationPermission(): Boolean {
        // Returns false when detached or when the helper has not been created.
        val context = context ?: return false
        return permissionHelper?.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ?: false
    }

    override fun disableInputs() {
        setInputsEnabled(false)
    }

    override fun enableInputs() {
        setInputsEnabled(true)
    }

    /**
     * Enables or disables the city and school fields together; ?. skips any id not found in the
     * layout.
     */
    private fun setInputsEnabled(enabled: Boolean) {
        if (null != view) {
            requireView().findViewById<View>(R.id.search_bar)?.isEnabled = enabled
            requireView().findViewById<View>(R.id.school)?.isEnabled = enabled
        }
    }

    override fun showCityList() {
        if (null != view) {
            if (null != requireView().findViewById<View>(R.id.citiesRV)) {
                requireView().findViewById<RecyclerView>(R.id.citiesRV).visibility = View.VISIBLE
            }
        }
    }

    override fun hideCityList() {
        if (null != view) {
            if (null != requireView().findViewById<View>(R.id.citiesRV)) {
                requireView().findViewById<RecyclerView>(R.id.citiesRV).visibility = View.GONE
            }
        }
    }

    /**
     * Moves the chosen place into the fragment's state and the search bar, then closes the
     * suggestion list.
     */
    override fun showSelectedPlace(place: Place) {

        // Keeps the previous selectedLatLng when the place has no coordinates.
        if (place.getLatLng() != null) {

            selectedLatLng = place.getLatLng()
        }


        // The city name is preferred and the place name is the fallback. For example, a place
        // named "Central Station" with city "Mumbai" shows "Mumbai".
        userCity = if (!StringUtils.isEmpty(place.getCityName())) {
            place.getCityName()
        } else place.getName()

        // A null userCity shows an empty bar.
        val cityToDisplay = if (userCity != null) userCity!! else ""

        updateSearchBar(cityToDisplay)


        hideCityList()


    }

    /**
     * Only the fine-location grant moves on to the settings check.
     */
    override fun onPermissionGranted(permission: String) {
        if (Manifest.permission.ACCESS_FINE_LOCATION == permission) {
            UiEventTracker.trackTap(context, screenName, "add_school_location_permission_granted", "")
            checkLocationSettings(context)
        }
    }

    override fun onPermissionDenied(permission: String) {
        UiEventTracker.trackTap(context, screenName, "add_school_location_permission_denied", "")
    }

    /**
     * The dialog cannot be cancelled and has only the settings button, so the user leaves it by
     * going to app settings.
     */
    override fun onShowRationale(permission: String) {

        val dialog = AlertDialog.Builder(context!!)
        dialog.setCancelable(false)
        dialog.setTitle(getString(R.string.enable_location_permission))
        dialog.setMessage(R.string.location_permission_message)
        dialog.setPositiveButton(getString(R.string.open_settings)) { dialog, which -> openAppSettings() }

        dialog.create().show()

    }

    /**
     * Method which navigates the user to the app settings
     */
    private fun openAppSettings() {
        // Opens this app's details page in system settings, identified by a package: URI built
        // from the activity's package name.
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts("package", activity!!.packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    /**
     * Asks Play services whether current settings allow high-accuracy updates every 10 000 ms, at
     * fastest 5 000 ms. A fresh GoogleApiClient is built and connected here, then disconnected in
     * the callback.
     */
    private fun checkLocationSettings(ctx: Context?) {
        val mGoogleApiClient = GoogleApiClient.Builder(ctx!!)
                .addApi(LocationServices.API)
                .build()
        mGoogleApiClient.connect()

        val locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = 10000L
        locationRequest.fastestInterval = 5000L

        val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
        builder.setAlwaysShow(true)

        val pendingResult = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build())
        pendingResult.setResultCallback { result ->
            mGoogleApiClient.disconnect()
            val status = result.status
            when (status.statusCode) {
                // Permission is checked again before loading, because the callback arrives later.
                // context!! throws if the fragment was detached by then.
                LocationSettingsStatusCodes.SUCCESS ->
                {
                    val permissionHelper = permissionHelper
                    if (permissionHelper != null) {

                        if (permissionHelper.hasPermission(context!!, Manifest.permission.ACCESS_FINE_LOCATION)) {
                            (attachedPresenter as OnboardingLocationPresenter).loadOnboardingData()
                        }
                    }
                }
                // Other status codes are ignored.
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                    // Ask the user to turn location on; the answer arrives in onActivityResult()
                    status.startResolutionForResult(activity, locationRequestCode)
                } catch (e: IntentSender.SendIntentException) {
                }

            }
        }
    }

    /**
     * locationDataSource is null until createPresenter has run, so the connect is skipped before
     * that.
     */
    override fun onStart() {
        super.onStart()
        if (locationDataSource != null) {
            locationDataSource!!.connect()
        }
    }

    /**
     * Mirrors onStart so the locator is only connected while the fragment is started.
     */
    override fun onStop() {
        super.onStop()
        if (locationDataSource != null) {
            locationDataSource!!.disconnect()
        }
    }

    /**
     * Result code 1002, the permission code, repeats the fine-location request. For
     * locationRequestCode, RESULT_OK schedules a data load and RESULT_CANCELED is only logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1002) {
            permissionHelper?.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, 1002)
        } else if (requestCode == locationRequestCode) {

            if(resultCode == Activity.RESULT_OK) {
                UiEventTracker.trackTap(context, screenName, "add_school_location_on_granted", "")

                val view = requireView().findViewById<EditText>(R.id.school)
                // Runs 1 500 ms later on the school field's queue. It returns early if the
                // fragment has lost its activity, and loads only if permission is still held.
                view.postDelayed(Runnable {
                    if (activity == null) return@Runnable
                    val permissionHelper = permissionHelper
                    if (permissionHelper != null) {

                        if (permissionHelper.hasPermission(activity!!, Manifest.permission.ACCESS_FINE_LOCATION)) {
                            (attachedPresenter as OnboardingLocationPresenter).loadOnboardingData()
                        }
                    }
                }, 1500)
            } else if(resultCode == Activity.RESULT_CANCELED) {
                UiEventTracker.trackTap(context, screenName, "add_school_location_on_denied", "")
            }
        }

    }

    /**
     * Hands the results to PermissionHelper, which was built with this fragment as its callback.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionHelper?.onPermissionResult(requestCode, permissions, grantResults)
    }

    /**
     * Debounces typing: each change cancels the pending search and schedules a new one 500 ms
     * later. Typing "Pun" then "Pune" within that window searches only "Pune". Nothing is
     * scheduled while citiesAdapter is null.
     */
    private val searchWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            if (pendingFilter != null) {
                handler?.removeCallbacks(pendingFilter)
            }
            if (citiesAdapter != null) {
                pendingFilter = CityFilterTask(citiesAdapter!!, charSequence.toString())
                handler?.postDelayed(pendingFilter, 500)
            }
        }

        override fun afterTextChanged(editable: Editable?) {}
    }

    /**
     * Captures the adapter and the text at keystroke time, so a run searches exactly what was
     * typed then.
     */
    @EvdezoInclude
    private inner class CityFilterTask(
            private val citiesAdapter: CitySearchAdapter,
            private val input: String
    ) : Runnable {

        override fun run() {
            citiesAdapter.search(input)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
