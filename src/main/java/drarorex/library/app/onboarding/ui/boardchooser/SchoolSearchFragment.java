/*
 * Runs an onboarding page where a city must be chosen before a school. Taps on the two layouts
 * open a school search dialog, and its callbacks store the chosen city and school in fields that
 * the click handlers and the location callbacks also read. updateCityAndSchoolViews turns those
 * fields into label text and, through the view model, into the enabled state of the skip and
 * footer controls. Location permission, settings and lookup outcomes feed the same fields, and
 * several of them submit a skip once the user has picked do it later. All submissions to the view
 * model go through submitSchoolResults, which stamps a non-null school with the search type and
 * resolves the city name.
 */
package drarorex.library.app.onboarding.ui.boardchooser;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.jakewharton.rxbinding3.view.RxView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

import drarorex.library.R;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.analytics.UiEventTracker;
import drarorex.library.app.onboarding.di.OnboardingViewModel;
import drarorex.library.domain.DomainActions.VisibilityAction;
import drarorex.library.domain.interactor.onboarding.models.IpCityData;
import drarorex.library.domain.interactor.onboarding.models.PageResponse;
import drarorex.library.onboarding.listeners.CompletionListener;
import drarorex.library.onboarding.listeners.ResultCallback;
import drarorex.library.onboarding.listeners.SimpleListener;
import drarorex.library.onboarding.models.LatLng;
import drarorex.library.onboarding.models.LocationResults;
import drarorex.library.onboarding.models.Place;
import drarorex.library.onboarding.school.CitySearchDialog;
import drarorex.library.onboarding.school.StateSelectionDialog;
import drarorex.library.utils.AppUtils;
import drarorex.library.utils.StringUtils;
import drarorex.library.utils.animation.ExtensionsKt;

/**
 * Onboarding step in which the user first picks a city and then a school in that city.
 */
public final class SchoolSearchFragment extends LocationFragment implements
        drarorex.library.app.school.ui.fragment.SchoolSearchFragment.PlaceSelectionListener,
        CitySearchDialog.LocationDialogListener, CompletionListener, ResultCallback<LocationResults>, SimpleListener {
    /**
     * Must be set before parseSavedLatLng runs; while it is null that method throws an
     * uninitialized-property exception instead of parsing.
     */
    public Gson gson;
    private StateSelectionDialog searchDialog;
    private CitySearchDialog locationDialog;
    /**
     * Records how the city was obtained: it starts as text_search and becomes ip_search,
     * gps_search or google_search. submitSchoolResults copies it onto a submitted school, and
     * restoreSavedSearch acts only while it is still text_search.
     */
    private String searchType = "text_search";
    private String schoolQuery;
    /**
     * Dialog fragment most recently built by openSchoolDialog; it is used to stop a second dialog
     * from opening and to route request codes and activity results.
     */
    private drarorex.library.app.school.ui.fragment.SchoolSearchFragment schoolSearchFragment;
    private LocationResults selectedSchool;
    /**
     * State place read from the view model in onViewCreated; its state name fills the city label
     * and is passed to the dialog as the state argument.
     */
    private Place statePlace;
    /**
     * City delivered by the dialog through onPlaceSelected. While it is null, or its names resolve
     * to empty, a school tap shows the error instead of opening the dialog.
     */
    private Place selectedCityPlace;
    private String selectedCity;
    private String latLongString;
    /**
     * In restoreSavedSearch it receives a JSON string, which parseSavedLatLng decodes into LatLng;
     * latLongString above holds the formatted coordinates.
     */
    private String latLong;
    /**
     * Set only by onSkip and cleared in onViewCreated. While it is true, permission denial, a
     * cancelled settings request, fetchCurrentLocation, onLocationFound and onLocationError each
     * submit a skipped result with no school.
     */
    private boolean doItLaterSelected;
    /**
     * Map from view id to found View. findCachedView creates it lazily and fills it, and
     * onDestroyView empties it.
     */
    private HashMap viewCache;

    /**
     * Given to setTargetFragment so the school dialog reports back to this fragment under this
     * code.
     */
    private final int requestCode = 16969;
    public static final Companion COMPANION = new Companion(null);

    /**
     * Static bridges that take the fragment as an argument, so the anonymous listeners in
     * setupLocationUi and openSchoolDialog can reach private fields and methods.
     */
    public static final void triggerSchoolDialogWithoutAdd(SchoolSearchFragment fragment) {
        fragment.showSchoolDialogWithoutAdd();
    }

    public static final void setSelectedSchool(SchoolSearchFragment fragment, LocationResults selectedSchool) {
        fragment.selectedSchool = selectedSchool;
    }

    public static final Place getSelectedCityPlace(SchoolSearchFragment fragment) {
        return fragment.selectedCityPlace;
    }

    public static final void triggerSchoolDialogWithAdd(SchoolSearchFragment fragment) {
        fragment.showSchoolDialogWithAdd();
    }

    public static final StateSelectionDialog getSearchDialog(SchoolSearchFragment fragment) {
        return fragment.searchDialog;
    }

    public static final void refreshSelectionViews(SchoolSearchFragment fragment) {
        fragment.updateCityAndSchoolViews();
    }

    /**
     * Sent as the page type on each submitSchool call made from submitSchoolResults.
     */
    @Override
    public String getPageType() {
        return "school";
    }


    @Override
    protected boolean fetchCurrentLocation() {
        // Starts a lookup through the view model. When do it later is set, the skip is submitted
        // right away without waiting for the lookup result, and the method returns true in every
        // case.
        getViewModel().fetchCurrentLocation();

        if (doItLaterSelected) {
            submitSchoolResults(null, true);
        }

        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Cleared on each view creation so that a do it later choice from an earlier view does not
        // make this view submit skips.
        this.doItLaterSelected = false;

        getViewModel().setAccountStatus(VisibilityAction.SHOW);

        // Restores the state place and school kept by the view model. The school field is then
        // dimmed until a saved state is found.
        this.statePlace = getViewModel().getPlaceFromState();
        this.selectedSchool = getViewModel().getLocationResults();
        this.disableSchoolField();

        // With a saved state, the city label shows the state name and the school field is undimmed
        // with an empty label. A saved school's name is then filled in when one exists.
        if (this.statePlace != null) {
            TextViewPlus tv_city_search = (TextViewPlus) this.findCachedView(R.id.tv_city_search);
            Intrinsics.checkExpressionValueIsNotNull(tv_city_search, "tv_city_search");
            Place state = this.statePlace;
            if (state == null) {
                Intrinsics.throwNpe();
            }

            tv_city_search.setText(state.getStateName());
            this.enableSchoolField();
            TextViewPlus tv_school_search = (TextViewPlus) this.findCachedView(R.id.tv_school_search);
            Intrinsics.checkExpressionValueIsNotNull(tv_school_search, "tv_school_search");
            tv_school_search.setText("");
            this.hideSchoolError();
            if (this.selectedSchool != null) {
                this.showSchoolSelected();
            }
        }

        this.setupClickListeners();
        this.bindPageText();
        this.notifySelectionChanged();

        // The page view is tracked with a referral source built from the view model's school
        // search provider.
        UiEventTracker.trackViewWithDetails(this.getActivity(), this.getScreenName(),
                "", AppUtils.getReferralSource(this.getViewModel().getSchoolSearchProvider()));
    }

    /**
     * Requires selectedSchool to be non-null and throws a NullPointerException otherwise. It shows
     * the school's name, undims the field and enables skip and footer through the view model.
     */
    private  void showSchoolSelected() {
        TextViewPlus tv_school_search =
                (TextViewPlus) findCachedView(R.id.tv_school_search);
        Intrinsics.checkExpressionValueIsNotNull(tv_school_search, "tv_school_search");
        LocationResults school = this.selectedSchool;
        if (school == null) {
            Intrinsics.throwNpe();
        }
        tv_school_search.setText(school.getName());
        this.enableSchoolField();
        this.getViewModel().setSkipStatus(VisibilityAction.ENABLE);
        this.getViewModel().setFooterStatus(VisibilityAction.ENABLE);
    }

    /**
     * Falls back to the view model's IP-based city data, but only while searchType is still
     * text_search. latLong and selectedCity are filled only where the field is empty and the saved
     * value is not. Example: with latLong empty, saved coordinates present and selectedCity
     * already set, only latLong is filled, yet searchType still becomes ip_search, so later calls
     * change nothing.
     */
    private void restoreSavedSearch() {
        IpCityData fetchData = this.getViewModel().getIpCityData();
        if (fetchData != null) {
            if (Intrinsics.areEqual((Object) this.searchType, (Object) "text_search")) {
                boolean refreshSelection = false;
                if (StringUtils.isNullOrEmpty(this.latLong) && !StringUtils.isNullOrEmpty(fetchData.getLatLongString())) {
                    refreshSelection = true;
                    this.latLong = fetchData.getLatLongString();
                    this.parseSavedLatLng();
                }

                if (!StringUtils.isNullOrEmpty(fetchData.getCityName()) && StringUtils.isNullOrEmpty(this.selectedCity)) {
                    refreshSelection = true;
                    this.selectedCity = fetchData.getCityName();
                }

                // Any fill switches searchType and restyles the city button with the edit label.
                if (refreshSelection) {
                    this.searchType = "ip_search";
                    this.setButtonStyle(
                            R.color.dark_orange,
                            this.selectedCity,
                            true,
                            this.getString(R.string.edit_str_caps));
                }

            }

        }
    }

    /**
     * Decodes latLong as JSON into LatLng with the injected Gson and stores the formatted latitude
     * and longitude in latLongString. An empty latLong, or a decode that yields null, leaves
     * latLongString as it was.
     */
    private void parseSavedLatLng() {
        if (!StringUtils.isNullOrEmpty(this.latLong)) {
            Gson gsonInstance = this.gson;
            if (gsonInstance == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gson");
            }

            LatLng latLng = gsonInstance.fromJson(this.latLong, LatLng.class);
            if (latLng != null) {
                this.latLongString = AppUtils.formatLatLng(latLng.getLatitude(),
                        latLng.getLongitute());
            }

        }
    }

    @Override
    public void setupLocationUi() {
        ConstraintLayout layout_choose_city = (ConstraintLayout) findCachedView(R.id.layout_choose_city);
        Intrinsics.checkExpressionValueIsNotNull(layout_choose_city, "layout_choose_city");
        // The filter drops taps while the view is detached. throttleFirst passes the first tap and
        // ignores further taps for 500 ms, so a double tap reaches the dialog guard only once.
        Disposable citySubscription = RxView.clicks((View) layout_choose_city).filter((Predicate) (new Predicate<Unit>() {
            @Override
            public final boolean test(Unit it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return SchoolSearchFragment.this.isViewAttached();
            }
        })).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe((Consumer<? super Unit>) (new Consumer<Unit>() {
            @Override
            public final void accept(Unit it) {
                // Opens the search dialog without the add-school option. The tracked event is
                // city_search before any city is chosen and change_city afterwards.
                SchoolSearchFragment.triggerSchoolDialogWithoutAdd(SchoolSearchFragment.this);
                if (SchoolSearchFragment.getSelectedCityPlace(SchoolSearchFragment.this) == null){

                    UiEventTracker.trackViewWithDetails(SchoolSearchFragment.this.getActivity(), "school_screen", "city_search", "new_flow");
                } else {
                    UiEventTracker.trackViewWithDetails(SchoolSearchFragment.this.getActivity(), "school_screen", "change_city", "new_flow");

                }
            }
        }), (Consumer<? super Throwable>) ErrorIgnoringConsumerOne.INSTANCE);
        // Adding the subscription to the shared composite lets it be disposed with that composite;
        // when getDisposables returns null the subscription is not added anywhere.
        CompositeDisposable disposables = this.getDisposables();
        if (disposables != null) {
            disposables.add(citySubscription);
        }

        ConstraintLayout layout_choose_school = (ConstraintLayout) findCachedView(R.id.layout_choose_school);
        Intrinsics.checkExpressionValueIsNotNull(layout_choose_school, "layout_choose_school");
        Disposable schoolSubscription = RxView.clicks((View) layout_choose_school).filter((Predicate) (new Predicate<Unit>() {
            @Override
            public final boolean test(Unit it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return SchoolSearchFragment.this.isViewAttached();
            }
        })).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe((Consumer<? super Unit>) (new Consumer<Unit>() {
            @Override
            public final void accept(Unit it) {
                // Resolves the city name from getCityName and falls back to getName. Only a
                // non-empty result opens the dialog with the add-school option; no city or an
                // empty name falls through to observePlace.
                if (SchoolSearchFragment.getSelectedCityPlace(SchoolSearchFragment.this) != null) {
                    Place cityPlace = SchoolSearchFragment.getSelectedCityPlace(SchoolSearchFragment.this);
                    String cityName = cityPlace != null ? cityPlace.getCityName() : null;
                    if (cityName == null) {
                        Place fallbackPlace = SchoolSearchFragment.getSelectedCityPlace(SchoolSearchFragment.this);
                        if (fallbackPlace != null) {

                            cityName = fallbackPlace.getName();
                        } else {
                            cityName = null;
                        }
                    }

                    if (!StringUtils.isNullOrEmpty(cityName)) {
                        SchoolSearchFragment.this.hideSchoolError();
                        SchoolSearchFragment.triggerSchoolDialogWithAdd(SchoolSearchFragment.this);
                        UiEventTracker.trackViewWithDetails(SchoolSearchFragment.this.getActivity(), "school_screen", "school_search", "new_flow");

                        return;
                    }
                }
                SchoolSearchFragment.this.observePlace();
            }
        }), (Consumer<? super Throwable>) (ErrorIgnoringConsumerTwo.INSTANCE));
        disposables = this.getDisposables();
        if (disposables != null) {
            disposables.add(schoolSubscription);
        }

    }

    /**
     * Flags the missing city by showing the error text and swapping the city layout's background
     * to the red rounded shape; hideSchoolError undoes both.
     */
    public final void observePlace() {
        TextViewPlus error_state = (TextViewPlus) findCachedView(R.id.error_state);
        Intrinsics.checkExpressionValueIsNotNull(error_state, "error_state");
        error_state.setVisibility(View.VISIBLE);
        ConstraintLayout layout_choose_city = (ConstraintLayout) findCachedView(R.id.layout_choose_city);
        Intrinsics.checkExpressionValueIsNotNull(layout_choose_city, "layout_choose_city");
        layout_choose_city.setBackground(this.getResources().getDrawable(R.drawable.shape_rounded_corners_red));
    }

    /**
     * GONE removes the error text from the layout rather than just hiding it, and the city layout
     * gets back its white stroked background.
     */
    public final void hideSchoolError() {
        TextViewPlus error_state = (TextViewPlus) findCachedView(R.id.error_state);
        Intrinsics.checkExpressionValueIsNotNull(error_state, "error_state");
        error_state.setVisibility(View.GONE);
        ConstraintLayout layout_choose_city = (ConstraintLayout) findCachedView(R.id.layout_choose_city);
        Intrinsics.checkExpressionValueIsNotNull(layout_choose_city, "layout_choose_city");
        layout_choose_city.setBackground(this.getResources().getDrawable(R.drawable.shape_rounded_rect_white_bg_stroke));
    }

    @Override
    public void onPermissionGranted() {
        // The grant is tracked as a locate-me result, and the city dialog dismissed, only when
        // that dialog is on screen. dismissAllowingStateLoss lets the dismiss run even after
        // instance state has been saved.
        if (this.locationDialog != null) {
            CitySearchDialog cityDialog = this.locationDialog;
            Dialog dialog = cityDialog != null ? cityDialog.getDialog() : null;
            if (dialog != null && dialog.isShowing()) {
                UiEventTracker.trackTapWithDetails(this.getContext(), "search_city", "locate_me", "permission_true");
                cityDialog = this.locationDialog;
                if (cityDialog == null) {
                    Intrinsics.throwNpe();
                }

                cityDialog.dismissAllowingStateLoss();
            }
        }

        // Whether or not the dialog was open, the next step after a grant is the device location
        // settings request.
        this.requestLocationSettings();
        UiEventTracker.trackTap(this.getContext(),
                this.getScreenName(),
                "onboarding_request_location_permission_granted",
                new String[]{""});
    }

    /**
     * Submits a skip with no school only when "do it later" was chosen.
     */
    @Override
    public void onPermissionDenied() {
        UiEventTracker.trackTap(this.getContext(),
                this.getScreenName(), "onboarding_request_location_permission_denied",
                new String[]{""});
        // Unlike in onPermissionGranted, the city dialog is only tracked here and stays open.
        if (this.locationDialog != null) {
            CitySearchDialog cityDialog = this.locationDialog;
            Dialog dialog = cityDialog != null ? cityDialog.getDialog() : null;
            if (dialog != null && dialog.isShowing()) {
                UiEventTracker.trackTapWithDetails(this.getContext(), "search_city", "locate_me", "permission_false");
            }
        }

        if (this.doItLaterSelected) {
            this.submitSchoolResults(null, true);
        }
    }

    /**
     * A result delivered through this fragment's own ResultCallback is submitted as a chosen
     * school, not as a skip.
     */
    @Override
    public void onResult(LocationResults result) {
        this.submitSchoolResults(result, false);
    }

    @Override
    protected void onRestore() {
        super.onRestore();
    }

    /**
     * Stamps a non-null school as not added and with the current searchType, then resolves the
     * city name from getCityName with getName as the fallback. Example: a city place whose
     * getCityName is null and getName is Leeds submits Leeds. With no city place, or a name that
     * resolves to empty, the city argument is null. The school is null for every skip.
     */
    public final void submitSchoolResults(LocationResults selectedSchool, boolean isSkipped) {
        if (selectedSchool != null) {
            selectedSchool.setSchoolAdded(false);
            selectedSchool.setSelectedSearchType(this.searchType);
        }

        Place cityPlace = this.selectedCityPlace;
        String cityName = cityPlace != null ? cityPlace.getCityName() : null;
        if (cityName == null) {
            cityPlace = this.selectedCityPlace;
            if (cityPlace != null) {

                cityName = cityPlace.getName();
            } else {
                cityName = null;
            }
        }

        if (this.selectedCityPlace != null && !StringUtils.isNullOrEmpty(cityName)) {
            this.getViewModel().submitSchool(selectedSchool, this.getPageType(),
                    isSkipped, cityName != null ? cityName : "");
        } else {
            this.getViewModel().submitSchool(selectedSchool, this.getPageType(), isSkipped, (String) null);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Both labels and the skip and footer state are redrawn from the fields each time the
        // fragment resumes.
        this.refreshSelectionState();
        this.updateCityAndSchoolViews();
    }

    @Override
    public void onActivityResult(
            int requestCode,
            int resultCode,
            Intent data) {
        // Request codes that the open school dialog recognises go to it first. The location
        // settings code is handled next, and anything else goes to the base class.
        if (this.schoolSearchFragment != null && this.schoolSearchFragment.isLocationRequestCode(requestCode)) {
            if (this.schoolSearchFragment != null) {
                this.schoolSearchFragment.onActivityResult(requestCode, resultCode, data);
            }

        } else if (requestCode == this.getLocationRequestCode()) {
            switch (resultCode) {
                // -1 and 0 are Android's RESULT_OK and RESULT_CANCELED; other result codes for the
                // settings request are ignored.
                case -1:
                    UiEventTracker.trackTap(this.getContext(), this.getScreenName(),
                            "onboarding_request_location_on_granted", new String[]{""});
                    // fetchCurrentLocation submits the skip itself when do it later is set, so
                    // this branch needs no separate check.
                    this.fetchCurrentLocation();
                    break;
                case 0:
                    UiEventTracker.trackTap(this.getContext(), this.getScreenName(),
                            "onboarding_request_location_on_denied", new String[]{""});
                    if (this.doItLaterSelected) {
                        this.submitSchoolResults(null, true);
                    }
                    break;
            }

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onNext() {
        if (this.getActivity() != null) {
            AppUtils.hideKeyboard(this.getActivity());
        }

        UiEventTracker.trackTapWithDetails(this.getActivity(), this.getScreenName(),
                "next",
                AppUtils.getReferralSource(
                        this.getViewModel().getSchoolSearchProvider()));

        // Submits the current selectedSchool as chosen, not skipped; it is null if no school was
        // picked.
        this.submitSchoolResults(this.selectedSchool, false);

    }

    @Override
    public void onSkip() {
        // The flag is set before the permission request so that whichever permission, settings or
        // location callback fires next sees it. The skip itself is submitted by those callbacks,
        // not here.
        this.doItLaterSelected = true;
        this.requestLocationPermission();


        UiEventTracker.trackViewWithDetails(this.getActivity(), "school_screen", "I_ll_do_it_later", "new_flow");
    }

    @Override
    public void onPrevious() {
        super.onPrevious();
        if (this.getActivity() != null) {
            AppUtils.hideKeyboard(this.getActivity());
        }

    }

    @Override
    public void onComplete() {
        this.refreshSelectionState();
    }


    @Override
    public void onNotified() {
        // Submits the skip at once with no school, unlike onSkip, which waits for the location
        // flow.
        this.submitSchoolResults((LocationResults) null, true);

        UiEventTracker.trackTapWithDetails(this.getActivity(),
                this.getScreenName(), "skip",
                AppUtils.getReferralSource(
                        this.getViewModel().getSchoolSearchProvider()));
    }

    @Override
    public String getCountryCode() {
        return this.getViewModel().getCountry();
    }

    @Override
    public void openLocationFinder() {
        // Starts the same permission request as onSkip but leaves doItLaterSelected untouched, so
        // the outcome submits a skip only if onSkip already set the flag.
        this.requestLocationPermission();
    }

    @Override
    public void onLocationError() {
        // getContext is null once the fragment is detached, so both button strings become null in
        // that case.
        int badgeColor = R.color.pink_orange;
        Context context = this.getContext();
        String chooseCityText = context != null ? context.getString(R.string.choose_city) : null;
        context = this.getContext();
        this.setButtonStyle(
                badgeColor,
                chooseCityText, true,
                context != null ? context.getString(R.string.set_city) : null);
        // The saved IP city data is tried before a pending do it later skip is submitted.
        this.restoreSavedSearch();
        if (this.doItLaterSelected) {
            this.submitSchoolResults((LocationResults) null, true);
        }

    }

    @Override
    public boolean canHandleAction(int requestCode) {
        // The base class is asked even when the dialog recognises the code, and the
        // non-short-circuit | combines both answers, so the result is true if either side accepts.
        boolean superAction = super.canHandleAction(requestCode);
        boolean dialogAction;
        if (this.schoolSearchFragment != null && this.schoolSearchFragment.isLocationRequestCode(
                requestCode)) {
            dialogAction = true;
        } else {
            dialogAction = false;
        }

        return superAction | dialogAction;
    }

    @Override
    protected String getScreenName() {
        return "search_school";
    }

    @Override
    public String getTrackingName() {
        return "viewed_set_school";
    }

    /**
     * Coordinates are taken only when getLatLong is non-blank, where whitespace alone counts as
     * blank. latLongString is replaced only when it is non-blank too, so a blank formatted value
     * keeps the old one; a blank getLatLong clears both. selectedCity is taken from getCityName,
     * but only when getCity is non-blank.
     */
    private void applyPlaceSelection(Place place) {
        CharSequence latLongText = (CharSequence) place.getLatLong();
        if (latLongText != null && !StringsKt.isBlank(latLongText)) {
            this.latLong = place.getLatLong();
            CharSequence latLongStringText = (CharSequence) place.getLatLongString();
            if (latLongStringText != null && !StringsKt.isBlank(latLongStringText)) {
                this.latLongString = place.getLatLongString();
            }
        } else {
            this.latLongString = this.latLong = null;
        }

        CharSequence cityText = (CharSequence) place.getCity();
        if (cityText != null && !StringsKt.isBlank(cityText)) {
            this.selectedCity = place.getCityName();
        }

        // The search type becomes gps_search whether or not any coordinates or city were taken.
        this.searchType = "gps_search";

        String selectState = this.selectedCity;
        Context context = this.getContext();
        this.setButtonStyle(R.color.dark_orange, selectState, true,
                context != null ? context.getString(R.string.edit_str_caps) : null);
    }

    private void setButtonStyle(int colorRes, String selectState, boolean showArrow, String text) {
        if (!this.isViewAttached()) {
            return;
        }
    }

    @Override
    protected void onBeforeSettingsPrompt() {
        super.onBeforeSettingsPrompt();
    }


    /**
     * Drops the typed query and the view model's pending requests and disables skip and footer.
     * onCitySelected calls it when a new city is picked in the city dialog.
     */
    private void resetSelection() {
        this.schoolQuery = null;
        this.clearSearchFields();
        this.disableSelection();
        this.getViewModel().cancelRequests();
    }

    private void disableSelection() {
        this.getViewModel().setSkipStatus(
                VisibilityAction.DISABLE);
        this.getViewModel().setFooterStatus(
                VisibilityAction.DISABLE);
        this.notifySelectionChanged();
        this.clearSelectionState();
    }

    /**
     * The title is set even when the page response is missing, which leaves it empty. Only a
     * non-empty subtitle makes the subtitle view visible, filled, sized 14 and not all caps;
     * otherwise its visibility is left as it was.
     */
    private void bindPageText() {
        TextViewPlus page_title = (TextViewPlus) this.findCachedView(R.id.page_title);
        Intrinsics.checkExpressionValueIsNotNull(page_title, "page_title");
        PageResponse pageResponse = this.getPageResponse();
        page_title.setText(pageResponse != null ? pageResponse.getTitle() : null);
        pageResponse = this.getPageResponse();
        if (!StringUtils.isNullOrEmpty(pageResponse != null ? pageResponse.getSubTitle() : null)) {
            TextViewPlus selection_text = (TextViewPlus) this.findCachedView(R.id.selection_text);
            Intrinsics.checkExpressionValueIsNotNull(selection_text, "selection_text");
            ExtensionsKt.show((View) selection_text);
            selection_text = (TextViewPlus) this.findCachedView(R.id.selection_text);
            Intrinsics.checkExpressionValueIsNotNull(selection_text, "selection_text");
            pageResponse = this.getPageResponse();
            selection_text.setText((CharSequence) (pageResponse != null ? pageResponse.getSubTitle() : null));
            selection_text = (TextViewPlus) this.findCachedView(R.id.selection_text);
            Intrinsics.checkExpressionValueIsNotNull(selection_text, "selection_text");
            selection_text.setTextSize(14.0F);
            ((TextViewPlus) this.findCachedView(R.id.selection_text)).setAllCaps(false);
        }

    }

    /**
     * Enabling and disabling only switch the alpha between 1.0 and 0.3. The layout stays clickable
     * either way, and the school tap handler's city check decides whether the dialog opens.
     */
    private void enableSchoolField() {
        ConstraintLayout layout_choose_school = (ConstraintLayout) this.findCachedView(R.id.layout_choose_school);
        Intrinsics.checkExpressionValueIsNotNull(layout_choose_school, "layout_choose_school");
        layout_choose_school.setAlpha(1.0F);
    }

    private void disableSchoolField() {
        ConstraintLayout layout_choose_school = (ConstraintLayout) this.findCachedView(R.id.layout_choose_school);
        Intrinsics.checkExpressionValueIsNotNull(layout_choose_school, "layout_choose_school");
        layout_choose_school.setAlpha(0.3F);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chooser_school;
    }

    /**
     * Returns without opening anything while the previous dialog is still showing. A dialog that
     * was never shown, or has already closed, lets a fresh one be created.
     */
    private void showSchoolDialogWithoutAdd() {
        drarorex.library.app.school.ui.fragment.SchoolSearchFragment dialogFragment = this.schoolSearchFragment;
        if (dialogFragment != null) {
            Dialog dialog = dialogFragment.getDialog();
            if (dialog != null && dialog.isShowing()) {
                return;
            }
        }
        this.openSchoolDialog(false);
    }

    /**
     * Same guard as showSchoolDialogWithoutAdd, but the new dialog gets the add-school option.
     */
    private void showSchoolDialogWithAdd() {
        drarorex.library.app.school.ui.fragment.SchoolSearchFragment dialogFragment = this.schoolSearchFragment;
        if (dialogFragment != null) {
            Dialog dialog = dialogFragment.getDialog();
            if (dialog != null && dialog.isShowing()) {
                return;
            }
        }
        this.openSchoolDialog(true);
    }

    /**
     * Does nothing while the view is detached. Otherwise it reaches one of three states and then
     * hides the error. A usable city name plus a named school fills both labels and enables skip
     * and footer. A city without a named school clears the school label and disables them. No
     * city, or a name that resolves to empty, clears both labels, dims the school field and
     * disables them.
     */
    private  void updateCityAndSchoolViews() {
        if (!this.isViewAttached()) {
            return;
        }

        updateViews:
        {
            if (this.selectedCityPlace != null) {
                Place cityPlace = this.selectedCityPlace;
                if (cityPlace == null) {
                    Intrinsics.throwNpe();
                }

                // The emptiness check tries getName first and uses getCityName only if that is
                // null, while the label below uses the reverse order. Example: getName empty and
                // getCityName Leeds gives an empty check, so the no-city branch runs.
                String cityName = cityPlace.getName();
                if (cityName == null) {
                    cityPlace = this.selectedCityPlace;
                    if (cityPlace == null) {
                        Intrinsics.throwNpe();
                    }

                    cityName = cityPlace.getCityName();
                }

                if (!StringUtils.isNullOrEmpty(cityName)) {
                     TextViewPlus tv_city_search = (TextViewPlus) this.findCachedView(R.id.tv_city_search);
                     Intrinsics.checkExpressionValueIsNotNull(tv_city_search, "tv_city_search");
                     cityPlace = this.selectedCityPlace;
                     if (cityPlace == null) {
                         Intrinsics.throwNpe();
                     }

                     cityName = cityPlace.getCityName();
                     if (cityName == null) {
                         cityPlace = this.selectedCityPlace;
                         if (cityPlace == null) {
                             Intrinsics.throwNpe();
                         }

                         cityName = cityPlace.getName();
                     }
                     tv_city_search.setText((CharSequence) cityName);
                     this.enableSchoolField();
                     if (this.selectedSchool != null) {
                         LocationResults school = this.selectedSchool;
                         if (school == null) {
                             Intrinsics.throwNpe();
                         }
                         if (!StringUtils.isNullOrEmpty(school.getName())) {
                             TextViewPlus tv_school_search = (TextViewPlus) this.findCachedView(R.id.tv_school_search);
                             Intrinsics.checkExpressionValueIsNotNull(tv_school_search, "tv_school_search");
                             school = this.selectedSchool;
                             if (school == null) {
                                 Intrinsics.throwNpe();
                             }
                             tv_school_search.setText((CharSequence) school.getName());
                             this.getViewModel().setSkipStatus(VisibilityAction.ENABLE);
                             this.getViewModel().setFooterStatus(VisibilityAction.ENABLE);
                             // Leaving the labeled block skips the no-city reset below but still
                             // reaches hideSchoolError.
                             break updateViews;
                         }
                     }
                     TextViewPlus tv_school_search = (TextViewPlus) this.findCachedView(R.id.tv_school_search);
                     Intrinsics.checkExpressionValueIsNotNull(tv_school_search, "tv_school_search");
                     tv_school_search.setText((CharSequence) "");
                     this.getViewModel().setSkipStatus(VisibilityAction.DISABLE);
                     this.getViewModel().setFooterStatus(VisibilityAction.DISABLE);
                     break updateViews;
                }
            }

            TextViewPlus tv_city_search = (TextViewPlus) this.findCachedView(R.id.tv_city_search);
            Intrinsics.checkExpressionValueIsNotNull(tv_city_search, "tv_city_search");
            tv_city_search.setText((CharSequence) "");
            this.disableSchoolField();
            TextViewPlus tv_school_search = (TextViewPlus) this.findCachedView(R.id.tv_school_search);
            Intrinsics.checkExpressionValueIsNotNull(tv_school_search, "tv_school_search");
            tv_school_search.setText((CharSequence) "");
            this.getViewModel().setSkipStatus(VisibilityAction.DISABLE);
            this.getViewModel().setFooterStatus(VisibilityAction.DISABLE);
        }

        this.hideSchoolError();
    }

    /**
     * Builds a new dialog fragment on every call and replaces the stored one. Its arguments are
     * the add-school flag, the state name, the resolved city name and the city's coordinates.
     */
    private void openSchoolDialog(boolean isToShowCity) {
        FragmentManager fragmentManager = this.getFragmentManager();
        FragmentTransaction ft;
        if (fragmentManager != null) {
            ft = fragmentManager.beginTransaction();
        } else {
            ft = null;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("show_add_school", isToShowCity);
        Place state = this.statePlace;
        bundle.putString("state", state != null ? state.getStateName() : null);
        Place cityPlace = this.selectedCityPlace;
        String cityName;
        // getCityName comes first with getName as the fallback. The result is null when no city is
        // chosen, and that also suppresses the hint below.
        if (cityPlace == null || (cityName = cityPlace.getCityName()) == null) {
            Place fallbackPlace = this.selectedCityPlace;
            if (fallbackPlace != null) {
                cityName = fallbackPlace.getName();
            } else {
                cityName = null;
            }
        }
        bundle.putString("user_city", cityName);
        Place locationPlace = this.selectedCityPlace;
        bundle.putString("LatLng", locationPlace != null ? locationPlace.getLatLong() : null);
        // The hint is added only with the add-school option and a non-empty city, with the city
        // name formatted into the search_school_city_hint string.
        if (isToShowCity && !StringUtils.isNullOrEmpty(cityName)) {
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String hintFormat = this.getString(R.string.search_school_city_hint);
            Intrinsics.checkExpressionValueIsNotNull((Object) hintFormat, "getString(R.string.search_school_city_hint)");
            Object[] formatArgs = new Object[]{cityName};
            String hintString = String.format(hintFormat, Arrays.copyOf(formatArgs, formatArgs.length));
            Intrinsics.checkExpressionValueIsNotNull((Object) hintString, "java.lang.String.format(format, *args)");
            bundle.putString("hint", hintString);
        }

        this.schoolSearchFragment = drarorex.library.app.school.ui.fragment.SchoolSearchFragment.Factory.newInstance(bundle);
        drarorex.library.app.school.ui.fragment.SchoolSearchFragment dialogFragment = this.schoolSearchFragment;
        if (dialogFragment != null) {
            // Null results are ignored. A real result becomes selectedSchool, closes the state
            // dialog if one is set, and redraws the labels; with a usable city name this enables
            // skip and footer.
            dialogFragment.setSelectedSchoolListener((ResultCallback) (new ResultCallback<LocationResults>() {
                @Override
                public final void onResult(LocationResults result) {
                    if (result != null) {
                        SchoolSearchFragment.setSelectedSchool(SchoolSearchFragment.this, result);
                        StateSelectionDialog searchDialog = SchoolSearchFragment.getSearchDialog(SchoolSearchFragment.this);
                        if (searchDialog != null) {
                            searchDialog.dismissAllowingStateLoss();
                        }

                        SchoolSearchFragment.refreshSelectionViews(SchoolSearchFragment.this);

                    }
                }
            }));
        }

        dialogFragment = this.schoolSearchFragment;
        if (dialogFragment != null) {
            Dialog dialog = dialogFragment.getDialog();
            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(true);
            }
        }

        if (ft != null) {
            ft.setCustomAnimations(R.anim.activity_slide_in_bottom, R.anim.activity_slide_out_bottom);
        }

        dialogFragment = this.schoolSearchFragment;
        if (dialogFragment != null) {
            // Targets this fragment with requestCode so the dialog can address its result back
            // here.
            dialogFragment.setTargetFragment((Fragment) this, this.requestCode);
        }

        dialogFragment = this.schoolSearchFragment;
        if (dialogFragment != null) {
            dialogFragment.show(ft, drarorex.library.app.school.ui.fragment.SchoolSearchFragment.class.getSimpleName());
        }

    }

    @Override
    public void onPlaceSelected(Place city) {
        Intrinsics.checkParameterIsNotNull(city, "city");
        // A new city invalidates the old school, which is cleared locally and in the view model
        // before the redraw. While the view is attached, skip and footer therefore end up disabled
        // until a school is picked.
        this.selectedCityPlace = city;
        this.getViewModel().updateLocation(city);
        this.selectedSchool = (LocationResults) null;
        this.getViewModel().updateSelectedLocation((LocationResults) null);
        this.updateCityAndSchoolViews();

    }

    @Override
    public void onCitySelected(Place place) {
        // Ignores a null place or one without a name. Otherwise it clears both coordinate fields,
        // takes the name as selectedCity with searchType google_search, and resets the school side
        // before the view model gets the place. selectedCityPlace is not changed here.
        if (place != null && !StringUtils.isNullOrEmpty(place.getName())) {
            String clearedValue = (String) null;

            this.latLongString = clearedValue;
            this.latLong = clearedValue;
            this.selectedCity = place.getName();
            this.searchType = "google_search";

            String selectState = this.selectedCity;
            this.setButtonStyle(R.color.dark_orange, selectState, true,
                    this.getString(R.string.edit_str_caps));
            this.resetSelection();
            this.getViewModel().updateLocation(place);
        }

    }

    @Override
    public void onLocationFound(Place place) {
        Intrinsics.checkParameterIsNotNull(place, "place");
        // After applyPlaceSelection, a non-empty getCityName replaces selectedCity and sets
        // latLong straight from getLatLong, blank or not.
        this.applyPlaceSelection(place);
        if (!StringUtils.isNullOrEmpty(place.getCityName())) {
            this.selectedCity = place.getCityName();
            this.latLong = place.getLatLong();
        }

        this.selectPlace(place);
        // The pending do it later skip is submitted only after the place has been applied and
        // selected.
        if (this.doItLaterSelected) {
            this.submitSchoolResults((LocationResults) null, true);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed hierarchy, and clearing them makes lookups on
        // the next view go to its fresh views.
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    private final void refreshSelectionState() {
    }

    private final void notifySelectionChanged() {
    }

    private final void setupClickListeners() {
    }

    private final void clearSelectionState() {
    }

    private final void clearSearchFields() {
    }

    /**
     * On a miss it looks the id up in the root view and caches the result. A null result for an
     * absent id is cached too, so the next call repeats the lookup. With no root view it returns
     * null without caching, and callers' not-null checks then throw IllegalStateException.
     */
    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Has no members. The public constructor ignores its marker argument, and COMPANION is created
     * with null.
     */
    public static final class Companion {
        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
