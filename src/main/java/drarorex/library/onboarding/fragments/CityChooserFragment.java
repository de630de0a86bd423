/*
 * Runs the onboarding page where the user picks a city, either by typing a search or by detecting
 * the device location. Text typed into the search bar is debounced on the main-thread handler and
 * then searched by the cities adapter through the places autocompleter. Chosen places and page
 * selections go to the presenter, which calls back into the view methods here to show results and
 * loaders and to toggle the host activity's navigation buttons. Location detection runs a Play
 * services settings check and the fine-location permission flow, and it loads cities through the
 * presenter only when both have passed. The host activity must be an OnboardingActivityOld,
 * because several methods cast to it.
 */
package drarorex.library.onboarding.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.Places;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import drarorex.library.R;
import drarorex.library.BaseApplication;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.analytics.UiEventTracker;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.marshmallowPermissions.PermissionRequiredActivity;
import drarorex.library.marshmallowPermissions.PermissionRequiredData;
import drarorex.library.onboarding.activites.OnboardingActivityOld;
import drarorex.library.onboarding.adapters.CitiesAdapter;
import drarorex.library.onboarding.data.DeviceLocator;
import drarorex.library.onboarding.data.OnboardingRemoteResource;
import drarorex.library.onboarding.data.autocomplete.PlaceAutocompleter;
import drarorex.library.onboarding.listeners.ActionListener;
import drarorex.library.onboarding.listeners.OnboardingDataListener;
import drarorex.library.onboarding.listeners.PageNavigationListener;
import drarorex.library.onboarding.listeners.ResultCallback;
import drarorex.library.onboarding.models.CityDataWrapper;
import drarorex.library.onboarding.models.DataWrapper;
import drarorex.library.onboarding.models.Match;
import drarorex.library.onboarding.models.Place;
import drarorex.library.onboarding.presenters.CityPresenter;
import drarorex.library.onboarding.view.CityChooserView;
import drarorex.library.onboarding.view.PageView;
import drarorex.library.utils.PermissionCallback;
import drarorex.library.utils.PermissionHelper;
import drarorex.library.utils.ResourcesProvider;

/**
 * Serves as the presenter's view, receives onboarding data and navigation events from the host,
 * and gets permission results from PermissionHelper through the PermissionCallback methods.
 */
public class CityChooserFragment extends OnboardingStepFragment<CityPresenter> implements CityChooserView,
        OnboardingDataListener, ActionListener,
        PermissionCallback {

    @BindView(R.id.search_bar)
    AutoCompleteTextView placesAutoCompleteTextView;
    @BindView(R.id.cities)
    RecyclerView citiesRv;
    @BindView(R.id.page_title)
    TextViewPlus titleTv;
    @BindView(R.id.selection_text)
    TextViewPlus selectionTv;
    @BindView(R.id.location_gps)
    ImageView detectLocationIv;
    @BindView(R.id.loader)
    ProgressWheel loader;
    @BindView(R.id.zerocase_image)
    ImageView zeroCaseIv;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.main_content)
    RelativeLayout mainContent;

    /**
     * Created in onCreateView; SearchTask, showPlace and onNextClicked all use it, so none of them
     * may run before the view exists.
     */
    private CitiesAdapter citiesAdapter;

    /**
     * Built in onCreate, before onCreateView passes it to the adapter, so the adapter always
     * receives a non-null source.
     */
    private PlaceAutocompleter placesSource;
    /**
     * Assigned only inside buildPresenter; onStart and onStop connect and disconnect whichever
     * instance the most recent build produced.
     */
    private DeviceLocator cityRepository;

    private Handler mainHandler;
    /**
     * Holds the most recently scheduled search so that the next keystroke can cancel it before it
     * runs.
     */
    private SearchTask pendingSearch;

    private PermissionHelper permissionHelper;

    /**
     * Request code passed to startResolutionForResult and matched again in onActivityResult to
     * recognise the answer from the location-settings dialog.
     */
    private final int requestCodeLocationSettings = 1099;
    /**
     * Same value as the literal 1002 used as the runtime permission request code, so
     * onActivityResult treats a return carrying this code as coming from the permission screen.
     */
    private static final int requestCodePermissionScreen = 1002;
    private static final String perm_fine_loc = "android.permission.ACCESS_FINE_LOCATION";


    /**
     * Every call builds a fresh presenter, API service and DeviceLocator, and it reassigns
     * cityRepository as a side effect.
     */
    @Override
    public CityPresenter getPresenter() {
        return buildPresenter();
    }

    /**
     * Stores the wrapper under "view_model", the key that both buildPresenter and onCreateView
     * read back; arguments survive fragment re-creation, whereas constructor parameters would not.
     */
    public static CityChooserFragment newInstance(CityDataWrapper cityDataWrapper) {
        Bundle args = new Bundle();
        args.putParcelable("view_model", cityDataWrapper);

        CityChooserFragment fr = new CityChooserFragment();
        fr.setArguments(args);

        return fr;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive before the fragment is attached, so the analytics events
        // are logged only while the fragment is visible and has an activity.
        if (isVisibleToUser && getActivity() != null) {
            ((BaseApplication) getActivity().getApplication()).logAnalyticsEvent(new Bundle(), "set_location");
            ((BaseApplication) getActivity().getApplication()).logWebEngageEvent(new Bundle(), "set_location");
        }
    }

    public CityPresenter buildPresenter() {

        CityDataWrapper cityDataWrapper = getArguments().getParcelable("view_model");
        // The Retrofit-style service is shared by the presenter and the DeviceLocator, so both
        // talk to the same client configuration.
        OnboardingRemoteResource remote = ApiClient.createService(OnboardingRemoteResource.class,
                ApiClient.getClient(getContext(), PreferenceDataHelper.getInstance(getContext())));

        GoogleApiClient.Builder apiClientBuilder = new GoogleApiClient.Builder(getContext());
        // The Geocoder uses the device's default locale, which sets the language of the place
        // names that come back from reverse geocoding.
        Geocoder geocoder = new Geocoder(getContext(), Locale.getDefault());
        cityRepository = new DeviceLocator(apiClientBuilder, remote, geocoder);

        return new CityPresenter(cityDataWrapper, remote, cityRepository);
    }

    /**
     * On leaving this page the host enables its previous button and disables its next buttons, so
     * no forward navigation can happen until a city is chosen again.
     */
    @Override
    public void onDetach2() {
        ((OnboardingActivityOld) getActivity()).enablePreviousButton();
        ((OnboardingActivityOld) getActivity()).disableNextButtons();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null) {
            checkLocationSettings(getActivity());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, because setupCitiesList hands placesSource to the adapter;
        // it also needs the activity, which is attached by the time onCreate runs.
        setupPlacesFilter();
        // The activity is held through a WeakReference, so the helper does not keep a destroyed
        // activity alive.
        permissionHelper = new PermissionHelper(new WeakReference<>(getActivity()), this,
                PreferenceDataHelper.getInstance(getActivity()));
        // The handler is bound to the main looper, so debounced searches run on the UI thread and
        // can touch the adapter directly.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_city_chooser, container, false);
        ButterKnife.bind(this, v);

        CityDataWrapper wrapper = getArguments().getParcelable("view_model");
        setupCitiesList();
        bindHeader(wrapper);

        return v;
    }

    /**
     * Reuses the selection text view to show the zero-case message at 14sp without forced
     * capitals, until a selection replaces it.
     */
    private void bindHeader(CityDataWrapper wrapper) {
        titleTv.setText(wrapper.getTitleQuestion());
        selectionTv.setVisibility(View.VISIBLE);
        selectionTv.setText(wrapper.getZeroCaseMessage());
        selectionTv.setTextSize(14);
        selectionTv.setAllCaps(false);
    }

    private void setupPlacesFilter() {
        // The country code from the host activity limits autocomplete suggestions to that one
        // country.
        String countryCode = ((OnboardingActivityOld) getActivity()).getCountryCode();
        AutocompleteFilter filter = new AutocompleteFilter.Builder()
                .setTypeFilter(1005)
                .setCountry(countryCode)
                .build();

        placesSource = new PlaceAutocompleter(Places.getGeoDataClient(getContext(), null), null, filter);
    }

    @OnTextChanged(value = R.id.search_bar, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChanged(CharSequence s, int start, int before, int count) {

        // Debounce: each keystroke cancels the search still pending and schedules a new one. For
        // example, typing "Pu" and then "Pun" within 500 ms runs only the search for "Pun".
        if (pendingSearch != null) {
            mainHandler.removeCallbacks(pendingSearch);
        }

        pendingSearch = new SearchTask(citiesAdapter, s.toString());
        mainHandler.postDelayed(pendingSearch, 500);
    }

    @OnFocusChange(R.id.search_bar)
    void onFocusChangedForSearchbar(View view, boolean expanded) {
        // Focus changes that happen while the fragment is not visible leave the layout untouched.
        if (isVisible()) {
            if (expanded) {
                expandSearchBar();
            } else {
                collapseSearchBar();
            }
        }
    }

    @OnTextChanged(value = R.id.search_bar, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        // Clearing the text resets the page: the presenter shows its empty-state message, the list
        // is hidden, and the next buttons are disabled.
        boolean cleared = s.length() == 0;

        if (cleared) {
            getPresenter3().showEmptyStateMessage();
            resetSelection();
            goToPrevious();
        } else {
            // For non-empty text the zero-case image is hidden and the results list is shown
            // again.
            hideLocationError();
            showLocationError();
        }
    }

    @OnClick(R.id.location_gps)
    void onClickDetectLocation() {
        // Restores the header first; the settings check and the permission request then run
        // independently of each other.
        collapseSearchBar();
        checkLocationSettings(getActivity());
        requestLocationPermission();
    }

    @OnTouch({R.id.search_bar, R.id.cities})
    boolean onTouchViews(View view) {
        // Returning false leaves the touch unconsumed, so the search bar still receives focus and
        // typing and the list still scrolls.
        switch (view.getId()) {
            case R.id.search_bar:
                expandSearchBar();
                break;
            case R.id.cities:
                checkLocationSettings(getActivity());
                break;
        }

        return false;
    }

    /**
     * Hides the header texts and pulls the content up with a -70 px top margin (setMargins takes
     * pixels); collapseSearchBar undoes this with a 10 px margin.
     */
    private void expandSearchBar() {
        titleTv.setVisibility(View.GONE);
        selectionTv.setVisibility(View.GONE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, -70, 0, 0);
        mainContent.setLayoutParams(params);
    }

    @Override
    public void showPlace(Place place) {
        // Replaces the whole adapter content with a single-element list that holds the detected
        // place.
        List<Place> placeList = new ArrayList();
        placeList.add(place);
        citiesAdapter.setPlaces(placeList);
        hideLocationError();
        showLocationError();
    }

    @Override
    public void showNextCta(String message) {
        if (getActivity() != null)
            ((OnboardingActivityOld) getActivity()).showDialog(message);
    }

    @Override
    public void showPrevCta(String message) {
        if (getActivity() != null)
            ((OnboardingActivityOld) getActivity()).setPreviousButtonText(message);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Connecting requires cityRepository, which only buildPresenter sets, so the presenter
        // must have been built before the fragment starts.
        cityRepository.connect();
    }

    @Override
    public void onStop() {
        super.onStop();
        cityRepository.disconnect();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPresenter3().showEmptyState();
        checkLocationSettings(getActivity());
    }

    private void setupCitiesList() {
        // onPageStarted sends the presenter back to its previous step; onPageSelected closes the
        // search UI and the keyboard before passing the chosen index on.
        PageNavigationListener listener = new PageNavigationListener() {
            @Override
            public void onPageStarted() {
                getPresenter3().onPrevClicked();
            }

            @Override
            public void onPageChanged(int index) {

            }

            @Override
            public void onPageSelected(int index) {
                collapseSearchBar();
                hideKeyboard(getActivity());
                getPresenter3().onCtaClicked(index);
            }
        };

        // The place callback forwards every place the adapter resolves to the presenter, which
        // decides what to show next.
        citiesAdapter = new CitiesAdapter(listener,
                        new ResultCallback<Place>() {

                    @Override
                    public void onResult(Place data) {
                        getPresenter3().onPlaceChosen(data);
                    }
                }, placesSource, new ResourcesProvider(getContext()));
        citiesRv.setLayoutManager(new LinearLayoutManager(getContext()));
        citiesRv.setAdapter(citiesAdapter);
    }

    private void collapseSearchBar() {
        titleTv.setVisibility(View.VISIBLE);
        selectionTv.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 10, 0, 0);
        mainContent.setLayoutParams(params);

    }

    @Override
    public void goToNext() {
        if (getActivity() != null)
            ((OnboardingActivityOld) getActivity()).enableNextButtons();
    }

    @Override
    public void goToPrevious() {
        if (getActivity() != null)
            ((OnboardingActivityOld) getActivity()).disableNextButtons();
    }

    @Override
    public void showMatch(Match match) {
        if (getActivity() != null)
            ((PageView) getActivity()).showMatch(match);
    }

    @Override
    public void disableInput() {
        detectLocationIv.setClickable(false);
    }

    @Override
    public void enableInput() {
        detectLocationIv.setClickable(true);
    }

    /**
     * Each call builds its own GoogleApiClient and disconnects it in the result callback, so no
     * client outlives a single check.
     */
    private void checkLocationSettings(Context fragmentContext) {
        //checks whether gps/wireless is enabled or not
        GoogleApiClient mGoogleApiClient = new GoogleApiClient.Builder(fragmentContext).addApi(
                LocationServices.API).build();
        mGoogleApiClient.connect();
        final LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // High accuracy with a 10 s interval and a 5 s fastest interval describes the request
        // whose settings are checked; no location updates are started here.
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(5000L);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        // setAlwaysShow asks Play services to show the enable-location dialog without a "never"
        // option.
        builder.setAlwaysShow(true);
        LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build())
                .setResultCallback(new com.google.android.gms.common.api.ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                mGoogleApiClient.disconnect();
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // Settings already satisfied is not enough: cities load only if
                        // fine-location permission has also been granted. Otherwise the permission
                        // flow has to trigger a new check.
                        if (permissionHelper.hasPermission(getContext(), perm_fine_loc)) {
                            getPresenter3().loadCities();
                        }
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // Shows the system dialog that turns location on; the user's answer
                            // comes back as an activity result carrying
                            // requestCodeLocationSettings. Status codes other than SUCCESS and
                            // RESOLUTION_REQUIRED are ignored.
                            status.startResolutionForResult(getActivity(), requestCodeLocationSettings);
                        } catch (IntentSender.SendIntentException e) {
                        }
                        break;
                }
            }
        });

    }

    @Override
    public void onPermissionGranted(String permission) {
        UiEventTracker
                .trackTap(getActivity(), getPageName(), "onboarding_request_location_permission_granted", "");
        // A grant for fine location repeats the settings check, and that check loads cities once
        // settings are also satisfied.
        if (perm_fine_loc.equals(permission)) {
            checkLocationSettings(getContext());
        }
    }

    @Override
    public void onPermissionDenied(String permission) {
        UiEventTracker
                .trackTap(getActivity(), getPageName(), "onboarding_request_location_permission_denied", "");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the helper, which answers through onPermissionGranted,
        // onPermissionDenied or onShowRationale.
        permissionHelper.onPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void showLocating() {
        loader.setVisibility(View.VISIBLE);
        citiesRv.setVisibility(View.GONE);
    }

    @Override
    public void hideLocating() {
        loader.setVisibility(View.GONE);
        citiesRv.setVisibility(View.VISIBLE);
    }

    private void requestLocationPermission() {
        UiEventTracker
                .trackTap(getActivity(), getPageName(), "onboarding_request_location_permission_tapped", "");
        if (permissionHelper.isPermissionGranted(perm_fine_loc)) {
            openPermissionScreen();
        } else {
            permissionHelper.requestPermission(perm_fine_loc, 1002);
        }
    }

    /**
     * Opens the explanatory permission screen with request code 1002; when it returns,
     * onActivityResult asks for the permission again.
     */
    private void openPermissionScreen() {
        PermissionRequiredData requiredData = new PermissionRequiredData(perm_fine_loc, 1002,
                R.drawable.permission_location,
                R.string.enable_location_permission,
                R.string.location_permission_message);
        PermissionRequiredActivity.start(new WeakReference<Activity>(getActivity()), requiredData);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == requestCodePermissionScreen) {
            permissionHelper.requestPermission(perm_fine_loc, 1002);
        }else if (requestCode == requestCodeLocationSettings) {
            if (resultCode == Activity.RESULT_OK) {
                UiEventTracker
                        .trackTap(getActivity(), getPageName(), "onboarding_request_location_on_granted", "");
                // The load runs 1500 ms later on the title view's handler and checks permission
                // again at that point.
                titleTv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed runnable may fire after the fragment has detached; without
                        // this guard, hasPermission and the presenter call would run with no
                        // activity.
                        if(getActivity() == null) {
                            return;
                        }
                        if (permissionHelper.hasPermission(getActivity(), perm_fine_loc)) {
                            getPresenter3().loadCities();
                        }
                    }
                }, 1500);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                UiEventTracker
                        .trackTap(getActivity(), getPageName(), "onboarding_request_location_on_denied", "");
            }
        }
    }

    @Override
    public void onShowRationale(String permission) {
        // The dialog cannot be dismissed by back or an outside tap, and its only button leads to
        // the app's system settings, where the user can grant the permission by hand.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setCancelable(false);
        builder.setTitle(getString(R.string.enable_location_permission));
        builder.setMessage(R.string.location_permission_message);
        builder.setPositiveButton(getString(R.string.open_settings),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        openAppSettings();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package" URI of this app tells the settings screen which app's details page to
        // open.
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    public void showZeroCaseMessage(String zeroCaseMsg) {
        zeroCaseIv.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLocationError() {
        zeroCaseIv.setVisibility(View.GONE);
    }

    @Override
    public void showLocationError() {
        citiesRv.setVisibility(View.VISIBLE);
    }

    @Override
    public void resetSelection() {
        citiesRv.setVisibility(View.GONE);
    }

    @Override
    public void onNextClicked() {
        super.onNextClicked();
        // Runs the base class's next handling first, then asks the adapter to report the current
        // selection.
        citiesAdapter.notifySelection();
    }

    @Override
    public void onDataLoaded(DataWrapper dataWrapper, HashMap data) {
        super.onDataLoaded(dataWrapper, data);
        // The cast needs this page's data to be a CityDataWrapper; any other DataWrapper would
        // throw ClassCastException.
        getPresenter3().showCtas((CityDataWrapper) dataWrapper);
    }

    /**
     * Captures the adapter and the query when it is scheduled, so a later keystroke cannot change
     * what an already-queued task searches for.
     */
    private class SearchTask implements Runnable {
        private String query;
        private CitiesAdapter adapter;

        public SearchTask(CitiesAdapter adapter, String query) {
            this.adapter = adapter;
            this.query = query;
        }

        @Override
        public void run() {
            adapter.searchPlaces(this.query);
        }
    }
   @Override
    public String getPageName(){
        return "set_location";
    }

    @Override
    protected String getScreenName() {
        return "viewed_set_location";
    }
}
