/*
 * Resolves the PlaceRepository binding by fetching a PlaceAutocompleteProvider from its provider
 * and passing it through PlacesModule.providePlaceProvider. A null result is rejected with a
 * NullPointerException. Each get call asks the provider again, so whether callers share one
 * repository depends on how that provider is scoped.
 */
package drarorex.library.data.location.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import drarorex.library.data.location.PlaceAutocompleteProvider;
import drarorex.library.domain.PlaceRepository;

public final class ProvidePlaceProviderFactory implements Factory {
    private final PlacesModule module;
    private final Provider<PlaceAutocompleteProvider> placeProviderSource;

    @Override
    public Object get() {
        return this.createPlaceProvider();
    }

    public ProvidePlaceProviderFactory(PlacesModule module, Provider<PlaceAutocompleteProvider> placeProviderSource) {
        this.module = module;
        this.placeProviderSource = placeProviderSource;
    }

    public PlaceRepository createPlaceProvider() {
        return providePlaceProviderStatic(module, placeProviderSource.get());
    }

    public static ProvidePlaceProviderFactory create(PlacesModule module, Provider<PlaceAutocompleteProvider> placeProviderSource) {
        return new ProvidePlaceProviderFactory(module, placeProviderSource);
    }

    public static PlaceRepository providePlaceProviderStatic(PlacesModule module, PlaceAutocompleteProvider placeAutocompleteProvider) {
        return Preconditions.checkNotNull(module.providePlaceProvider(placeAutocompleteProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
