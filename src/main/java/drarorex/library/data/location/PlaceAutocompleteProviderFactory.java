/*
 * Creates PlaceAutocompleteProvider instances from an injected GeoDataClient provider. Every get
 * call fetches the client again and builds a new provider. The static create method wraps a given
 * client provider in this factory.
 */
package drarorex.library.data.location;

import com.google.android.gms.location.places.GeoDataClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaceAutocompleteProviderFactory implements Factory {
    private final Provider<GeoDataClient> geoDataClientProvider;

    @Override
    public Object get() {
        return this.createPlaceAutocompleteProvider();
    }

    public PlaceAutocompleteProviderFactory(Provider<GeoDataClient> geoDataClientProvider) {
        this.geoDataClientProvider = geoDataClientProvider;
    }

    public PlaceAutocompleteProvider createPlaceAutocompleteProvider() {
        return new PlaceAutocompleteProvider(this.geoDataClientProvider.get());
    }

    public static PlaceAutocompleteProviderFactory create(Provider<GeoDataClient> geoDataClientProvider) {
        return new PlaceAutocompleteProviderFactory(geoDataClientProvider);
    }
}
