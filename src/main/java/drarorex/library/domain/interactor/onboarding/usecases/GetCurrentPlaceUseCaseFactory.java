/*
 * Dagger factory that assembles a GetCurrentPlaceUseCase from three Providers: the device location
 * source, FetchPlaceIdUseCase and the Geocoder. Each get or newInstance call asks every Provider
 * for a value at that moment and builds a new use case, so whether instances are shared depends on
 * how those Providers are bound.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import android.location.Geocoder;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetCurrentPlaceUseCaseFactory implements Factory {
    private final Provider<DeviceLocationProvider> getUserLocationUseCaseProvider;
    private final Provider<FetchPlaceIdUseCase> fetchPlaceIdUseCaseProvider;
    private final Provider<Geocoder> geocoderProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public GetCurrentPlaceUseCaseFactory(Provider<DeviceLocationProvider> getUserLocationUseCaseProvider, Provider<FetchPlaceIdUseCase> fetchPlaceIdUseCaseProvider, Provider<Geocoder> geocoderProvider) {
        this.getUserLocationUseCaseProvider = getUserLocationUseCaseProvider;
        this.fetchPlaceIdUseCaseProvider = fetchPlaceIdUseCaseProvider;
        this.geocoderProvider = geocoderProvider;
    }

    public GetCurrentPlaceUseCase newInstance() {
        // Arguments are pulled in constructor order; a null from any Provider makes the use case
        // constructor's null check throw.
        return new GetCurrentPlaceUseCase((DeviceLocationProvider) getUserLocationUseCaseProvider.get(), (FetchPlaceIdUseCase) fetchPlaceIdUseCaseProvider.get(), (Geocoder) geocoderProvider.get());
    }

    public static GetCurrentPlaceUseCaseFactory create(Provider<DeviceLocationProvider> getUserLocationUseCaseProvider, Provider<FetchPlaceIdUseCase> fetchPlaceIdUseCaseProvider, Provider<Geocoder> geocoderProvider) {
        return new GetCurrentPlaceUseCaseFactory(getUserLocationUseCaseProvider, fetchPlaceIdUseCaseProvider, geocoderProvider);
    }
}
