package drarorex.library.onboarding.data;

import android.location.Geocoder;

import com.google.android.gms.common.api.GoogleApiClient;

import drarorex.library.data.location.CurrentPlaceProvider;
import drarorex.library.data.onboarding.services.location.PlaceSelection;
import drarorex.library.onboarding.listeners.PlaceResultListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Device location for the older city page: CityChooserFragment connects and disconnects it with its
 * own lifecycle, and CityPresenter asks it to locate the device. The fix and its address come from
 * CurrentPlaceProvider; the result is reported on the main thread. The remote resource the page
 * builds alongside is not needed for locating.
 */
public class DeviceLocator {

    private final CurrentPlaceProvider placeProvider;

    public DeviceLocator(GoogleApiClient.Builder apiClientBuilder, OnboardingRemoteResource remoteResource, Geocoder geocoder) {
        this.placeProvider = new CurrentPlaceProvider(apiClientBuilder, geocoder);
    }

    public void connect() {
        placeProvider.connect();
    }

    public void disconnect() {
        placeProvider.disconnect();
    }

    public boolean isConnected() {
        return placeProvider.isConnected();
    }

    /**
     * A fix without an address is reported as an error, since the page needs a place to show.
     */
    public void locate(final PlaceResultListener listener) {
        placeProvider.getCurrentPlace()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PlaceSelection>() {
                    @Override
                    public void accept(PlaceSelection selection) {
                        if (selection.getPlace() != null) {
                            listener.onPlaceSelected(selection.getPlace());
                        } else {
                            listener.onPlaceError(new Exception("No address for this location"));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        listener.onPlaceError(error instanceof Exception ? (Exception) error : new Exception(error));
                    }
                });
    }
}
