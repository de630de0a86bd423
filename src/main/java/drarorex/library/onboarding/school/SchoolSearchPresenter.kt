/*
 * Turns user input and device location into a list of schools for the onboarding view, drawing
 * from Google place searches or from the Drarorex school list. search() and searchByText() update
 * the shared latLong and cityName and push the query into one of two subjects; onStart()
 * subscribes a debounced pipeline to each. Each pipeline starts a network request on the io
 * scheduler, rebuilds the shared results list on the main thread and hands it to the view.
 * searchText holds the last query sent by either pipeline. Device or picked places arrive through
 * the PlaceResultListener callbacks and are also posted to the server.
 */
package drarorex.library.onboarding.school

import android.text.TextUtils
import android.util.Log
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import drarorex.library.base.BasePresenter
import drarorex.library.data.network.ApiCallback
import drarorex.library.domain.interactor.school.usecase.LocationUseCase
import drarorex.library.domain.interactor.school.usecase.SchoolLocationUseCase
import drarorex.library.domain.interactor.school.usecase.SubmitOnboardingUseCase
import drarorex.library.onboarding.data.DeviceLocator
import drarorex.library.onboarding.data.OnboardingRemoteResource
import drarorex.library.onboarding.listeners.PlaceResultListener
import drarorex.library.onboarding.models.Location
import drarorex.library.onboarding.models.LocationResults
import drarorex.library.onboarding.models.Match
import drarorex.library.onboarding.models.Place
import drarorex.library.onboarding.models.SchoolDataWrapper
import drarorex.library.utils.StringUtils

/**
 * Presenter for school search. search() queries Google places, searchByText() queries the Drarorex
 * school list, and both fill the same results list.
 */
class SchoolSearchPresenter(
        private val schoolViewModel: SchoolDataWrapper,
        private val onboardingRemoteResource: OnboardingRemoteResource,
        private val locationProvider: DeviceLocator,
        private val isoCode: String,
        private val fetchSchoolNearbyGoogleUseCase: LocationUseCase,
        private val fetchSchoolTextbyGoogleUseCase: SchoolLocationUseCase,
        private val fetchSchoolsFromDrarorexUseCase: SubmitOnboardingUseCase
) : BasePresenter<SchoolSearchView>(), PlaceResultListener {

    private var schoolDebounceMs: Int = 0
    private var locationDebounceMs: Int = 0

    /**
     * The latest Drarorex request, replaced by each fetchSchools() call and cancelled by
     * clearSearch().
     */
    private var disposable: Disposable? = null
    private var googleSearch: Disposable? = null
    /**
     * Set only once, from the first selected place with a city name, so later selections do not go
     * through that branch.
     */
    private var locationResults: LocationResults? = null
    private val disposables = CompositeDisposable()
    private val searchSubject = PublishSubject.create<String>()
    private val textSubject = PublishSubject.create<String>()
    /**
     * One list instance reused for every result set and passed to the view each time, so the view
     * always receives the same object with new contents.
     */
    private val results = ArrayList<LocationResults>()

    val tag = "set_school"

    private val apiKey = "YOUR_GOOGLE_API_KEY"
    private val searchType = "school"
    private val rankBy = "distance"
    private var searchText = ""
    /**
     * latLong and cityName are overwritten by every search call and read only when a debounced
     * query fires, so the values from the most recent call apply even to earlier text.
     */
    private var latLong = ""
    private var cityName = ""

    /**
     * Both subscriptions must exist before search() or searchByText() is called, because a
     * PublishSubject drops items emitted while it has no subscriber.
     */
    override fun onStart() {
        super.onStart()
        observeSearch()
        observeTextSearch()
    }

    fun onProgressChanged(progress: Int) {
        view?.showLoading()
    }

    fun onSearchDone() {
        view?.hideLoading()
    }

    fun onMatchFound(results: LocationResults?) {
        if (!isViewAttached) return
        view.showMatch(Match(results))
    }

    fun bindCtas(viewModel: SchoolDataWrapper) {
        view.showError(viewModel.nextCta)
        view.showMessage(viewModel.prevCta)
    }

    /**
     * Passing this as the listener means any location comes back through onPlaceSelected() or
     * onPlaceError(); nothing happens when the locator is not connected.
     */
    fun requestLocationUpdates() {
        if (!locationProvider.isConnected) {
            return
        }

        locationProvider.locate(this)
    }

    override fun onPlaceSelected(place: Place) {
        if (!isViewAttached) return
        view.showPlace(place)

        // Later places still reach sendPlaceLocation() but do not replace the first city and
        // coordinates.
        if (locationResults == null && !StringUtils.isEmpty(place.cityName)) {
            locationResults = LocationResults(place.cityName, "", place.latLng)
            cityName = place.cityName
            latLong = place.latLong
        }

        sendPlaceLocation(place)
    }

    fun sendPlaceLocation(place: Place) {
        // Without coordinates nothing is posted. For a place with city "Pune", postal code
        // "411001" and latLong set, the map is pincode, city and geolocation; with no city, name
        // fills the city key.
        if (StringUtils.isEmpty(place.latLong)) return
        var locationMap = HashMap<String, String>()
        if (!TextUtils.isEmpty(place.postalCode)) {
            locationMap["pincode"] = place.postalCode
        }

        if (!TextUtils.isEmpty(place.cityName)) {
            locationMap["city"] = place.cityName
        } else if (!TextUtils.isEmpty(place.name)) {
            locationMap["city"] = place.name
        }

        if (place.latLng != null && !StringUtils.isEmpty(place.latLong)) {
            locationMap["geolocation"] = place.latLong
        }

        onboardingRemoteResource.sendGPSLocation(locationMap).enqueue(SendLocationCallback())
    }

    override fun onPlaceError(ex: Exception) {
        if (!isViewAttached) return
        view.showEmptyState()
    }

    fun search(search: String, strLatLong: String, selectedCity: String) {
        latLong = strLatLong
        cityName = selectedCity
        searchSubject.onNext(search)
    }

    /**
     * A disposed CompositeDisposable disposes anything added to it later, so pipelines and
     * requests started after this call are cancelled at once.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    /**
     * Resetting searchText lets the same query pass the isDifferent filter again. Only the last
     * Drarorex request is cancelled; Google requests keep running.
     */
    fun clearSearch() {
        searchText = ""
        if (disposable != null && !disposable!!.isDisposed) disposable?.dispose()
    }

    fun searchByText(search: String, strLatLong: String, selectedCity: String) {
        latLong = strLatLong
        cityName = selectedCity
        textSubject.onNext(search)
    }

    private fun fetchSchools(params: SchoolSearchParams) {
        searchText = params.searchQuery
        disposable?.dispose()
        // execute() may return null, in which case the !! on the next line throws.
        val request: Single<SchoolsResponse>? = fetchSchoolsFromDrarorexUseCase.execute(params)
        disposable = request!!
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: SchoolsResponse ->
                    results.clear()
                    // A missing data object or schools list leaves results empty, and the view
                    // receives an empty list.
                    val list = response.data?.schools
                    list?.let {
                        for (school in list) {
                            val locationResult = LocationResults(school.schoolId!!,
                                    school.schoolName, school.formattedAddress)
                            results.add(locationResult)
                        }
                    }

                    if (isViewAttached) {
                        view.showLocationResults(results)
                    }
                }, {
                    // A failed request clears the list shown, so stale schools do not stay on
                    // screen.
                    if (isViewAttached) {
                        results.clear()
                        view.showLocationResults(results)
                    }
                })
        disposables.add(disposable!!)
    }


    private fun observeSearch() {
        // Errors on this chain go to NoopErrorConsumer and end the subscription silently.
        disposables.add(searchSubject
                .debounce(locationDebounceMs.toLong(), TimeUnit.MILLISECONDS)
                .filter { search: String -> isDifferent(search, searchText) }
                .subscribe(
                        { search: String ->
                            searchSchools(search)
                        },
                        NoopErrorConsumer
                ))
    }

    private fun searchSchools(searchStr: String) {
        // Setting searchText here lets the isDifferent filter drop a repeated query. This field is
        // shared with the text pipeline, so "high" sent through search() then through
        // searchByText() is dropped the second time.
        searchText = searchStr
        var searchQuery = searchStr
        val request: Single<Location>?
        // Nearby search when coordinates are known, otherwise a text search narrowed by city
        if (!StringUtils.isEmpty(latLong.trim())) {
            val params = SchoolSearchParams(apiKey, searchType, searchQuery,
                    latLong, rankBy, "", "")
            request = fetchSchoolNearbyGoogleUseCase.execute(params)
        } else {
            // With no coordinates, "high" and city "Pune" become the query "high+in+Pune", sent
            // with isoCode to the text search.
            if (cityName.trim().isNotEmpty()) searchQuery += "+in+" + cityName
            val params = SchoolSearchParams(
                    apiKey, searchType, searchQuery,
                    "", "", isoCode, "")
            request = fetchSchoolTextbyGoogleUseCase.execute(params)
        }
        // Only the newest Google request may deliver results; the previous one is cancelled first.
        googleSearch?.dispose()
        googleSearch = request!!
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createLocationObserver())
        disposables.add(googleSearch!!)

    }

    /**
     * Compares against the last dispatched query, not the previous emission, so typing back to a
     * value already searched still passes once clearSearch() has reset searchText.
     */
    private fun isDifferent(search: String, current: String) = current != search

    private fun createLocationObserver(): DisposableSingleObserver<Location> {
        return object: DisposableSingleObserver<Location>() {
            override fun onSuccess(location: Location) {
                // While detached, a success leaves results holding the previous contents.
                if (!isViewAttached) return

                results.clear()
                results.addAll(location.results)

                view.showLocationResults(results)
            }

            override fun onError(e: Throwable) {
                if (isViewAttached) {
                    results.clear()
                    view.showLocationResults(results)
                }

                // Errors are logged whether or not a view is attached.
                Log.e(tag, "onError: ${e.message}")
            }
        }
    }

    private fun observeTextSearch() {
        disposables.add(textSubject
                .debounce(schoolDebounceMs.toLong(), TimeUnit.MILLISECONDS)
                .filter { search: String ->
                    isDifferent(search, searchText)
                }
                .map { s: String ->
                    SchoolSearchParams(
                            "", "", s,
                            latLong, "", "", cityName)
                }
                .subscribe({ params: SchoolSearchParams ->
                    fetchSchools(params)
                }, NoopErrorHandler))

    }

    /**
     * Swallows errors from the text pipeline so a failure ends that subscription without a crash.
     */
    private object NoopErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
        }
    }

    // The server response is not used
    internal class SendLocationCallback : ApiCallback() {
        override fun onSuccess(jsonObject: JSONObject) {

        }

        override fun onError(message: String) {

        }
    }

    /**
     * Same silent handling for the Google pipeline, typed with a nullable parameter.
     */
    private object NoopErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
        }
    }
}
