/*
 * Presenter for choosing a city. It asks DeviceLocator for the device's place and receives the
 * outcome as a PlaceResultListener. The UI is shown as locating while that runs and is restored
 * through onPlaceSelected or onPlaceError. A found place with coordinates is also sent to the
 * server. A manually chosen place is passed to the view as a Match.
 */
package drarorex.library.onboarding.presenters;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import drarorex.library.base.BasePresenter;
import drarorex.library.data.network.ApiCallback;
import drarorex.library.onboarding.data.DeviceLocator;
import drarorex.library.onboarding.data.OnboardingRemoteResource;
import drarorex.library.onboarding.listeners.PlaceResultListener;
import drarorex.library.onboarding.models.CityDataWrapper;
import drarorex.library.onboarding.models.Match;
import drarorex.library.onboarding.models.Place;
import drarorex.library.onboarding.view.CityChooserView;
import drarorex.library.utils.StringUtils;

public class CityPresenter extends BasePresenter<CityChooserView> implements PlaceResultListener {


    private CityDataWrapper cityData;
    private DeviceLocator localStore;
    private OnboardingRemoteResource remoteResource;

    public CityPresenter(CityDataWrapper cityData, OnboardingRemoteResource remoteResource, DeviceLocator localStore ){
        this.cityData= cityData;
        this.localStore = localStore;
        this.remoteResource = remoteResource;
    }

    public void showEmptyState(){
        getView().resetSelection();
        getView().showZeroCaseMessage(cityData.getZeroCaseMessage());
    }


    /**
     * The route argument is not used, and any click moves the view to the next step.
     */
    public void onCtaClicked(int nextRoute) {
        if (getView() != null) {
            getView().goToNext();
        }
    }

    public void onPrevClicked() {
        if( getView() !=null){
            getView().goToPrevious();
        }
    }

    public void onPlaceChosen(Place place) {
        if( isViewAttached()){
            Match match = new Match(place);
            getView().showMatch(match);
        }
    }


    public void loadCities() {
        // Without a connection the method returns before touching the view, so no locating state
        // or reset happens.
        if( !localStore.isConnected()){
            return;
        }
        getView().showLocating();
        getView().hideLocationError();
        getView().resetSelection();
        // Input stays disabled until the locator calls back, either in onPlaceSelected or in
        // onPlaceError, and both of those enable it again.
        getView().disableInput();
        localStore.locate(this);

    }

    public void showEmptyStateMessage() {
        if( isViewAttached()) {
            getView().showZeroCaseMessage(cityData.getZeroCaseMessage());
        }
    }

    @Override
    public void onPlaceSelected(Place place) {
        if( isViewAttached()){
            // If the view has already detached, the whole result is dropped, including the upload
            // in sendGpsLocation.
            getView().showPlace(place);
            getView().hideLocating();
            getView().enableInput();
            sendGpsLocation(place);
        }
    }

    private void sendGpsLocation(Place place){
        // A place without lat/long is never sent.
        if( StringUtils.isEmpty(place.getLatLong())){
            return;
        }
        Map<String, String> data = new HashMap<>();
        if( !TextUtils.isEmpty(place.getPostalCode())) {
            data.put("pincode", place.getPostalCode());
        }
        // The city name is preferred. The place's own name fills "city" only when the city name is
        // empty, and when both are empty no "city" key is sent.
        if( !TextUtils.isEmpty(place.getCityName())) {
                data.put("city", place.getCityName());
        }else if( !TextUtils.isEmpty(place.getName()) ){
            data.put("city", place.getName());
        }
        data.put("geolocation", place.getLatLong());

        // Both callbacks are empty, so the outcome of the upload does not change the UI.
        remoteResource.sendGPSLocation(data).enqueue(new ApiCallback() {
            @Override
            protected void onSuccess(JSONObject jsonObj) {

            }

            @Override
            protected void onError(String message) {

            }
        });

    }

    @Override
    public void onPlaceError(Exception ex) {
        if( isViewAttached()){
            getView().hideLocating();
            getView().showLocationError();
            getView().enableInput();
        }
    }


    public void showCtas(CityDataWrapper wrapper) {
        getView().showNextCta(wrapper.getNextCta());
        getView().showPrevCta(wrapper.getPrevCta());
    }
}
