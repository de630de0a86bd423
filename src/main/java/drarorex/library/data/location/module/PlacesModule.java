/*
 * Supplies a Places GeoDataClient bound to the application context, and exposes
 * PlaceAutocompleteProvider under the PlaceRepository type. ProvideGeoDataClientFactory and
 * ProvidePlaceProviderFactory call these two methods.
 */
package drarorex.library.data.location.module;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.location.places.GeoDataClient;
import com.google.android.gms.location.places.Places;

import drarorex.library.data.location.PlaceAutocompleteProvider;
import drarorex.library.domain.PlaceRepository;

public final class PlacesModule {
    public final GeoDataClient provideGeoDataClient(Application context) {
        return Places.getGeoDataClient((Context)context);
    }

    public final PlaceRepository providePlaceProvider(PlaceAutocompleteProvider rxPlaceProvider) {
        // The cast only widens the type; the same instance is returned.
        return (PlaceRepository)rxPlaceProvider;
    }
}
