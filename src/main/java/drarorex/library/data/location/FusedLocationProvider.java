/*
 * Supplies a one-shot current location by starting fused location updates on the main looper and
 * finishing the Single with the first non-null fix. Each subscription builds a balanced-power
 * request with one-second intervals and its own callback. The callback removes itself on the first
 * fix, and disposing the subscription also removes it, so updates do not outlive the Single. A
 * SecurityException thrown when updates are requested becomes the Single's error.
 */
package drarorex.library.data.location;

import android.location.Geocoder;
import android.location.Location;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FusedLocationProvider implements LocationProvider {
    private final FusedLocationProviderClient fusedClient;
    private final HashMap<String, LocationCallback> listeners;
    private final Geocoder geocoder;

    public FusedLocationProvider(FusedLocationProviderClient fusedLocationProviderClient, Geocoder geocoder) {
        this.fusedClient = fusedLocationProviderClient;
        this.geocoder = geocoder;
        listeners = new HashMap();
    }

    public final FusedLocationProviderClient getFusedClient() {
        return fusedClient;
    }

    @Override
    public Single<Location> getCurrentLocation() {
        Single<Location> single = Single.create(new SingleOnSubscribe<Location>() {
            @Override
            public final void subscribe(SingleEmitter<Location> emitter) {
                // Built per subscription, so concurrent subscribers each get their own request and
                // callback.
                LocationRequest defaultRequest = FusedLocationProvider.this.createDefaultRequest();
                LocationCallback callback = createLocationCallback(emitter);
                // Set before updates are requested, so disposing early, even before any fix
                // arrives, still removes this callback.
                emitter.setCancellable(() -> fusedClient.removeLocationUpdates(callback));
                // The error path is passed in as a function so requestLocationUpdates does not
                // depend on the emitter; returning Unit only satisfies Function1.
                requestLocationUpdates(defaultRequest, callback, ex -> {
                    emitError(emitter, ex);
                    return Unit.INSTANCE;
                });
            }
        });
        return single;
    }

    private final void emitError(SingleEmitter<Location> emitter, SecurityException e) {
        emitter.onError(e);
    }

    private final void requestLocationUpdates(LocationRequest defaultRequest, LocationCallback callback, Function1<? super SecurityException, Unit> onError) {
        try {
            // Callbacks are delivered on the main looper, so the emitter is signalled from the
            // main thread whatever thread subscribed.
            fusedClient.requestLocationUpdates(defaultRequest, callback, Looper.getMainLooper());
        } catch (SecurityException e) {
            onError.invoke(e);
        }
    }

    private final LocationCallback createLocationCallback(SingleEmitter<Location> emitter) {
        return new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult result) {
                super.onLocationResult(result);
                Log.d("location", "recieved location");
                // A result without a last fix is ignored and the callback keeps listening; the
                // Single stays pending until a fix arrives or it is disposed.
                if (result != null) {
                    Location location = result.getLastLocation();
                    if (location != null) {
                        // Only the first fix is needed, so stop listening for updates
                        FusedLocationProvider.this.getFusedClient().removeLocationUpdates(this);
                        emitter.onSuccess(location);
                    }
                }
            }

            @Override
            public void onLocationAvailability(LocationAvailability availability) {
                super.onLocationAvailability(availability);
            }
        };
    }

    private final LocationRequest createDefaultRequest() {
        // Both intervals are 1000 ms, at balanced power accuracy.
        return createRequest(1000, 1000, LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
    }

    private final LocationRequest createRequest(long period, long minPeriod, int priority) {
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setFastestInterval(period);
        locationRequest.setInterval(minPeriod);
        locationRequest.setPriority(priority);
        return locationRequest;
    }
}
