/*
 * Tracks the city and school the user picks and finds the device's current place for
 * SchoolLocationView. setLocation stores the user's choice and shows it. requestLocation asks the
 * DeviceLocator for a place, and the answer comes back through the PlaceResultListener methods
 * onPlaceSelected and onPlaceError. A located place is shown, may seed selectedLocation when
 * nothing was chosen yet, and is then sent to the server through OnboardingRemoteResource.
 * showSelectedSchool opens the search prefilled from selectedLocation, and each method first
 * applies an active Evdezo patch in place of its body.
 */
package ixvirio.togyah.app.newDesign.school.presenter;

import android.text.TextUtils;

import ixvirio.togyah.app.newDesign.school.view.SchoolLocationView;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import drarorex.library.base.BasePresenter;
import drarorex.library.data.network.ApiCallback;
import drarorex.library.onboarding.data.DeviceLocator;
import drarorex.library.onboarding.data.OnboardingRemoteResource;
import drarorex.library.onboarding.listeners.PlaceResultListener;
import drarorex.library.onboarding.models.LocationResults;
import drarorex.library.onboarding.models.Place;
import drarorex.library.utils.StringUtils;

@EvdezoInclude
public class LocationPresenter extends BasePresenter<SchoolLocationView> implements PlaceResultListener {
    /**
     * Set by setLocation(LocationResults), or by a located place that has a city name when nothing was
     * chosen yet. Read when the search opens.
     */
    private LocationResults selectedLocation;
    /**
     * Sends the located place's pincode, city and coordinates to the server.
     */
    private OnboardingRemoteResource remoteResource;
    /**
     * Checks connectivity and runs the device location lookup, which reports back to this
     * presenter as a PlaceResultListener.
     */
    private DeviceLocator locationRepository;

    public LocationPresenter(OnboardingRemoteResource remoteResource, DeviceLocator locationRepository) {
        this.remoteResource = remoteResource;
        this.locationRepository = locationRepository;
    }


    public void showSelectedSchool() {
        // An active Evdezo patch runs in place of the method body.
        Patch patch = EvdezoCrashReporter.getPatch(LocationPresenter.class, "showSelectedSchool", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                    .toPatchJoinPoint());
            return;
        }
        // With no selection the search opens with an empty city, an empty school name and a null
        // selection.
        String schoolName = "";
        String cityName = "";
        if (selectedLocation != null) {
            schoolName = selectedLocation.getSchoolName();
            cityName = selectedLocation.getSchoolCity();
        }
        // getView() is used without an attach check, so this must only be called while a view is
        // attached.
        getView().showLocationSearch(cityName, schoolName, selectedLocation);
    }

    public void setLocation(LocationResults results) {
        Patch patch = EvdezoCrashReporter.getPatch(LocationPresenter.class, "setLocation", LocationResults.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{results})
                    .toPatchJoinPoint());
            return;
        }
        // With no view attached the choice is neither stored nor shown, and selectedLocation keeps
        // its old value.
        if (!isViewAttached()) {
            return;
        }
        selectedLocation = results;
        getView().showLocation(results);
    }

    public void clearSchoolSearch() {
        Patch patch = EvdezoCrashReporter.getPatch(LocationPresenter.class, "clearSchoolSearch", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                    .toPatchJoinPoint());
            return;
        }
        if (!isViewAttached()) {
            return;
        }

        // Passes an empty message to showLocationError. Nothing else is reset, including
        // selectedLocation.
        getView().showLocationError("");
    }

    public void requestLocation() {
        Patch patch = EvdezoCrashReporter.getPatch(LocationPresenter.class, "requestLocation", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
                    .toPatchJoinPoint());
            return;
        }
        // When not connected the request ends silently, with no loading indicator and no callback.
        if (!locationRepository.isConnected()) {
            return;
        }
        getView().showLoading();
        // The result arrives through onPlaceSelected(Place) or onPlaceError(Exception). Both hide the loading indicator,
        // but only when a view is attached.
        locationRepository.locate(this);
    }

    @Override
    public void onPlaceSelected(Place place) {
        Patch patch = EvdezoCrashReporter.getPatch(LocationPresenter.class, "onPlaceSelected", Place.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{place})
                    .toPatchJoinPoint());
            return;
        }
        if (!isViewAttached()) {
            return;
        }

        // The place is shown before the selection check, so the view gets it even when an earlier
        // choice is kept.
        getView().showPlace(place);

        // A place seeds the selection only when nothing was chosen yet and it has a city name, so
        // this method never overwrites an earlier choice made through setLocation.
        if (selectedLocation == null && !StringUtils.isEmpty(place.getCityName())) {
            // The seeded value is built from the city name, an empty string and the place's
            // coordinates.
            selectedLocation = new LocationResults(place.getCityName(), "", place.getLatLng());
        }

        getView().hideLoading();
        // The upload starts after hideLoading, so the indicator never waits for the server.
        b(place);
    }

    /**
     * Builds the GPS upload parameters from the place and enqueues the request. The whole step is
     * skipped when the place has no latLong string.
     */
    private void b(Place place) {
        Patch patch = EvdezoCrashReporter.getPatch(LocationPresenter.class, "b", Place.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{place})
                    .toPatchJoinPoint());
            return;
        }
        if (StringUtils.isEmpty(place.getLatLong())) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // pincode is sent only when a postal code is present.
        if (!TextUtils.isEmpty(place.getPostalCode())) {
            params.put("pincode", place.getPostalCode());
        }

        // The city falls back to the place name. For example, an empty city name with the name
        // "Springfield" sends city=Springfield, and when both are empty no city key is sent.
        if (!TextUtils.isEmpty(place.getCityName())) {
            params.put("city", place.getCityName());
        } else if (!TextUtils.isEmpty(place.getName())) {
            params.put("city", place.getName());
        }

        if (place.getLatLong() != null && !StringUtils.isEmpty(place.getLatLong())) {
            params.put("geolocation", place.getLatLong());
        }

        // Only the keys found above are sent, so the map may hold geolocation alone.
        remoteResource.sendGPSLocation(params).enqueue(new GpsLocationCallback());
    }

    @Override
    public void onPlaceError(Exception e) {
        Patch patch = EvdezoCrashReporter.getPatch(LocationPresenter.class, "onPlaceError", Exception.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{e})
                    .toPatchJoinPoint());
            return;
        }
        if (!isViewAttached()) {
            return;
        }

        // A failed lookup only hides the loading indicator. The view gets no error message and
        // selectedLocation is unchanged.
        getView().hideLoading();
    }

    // The GPS upload result is not used.
    @EvdezoInclude
    private class GpsLocationCallback extends ApiCallback {

        /**
         * There is no code after the patch hook, so without an active patch this method does
         * nothing.
         */
        @Override
        protected void onError(String msg) {
            Patch patch = EvdezoCrashReporter.getPatch(GpsLocationCallback.class, "onError", String.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{msg})
                        .toPatchJoinPoint());
            }
        }

        @Override
        protected void onSuccess(JSONObject response) {
            Patch patch = EvdezoCrashReporter.getPatch(GpsLocationCallback.class, "onSuccess", JSONObject.class);
            if (patch != null && !patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{response})
                        .toPatchJoinPoint());
            }
        }
    }
}
