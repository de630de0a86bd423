/*
 * Wraps a GoogleApiClient with the LocationServices API to turn the device's last known location
 * into a PlaceSelection, reverse-geocoded into a selected Place when the Geocoder finds an
 * address. Callers drive the client's lifecycle through connect, disconnect and isConnected.
 * getCurrentPlace reads the client only when its Single is subscribed, so the client is expected
 * to be connected by then. The connection callbacks are registered but have empty bodies, so
 * connection state is not tracked here.
 */
package drarorex.library.data.location;

import android.annotation.SuppressLint;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.List;

import drarorex.library.data.onboarding.services.location.PlaceSelection;
import drarorex.library.onboarding.models.Place;

public final class CurrentPlaceProvider implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Built once in the constructor with this object as both the connection listener and the
     * failure listener; every other method works through this client.
     */
    private GoogleApiClient googleApiClient;
    private final Geocoder geocoder;

    public CurrentPlaceProvider(GoogleApiClient.Builder googleApiClientBuilder, Geocoder geocoder) {
        this.geocoder = geocoder;
        GoogleApiClient build = googleApiClientBuilder
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        this.googleApiClient = build;
    }

    public final void connect() {
        googleApiClient.connect();
    }

    public final void disconnect() {
        googleApiClient.disconnect();
    }

    public final boolean isConnected() {
        return googleApiClient.isConnected();
    }

    /**
     * Each subscription reads the cached last fix afresh and starts no location request, so a
     * device with no cached fix yields an error instead of waiting for one.
     */
    @SuppressLint("MissingPermission")
    public final Single<PlaceSelection> getCurrentPlace() {
        Single<PlaceSelection> single = Single.create(new SingleOnSubscribe<PlaceSelection>() {
            @Override
            public final void subscribe(SingleEmitter<PlaceSelection> emitter) {
                Location location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                // A null fix ends the Single with an error, and no geocoding is attempted.
                if (location == null) {
                    if (!emitter.isDisposed()) {
                        emitter.onError(new Exception("Location is null"));
                    }
                    return;
                }
                PlaceSelection placeSelection = new PlaceSelection();
                placeSelection.setLocation(location);
                try {
                    // Asks for at most one address; an empty list leaves the place unset, but the
                    // Single still succeeds with the bare location.
                    List<Address> fromLocation = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (fromLocation.size() > 0) {
                        Place place = new Place(fromLocation.get(0));
                        place.setSelected(true);
                        placeSelection.setPlace(place);
                    }
                } catch (Exception e) {
                    // A geocoder failure is reported as the Single's error; after onError the
                    // emitter reports itself disposed, so the onSuccess below is skipped.
                    e.printStackTrace();
                    if (!emitter.isDisposed()) {
                        emitter.onError(e);
                    }
                }
                if (!emitter.isDisposed()) {
                    emitter.onSuccess(placeSelection);
                }
            }
        });
        return single;
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {
    }
}
