/*
 * Backs the school-search screen. Each public action builds a parameter map, runs one
 * OnboardingUseCases use case and posts the outcome to a MutableLiveData that the UI observes. The
 * nearby, text and in-city school searches all feed schoolsData and share the disposable field, so
 * only the latest one stays live. Place search, reverse geocoding, school details, current
 * location and location updates run alongside them without cancelling one another. Every
 * subscription is also added to the base class's disposables. Selection state is plain fields that
 * the UI sets and reads back, and the selected place and location also have LiveData mirrors.
 */
package drarorex.library.app.school.presenter;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import drarorex.library.navigation.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import drarorex.library.base.SessionManager;
import drarorex.library.data.onboarding.services.location.PlaceSelection;
import drarorex.library.domain.interactor.onboarding.models.PlaceSearchCountry;
import drarorex.library.domain.interactor.school.SchoolData;
import drarorex.library.domain.interactor.school.contract.OnboardingUseCases;
import drarorex.library.navigation.SchedulerProvider;
import drarorex.library.onboarding.models.LocationResults;
import drarorex.library.onboarding.models.Place;
import drarorex.library.response.BaseResponse;
import drarorex.library.ui.base.BaseViewModel;

public class SchoolSearchViewModel extends BaseViewModel {
    private String query;
    /**
     * Filled only by fetchPlaceByLatLng. It is separate from placeLiveData, which selectPlace
     * feeds.
     */
    private MutableLiveData<Place> placeData = new MutableLiveData<>();
    private final MutableLiveData<List<LocationResults>> schoolsData = new MutableLiveData<>();
    private MutableLiveData<List<Place>> placesData = new MutableLiveData<>();
    /**
     * Receives school details from fetchPlaceDetails. It is exposed by both getAutocompleteData
     * and getAutocompleteLiveData.
     */
    private MutableLiveData<SchoolData> autocompleteData = new MutableLiveData<>();
    /**
     * Shared error channel for place search, reverse geocoding, details, current location and
     * details responses that are not 200. Failed school searches never post here; they only post
     * an empty list to schoolsData.
     */
    private final MutableLiveData<String> errorData = new MutableLiveData<>();
    /**
     * One flag behind isLoading, isLoadingFlag and both setters. It is independent of loadingData,
     * which only fetchCurrentLocation changes.
     */
    private boolean loading;
    private LocationResults selectedLocation;
    private final OnboardingUseCases useCasesProvider;
    private Place selectedPlace;
    private String defaultCity;
    private String state;
    private String region;
    private String pendingSearch;
    private boolean enabled;
    private MutableLiveData<LocationResults> locationData = new MutableLiveData<>();
    private MutableLiveData<Place> placeLiveData = new MutableLiveData<>();
    private MutableLiveData<PlaceSelection> detailsData = new MutableLiveData<>();
    private MutableLiveData<Boolean> loadingData = new MutableLiveData<>();
    /**
     * Holds only the most recent school search (nearby, in-city or text). Starting another one
     * disposes the earlier request and replaces this reference.
     */
    private Disposable disposable;
    /**
     * Shown on failures that have no server message; the error consumers fetch it through its
     * getter.
     */
    private final String genericErrorMessage = "Something went wrong";

    /**
     * Public so the injector can set it after construction. submitPlace dereferences it, so it
     * must be set before that call.
     */
    public SessionManager baseSessionManager;

    /**
     * The scheduler source goes to BaseViewModel; the searches take their io scheduler from
     * getSchedulers().
     */
    public SchoolSearchViewModel(Schedulers schedulersProvider, OnboardingUseCases useCasesProvider) {
        super(schedulersProvider);
        this.useCasesProvider = useCasesProvider;
    }

    public final void setQuery(String query) {
        this.query = query;
    }

    public final MutableLiveData<Place> getPlaceData() {
        return placeData;
    }

    public final MutableLiveData<List<LocationResults>> getSchoolsData() {
        return schoolsData;
    }

    public final MutableLiveData<List<Place>> getPlacesData() {
        return placesData;
    }

    public final MutableLiveData<SchoolData> getAutocompleteData() {
        return autocompleteData;
    }

    public final MutableLiveData<String> getErrorData() {
        return errorData;
    }

    public final boolean isLoading() {
        return loading;
    }

    public final void setSelectedLocation(LocationResults selectedLocation) {
        this.selectedLocation = selectedLocation;
    }

    public final MutableLiveData<PlaceSelection> getDetailsData() {
        return detailsData;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final MutableLiveData<Boolean> getLoadingData() {
        return loadingData;
    }

    public final String getGenericErrorMessage() {
        return genericErrorMessage;
    }

    public final SessionManager getBaseSessionManager() {
        return baseSessionManager;
    }

    public final LiveData<Place> getPlaceLiveData() {
        return placeLiveData;
    }

    public final LiveData<SchoolData> getAutocompleteLiveData() {
        return autocompleteData;
    }

    public final LiveData<LocationResults> getLocationLiveData() {
        return locationData;
    }

    public final LiveData<Boolean> getLoadingLiveData() {
        return loadingData;
    }

    public final LiveData<String> getErrorLiveData() {
        return errorData;
    }

    public final boolean isLoadingFlag() {
        return loading;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    public final void setLoadingFlag(boolean loading) {
        this.loading = loading;
    }

    public final void updateSelectedLocation(LocationResults locationResult) {
        this.selectedLocation = locationResult;
        // postValue lets this run off the main thread; observers see the new location on a later
        // main-thread pass.
        this.locationData.postValue(locationResult);
    }

    public final LocationResults getSelectedLocation() {
        return selectedLocation;
    }

    public final void selectPlace(Place city) {
        this.selectedPlace = city;
        this.placeLiveData.postValue(selectedPlace);
    }

    public final Place getSelectedPlace() {
        return selectedPlace;
    }

    public final String getQuery() {
        // Callers get "" rather than null before any query is set.
        return query != null ? query : "";
    }

    public final void setDefaultCity(String defaultCity) {
        this.defaultCity = defaultCity;
    }

    public final String getState() {
        return state != null ? state : "";
    }

    public final void setState(String state) {
        this.state = state;
    }

    /**
     * Prefers the selected place's city. With no selection, or a null city, it falls back to
     * defaultCity, which is itself null if never set.
     */
    public final String getCityName() {
        if (selectedPlace != null && selectedPlace.getCityName() != null) {
            return selectedPlace.getCityName();
        } else {
            return defaultCity;
        }
    }

    public final void setRegion(String region) {
        this.region = region;
    }

    public final String getRegion() {
        return region;
    }

    public final void setPendingSearch(String pendingSearch) {
        this.pendingSearch = pendingSearch;
    }

    public final String getPendingSearch() {
        return pendingSearch;
    }

    /**
     * Chooses the backend from geolocation. A non-blank geolocation runs a nearby search with the
     * raw query and ignores city and state. Otherwise it runs a text search restricted to the
     * device country.
     */
    public final void searchSchools(String query,
                                    String geolocation,
                                    String city,
                                    String state) {
        if (isNullOrBlank(geolocation)) {
            if (!isNullOrBlank(city)) {
                // City wins over state. Example: query "science" with city "Austin" gives
                // "science+in+Austin"; with a blank city and state "TX" it gives "science+in+TX";
                // with both blank the query stays "science".
                query = query + "+in+" + city;
            } else if (!isNullOrBlank(state)) {
                query = query + "+in+" + state;
            }

            // getCountry blocks the calling thread until the country use case answers.
            searchSchoolsByText(query, getCountry());
        } else {
            fetchNearbySchools(query, geolocation);
        }
    }

    // True for null or when every character is whitespace.
    private static boolean isNullOrBlank(String value) {
        if (value == null) {
            return true;
        }
        for (int index = 0; index < value.length(); index++) {
            char ch = value.charAt(index);
            // isSpaceChar also catches Unicode spaces such as the no-break space, which
            // isWhitespace rejects.
            if (!Character.isWhitespace(ch) && !Character.isSpaceChar(ch)) {
                return false;
            }
        }
        // Reached for the empty string too, so "" counts as blank.
        return true;
    }

    public final LiveData<List<LocationResults>> getSchoolsLiveData() {
        return schoolsData;
    }

    public final LiveData<List<Place>> getPlacesLiveData() {
        return placesData;
    }

    public final LiveData<PlaceSelection> getDetailsLiveData() {
        return detailsData;
    }

    /**
     * City search: the query travels as the name of a PlaceSearchCountry built from the country id
     * and the device country.
     */
    public final void searchPlaces(String query, int countryId) {
        PlaceSearchCountry.CountryBuilder countryBuilder = new PlaceSearchCountry.CountryBuilder();
        PlaceSearchCountry country = countryBuilder
                .withCountryId(countryId)
                .withCountry(getCountry())
                .build();

        country.setName(query);

        // Kept only in the shared disposables, not in the disposable field, so cancelRequests
        // never stops a place search.
        Disposable disposable = useCasesProvider.getCitySearchUseCase().execute(country)
                .subscribe(new Consumer<List<Place>>() {
                    @Override
                    public void accept(List<Place> it) {
                        SchoolSearchViewModel.this.getPlacesData().postValue(it);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable it) {
                        // Posts an empty list before the error, so a stale list of places
                        // disappears as the message shows.
                        SchoolSearchViewModel.this.getPlacesData().postValue(Collections.<Place>emptyList());
                        it.printStackTrace();
                        String localizedMessage = it.getLocalizedMessage();
                        Log.d("school_in_onboardind", String.valueOf(localizedMessage));
                        SchoolSearchViewModel.this.getErrorData().postValue(SchoolSearchViewModel.this.getGenericErrorMessage());
                    }
                });
        getDisposables().add(disposable);
    }

    /**
     * Nearby school search around geolocation. It is one of the three searches that share the
     * disposable field.
     */
    private void fetchNearbySchools(String query, String geolocation) {
        HashMap paramMap = new HashMap();
        paramMap.put("type", "school");
        paramMap.put("key", "YOUR_GOOGLE_API_KEY");
        paramMap.put("keyword", query);
        paramMap.put("location", geolocation);
        paramMap.put("rankby", "distance");

        Disposable disposable = useCasesProvider.getNearbySearchUseCase()
                .execute(paramMap)
                .subscribeOn(getSchedulers().io())
                .map(NearbyResultsExtractor.INSTANCE)
                .subscribe(new Consumer<List<LocationResults>>() {
                    @Override
                    public void accept(List<LocationResults> it) {
                        SchoolSearchViewModel.this.getSchoolsData().postValue(it);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable it) {
                        // A failure shows as an empty list, not as a message in errorData.
                        SchoolSearchViewModel.this.getSchoolsData().postValue(Collections.<LocationResults>emptyList());
                    }
                });
        getDisposables().add(disposable);
        // Must run before the assignment below. Swapping the two lines would dispose the request
        // just started and leave the earlier one running, free to overwrite schoolsData.
        cancelRequests();
        this.disposable = disposable;
    }

    /**
     * Searches the app's own school backend. SchoolsFromResponseMapper turns its response into the
     * same LocationResults list the map-based searches produce.
     */
    public final void searchSchoolsInCity(String text,
                                          String city,
                                          String state,
                                          String latlng) {
        HashMap param = new HashMap();
        param.put("search_term", text);
        param.put("city", city);
        param.put("state", state);
        param.put("geolocation", latlng);

        Disposable disposable = useCasesProvider.getSchoolSearchUseCase()
                .execute(param)
                .subscribeOn(getSchedulers().io())
                .map(SchoolsFromResponseMapper.INSTANCE)
                .subscribe(new Consumer<ArrayList<LocationResults>>() {
                    @Override
                    public void accept(ArrayList<LocationResults> it) {
                        SchoolSearchViewModel.this.getSchoolsData().postValue(it);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable it) {
                        SchoolSearchViewModel.this.getSchoolsData().postValue(Collections.<LocationResults>emptyList());
                    }
                });

        getDisposables().add(disposable);
        cancelRequests();
        this.disposable = disposable;
    }

    /**
     * Free-text school search. isoCode, from getCountry when called through searchSchools, goes in
     * as the region parameter and may be "".
     */
    public final void searchSchoolsByText(String text, String isoCode) {
        HashMap paramMap = new HashMap();
        paramMap.put("type", "school");
        paramMap.put("key", "YOUR_GOOGLE_API_KEY");
        paramMap.put("query", text);
        paramMap.put("region", isoCode);

        Disposable disposable = useCasesProvider.getTextSearchUseCase()
                .execute(paramMap)
                .subscribeOn(getSchedulers().io())
                .map(TextSearchResultsExtractor.INSTANCE)
                .subscribe(new Consumer<List<LocationResults>>() {
                    @Override
                    public void accept(List<LocationResults> it) {
                        SchoolSearchViewModel.this.getSchoolsData().postValue(it);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable it) {
                        SchoolSearchViewModel.this.getSchoolsData().postValue(Collections.<LocationResults>emptyList());
                    }
                });
        getDisposables().add(disposable);
        cancelRequests();
        this.disposable = disposable;
    }

    public final void cancelRequests() {
        Disposable disposable = this.disposable;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public final LiveData<Place> getPlaceDataLiveData() {
        return placeData;
    }

    public final void fetchPlaceByLatLng(double latitude, double longitude) {
        HashMap params = new HashMap();
        // Joins the doubles with a comma and a space, so 12.5 and 77.25 give "12.5, 77.25".
        params.put("latlng", latitude + ", " + longitude);
        params.put("key", "YOUR_GOOGLE_API_KEY");

        // A new mapper for each call carries these coordinates into the resulting Place.
        Disposable disposable = useCasesProvider.getReverseGeocodeUseCase().execute(params)
                .map(new PlaceFromLocationMapper(latitude, longitude))
                .subscribeOn(getSchedulers().io())
                .subscribe(new Consumer<Place>() {
                    @Override
                    public void accept(Place it) {
                        SchoolSearchViewModel.this.getPlaceData().postValue(it);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable it) {
                        String localizedMessage = it.getLocalizedMessage();
                        Log.d("school_in_onboardind", String.valueOf(localizedMessage));
                        SchoolSearchViewModel.this.getErrorData().postValue(SchoolSearchViewModel.this.getGenericErrorMessage());
                    }
                });

        getDisposables().add(disposable);
    }

    /**
     * Any exception, including one thrown by blockingGet, yields "" instead of propagating.
     */
    public final String getCountry() {
        String country = "";
        try {
            country = useCasesProvider.getCountryUseCase().execute().blockingGet();
        } catch (Exception ignored) {
        }
        return country;
    }

    public final void clearPlaces() {
        // setValue asserts the main thread, so clearPlaces and clearSchools must be called from
        // it.
        placesData.setValue(null);
    }

    public final void clearSchools() {
        schoolsData.setValue(null);
    }

    /**
     * Fetches school details with the caller's parameter map and delivers them on the main thread
     * through getSchedulers().mainThread().
     */
    public final void fetchPlaceDetails(Map<String, ? extends Object> paramMap) {
        Disposable disposable = useCasesProvider.getSchoolDetailsUseCase().execute(paramMap).subscribeOn(getSchedulers().io()).observeOn(getSchedulers().mainThread())
                .subscribe(new Consumer<BaseResponse<SchoolData>>() {
                    @Override
                    public void accept(BaseResponse<SchoolData> it) {
                        // Only a 200 status with non-null data counts as success. Anything else
                        // forwards the server's message, which may be null, to errorData.
                        if (it.getStatusCode() == 200 && it.getData() != null) {
                            SchoolSearchViewModel.this.getAutocompleteData().postValue(it.getData());
                        } else {
                            SchoolSearchViewModel.this.getErrorData().postValue(it.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable it) {
                        String localizedMessage = it.getLocalizedMessage();
                        Log.d("school_in_onboardind", String.valueOf(localizedMessage));
                        SchoolSearchViewModel.this.getErrorData().postValue(SchoolSearchViewModel.this.getGenericErrorMessage());
                    }
                });
        getDisposables().add(disposable);
    }

    /**
     * Builds the location-update request only from non-empty fields, so absent values are left out
     * rather than sent blank.
     */
    public final void submitPlace(Place place) {
        HashMap<String, String> paramMap = new HashMap<>();
        if (!TextUtils.isEmpty(place.getPostalCode())) {
            String postalCode = place.getPostalCode();
            paramMap.put("pincode", postalCode);
        }

        if (!TextUtils.isEmpty(place.getCityName())) {
            String cityName = place.getCityName();
            paramMap.put("city", cityName);
        } else if (!TextUtils.isEmpty(place.getName())) {
            String city = place.getName();
            paramMap.put("city", city);
        }

        if (!TextUtils.isEmpty(place.getLatLong())) {
            String latLong = place.getLatLong();
            paramMap.put("geolocation", latLong);
        }

        if (!TextUtils.isEmpty(place.getPlaceId())) {
            String placeId = place.getPlaceId();
            paramMap.put("location", placeId);
        }

        // Throws NullPointerException if baseSessionManager was never injected.
        if (!TextUtils.isEmpty(baseSessionManager.getOauthToken())) {
            String accessToken = baseSessionManager.getOauthToken();
            paramMap.put("access_token", accessToken);
        }

        // Sends both coordinates as String.valueOf(double) text, for example "12.5".
        if (place.getLatLng() != null) {
            paramMap.put("latitude", String.valueOf(place.getLatLng().latitude));
            paramMap.put("longitude", String.valueOf(place.getLatLng().longitude));
        }

        // Fire-and-forget: the result and any error are discarded, and nothing is posted to the
        // UI.
        Disposable disposable = useCasesProvider.getUpdateLocationUseCase().execute(paramMap).subscribeOn(getSchedulers().io())
                .subscribe(NoOpSuccessConsumer.INSTANCE, NoOpErrorConsumer.INSTANCE);
        getDisposables().add(disposable);
    }

    /**
     * Toggles loadingData around the request. It uses RxJava's io scheduler and the Android main
     * thread directly, not getSchedulers().
     */
    public void fetchCurrentLocation() {
        // Set before subscribing. Both the success and the error path reset it to false, so a
        // spinner cannot stay on after a finished request.
        loadingData.postValue(true);
        Disposable locationDisposable = useCasesProvider.getCurrentLocationUseCase().execute()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PlaceSelection>() {
                    @Override
                    public void accept(PlaceSelection it) {
                        SchoolSearchViewModel.this.getLoadingData().postValue(false);
                        SchoolSearchViewModel.this.getDetailsData().postValue(it);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable it) {
                        SchoolSearchViewModel.this.getLoadingData().postValue(false);
                        it.printStackTrace();
                        SchoolSearchViewModel.this.getErrorData().postValue("Could not fetch location");
                    }
                });
        getDisposables().add(locationDisposable);
    }

    public final void clearDetails() {
        // setValue clears at once and needs the main thread. The postValue(null) replaces any
        // details value still pending from an earlier post, so a result queued before the clear
        // does not reappear.
        detailsData.setValue(null);
        detailsData.postValue(null);
    }

    public final void clearError() {
        // postValue, so the error can be cleared from any thread.
        errorData.postValue(null);
    }
}
