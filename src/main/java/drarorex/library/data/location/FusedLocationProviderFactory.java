/*
 * Builds a FusedLocationProvider from injected providers of the fused client and the Geocoder.
 * Every get or createFusedLocationProvider call pulls both dependencies again and returns a new
 * instance, with no caching in this class. The static create method is the way to obtain the
 * factory itself.
 */
package drarorex.library.data.location;

import android.location.Geocoder;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FusedLocationProviderFactory implements Factory {
    private final Provider<FusedLocationProviderClient> fusedClientProvider;
    private final Provider<Geocoder> geocoderProvider;

    @Override
    public Object get() {
        return this.createFusedLocationProvider();
    }

    public FusedLocationProviderFactory(Provider<FusedLocationProviderClient> fusedClientProvider, Provider<Geocoder> geocoderProvider) {
        this.fusedClientProvider = fusedClientProvider;
        this.geocoderProvider = geocoderProvider;
    }

    public FusedLocationProvider createFusedLocationProvider() {
        return new FusedLocationProvider(this.fusedClientProvider.get(), this.geocoderProvider.get());
    }

    public static FusedLocationProviderFactory create(Provider<FusedLocationProviderClient> fusedClientProvider, Provider<Geocoder> geocoderProvider) {
        return new FusedLocationProviderFactory(fusedClientProvider, geocoderProvider);
    }
}
