/*
 * Drives the location step of onboarding for an AddSchoolView. loadOnboardingData checks
 * permission, locks the inputs behind a loader and asks the DeviceLocator to locate, passing this
 * presenter as the PlaceResultListener. The locator answers through onPlaceSelected or
 * onPlaceError, and both of these unlock the inputs. A found place is shown and its coordinate
 * string is posted to the server, whose reply SendLocationCallback ignores.
 */
package ixvirio.togyah.app.newDesign.school.presenter;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Callback;

import ixvirio.togyah.app.newDesign.school.view.AddSchoolView;

import drarorex.library.base.BasePresenter;
import drarorex.library.onboarding.data.DeviceLocator;
import drarorex.library.onboarding.data.OnboardingRemoteResource;
import drarorex.library.onboarding.listeners.PlaceResultListener;
import drarorex.library.onboarding.models.Place;
import drarorex.library.utils.StringUtils;

/**
 * Looks up the device location during onboarding and sends it to the server.
 */
@EvdezoInclude
public final class OnboardingLocationPresenter extends BasePresenter<AddSchoolView> implements PlaceResultListener {
    private final OnboardingRemoteResource remoteResource;
    private final DeviceLocator repository;

    public OnboardingLocationPresenter(OnboardingRemoteResource remoteResource, final DeviceLocator repository) {
        super();
        this.remoteResource = remoteResource;
        this.repository = repository;
    }




    /**
     * Check for permission, get geolocation etc
     */
    public final void loadOnboardingData() {

        // With no locator, permission is taken as granted and the view is not asked.
        boolean isPermissionGranted = true;
        if(repository != null){
            isPermissionGranted = getView().hasLocationPermission();
        }

        // Without permission, nothing in the view changes and no lookup starts.
        if (!isPermissionGranted) {
            return;
        } else {
            // start loading
            getView().showLoader();
            getView().disableLocationButton();
            getView().disableInputs();
            if(repository != null) {
                repository.locate(this);
            }
        }
    }

    /**
     * Location lookup succeeded and returned the place details.
     */
    @Override
    public void onPlaceSelected(final Place place) {
        // If the view has detached, the result is dropped entirely, including the upload.
        if(isViewAttached()){
            getView().enableInputs();
            getView().enableLocationButton();
            getView().hideLoader();

            // A null place still unlocks the inputs but shows and sends nothing.
            if (place != null) {
                getView().showSelectedPlace(place);

                // send the place details to server
                final String latLong = place.getLatLong();
                sendGeolocation(latLong);

            }
        }
    }

    /**
     * Error fetching location details.
     */
    @Override
    public void onPlaceError(final Exception e) {
        if(isViewAttached()){
            getView().enableInputs();
            getView().enableLocationButton();
            getView().hideLoader();
        }
    }

    private final void sendGeolocation(final String geolocation) {
        // A string that StringUtils.isEmpty reports as empty sends no request.
        if (StringUtils.isEmpty(geolocation)) {
            return;
        }
        final Map<String, String> dataMap = (Map<String, String>) new HashMap<String, String>();
        // The server receives a single field, geolocation, holding the string from the place's
        // getLatLong.
        dataMap.put("geolocation", geolocation);
        if (remoteResource != null) {
            // The callback's success and error handlers are empty, so the outcome of the upload is
            // never reported.
            remoteResource.sendGPSLocation(dataMap).enqueue((Callback)new SendLocationCallback());
        }
    }

    public final void onPlaceSelected2(Place selected) {
        isViewAttached();
    }

    public final void onContinue() {
        getView().validateInput();
    }
}
