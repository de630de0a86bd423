/*
 * Dagger factory producing DeviceLocationProvider instances from a Provider of LocationProvider.
 * get delegates to newInstance, and the static create only wraps the Provider without fetching
 * from it.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import javax.inject.Provider;

import dagger.internal.Factory;
import drarorex.library.data.location.LocationProvider;

public final class GetUserLocationUseCaseFactory implements Factory {
    private final Provider<LocationProvider> locationDataSourceProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public GetUserLocationUseCaseFactory(Provider<LocationProvider> locationDataSourceProvider) {
        this.locationDataSourceProvider = locationDataSourceProvider;
    }

    public DeviceLocationProvider newInstance() {
        // The LocationProvider is fetched on each call, not at construction, so a new
        // DeviceLocationProvider is built every time.
        return new DeviceLocationProvider(locationDataSourceProvider.get());
    }
    
    public static GetUserLocationUseCaseFactory create(Provider<LocationProvider> locationDataSourceProvider) {
        return new GetUserLocationUseCaseFactory(locationDataSourceProvider);
    }
}
