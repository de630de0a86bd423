/*
 * Onboarding screen where the user picks a city, either by typing a search or by using the device
 * location. Search-bar text is trimmed, dropped if it matches the last query, and debounced for
 * 500 ms before viewModel.searchPlaces runs. The results come back through the places LiveData
 * into PlaceAutocompleteAdapter. The GPS button runs the permission request, then the
 * location-settings prompt answered in onActivityResult, then a delayed fetchCurrentLocation, and
 * onLocationFound or onLocationError restores the list and button. Next and skip both end in
 * viewModel.submitLocation with the adapter's selected place.
 */
package drarorex.library.app.onboarding.ui.boardchooser

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.view.touches
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import kotlinx.android.synthetic.main.fragment_city_chooser.*
import drarorex.library.R
import drarorex.library.analytics.UiEventTracker
import drarorex.library.app.formatting.reObserve
import drarorex.library.app.onboarding.ui.adapters.PlaceAutocompleteAdapter
import drarorex.library.domain.DomainActions
import drarorex.library.onboarding.models.Place
import drarorex.library.utils.AppUtils
import drarorex.library.utils.animation.remove
import drarorex.library.utils.animation.show
import java.util.concurrent.TimeUnit

class CityChooserFragment : LocationFragment() {

    override fun getLayoutId(): Int =
        R.layout.fragment_city_chooser
    override fun getScreenName(): String =
        "set_location"
    override fun getPageType(): String =
        "location"

    /**
     * Created in setupCityList, so it is null before onViewCreated, which is why later uses go
     * through the safe call.
     */
    private var cityAdapter: PlaceAutocompleteAdapter? = null
    /**
     * Last trimmed search text; it starts null, so the first typed text always passes the
     * duplicate check.
     */
    private var searchQuery: String? = null

    /**
     * observePlaces runs after setupCityList so the adapter exists when the first results are
     * posted.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPageHeader()
        setupCityList()
        observePlaces()
        setupLocationUi()
    }

    private fun setupPageHeader() {
        hideCityList()
        showEmptyImageView()

        // pageResponse comes from the base class; a null response leaves the title and subtitle
        // empty.
        page_title.text = pageResponse?.title
        selection_text.show()
        selection_text.text = pageResponse?.subTitle
        selection_text.textSize = 14F
        selection_text.isAllCaps = false
    }

    private fun setupCityList() {
        cityAdapter = PlaceAutocompleteAdapter(this, resourceProvider)
        cities.layoutManager = LinearLayoutManager(context)
        cities.adapter = cityAdapter
    }

    /**
     * Search mode hides the header texts and pulls main_content up with a -70 top margin;
     * onBeforeSettingsPrompt reverses this with a margin of 10.
     */
    private fun applySearchLayout() {
        page_title?.remove()
        selection_text?.remove()

        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(0, -70, 0, 0)
        main_content?.layoutParams = layoutParams
    }

    /**
     * Also serves as the handler for the search bar losing focus, so the header reappears whenever
     * search mode ends.
     */
    override fun onBeforeSettingsPrompt() {
        super.onBeforeSettingsPrompt()

        page_title?.show()
        selection_text?.show()

        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(0, 10, 0, 0)
        main_content?.layoutParams = layoutParams
    }

    override fun setupLocationUi() {

        // Focus gained switches to the search layout, and focus lost restores the header; the
        // empty error handler ignores errors.
        disposables?.add(search_bar.focusChanges()
            .filter { isViewAttached }
            .subscribe({ hasFocus -> if (hasFocus) applySearchLayout() else onBeforeSettingsPrompt() }) {})

        // skipInitialValue keeps the text present at subscription time from changing the UI or
        // starting a search.
        disposables?.add(search_bar.afterTextChangeEvents().skipInitialValue()
            .filter { isViewAttached }
            .map { string ->
                val trimmedString = string.editable.toString().trim()
                // Blank text shows the empty image and disables skip and footer. The empty string
                // still goes on to the duplicate filter, so clearing "ab" leads to
                // searchPlaces("", 1005) after the debounce.
                if (trimmedString.isBlank()) {
                    showEmptyImageView()
                    hideCityList()
                    viewModel.setSkipStatus(DomainActions.VisibilityAction.DISABLE)
                    viewModel.setFooterStatus(DomainActions.VisibilityAction.DISABLE)
                } else {
                    hideEmptyImageView()
                    showCityList()
                }
                trimmedString
            }
            .filter { nextSearch ->
                val shouldSearch = searchQuery != nextSearch
                // searchQuery is updated before debounce, so typing "par" then "paris" within 500
                // ms sends only "paris", and typing "paris" again later is filtered out.
                searchQuery = nextSearch
                shouldSearch
            }
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribe({ searchString -> viewModel.searchPlaces(searchString, 1005) }) {})

        // The header is restored and the keyboard hidden before the tracked permission request
        // starts.
        disposables?.add(location_gps.clicks()
            .filter { isViewAttached }
            .subscribe({
                onBeforeSettingsPrompt()
                activity?.let { AppUtils.hideKeyboard(it) }
                requestLocationPermission()
            }) {})

        // Touching the results list only hides the keyboard.
        disposables?.add(cities.touches()
            .filter { isViewAttached }
            .subscribe({
                activity?.let { AppUtils.hideKeyboard(it) }
            }) {})

        // Because the predicate returns false, rxbinding emits no event and the touch is not
        // consumed, so the EditText still handles it; the layout switch happens as a side effect
        // inside the predicate.
        disposables?.add(search_bar.touches {
            if (isViewAttached) applySearchLayout()
            false
        }.subscribe({}) {})
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            locationRequestCode -> {
                when (resultCode) {
                    // The fine-location permission is checked again inside the delayed block
                    // before fetching.
                    Activity.RESULT_OK -> {
                        UiEventTracker.trackTap(activity, getScreenName(), "onboarding_request_location_on_granted", "")
                        // fetch the location after a short delay once location settings are enabled
                        Handler().postDelayed({

                            // By the time the 1500 ms delay ends, the view may be gone or state
                            // saved, so nothing is touched then.
                            if (!isViewAttached || isStateSaved) return@postDelayed
                            val permissions = permissions
                            if (permissions != null && permissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                                fetchCurrentLocation()
                            }
                        }, LOCATION_AVAILABLE_DELAY.toLong())
                    }
                    Activity.RESULT_CANCELED -> {
                        UiEventTracker.trackTap(activity, getScreenName(), "onboarding_request_location_on_denied", "")
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun requestLocationPermission() {
        UiEventTracker.trackTap(activity, getScreenName(), "onboarding_request_location_permission_tapped", "")
        super.requestLocationPermission()
    }

    /**
     * Permission alone does not fetch; the settings request follows, and its result arrives in
     * onActivityResult.
     */
    override fun onPermissionGranted() {
        UiEventTracker.trackTap(activity, getScreenName(), "onboarding_request_location_permission_granted", "")
        requestLocationSettings()
    }

    override fun onPermissionDenied() {
        UiEventTracker.trackTap(activity, getScreenName(), "onboarding_request_location_permission_denied", "")
    }

    /**
     * Reverses what fetchCurrentLocation did: the loader goes away, the list returns and the GPS
     * button is clickable again.
     */
    override fun onLocationError() {
        if (!isViewAttached) return
        hideLoading()
        showCityList()
        enableGpsButton()
    }

    @SuppressLint("MissingPermission")
    override fun fetchCurrentLocation(): Boolean {
        val fetchCurrentLocation = super.fetchCurrentLocation()
        // The list switches to the loader and the GPS button is locked only when super reports the
        // fetch has started. onLocationError and onLocationFound undo this.
        if (fetchCurrentLocation) {
            disableGpsButton()
            hideEmptyImageView()
            hideCityList()
            showLoading()
        }
        return fetchCurrentLocation
    }

    /**
     * Replaces the list with just the located place; setPlaces is posted to the RecyclerView so it
     * runs later on the UI thread.
     */
    private fun updateCityList(place: Place) {
        if (!isViewAttached) return
        cities.post {
            val placeList = ArrayList<Place>().apply { add(place) }
            cityAdapter?.setPlaces(placeList)
        }
        hideEmptyImageView()
        showCityList()
    }

    /**
     * Shows the found place as the only entry and selects it through the base class's selectPlace.
     */
    override fun onLocationFound(place: Place) {
        if (!isViewAttached) return
        updateCityList(place)
        hideLoading()
        enableGpsButton()
        selectPlace(place)
    }

    /**
     * The loader and the list are shown one at a time.
     */
    private fun showLoading() {
        loader.show()
        cities.remove()
    }

    private fun hideLoading() {
        loader.remove()
        cities.show()
    }

    /**
     * Keeps repeated taps from starting a second fetch while one is in progress.
     */
    private fun disableGpsButton() {
        location_gps.isClickable = false
    }

    private fun enableGpsButton() {
        location_gps.isClickable = true
    }

    /**
     * reObserve is called with this fragment as owner; each update is posted to the list and
     * ignored once the view is detached.
     */
    private fun observePlaces() {
        viewModel.getPlacesLiveData().reObserve(this, Observer { places ->
            if (!isViewAttached) return@Observer
            cities.post {
                cityAdapter?.setPlaces(places)
            }
        })
    }

    private fun showEmptyImageView() {
        zerocase_image.show()
    }

    private fun hideEmptyImageView() {
        zerocase_image.remove()
    }

    private fun showCityList() {
        cities.show()
    }

    private fun hideCityList() {
        cities.remove()
    }

    /**
     * Passes false, so a location is submitted only if one is selected.
     */
    override fun onNext() {
        activity?.let { AppUtils.hideKeyboard(it) }
        onLoadingChanged(false)
    }

    override fun onPrevious() {
        super.onPrevious()
        activity?.let { AppUtils.hideKeyboard(it) }
    }

    /**
     * With true, submitLocation runs even when nothing is selected and receives null. With false,
     * it runs only for a non-null selection.
     */
    override fun onLoadingChanged(isNextClicked: Boolean) {
        super.onLoadingChanged(isNextClicked)
        if (isNextClicked) {
            val selectedPlace = cityAdapter?.selectedPlace
            viewModel.submitLocation(selectedPlace, getPageType(), isNextClicked)
        } else {
            cityAdapter?.selectedPlace?.let {
                viewModel.submitLocation(it, getPageType(), isNextClicked)
            }
        }
    }

    /**
     * Clearing the text fires afterTextChangeEvents and goes through the blank branch above.
     */
    override fun onRestore() {
        super.onRestore()
        search_bar?.setText("")
    }

    /**
     * Skip takes the true path, so it submits even without a selected place.
     */
    override fun onSkip() {
        onLoadingChanged(true)
    }

    override fun getTrackingName(): String {
        return "viewed_set_location"
    }

    companion object {

        /**
         * Milliseconds to wait after location settings are enabled before fetching the location.
         */
        private const val LOCATION_AVAILABLE_DELAY = 1500
    }
}
