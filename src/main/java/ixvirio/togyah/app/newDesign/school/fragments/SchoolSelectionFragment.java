/*
 * Lets the user search for a school and pick one from a list during onboarding, using the device
 * location to narrow the search. Each text change in the search bar is routed by searchProvider to
 * one of two RxJava pipelines. One queries places near latLongString or across the selected
 * country. The other runs searchSchools through the onboarding use case. Both refill the shared
 * schoolList and notify the adapter, and a tapped school goes to the presenter. Permission, then
 * the location settings check, then a delayed presenter location request run in that order, and
 * showPlace stores the coordinates and city that later searches read.
 */
package ixvirio.togyah.app.newDesign.school.fragments;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.OnTouch;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.model.LatLng;
import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.newDesign.school.SetSchoolActivity;
import ixvirio.togyah.app.newDesign.school.presenter.LocationPresenter;
import ixvirio.togyah.app.newDesign.school.view.SchoolLocationView;

import io.reactivex.Single;
import io.reactivex.functions.Predicate;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import drarorex.library.BaseApplication;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.analytics.UiEventTracker;
import drarorex.library.auth.CountryManager;
import drarorex.library.base.BaseFragment;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.domain.interactor.school.usecase.SubmitOnboardingUseCase;
import drarorex.library.onboarding.adapters.SchoolsAdapter;
import drarorex.library.onboarding.data.DeviceLocator;
import drarorex.library.onboarding.data.OnboardingRemoteResource;
import drarorex.library.onboarding.listeners.PageNavigationListener;
import drarorex.library.onboarding.listeners.ResultCallback;
import drarorex.library.onboarding.models.Location;
import drarorex.library.onboarding.models.LocationResults;
import drarorex.library.onboarding.models.Place;
import drarorex.library.onboarding.models.User;
import drarorex.library.onboarding.school.SchoolData;
import drarorex.library.onboarding.school.SchoolRepositoryImpl;
import drarorex.library.onboarding.school.SchoolSearchParams;
import drarorex.library.onboarding.school.SchoolsResponse;
import drarorex.library.utils.PermissionCallback;
import drarorex.library.utils.PermissionHelper;
import drarorex.library.utils.ResourcesProvider;
import drarorex.library.utils.StringUtils;

/**
 * Fragment that lets the user search for and select a school.
 */
@EvdezoInclude
public class SchoolSelectionFragment extends BaseFragment<LocationPresenter> implements SchoolLocationView, PermissionCallback {

    /**
     * Request code handed to startResolutionForResult for the location settings dialog;
     * onActivityResult matches it to see whether the user turned location on.
     */
    private final int locationSettingsRequestCode = 1099;
    @BindView(R.id.titleTv)
    TextViewPlus titleTv;
    @BindView(R.id.selectionTv)
    TextViewPlus selectionTv;
    @BindView(R.id.schools)
    RecyclerView schoolsRv;
    @BindView(R.id.search_bar)
    EditText placesAutoCompleteTextView;
    @BindView(R.id.save_school_details)
    Button saveSchoolDetails;
    @BindView(R.id.edit_school_info)
    Button editSchoolInfoi;

    @BindView(R.id.school_details)
    TextViewPlus schoolDetails;
    @BindView(R.id.school_name)
    TextViewPlus schoolNameText;

    @BindView(R.id.zero_case_layout)
    ImageView zeroCaseIv;
    @BindView(R.id.progressWheel)
    ProgressWheel loader;
    @BindView(R.id.layoutList)
    LinearLayout layoutList;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.school_info)
    LinearLayout schoolInfo;
    @BindView(R.id.main_content)
    RelativeLayout mainContent;
    @BindView(R.id.location_request_layout)
    ImageView locationRequestLayout;
    /**
     * Built in createPresenter and shared with the presenter; the Google search pipeline calls it
     * directly, so createPresenter must have run before any text is typed.
     */
    private OnboardingRemoteResource remoteResource;
    /**
     * Also built in createPresenter; onStart connects it and onStop disconnects it, so the two
     * calls always come in pairs over the visible lifetime.
     */
    private DeviceLocator repository;
    private PermissionHelper permissionHelper;
    private LatLng latLng;
    /**
     * Written by showPlace; when non-empty, the Google pipeline searches near this point ranked by
     * distance, otherwise it searches the whole selected country.
     */
    private String latLongString;
    /**
     * Holds every subscription made for the current view; onDestroyView clears it, which disposes
     * them all but leaves the container usable for the next view.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Fed by the search text observer when searchProvider is anything other than "google_search";
     * subscribeToSearch consumes it.
     */
    private io.reactivex.subjects.PublishSubject<String> schoolSearchSubject = io.reactivex.subjects.PublishSubject.create();
    /**
     * Fed by the search text observer only when searchProvider equals "google_search"; setupSearch
     * consumes it.
     */
    private io.reactivex.subjects.PublishSubject<String> googleSearchSubject = io.reactivex.subjects.PublishSubject.create();
    /**
     * Given to the adapter once in setupList; both pipelines clear and refill this same list
     * object, then call notifyDataSetChanged, so the field is never reassigned.
     */
    private List<LocationResults> schoolList = new ArrayList<>();
    private SchoolsAdapter adapter;
    /**
     * Stays null until setActivityCallback is called; showLocationSearch calls it without a null
     * check, so the activity must set it first.
     */
    private SetSchoolActivity.DataCallback activityCallback = null;
    private final  String apiKey = "YOUR_GOOGLE_PLACES_API_KEY";
    private final  String placeType = "school";
    private final  String rankBy = "distance";
    private final int pageNumber = 0;
    private final int  pageSize = 0;
    /**
     * The school search request currently in flight; searchSchools replaces it on each query, and
     * clearing the search bar disposes it.
     */
    private io.reactivex.disposables.Disposable disposable = null;
    /**
     * Created in createPresenter from a school repository over remoteResource; searchSchools
     * executes it with a SchoolSearchParams per query.
     */
    private SubmitOnboardingUseCase searchInteractor = null;
    /**
     * The last query sent to either pipeline; both filters compare the trimmed bar text with it to
     * skip repeat searches, and clearing the bar resets it to "" so the same text can be searched
     * again.
     */
    private String lastSearchText = "";
    /**
     * Chooses the search pipeline; onDetach2 replaces this default with the user's own provider
     * when that value is non-empty.
     */
    private String searchProvider = "drarorex_school_search";

    /**
     * Passed as the location argument of SchoolSearchParams; showPlace sets it to null when a
     * place has no coordinates.
     */
    private String latLongPlace = "";
    /**
     * Passed as the city of SchoolSearchParams; showPlace overwrites it only when the place
     * supplies a city name or a name.
     */
    private String cityName = "";
    /**
     * Optional; showLocation checks it for null before forwarding the chosen school.
     */
    private ResultCallback resultListener;

    @Override
    public LocationPresenter getPresenter() {
        // Each call builds a new presenter through createPresenter, which also rebuilds
        // remoteResource, repository and searchInteractor, so every call replaces the objects the
        // pipelines read.
        return createPresenter();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Logs and records the screen name only when the page becomes visible while attached; a
        // hint that comes before attachment is ignored.
        if (isVisibleToUser && getActivity()!=null){
            ((BaseApplication)getActivity().getApplication()).logScreenView(getScreenName());
            ((BaseApplication)getActivity().getApplication()).setScreenName(getScreenName());
        }
    }

    /**
     * Creates & return object of type {@link LocationPresenter}
     *
     * @return {@link LocationPresenter}
     */
    public LocationPresenter createPresenter() {
        Class<OnboardingRemoteResource> resourceClass = OnboardingRemoteResource.class;
        PreferenceDataHelper preferenceDataHelper= PreferenceDataHelper.getInstance(getContext());
        // The network service uses a client configured from the stored preferences; both this
        // fragment and the presenter share this one instance.
        remoteResource = ApiClient.createService(resourceClass, ApiClient.getClient(getContext(), preferenceDataHelper));
        // The locator receives an unbuilt GoogleApiClient builder, the network service and a
        // Geocoder for the device's default locale.
        repository = new DeviceLocator(new GoogleApiClient.Builder(getContext()), remoteResource, new Geocoder(getContext(), Locale.getDefault()));
        SchoolRepositoryImpl schoolRepository=new SchoolRepositoryImpl(remoteResource);
        searchInteractor=new SubmitOnboardingUseCase(schoolRepository);

        return new LocationPresenter(remoteResource, repository);
    }

    @Override
    public void onStart() {
        super.onStart();
        repository.connect();
    }

    @Override
    public void onStop() {
        super.onStop();
        repository.disconnect();
    }


    @Override
    public void onDetach2() {
        /*
          Sets the search bar to be single lined & to display search in the
          keys in the keyboard
         */
        placesAutoCompleteTextView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        placesAutoCompleteTextView.setMaxLines(1);
        saveSchoolDetails.setVisibility(View.VISIBLE);
        // The user's stored search provider, if set, decides which pipeline handles every later
        // text change.
        User user= ((DrarorexApplication) DrarorexApplication.appContext).getUser();
        if(!StringUtils.isNullOrEmpty(user.getSchoolSearchProvider()))
            searchProvider = user.getSchoolSearchProvider();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null) {
            hideKeyboard(getActivity());

            // Only non-blank trimmed text is tracked, so leaving the screen with an empty search
            // bar sends no event.
            if(placesAutoCompleteTextView!=null && placesAutoCompleteTextView.getText().toString().trim().length()>0){
                UiEventTracker.trackEvent(getActivity(),getScreenName(),new String[]{"school_search_text", placesAutoCompleteTextView.getText().toString().trim()});
            }
        }
    }

    /**
     * ButterKnife method that listens to changes in focus of the search bar
     *
     * @param view     search bar
     * @param hasFocus to check whether search bar has focus and is editable
     */

    @OnFocusChange(R.id.search_bar)
    void onFocusChangedForSearchbar(View view, boolean hasFocus) {
        // Focus changes that arrive after the view has gone are ignored, so the header views are
        // never touched then.
        if (isViewActive()) {
            if (hasFocus) {
                collapseHeader();
            } else {
                showHeader();
            }
        }
    }

    @OnEditorAction(R.id.search_bar)
    boolean afterTextChanged(int actionId) {
        // The search key does not start a search itself, because text changes already did; it only
        // closes the keyboard and restores the header, or shows a validation toast when the
        // trimmed text is empty. It returns true to consume the action, while other actions return
        // false for default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if(placesAutoCompleteTextView.getText().toString().trim().length()>0) {
                hideKeyboard(getActivity());
                showHeader();
            }
            else{
                Toast.makeText(getActivity(),getResources().getString(R.string.validationn_school_name),Toast.LENGTH_LONG).show();
            }
            return true;
        }
        return false;
    }

    /**
     * ButterKnife method that listens to touch events: opens the keyboard when the search bar or its layout is
     * tapped and hides it when the schools list is tapped
     *
     * @param view corresponding to the view with which user interacts which different ids
     * @return boolean with false as default
     */

    @OnTouch({R.id.search_bar, R.id.search_layout, R.id.schools})
    boolean onTouchViews(View view) {
        // Touching the bar or its row collapses the header and opens the keyboard, and touching
        // the list hides it; returning false lets the touch go on to normal handling such as focus
        // and scrolling.
        switch (view.getId()) {
            case R.id.search_layout:
            case R.id.search_bar:
                collapseHeader();
                showKeyboard(getActivity(), placesAutoCompleteTextView);
                break;

            case R.id.schools:
                hideKeyboard(getActivity());
                break;
        }
        return false;
    }

    @OnClick(R.id.search_bar)
    void enableSoftInputMode() {
        collapseHeader();
        showKeyboard(getActivity(), placesAutoCompleteTextView);
    }

    @OnClick(R.id.save_school_details)
    void saveDetails() {
        hideKeyboard(getActivity());
        // Closes the keyboard first, then asks the adapter to drop the school the user added.
        adapter.removeAddedSchool();
    }

    @OnClick(R.id.add_school)
    void onClickAddSchool(){
        UiEventTracker.trackEvent(getContext(), getScreenName(), "add_school", new String[]{""});
        hideKeyboard(getActivity());
        // The presenter decides what the selected school screen shows; the keyboard is hidden
        // first so it does not cover that screen.
        getAttachedPresenter().showSelectedSchool();
    }

    // Edit button to edit already selected school detailes
    @OnClick(R.id.edit_school_info)
    void onClickAddSchoolInfo(){
        hideKeyboard(getActivity());
        getAttachedPresenter().showSelectedSchool();
        UiEventTracker.trackEvent(getContext(),getScreenName(),"onboarding_edit_school",new String[]{""});
    }
    @OnClick(R.id.btnEnableLocation)
    void requestLocationPermission(){
        hideKeyboard(getActivity());
        // The keyboard is hidden before the permission dialog appears, so it does not stay open
        // behind it.
        askLocationPermission();
    }

    /**
     * Collapses the header i.e the title tv & the subtitle tv and pulls the main content up while the search bar
     * is in use
     */

    private void collapseHeader() {
        titleTv.setVisibility(View.GONE);
        selectionTv.setVisibility(View.GONE);
        LinearLayout.LayoutParams mainContentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The negative top margin (in pixels) pulls the content up into the space freed by the
        // hidden title and subtitle; showHeader sets it back to 10.
        mainContentParams.setMargins(0, -70, 0, 0);
        mainContent.setLayoutParams(mainContentParams);
    }

    /**
     * Stores the coordinates and the city of the given place for later school searches
     *
     * @param place from which use wants to search for the school
     */

    @Override
    public void showPlace(Place place) {
        // Coordinates are stored only when the place and its LatLng exist; otherwise both strings
        // are nulled, so the Google pipeline falls back to a country-wide search. A place with a
        // LatLng but a null getLatLongString keeps the previous latLongString.
        if(place!=null && place.getLatLng()!=null) {
            latLng=place.getLatLng();
            if(place!=null && place.getLatLongString()!=null)
                latLongString=place.getLatLongString();

            if(place!=null && place.getLatLong()!=null)
                latLongPlace=place.getLatLong();

        }
        else {
            latLongString=null;
            latLongPlace=null;
        }

        // The city name is preferred, and the place name is the fallback; for a null place,
        // cityName keeps its earlier value.
        if(place!=null && place.getCityName()!=null){
            cityName=place.getCityName();
        }else if(place!=null && place.getName()!=null) {
            cityName=place.getName();
        }
    }

    @Override
    public void showLocationSearch(String country, String city, LocationResults location) {
        // The bundle carries the typed school text, plus the city and the LatLng parcelable when a
        // location is given, and the activity receives it through its data callback.
        Bundle bundle = new Bundle();
        bundle.putString("entered_school", placesAutoCompleteTextView.getText().toString());
        if(location!=null){
            bundle.putString("user_city", location.getSchoolCity());
            if (location.getLatLng() != null)
                bundle.putParcelable("LatLng", location.getLatLng());
        }

        activityCallback.onDataSelected(bundle);
    }

    /**
     * Passes the selected school on to the result listener
     *
     * @param location the selected {@link LocationResults}
     */

    @Override
    public void showLocation(LocationResults location) {
        // The save event is tracked even when no listener is set; the school is forwarded only if
        // one is.
        UiEventTracker.trackEvent(getActivity(),getScreenName(),"save",new String[]{""});
        if(resultListener!=null){
            resultListener.onResult(location);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper holds the activity through a weak reference and reports permission results
        // back through this fragment as its PermissionCallback.
        permissionHelper = new PermissionHelper(new WeakReference<>(getActivity()), this, PreferenceDataHelper.getInstance(getActivity()));
    }

    /**
     * Wires the Google places search and the text events of the search bar
     */

    private void setupSearch() {
        // The observer is created first so it can be subscribed below and also added to
        // disposables, which lets onDestroyView dispose it.
        io.reactivex.observers.DisposableObserver<Location> locationObserver = createLocationObserver();
        // The zero debounce passes each text through; the filter drops text equal to
        // lastSearchText; switchMapSingle drops the response of a request that a newer text has
        // replaced, so only the latest query's result reaches the observer.
        disposables.add(googleSearchSubject
                .debounce(0, TimeUnit.MILLISECONDS)
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String s) throws Exception {
                        return hasSearchTextChanged();
                    }
                })
                .switchMapSingle(new io.reactivex.functions.Function<String, Single<Location>>() {
                    @Override
                    public Single<Location> apply(String query) throws Exception {
                        lastSearchText = query;

                        // For example, after showPlace stored coordinates, typing "central" runs a
                        // nearby query ranked by distance; with none stored, the query is limited
                        // to the selected country's code.
                        if(!StringUtils.isNullOrEmpty(latLongString)) {
                            return remoteResource.fetchSchoolsListNearByLocation(apiKey, placeType, query, latLongString, rankBy).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                        }
                        else {
                            // Runs on the subject's emission thread; getActivity is used here
                            // without a null check, so the fragment must still be attached when a
                            // query fires.
                            CountryManager countryManager = CountryManager.getInstance(getActivity().getApplicationContext());
                            String countryCode = countryManager.getSelectedCountry().getCode();
                            return remoteResource.fetchSchoolsList(query,placeType,apiKey,countryCode).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                        }
                    }
                })
                .retry(new Predicate<Throwable>() {
                    @Override
                    public boolean test(Throwable e) throws Exception {
                        // A failed request is logged and the search goes on with the next text.
                        Log.e("school_profile_school", "onError: " + e.getMessage());
                        return true;
                    }
                })
                .subscribeWith(locationObserver));

        // skipInitialValue stops a search from firing for the text already in the bar when the
        // subscription starts; events are handled on the main thread because the handler touches
        // views.
        disposables.add(com.jakewharton.rxbinding2.widget.RxTextView.textChangeEvents(placesAutoCompleteTextView)
                .skipInitialValue()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(createSearchTextObserver()));

        disposables.add(locationObserver);
    }

    /**
     * Compares trimmed text; for example, lastSearchText "abc" and a bar holding "abc " give
     * false, so no new request is made.
     */
    private boolean hasSearchTextChanged() {
        return !placesAutoCompleteTextView.getText().toString().trim().equals(lastSearchText);
    }

    private io.reactivex.observers.DisposableObserver<Location> createLocationObserver() {
        return new io.reactivex.observers.DisposableObserver<Location>() {
            @Override
            public void onNext(Location location) {
                handleLocation(location);
            }

            @Override
            public void onError(Throwable e) {
                Log.e("school_profile_school", "onError: " + e.getMessage());
            }

            @Override
            public void onComplete() {
            }

            // Results are applied only while the bar still holds text, so a reply that arrives
            // after the bar was cleared does not fill the list again. Save stays disabled until a
            // school is selected in the adapter.
            void handleLocation(Location location) {
                if (placesAutoCompleteTextView.getText().toString().trim().length()>0) {
                    schoolList.clear();
                    schoolList.addAll(location.getResults());
                    saveSchoolDetails.setEnabled(false);
                    if(schoolList.size()>0){
                        hideNoResults();
                        showSchoolsList();
                    }else {
                        hideSchoolsList();
                    }
                    showListLayout();
                    adapter.notifyDataSetChanged();
                }
            }
        };
    }

    private io.reactivex.observers.DisposableObserver<com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent> createSearchTextObserver() {
        return new io.reactivex.observers.DisposableObserver<com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent>() {
            @Override
            public void onNext(com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent event) {
                handleSearchText(event);
            }

            @Override
            public void onError(Throwable e) {
                Log.e("school_profile_school", "onError: " + e.getMessage());
            }

            @Override
            public void onComplete() {
            }

            // The event's text decides between searching and clearing, but the bar's current full
            // text is what gets sent to the chosen subject.
            void handleSearchText(com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent event) {
                boolean isSearchTextPresent = event.text().toString().trim().length() > 0;
                if (isSearchTextPresent) {
                    hideNoResults();
                    if (searchProvider.equals("google_search")) {
                        googleSearchSubject.onNext(placesAutoCompleteTextView.getText().toString());
                    } else {
                        schoolSearchSubject.onNext(placesAutoCompleteTextView.getText().toString());
                    }

                } else {
                    // Clearing the bar cancels any school search still running, resets
                    // lastSearchText so the same text can be searched again, hides the list, and
                    // tells the presenter to clear its search state.
                    if(disposable!=null && !disposable.isDisposed()){
                        disposable.dispose();
                    }
                    lastSearchText = "";
                    hideListLayout();
                    getAttachedPresenter().clearSchoolSearch();
                    schoolList.clear();
                    hideSchoolsList();
                }
            }
        };
    }


    /**
     * Creates the UI of the fragment from {@link R.layout#fragment_school_chooser}
     *
     * @param inflater Inflates layout {@link R.layout#fragment_school_chooser}
     * @param container Parent view
     * @param savedInstanceState
     * @return UI layout
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_school_chooser, container, false);
        // Views must be bound before the calls below, and setupList must run before setupSearch so
        // the adapter exists when the first results arrive.
        ButterKnife.bind(this, root);
        setupList();
        setHeaderText();
        setupSearch();
        subscribeToSearch();
        // With the permission already granted, the location settings check runs at once; otherwise
        // the permission request starts and onPermissionGranted continues later.
        if (permissionHelper.hasPermission(getActivity(), ACCESS_FINE_LOCATION))
            requestLocationSettings(getContext());
        else
            askLocationPermission();

        // The list starts hidden and is shown only once a search returns at least one school.
        hideSchoolsList();

        return root;
    }

    /**
     * Displays the heading and sub heading
     */

    private void setHeaderText() {
        titleTv.setText(getResources().getString(R.string.school_page_header));
        selectionTv.setText(getResources().getString(R.string.school_subtext));
        selectionTv.setVisibility(View.VISIBLE);
        titleTv.setVisibility(View.VISIBLE);
        // The subtitle is set to 14 with normal casing each time the header text is set.
        selectionTv.setTextSize(14);
        selectionTv.setAllCaps(false);
    }

    private void askLocationPermission() {
        UiEventTracker.trackEvent(getActivity(),getScreenName(),"school_profile_onboarding_request_location_permission",new String[]{""});
        // Request code 1002 is the same code that onActivityResult handles by requesting the
        // permission again.
        permissionHelper.requestPermission(ACCESS_FINE_LOCATION, 1002);
    }

    /**
     * Handles the result of the location permission request and of the location settings dialog.
     *
     * @param requestCode used to identify if the locations request is granted or not
     * @param resultCode used to take further decesions
     * @param data result data
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1002 starts the permission request again; the settings code shows the search
        // bar on RESULT_OK, which then schedules a location request, while a cancel is only
        // tracked.
        switch (requestCode) {
            case 1002:
                permissionHelper.requestPermission(ACCESS_FINE_LOCATION, 1002);
                break;
            case locationSettingsRequestCode:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        UiEventTracker.trackEvent(getContext(),getScreenName(),"onboarding_request_location_on_granted",new String[]{""});
                        showLocationSearchBar();
                        break;
                    case Activity.RESULT_CANCELED:
                        UiEventTracker.trackEvent(getContext(),getScreenName(),"onboarding_request_location_on_denied",new String[]{""});
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    @Override
    public void onShowRationale(String permission) {
        // The dialog cannot be dismissed by tapping outside it, and its only button opens the
        // app's system settings page where the permission can be granted.
        AlertDialog.Builder alertDailogBuilder = new AlertDialog.Builder(getContext());
        alertDailogBuilder.setCancelable(false);
        alertDailogBuilder.setTitle(getString(R.string.enable_location_permission));
        alertDailogBuilder.setMessage(R.string.location_permission_message);
        alertDailogBuilder.setPositiveButton(getString(R.string.open_settings), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                openAppSettings();
            }
        });
        alertDailogBuilder.create().show();
    }

    private void openAppSettings() {
        // Opens the system details page for this app's package, built as a "package:" URI from the
        // activity's package name.
        Intent i = new Intent();
        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        i.setData(uri);
        startActivity(i);
    }

    /**
     * Sets up the recycler view listing the schools and handles the click on a school through {@link SchoolsAdapter}
     */



    private void setupList() {
        // Clearing focus here keeps the header expanded at start, since focus on the bar collapses
        // it.
        placesAutoCompleteTextView.clearFocus();
        // Selecting any position other than -1 enables save, and starting a selection disables it,
        // so save is only active while a school is chosen.
        PageNavigationListener pageNavigationListener = new PageNavigationListener() {
            @Override
            public void onPageSelected(int position) {
                showHeader();
                hideKeyboard(getActivity());
                if(position!=-1)
                    saveSchoolDetails.setEnabled(true);
            }

            @Override
            public void onPageStarted() {
                saveSchoolDetails.setEnabled(false);
            }

            @Override
            public void onPageChanged(int position) {
            }
        };

        // A tapped school is marked as not user-added before the presenter receives it, so it is
        // treated as a listed school.
        adapter = new SchoolsAdapter(pageNavigationListener, null,new ResultCallback<LocationResults>() {
            @Override
            public void onResult(LocationResults s) {
                s.setSchoolAdded(false);
                getAttachedPresenter().setLocation(s);
            }
        }, new ResourcesProvider(getContext()),false);
        // The adapter reads from the same schoolList that the search pipelines refill.
        adapter.setLocations(schoolList);
        schoolsRv.setLayoutManager(new LinearLayoutManager(getContext()));
        schoolsRv.setAdapter(adapter);
        showHeader();
    }

    /**
     *  Displays the default layout, expands the header
     */

    private void showHeader() {
        titleTv.setVisibility(View.VISIBLE);
        selectionTv.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams mainContentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 10 pixel top margin restores the normal spacing under the header after collapseHeader
        // pulled it up.
        mainContentParams.setMargins(0, 10, 0, 0);
        mainContent.setLayoutParams(mainContentParams);

    }

    @Override
    public void showLocationError(String error) {
        // Any location error only shows the zero-results image; the list and loader are left as
        // they are.
        zeroCaseIv.setVisibility(View.VISIBLE);
    }

    public void hideNoResults() {
       zeroCaseIv.setVisibility(View.GONE);
    }

    public void showSchoolsList() {
        schoolsRv.setVisibility(View.VISIBLE);
    }

    public void hideSchoolsList() {
        schoolsRv.setVisibility(View.GONE);
    }

    public void showListLayout(){
        layoutList.setVisibility(View.VISIBLE);
    }

    public void hideListLayout(){
        layoutList.setVisibility(View.GONE);
    }
    @Override
    public void showLoading() {
        loader.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loader.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        // Disposing here stops pending responses from touching views that are being destroyed; the
        // subjects stay alive and get new subscribers when onCreateView runs again.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onPermissionGranted(String permission) {
        // Once the location permission is granted, the settings check runs and the prompt asking
        // the user to enable location is hidden.
        if (ACCESS_FINE_LOCATION.equals(permission)) {
            requestLocationSettings(getContext());
            locationRequestLayout.setVisibility(View.GONE);
            UiEventTracker.trackEvent(getContext(),getScreenName(),"onboarding_request_location_permission_granted",new String[]{""});
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is passed to permissionHelper, which was built with this fragment as its
        // callback for granted and denied results.
        permissionHelper.onPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionDenied(String permission) {
        // The prompt image with its enable button is shown again so the user can retry the
        // request.
        locationRequestLayout.setVisibility(View.VISIBLE);
        UiEventTracker.trackEvent(getContext(),getScreenName(),"onboarding_request_location_permission_denied",new String[]{""});
    }

    private void requestLocationSettings(Context context) {

        // A separate client is used only for this settings check and is disconnected as soon as
        // the result callback runs.
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API)
                .build();
        googleApiClient.connect();
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // The request asks for high accuracy with a 10000 ms interval and a 5000 ms fastest
        // interval; it is only used to check the settings, not to receive updates.
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(5000L);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        UiEventTracker.trackEvent(getActivity(),"school_profile_onboarding_request_location_on",new String[]{""});
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new com.google.android.gms.common.api.ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult locationSettingsResult) {
                googleApiClient.disconnect();
                final Status status = locationSettingsResult.getStatus();
                // SUCCESS shows the search bar when the permission is still held;
                // RESOLUTION_REQUIRED opens the system dialog to turn location on under
                // locationSettingsRequestCode; any other status is ignored.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        if (permissionHelper.hasPermission(getContext(), ACCESS_FINE_LOCATION))
                            showLocationSearchBar();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            status.startResolutionForResult(getActivity(), locationSettingsRequestCode);
                        } catch (IntentSender.SendIntentException e) {
                            // the settings dialog could not be shown; nothing else to do
                        }
                        break;
                }
            }
        });
    }


    /**
     * Widens the search bar and, after a delay, asks the presenter for the current location
     * if the location permission is granted
     */
    public void showLocationSearchBar() {
        // A zero width with weight 0.9 sizes the bar by weight within its LinearLayout parent
        // instead of by its content.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 0.9f;
        placesAutoCompleteTextView.setLayoutParams(layoutParams);
        // After 5000 ms, the activity and the permission are checked again, since the fragment may
        // have been detached or the permission revoked during the wait.
        titleTv.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(getActivity()==null)
                    return;
                if (permissionHelper.hasPermission(getActivity(), ACCESS_FINE_LOCATION)) {
                    getAttachedPresenter().requestLocation();
                }
            }
        }, 5000);
    }

    public void setActivityCallback(SetSchoolActivity.DataCallback callback){
        this.activityCallback=callback;
    }

    public void setResultListener(ResultCallback<LocationResults> resultListener){
        this.resultListener=resultListener;
    }

    private void searchSchools(String query){
        // Set before the request so the filter in subscribeToSearch drops repeats of this text
        // while it is pending.
        lastSearchText = query;
        // The previous request is cancelled, so an older query's answer can't overwrite this one's.
        if (disposable != null) {
            // Removing the disposable from the CompositeDisposable also disposes it, which stops
            // its callbacks.
            disposables.remove(disposable);
        }
        // Only the query, latLongPlace and cityName are filled in; the other fields are passed as
        // empty strings.
        SchoolSearchParams schoolSearchParams = new SchoolSearchParams("", "",query,latLongPlace, "", "",cityName);
        disposable=searchInteractor.execute(schoolSearchParams)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        SchoolsResponse schoolsResponse = (SchoolsResponse) o;
                        // The response is applied only while the view exists and the bar holds
                        // text, so a late reply for a cleared search is dropped.
                        if (isViewActive() && placesAutoCompleteTextView.getText().toString().trim().length() > 0) {
                            schoolList.clear();
                            ArrayList<SchoolData> list = schoolsResponse.getData().getSchools();

                            if(list!=null && list.size()>0) {
                                for (SchoolData data : list) {
                                    // Each school becomes a LocationResults built from its id,
                                    // name and formatted address; a null or empty list leaves
                                    // schoolList empty, and the list is then hidden.
                                    LocationResults locationResults = new LocationResults(data.getSchoolId(), data.getSchoolName(), data.getFormattedAddress());
                                    schoolList.add(locationResults);
                                }
                            }
                            saveSchoolDetails.setEnabled(false);
                            if(schoolList.size()>0){
                                hideNoResults();
                                showSchoolsList();
                            }else {
                                hideSchoolsList();
                            }
                            showListLayout();
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, new io.reactivex.functions.Consumer<Object>() {
                    // On an error the list is cleared and hidden, so earlier results are not
                    // shown as current.
                    @Override
                    public void accept(Object throwable) throws Exception {
                        if (isViewActive()) {
                            schoolList.clear();
                            hideSchoolsList();
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
        disposables.add(disposable);
    }

    private void subscribeToSearch() {
        // School search pipeline: same text filtering as the Google pipeline; each request runs
        // through searchSchools, which cancels the previous one first.
        disposables.add(schoolSearchSubject
                .debounce(0, TimeUnit.MILLISECONDS)
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String s) throws Exception {
                        return hasSearchTextChanged();
                    }
                })
                .subscribe(new io.reactivex.functions.Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // Each distinct text reaches searchSchools, and searchSchools is the step
                        // that cancels the older request.
                        searchSchools(s);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }

    @Override
    public String getScreenName() {
        // This name is used for screen view logging and as the screen for every tracked event
        // here.
        return "school_profile_set_school";
    }


}
