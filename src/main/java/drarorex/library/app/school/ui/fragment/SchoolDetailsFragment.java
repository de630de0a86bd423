/*
 * Lets the user pick a city and a school, then sends the choice to the view model and closes the
 * activity once the view model reports the result. Each tappable view becomes a throttled Rx click
 * stream that calls a private handler through the static bridge methods at the bottom. Four
 * LiveData streams from the activity-scoped SchoolSearchViewModel push city, school, result and
 * error state back into the views. Locating the device runs as a chain: permission request,
 * location settings check, an optional resolution dialog, then a place lookup whose result feeds
 * the view model. Every view is read through findCachedViewById, so handlers need the view to
 * exist, and the cache is cleared when the view is destroyed.
 */
package drarorex.library.app.school.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding3.view.RxView;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import drarorex.library.BaseApplication;
import drarorex.library.R;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.analytics.UiEventTracker;
import drarorex.library.app.school.presenter.SchoolSearchViewModel;
import drarorex.library.app.school.ui.SchoolListAdapter;
import drarorex.library.data.location.CurrentPlaceProvider;
import drarorex.library.data.onboarding.services.location.PlaceSelection;
import drarorex.library.domain.interactor.school.SchoolData;
import drarorex.library.domain.interactor.school.TopSchoolModel;
import drarorex.library.navigation.Schedulers;
import drarorex.library.onboarding.models.LocationResults;
import drarorex.library.onboarding.models.Place;
import drarorex.library.onboarding.models.User;
import drarorex.library.ui.base.BaseViewModel;
import drarorex.library.ui.base.ViewModelFragment;
import drarorex.library.utils.AppUtils;
import drarorex.library.utils.StringUtils;
import drarorex.library.utils.animation.ExtensionsKt;

/**
 * Instances come from Companion.newInstance, which only sets the arguments. onAttach must run
 * before onStart and before the locate flow, because it creates the permission helper and the
 * place provider that both use.
 */
public final class SchoolDetailsFragment extends ViewModelFragment {
    /**
     * Maps view id to view. findCachedViewById fills it lazily and onDestroyView empties it, so
     * entries never outlive the hierarchy they were found in.
     */
    private HashMap viewCache;
    /**
     * The request code given to startResolutionForResult. onActivityResult matches it to retry the
     * location fetch and passes every other code to super.
     */
    private final int locationRequestCode = 1099;
    /**
     * Stays null until onAttach, which is why requestLocationPermission and the settings callback
     * check it before use.
     */
    private RxPermissions rxPermissions;
    /**
     * Read through a WeakReference; placeProviderHolder keeps the provider alive. Whenever get()
     * returns null, onStart, onStop and fetchLocationFromService skip the provider, and
     * fetchLocationFromService still returns true.
     */
    private WeakReference<CurrentPlaceProvider> locationService;
    private CurrentPlaceProvider placeProviderHolder;
    /**
     * The last dialog built by showSchoolDialog. openSchoolPickerChecked reads it so that a second
     * dialog is not stacked while this one is showing.
     */
    private SchoolSearchFragment schoolDialog;
    public static final Companion Companion = new Companion();
    /**
     * Never assigned in this class, but it must be set before fetchLocationFromService runs: it
     * supplies the io scheduler for the place lookup and the ui scheduler for handling its result.
     */
    public Schedulers schedulers;
    /**
     * Never assigned in this class. provideViewModel passes it to ViewModelProviders, and it is
     * used only when the activity has no SchoolSearchViewModel yet.
     */
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Hook of the base class. It returns the same activity-scoped instance as provideViewModel, so
     * other fragments of the same activity see the same state.
     */
    @NotNull
    @Override
    public BaseViewModel createViewModel() {
        return (BaseViewModel) this.provideViewModel();
    }

    public final RxPermissions getRxPermissions() {
        return this.rxPermissions;
    }

    /**
     * Exposed so the delayed resolution callback passes the same code that onActivityResult
     * checks.
     */
    protected final int getLocationRequestCode() {
        return this.locationRequestCode;
    }

    /**
     * Records the landing-page view on every attach, then builds the permission helper. Only when
     * a context is given does it also build a place provider, using a new GoogleApiClient builder
     * and a Geocoder for the default locale.
     */
    @Override
    public void onAttach(@Nullable Context context) {
        super.onAttach(context);
        UiEventTracker.trackView(context, "add_school_nudge_landing_page");
        RxPermissions permissions = new RxPermissions((Fragment) this);
        this.rxPermissions = permissions;
        // With a null context, locationService is not set here, so later fetches find no provider
        // and do nothing.
        if (context != null) {
            CurrentPlaceProvider placeProvider = new CurrentPlaceProvider(new GoogleApiClient.Builder(context), new Geocoder(context, Locale.getDefault()));
            this.placeProviderHolder = placeProvider;
            this.locationService = new WeakReference<>(placeProvider);
        }

    }

    /**
     * The view model is scoped to the host activity, so getActivity() must be non-null when this
     * runs.
     */
    public SchoolSearchViewModel provideViewModel() {
        FragmentActivity activity = this.getActivity();
        ViewModelProvider.Factory factory = viewModelFactory;
        ViewModel viewModel = ViewModelProviders.of(activity, factory).get(SchoolSearchViewModel.class);
        return (SchoolSearchViewModel) viewModel;
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_school_details, container, false);
    }

    /**
     * Clicks and observers are wired only after the view exists, because every helper reads its
     * views through findCachedViewById, and that needs getView().
     */
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.bindClicks();
        this.setSearchHintTransparent20();
        this.observeSelectedPlace();
        this.observeLocationResults();
        this.observeSchoolSelection();
        this.observeErrorMessages();
        // Top schools come from the "top_schools" argument list. showTopSchools runs only when the
        // list is present and non-empty.
        Bundle arguments = this.getArguments();
        Object result;
        if (arguments != null) {
            ArrayList<String> list = arguments.getStringArrayList("top_schools");
            result = list;
        } else {
            result = null;
        }
        // instanceof is false for null, so a missing argument or list leaves result null and the
        // list is skipped.
        result = (List<TopSchoolModel>) ((result instanceof List) ? result : null);
        if (result != null && !((List) result).isEmpty()) {
            this.showTopSchools((List) result);
        }
    }

    /**
     * Handles the outcome of a submit, received through the autocomplete LiveData. Null values are
     * ignored; a user school id other than -1 counts as success and any other value shows the
     * generic error toast.
     */
    private void observeSchoolSelection() {
        Observer<SchoolData> observer = new Observer<SchoolData>() {
            @Override
            public final void onChanged(@Nullable SchoolData response) {
                if (response != null) {
                    // For example, id 42 stores the school and its source on the user, shows the
                    // success toast and closes the activity, while -1 only shows the
                    // something-went-wrong toast.
                    if (response.getUserSchoolId() != -1) {
                        String schoolSource = response.getUserSchoolEntry();
                        FragmentActivity activity = SchoolDetailsFragment.this.getActivity();
                        Context applicationContext = activity != null ? activity.getApplicationContext() : null;
                        // When the application context is not a BaseApplication, the user is not
                        // updated, but the success toast and finish() still run.
                        BaseApplication application = (BaseApplication) (applicationContext instanceof BaseApplication ? applicationContext : null);
                        User user = application != null ? application.getUser() : null;
                        if (user != null) {
                            user.setSchoolSource(schoolSource);
                            user.setSchoolId(response.getUserSchoolId());
                            FragmentActivity currentActivity = SchoolDetailsFragment.this.getActivity();
                            applicationContext = currentActivity != null ? currentActivity.getApplicationContext() : null;
                            application = (BaseApplication) (applicationContext instanceof BaseApplication ? applicationContext : null);
                            if (application != null) {
                                // The user object is changed in place first and then passed to
                                // onUserChanged, so the new school id and source are already set
                                // when it arrives.
                                application.onUserChanged(user);
                            }
                        }

                        FragmentActivity hostActivity = SchoolDetailsFragment.this.getActivity();
                        if (hostActivity != null) {
                            AppUtils.showToast((Context) hostActivity, SchoolDetailsFragment.this.getResources().getString(R.string.success_msg));
                            // finish() closes the whole activity, not only this fragment, which
                            // ends the flow.
                            hostActivity.finish();
                        }
                    } else if (SchoolDetailsFragment.this.getActivity() != null) {
                        AppUtils.showToast((Context) SchoolDetailsFragment.this.getActivity(), SchoolDetailsFragment.this.getResources().getString(R.string.something_wentwrong));
                    }
                }

            }
        };
        ((SchoolSearchViewModel) this.getBaseViewModel()).getAutocompleteLiveData().observe((LifecycleOwner) this, observer);
    }

    /**
     * Reveals the top-schools list and its label, then gives the list a new SchoolListAdapter that
     * holds the given schools.
     */
    private void showTopSchools(List<TopSchoolModel> schools) {
        RecyclerView topSchoolsView = (RecyclerView) this.findCachedView(R.id.rv_top_schools);
        ExtensionsKt.show2((View) topSchoolsView);
        TextViewPlus nearBySchoolView = (TextViewPlus) this.findCachedView(R.id.tv_near_by_school);
        ExtensionsKt.show2((View) nearBySchoolView);
        RecyclerView layoutTarget = (RecyclerView) this.findCachedView(R.id.rv_top_schools);
        // Orientation 0 with reverse false is LinearLayoutManager's horizontal layout, with items
        // running left to right.
        layoutTarget.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(this.getContext(), 0, false)));
        ((RecyclerView) this.findCachedView(R.id.rv_top_schools)).setHasFixedSize(true);
        RecyclerView adapterTarget = (RecyclerView) this.findCachedView(R.id.rv_top_schools);
        SchoolListAdapter adapter = new SchoolListAdapter();
        adapter.setSchools(schools);
        adapterTarget.setAdapter((RecyclerView.Adapter) adapter);
    }

    /**
     * Copies the selected school's name into the search field. The clear button is shown only for
     * a non-blank name, but the text is set even when the name is blank.
     */
    private void observeLocationResults() {
        final Observer<LocationResults> stateObserver;
        stateObserver = new Observer<LocationResults>() {
            @Override
            public final void onChanged(@Nullable LocationResults response) {
                // Values are dropped while isFragmentAlive is false, so the views are not touched
                // then.
                if (response != null && SchoolDetailsFragment.this.isViewAttached()) {
                    TextViewPlus searchView = (TextViewPlus) SchoolDetailsFragment.this.findCachedView(R.id.tv_school_search);
                    String place = response.getName();
                    if (!StringsKt.isBlank((CharSequence) place)) {
                        AppCompatImageView cancelView = (AppCompatImageView) SchoolDetailsFragment.this.findCachedView(R.id.biv_school_cancel);
                        ExtensionsKt.show2((View) cancelView);
                    }

                    searchView.setText((CharSequence) place);
                }
            }
        };
        ((SchoolSearchViewModel) this.getBaseViewModel()).getLocationLiveData().observe((LifecycleOwner) this, stateObserver);
    }

    /**
     * When a city place arrives, shows its name, stores it as the default city, submits it, then
     * switches the search hint from the 20% color to the semi-transparent one.
     */
    private void observeSelectedPlace() {
        final Observer<Place> stateObserver;
        stateObserver = new Observer<Place>() {

            @Override
            public final void onChanged(@Nullable Place place) {
                if (place != null && SchoolDetailsFragment.this.isViewAttached()) {
                    TextViewPlus cityView = (TextViewPlus) SchoolDetailsFragment.this.findCachedView(R.id.btv_select_city);
                    cityView.setText((CharSequence) place.getName());
                    // setDefaultCity runs before submitPlace, so the city name is already stored
                    // when the place is submitted.
                    SchoolDetailsFragment.viewModelOf(SchoolDetailsFragment.this).setDefaultCity(place.getName());
                    SchoolDetailsFragment.viewModelOf(SchoolDetailsFragment.this).submitPlace(place);
                    SchoolDetailsFragment.onSearchHintSemiTransparent(SchoolDetailsFragment.this);
                }
            }
        };
        ((SchoolSearchViewModel) this.getBaseViewModel()).getPlaceLiveData().observe((LifecycleOwner) this, stateObserver);
    }

    /**
     * The initial hint color, applied in onViewCreated before any city is chosen. It is skipped
     * when there is no context.
     */
    private void setSearchHintTransparent20() {
        Context context = this.getContext();
        if (context != null) {
            TextViewPlus searchView = (TextViewPlus) this.findCachedView(R.id.tv_school_search);
            searchView.setHintTextColor(ExtensionsKt.getColorRes(context, R.color.black_transparent_20));
        }

    }

    /**
     * Applied only from observeSelectedPlace, that is, once a city has been chosen.
     */
    private void setSearchHintSemiTransparent() {
        Context context = this.getContext();
        if (context != null) {
            TextViewPlus searchView = (TextViewPlus) this.findCachedView(R.id.tv_school_search);
            searchView.setHintTextColor(ExtensionsKt.getColorRes(context, R.color.black_semi_transparent));
        }

    }

    /**
     * Turns six views into click streams. Each stream keeps only the first click in every 500 ms
     * window, drops clicks while isFragmentAlive is false and calls one handler. Each subscription
     * gets its own error consumer, so an error ends only that one stream.
     */
    private void bindClicks() {
        LinearLayout locationFinderButton = (LinearLayout) this.findCachedView(R.id.btn_location_finder);
        // For example, taps at 0, 200 and 600 ms give two calls: the 200 ms tap falls inside the
        // window opened at 0, and the 600 ms tap opens a new window.
        Observable<Unit> clicks = RxView.clicks((View) locationFinderButton).throttleFirst(500L, TimeUnit.MILLISECONDS).filter(new Predicate<Unit>() {
            @Override
            public final boolean test(@NotNull Unit it) {
                return SchoolDetailsFragment.this.isViewAttached();
            }
        });
        Consumer<Unit> onNext = new Consumer<Unit>() {

            @Override
            public final void accept(Unit p1) {
                SchoolDetailsFragment.onLocatingStarted(SchoolDetailsFragment.this);
            }
        };
        Consumer errorHandler = LocationFinderErrorConsumer.INSTANCE;
        // The subscription is passed to the composite from getDisposables() when that composite
        // exists; otherwise this class does not track it.
        Disposable disposable = clicks.subscribe(onNext, errorHandler);
        CompositeDisposable disposables = this.getDisposables();
        if (disposables != null) {
            disposables.add(disposable);
        }

        // The close button finishes the activity without sending any selection.
        AppCompatImageView cancelButton = (AppCompatImageView) this.findCachedView(R.id.biv_cancel);
        clicks = RxView.clicks((View) cancelButton).throttleFirst(500L, TimeUnit.MILLISECONDS).filter(new Predicate<Unit>() {
            @Override
            public final boolean test(@NotNull Unit it) {
                return SchoolDetailsFragment.this.isViewAttached();
            }
        });
        onNext = new Consumer<Unit>() {
            @Override
            public final void accept(Unit p1) {
                FragmentActivity activity = SchoolDetailsFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }

            }
        };
        errorHandler = CloseErrorConsumer.INSTANCE;
        disposable = clicks.subscribe(onNext, errorHandler);
        disposables = this.getDisposables();
        if (disposables != null) {
            disposables.add(disposable);
        }

        // The school clear button clears only the school; the chosen city stays.
        AppCompatImageView schoolCancelButton = (AppCompatImageView) this.findCachedView(R.id.biv_school_cancel);
        clicks = RxView.clicks((View) schoolCancelButton).throttleFirst(500L, TimeUnit.MILLISECONDS).filter(new Predicate<Unit>() {
            @Override
            public final boolean test(@NotNull Unit it) {
                return SchoolDetailsFragment.this.isViewAttached();
            }
        });
        onNext = new Consumer<Unit>() {
            @Override
            public final void accept(Unit p1) {
                SchoolDetailsFragment.onSearchCleared(SchoolDetailsFragment.this);
            }
        };
        errorHandler = SchoolCancelErrorConsumer.INSTANCE;
        disposable = clicks.subscribe(onNext, errorHandler);
        disposables = this.getDisposables();
        if (disposables != null) {
            disposables.add(disposable);
        }

        // The city row opens the same picker as the school row, but it clears the loading flag and
        // skips the check for an open dialog.
        ConstraintLayout chooseCityLayout = (ConstraintLayout) this.findCachedView(R.id.layout_choose_city);
        clicks = RxView.clicks((View) chooseCityLayout).throttleFirst(500L, TimeUnit.MILLISECONDS).filter(new Predicate<Unit>() {
            @Override
            public final boolean test(@NotNull Unit it) {
                return SchoolDetailsFragment.this.isViewAttached();
            }
        });
        onNext = new Consumer<Unit>() {
            @Override
            public final void accept(Unit p1) {
                SchoolDetailsFragment.onChooseCityClicked(SchoolDetailsFragment.this);
            }
        };
        errorHandler = CityChooseErrorConsumer.INSTANCE;
        disposable = clicks.subscribe(onNext, errorHandler);
        disposables = this.getDisposables();
        if (disposables != null) {
            disposables.add(disposable);
        }

        // The school row first requires a selected city; without one, only a validation toast is
        // shown.
        ConstraintLayout chooseSchoolLayout = (ConstraintLayout) this.findCachedView(R.id.layout_choose_school);
        clicks = RxView.clicks((View) chooseSchoolLayout).throttleFirst(500L, TimeUnit.MILLISECONDS).filter(new Predicate<Unit>() {
            @Override
            public final boolean test(@NotNull Unit it) {
                return SchoolDetailsFragment.this.isViewAttached();
            }
        });
        onNext = new Consumer<Unit>() {
            @Override
            public final void accept(Unit p1) {
                if (SchoolDetailsFragment.viewModelOf(SchoolDetailsFragment.this).getSelectedPlace() == null) {
                    if (SchoolDetailsFragment.this.getActivity() != null) {
                        AppUtils.showToast((Context) SchoolDetailsFragment.this.getActivity(), SchoolDetailsFragment.this.getResources().getString(R.string.select_your_city_validation));
                    }
                } else {
                    SchoolDetailsFragment.onChooseSchoolClicked(SchoolDetailsFragment.this);
                }

            }
        };
        errorHandler = SchoolChooseErrorConsumer.INSTANCE;
        disposable = clicks.subscribe(onNext, errorHandler);
        disposables = this.getDisposables();
        if (disposables != null) {
            disposables.add(disposable);
        }

        // Submit calls submitSelection, which checks the city again and then checks the school.
        TextViewPlus submitButton = (TextViewPlus) this.findCachedView(R.id.btv_submit);
        clicks = RxView.clicks((View) submitButton).throttleFirst(500L, TimeUnit.MILLISECONDS).filter(new Predicate<Unit>() {
            @Override
            public final boolean test(@NotNull Unit it) {
                return SchoolDetailsFragment.this.isViewAttached();
            }
        });
        onNext = new Consumer<Unit>() {
            @Override
            public final void accept(Unit p1) {
                SchoolDetailsFragment.onSubmitClicked(SchoolDetailsFragment.this);
            }
        };
        errorHandler = SubmitErrorConsumer.INSTANCE;
        disposable = clicks.subscribe(onNext, errorHandler);
        disposables = this.getDisposables();
        if (disposables != null) {
            disposables.add(disposable);
        }

    }

    /**
     * Empties the search text, removes the clear button and sets the selected location to null, so
     * a later submit shows the choose-your-school toast.
     */
    private void clearSearch() {
        TextViewPlus searchView = (TextViewPlus) this.findCachedView(R.id.tv_school_search);
        searchView.setText((CharSequence) "");
        AppCompatImageView cancelView = (AppCompatImageView) this.findCachedView(R.id.biv_school_cancel);
        ExtensionsKt.remove((View) cancelView);
        ((SchoolSearchViewModel) this.getBaseViewModel()).updateSelectedLocation((LocationResults) null);
    }

    /**
     * Builds the parameter map for fetchPlaceDetails from the selected location in one of three
     * shapes. Both the city and the location must be present, and each failed check shows a toast
     * and sends nothing.
     */
    private void submitSelection() {
        // With no city yet, only a toast is shown and no tap event is tracked.
        if (((SchoolSearchViewModel) this.getBaseViewModel()).getSelectedPlace() == null) {
            if (this.getActivity() != null) {
                AppUtils.showToast((Context) this.getActivity(), this.getResources().getString(R.string.select_your_city_validation));
            }

        } else {
            LocationResults locationSelected = ((SchoolSearchViewModel) this.getBaseViewModel()).getSelectedLocation();
            if (locationSelected != null) {
                Map params = new ArrayMap();
                // A manually added school sends its name. It also sends the city place id when
                // that is non-empty, and the getLatLong value when getLatLng is non-null.
                if (locationSelected.isSchoolAdded()) {
                    if (!TextUtils.isEmpty((CharSequence) locationSelected.getPlaceId())) {
                        params.put("city_place_id", locationSelected.getPlaceId());
                    }

                    if (locationSelected.getLatLng() != null) {
                        params.put("city_geolocation", locationSelected.getLatLong());
                    }

                    params.put("school_name_manual", locationSelected.getSchoolName());
                } else if (locationSelected.isSchoolFromDrarorexSearch()) {
                    params.put("school_id", locationSelected.getSchoolId());
                } else {
                    params.put("school", locationSelected.getPlaceId());
                    if (locationSelected.getVicinity() != null) {
                        String vicinity = locationSelected.getVicinity();
                        // A non-empty vicinity wins: the type becomes near_by_search and the
                        // request is sent at once, so formattedAddress is never read. For example,
                        // vicinity "Main Rd" with an address also set still gives near_by_search.
                        if (vicinity.length() > 0) {
                            params.put("school_search_type", "near_by_search");
                            UiEventTracker.trackTap(this.getContext(), "add_school_nudge_landing_page", "add_school", new String[0]);
                            ((SchoolSearchViewModel) this.getBaseViewModel()).fetchPlaceDetails(params);
                            return;
                        }
                    }

                    if (locationSelected.getFormattedAddress() != null) {
                        String formattedAddress = locationSelected.getFormattedAddress();
                        // Reached only when the vicinity is null or empty. If the formatted
                        // address is empty too, no search type key is sent.
                        if (formattedAddress.length() > 0 ? true : false) {
                            params.put("school_search_type", "text_by_search");
                        }
                    }
                }

                // The early return above repeats this tracking call and the send, so each submit
                // tracks exactly one tap.
                UiEventTracker.trackTap(this.getContext(), "add_school_nudge_landing_page", "add_school", new String[0]);
                ((SchoolSearchViewModel) this.getBaseViewModel()).fetchPlaceDetails(params);
            } else {
                if (this.getActivity() != null) {
                    AppUtils.showToast((Context) this.getActivity(), this.getResources().getString(R.string.select_your_school_validation));
                }

            }
        }
    }

    /**
     * Used by the city row. It sets loading to false and always shows a new dialog, even if one is
     * already open.
     */
    private void openSchoolPicker() {
        ((SchoolSearchViewModel) this.getBaseViewModel()).setLoading(false);
        this.showSchoolDialog();
    }

    /**
     * Used by the school row. It returns when the last dialog is still showing; otherwise it sets
     * loading to true and shows a new dialog.
     */
    private void openSchoolPickerChecked() {
        SchoolSearchFragment dialogFragment = this.schoolDialog;
        if (dialogFragment != null) {
            Dialog dialog = dialogFragment.getDialog();
            if (dialog != null && dialog.isShowing()) {
                return;
            }
        }

        ((SchoolSearchViewModel) this.getBaseViewModel()).setLoading(true);
        this.showSchoolDialog();
    }

    /**
     * Builds a new dialog fragment with an empty bundle each time and replaces schoolDialog with
     * it. The dialog is shown in a child-fragment transaction with bottom slide animations, tagged
     * with the class's simple name.
     */
    private void showSchoolDialog() {
        FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        this.schoolDialog = SchoolSearchFragment.Factory.newInstance(bundle);
        SchoolSearchFragment dialogFragment = this.schoolDialog;
        if (dialogFragment != null) {
            Dialog dialog = dialogFragment.getDialog();
            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(true);
            }
        }

        transaction.setCustomAnimations(R.anim.activity_slide_in_bottom, R.anim.activity_slide_out_bottom);
        SchoolSearchFragment shownDialog = this.schoolDialog;
        if (shownDialog != null) {
            shownDialog.show(transaction, SchoolSearchFragment.class.getSimpleName());
        }

    }

    /**
     * Swaps the locate button for the progress bar, then asks for the permission. The button comes
     * back when a permission result arrives.
     */
    private void showLocatingState() {
        this.hideLocateButton();
        this.requestLocationPermission();
    }

    private void hideLocateButton() {
        LinearLayout locatorButton = (LinearLayout) this.findCachedView(R.id.btn_location_finder);
        locatorButton.setVisibility(View.GONE);
        ProgressBar progressBar = (ProgressBar) this.findCachedView(R.id.pb_locate_me);
        progressBar.setVisibility(View.VISIBLE);
    }

    private void showLocateButton() {
        LinearLayout locatorButton = (LinearLayout) this.findCachedView(R.id.btn_location_finder);
        locatorButton.setVisibility(View.VISIBLE);
        ProgressBar progressBar = (ProgressBar) this.findCachedView(R.id.pb_locate_me);
        progressBar.setVisibility(View.GONE);
    }

    public void requestLocationPermission() {
        // When the fragment is not alive or its state is saved, nothing is requested and the
        // progress bar stays visible.
        if (this.isViewAttached() && !this.isStateSaved()) {
            RxPermissions permissions = this.rxPermissions;
            if (permissions != null) {
                // e is called with the fine location permission. Each Permission it emits carries
                // the b and c fields that choose the branch below.
                Observable<Permission> permissionResults = permissions.requestEach("android.permission.ACCESS_FINE_LOCATION");

                if (permissionResults != null) {

                    Consumer<Permission> onNext = new Consumer<Permission>() {
                        @Override
                        public final void accept(Permission permission) {
                            if (SchoolDetailsFragment.this.isViewAttached()) {
                                // The locate button comes back for every result, before the branch
                                // runs.
                                SchoolDetailsFragment.onLocationFound(SchoolDetailsFragment.this);
                                // When b is set, the flow moves on to the location settings check
                                // in enableLocationServices.
                                if (permission.granted) {
                                    SchoolDetailsFragment.onLocationUnavailable(SchoolDetailsFragment.this);
                                } else if (!permission.shouldShowRequestPermissionRationale) {
                                    Context context = SchoolDetailsFragment.this.getContext();
                                    if (context != null) {
                                        ExtensionsKt.showToast(context, "Please provide location permission", 0);
                                    }

                                    SchoolDetailsFragment.this.showPermissionRationale();
                                }
                            }

                        }
                    };
                    Consumer errorHandler = PermissionErrorConsumer.INSTANCE;
                    Disposable disposable = permissionResults.subscribe(onNext, errorHandler);
                    if (disposable != null) {
                        CompositeDisposable disposables = this.getDisposables();
                        if (disposables != null) {
                            disposables.add(disposable);
                        }
                    }
                }

            }
        }
    }

    private void onEnableLocationClicked() {
        this.enableLocationServices();
    }

    /**
     * A non-cancelable dialog whose only button opens this app's details page in system settings,
     * so that button is the only way out of it.
     */
    protected void showPermissionRationale() {
        if (this.isViewAttached()) {
            Context context = this.getContext();
            if (context != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setCancelable(false);
                builder.setTitle((CharSequence) context.getString(R.string.enable_location_permission));
                builder.setMessage(R.string.location_permission_message);
                builder.setPositiveButton((CharSequence) context.getString(R.string.open_settings), new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int which) {
                        SchoolDetailsFragment.onOpenSettingsClicked(SchoolDetailsFragment.this);
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        }
    }

    /**
     * Builds the platform's application-details settings intent for the host package. It is
     * skipped when the fragment is not alive or has no activity.
     */
    private void openAppSettings() {
        if (this.isViewAttached()) {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                this.startActivity(intent);
            }
        }
    }

    /**
     * Checks the device location settings through a new GoogleApiClient and one LocationRequest.
     * The callback either fetches the place, for status 0 with the permission granted, or shows
     * the resolution after 400 ms for status 6.
     */
    protected final void enableLocationServices() {
        if (this.isViewAttached()) {
            Context context = this.getContext();

            // A new client is built on every call and is not stored on the fragment.
            GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context).addApi(LocationServices.API).build();
            googleApiClient.connect();
            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(10000L);
            locationRequest.setFastestInterval(5000);
            LocationSettingsRequest.Builder settingsBuilder = new LocationSettingsRequest.Builder();
            settingsBuilder.addLocationRequest(locationRequest);
            settingsBuilder.setAlwaysShow(true);
            LocationServices.SettingsApi.checkLocationSettings(googleApiClient, settingsBuilder.build()).setResultCallback(new ResultCallback<LocationSettingsResult>() {
                @Override
                public final void onResult(@NotNull LocationSettingsResult result) {
                    googleApiClient.disconnect();
                    // Results that arrive while the fragment is not alive or its state is saved
                    // are dropped.
                    if (SchoolDetailsFragment.this.isViewAttached() && !SchoolDetailsFragment.this.isStateSaved()) {
                        final Status status = result.getStatus();
                        // A null status leaves statusCode null, which matches neither branch, so
                        // nothing happens.
                        Integer statusCode = status != null ? status.getStatusCode() : null;
                        if (statusCode != null && statusCode == 0) {
                            RxPermissions permissions = SchoolDetailsFragment.this.getRxPermissions();
                            Boolean granted;
                            if (permissions != null) {
                                // The permission is read again through a. Without the helper, or
                                // without the permission, a status 0 result does nothing.
                                granted = permissions.isGranted("android.permission.ACCESS_FINE_LOCATION");
                            } else {
                                granted = null;
                            }

                            if (granted != null && granted.booleanValue()) {
                                SchoolDetailsFragment.this.fetchLocationFromService();
                            }
                        } else if (statusCode != null && statusCode == 6) {
                            // Location settings need user action; ask for it after a short delay.
                            SchoolDetailsFragment.this.runDelayed(400L, new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    this.launchResolution();
                                    return Unit.INSTANCE;
                                }

                                // Uses getLocationRequestCode as the request code, the same code
                                // that onActivityResult checks.
                                public final void launchResolution() {
                                    try {
                                        status.startResolutionForResult(SchoolDetailsFragment.this.getActivity(), SchoolDetailsFragment.this.getLocationRequestCode());
                                    } catch (IntentSender.SendIntentException e) {
                                        // The resolution could not be started; nothing else to do.
                                    }
                                }
                            });
                        }
                    }

                }
            });
        }

    }

    /**
     * Runs block once after delayMillis, on the thread the timer emits on, unless isFragmentAlive
     * is false when it fires. The timer subscription is passed to getDisposables().
     */
    public final void runDelayed(long delayMillis, @NotNull Function0<Unit> block) {

        Disposable disposable = Observable.timer(delayMillis,
            TimeUnit.MILLISECONDS).filter(new Predicate<Long>() {
                    @Override
                    public final boolean test(@NotNull Long it) {
                        return SchoolDetailsFragment.this.isViewAttached();
                    }
                }).subscribe((Consumer) (new DelayedActionConsumer(block)), (Consumer) TimerErrorConsumer.INSTANCE);
        CompositeDisposable disposables = this.getDisposables();
        if (disposables != null) {
            disposables.add(disposable);
        }

    }

    /**
     * Returns false only when a provider exists and canFetchLocation says no; a missing provider
     * also returns true without fetching. The lookup runs on schedulers.io() and its result is
     * handled on schedulers.ui().
     */
    protected boolean fetchLocationFromService() {
        WeakReference<CurrentPlaceProvider> providerReference = this.locationService;
        if (providerReference != null) {
            CurrentPlaceProvider provider = providerReference.get();
            if (provider != null) {
                if (!provider.isConnected()) {
                    return false;
                }

                Single<PlaceSelection> placeRequest = provider.getCurrentPlace().subscribeOn(schedulers.io());

                Disposable disposable = placeRequest.observeOn(schedulers.mainThread()).subscribe(new Consumer<PlaceSelection>() {
                    @Override
                    public final void accept(PlaceSelection selection) {
                        // A resolved place takes priority and goes to selectPlace. Only without
                        // one are the raw coordinates used.
                        if (selection.getPlace() != null) {

                            SchoolDetailsFragment.handlePlaceSelected(SchoolDetailsFragment.this, selection.getPlace());
                            return;
                        }
                        if (selection.getLocation() != null) {
                            SchoolSearchViewModel viewModel = SchoolDetailsFragment.viewModelOf(SchoolDetailsFragment.this);
                            Location location = selection.getLocation();
                            double latitude = location.getLatitude();
                            location = selection.getLocation();
                            // Latitude and longitude are read from the same Location and passed
                            // unchanged, for example 12.97 and 77.59. A selection with neither a
                            // place nor a location is ignored.
                            viewModel.fetchPlaceByLatLng(latitude, location.getLongitude());
                            return;
                        }
                    }
                }, (Consumer) CityLookupErrorConsumer.INSTANCE);
                CompositeDisposable disposables = this.getDisposables();
                if (disposables != null) {
                    disposables.add(disposable);
                }
            }
        }

        return true;
    }

    /**
     * Connects the provider on every start; onStop disconnects it. Both skip silently when the
     * reference is null or has been cleared.
     */
    @Override
    public void onStart() {
        super.onStart();
        WeakReference<CurrentPlaceProvider> providerReference = this.locationService;
        if (providerReference != null) {
            CurrentPlaceProvider provider = providerReference.get();
            if (provider != null) {
                provider.connect();
            }
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        WeakReference<CurrentPlaceProvider> providerReference = this.locationService;
        if (providerReference != null) {
            CurrentPlaceProvider provider = providerReference.get();
            if (provider != null) {
                provider.disconnect();
            }
        }

    }

    /**
     * Applies a place found by the locate flow. updateSelectedPlace sets the region, pending
     * search and city; then, when getCityName is non-empty, the default city and region are set
     * again from the city name and getLatLong.
     */
    private void selectPlace(Place place) {
        this.updateSelectedPlace(place);
        if (!StringUtils.isNullOrEmpty(place.getCityName())) {
            ((SchoolSearchViewModel) this.getBaseViewModel()).setDefaultCity(place.getCityName());
            ((SchoolSearchViewModel) this.getBaseViewModel()).setRegion(place.getLatLong());
        }

    }

    /**
     * A non-blank getLatLong sets the region and, when getLatLongString is also non-blank, the
     * pending search. A blank or null getLatLong sets both to null.
     */
    private void updateSelectedPlace(Place place) {
        CharSequence latLong = (CharSequence) place.getLatLong();
        if (latLong != null && !StringsKt.isBlank(latLong)) {
            ((SchoolSearchViewModel) this.getBaseViewModel()).setRegion(place.getLatLong());
            CharSequence latLongString = (CharSequence) place.getLatLongString();
            if (latLongString != null && !StringsKt.isBlank(latLongString)) {
                ((SchoolSearchViewModel) this.getBaseViewModel()).setPendingSearch(place.getLatLongString());
            }
        } else {
            ((SchoolSearchViewModel) this.getBaseViewModel()).setRegion((String) null);
            ((SchoolSearchViewModel) this.getBaseViewModel()).setPendingSearch((String) null);
        }

        CharSequence city = (CharSequence) place.getCity();
        if (!(city == null || StringsKt.isBlank(city))) {
            ((SchoolSearchViewModel) this.getBaseViewModel()).setDefaultCity(place.getCityName());
        }

        ((SchoolSearchViewModel) this.getBaseViewModel()).selectPlace(place);
    }

    /**
     * Consumes only the locationRequestCode result. -1, the platform's RESULT_OK, retries the
     * fetch; any other result is dropped, and the locate button stays as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == this.locationRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                this.fetchLocationFromService();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Hides the soft keyboard on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.getActivity() != null) {
            AppUtils.hideKeyboard(this.getActivity());
        }

    }

    /**
     * Chooses the toast text for each error value. Without a connection it is always the offline
     * message; otherwise it is the error text, or the generic message when the error is null or
     * empty.
     */
    private void observeErrorMessages() {
        final Observer<String> stateObserver;
        stateObserver = new Observer<String>() {
            @Override
            public final void onChanged(@Nullable String error) {
                if (SchoolDetailsFragment.this.isViewAttached() && SchoolDetailsFragment.this.getActivity() != null) {
                    if (AppUtils.isConnected((Context) SchoolDetailsFragment.this.getActivity())) {
                        if (!StringUtils.isNullOrEmpty(error)) {
                            AppUtils.showToast((Context) SchoolDetailsFragment.this.getActivity(), error);
                        } else {
                            AppUtils.showToast((Context) SchoolDetailsFragment.this.getActivity(), SchoolDetailsFragment.this.getString(R.string.something_wentwrong));
                        }
                    } else {
                        AppUtils.showToast((Context) SchoolDetailsFragment.this.getActivity(), SchoolDetailsFragment.this.getString(R.string.error_no_internet_connection_message));
                    }

                }
            }
        };
        ((SchoolSearchViewModel) this.getBaseViewModel()).getErrorLiveData().observe((LifecycleOwner) this, stateObserver);
    }

    /**
     * Called from onDestroyView, so views from an old hierarchy are never returned after the view
     * is recreated.
     */
    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * Checks the cache first and falls back to getView().findViewById, storing what it finds.
     * Before the view exists or after it is destroyed, it returns null. A stored null reads as a
     * miss, so that id is looked up again next time.
     */
    @Override
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            View root = this.getView();
            if (root != null) {
                view = root.findViewById(viewId);
                this.viewCache.put(viewId, view);
            } else {
                view = null;
            }
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    /**
     * newInstance passes args through unchanged, so a "top_schools" string list in them is read
     * later by onViewCreated.
     */
    public static final class Companion {
        @NotNull
        public final Fragment newInstance(@Nullable Bundle args) {
            Fragment fragment = (Fragment) (new SchoolDetailsFragment());
            fragment.setArguments(args);
            return fragment;
        }

        private Companion() {
        }
    }


    /**
     * Static bridges that let the anonymous listeners above reach this fragment's private methods
     * and its view model.
     */
    @NotNull
    public static final SchoolSearchViewModel viewModelOf(@NotNull SchoolDetailsFragment fragment) {
        return (SchoolSearchViewModel) fragment.getBaseViewModel();
    }

    public static final void handlePlaceSelected(@NotNull SchoolDetailsFragment fragment, @NotNull Place place) {
        fragment.selectPlace(place);
    }

    public static final void onSearchHintSemiTransparent(@NotNull SchoolDetailsFragment fragment) {
        fragment.setSearchHintSemiTransparent();
    }

    /**
     * Called by the locate button; it hides the button and starts the permission request.
     */
    public static final void onLocatingStarted(@NotNull SchoolDetailsFragment fragment) {
        fragment.showLocatingState();
    }

    public static final void onSearchCleared(@NotNull SchoolDetailsFragment fragment) {
        fragment.clearSearch();
    }

    /**
     * Called by the city row; it opens the school picker dialog without the open-dialog check.
     */
    public static final void onChooseCityClicked(@NotNull SchoolDetailsFragment fragment) {
        fragment.openSchoolPicker();
    }

    public static final void onChooseSchoolClicked(@NotNull SchoolDetailsFragment fragment) {
        fragment.openSchoolPickerChecked();
    }

    public static final void onSubmitClicked(@NotNull SchoolDetailsFragment fragment) {
        fragment.submitSelection();
    }

    /**
     * Restores the locate button and hides the progress bar; it runs for every permission result.
     */
    public static final void onLocationFound(@NotNull SchoolDetailsFragment fragment) {
        fragment.showLocateButton();
    }

    /**
     * Starts the location settings check in enableLocationServices.
     */
    public static final void onLocationUnavailable(@NotNull SchoolDetailsFragment fragment) {
        fragment.onEnableLocationClicked();
    }

    public static final void onOpenSettingsClicked(@NotNull SchoolDetailsFragment fragment) {
        fragment.openAppSettings();
    }


}
