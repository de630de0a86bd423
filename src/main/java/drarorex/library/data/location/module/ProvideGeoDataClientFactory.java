/*
 * Obtains a GeoDataClient by handing the injected Application to
 * PlacesModule.provideGeoDataClient. A null result is rejected with a NullPointerException. get
 * and createGeoDataClient fetch the application from its provider on every call. The static method
 * does the same work for callers that already hold both the module and the application.
 */
package drarorex.library.data.location.module;

import android.app.Application;

import com.google.android.gms.location.places.GeoDataClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideGeoDataClientFactory implements Factory {
    private final PlacesModule module;
    private final Provider<Application> applicationProvider;

    @Override
    public Object get() {
        return this.createGeoDataClient();
    }

    public ProvideGeoDataClientFactory(PlacesModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public GeoDataClient createGeoDataClient() {
        return provideGeoDataClientStatic(module, applicationProvider.get());
    }

    public static ProvideGeoDataClientFactory create(PlacesModule module, Provider<Application> applicationProvider) {
        return new ProvideGeoDataClientFactory(module, applicationProvider);
    }

    public static GeoDataClient provideGeoDataClientStatic(PlacesModule module, Application application) {
        return Preconditions.checkNotNull(module.provideGeoDataClient(application), "Cannot return null from a non-@Nullable @Provides method");
    }
}
