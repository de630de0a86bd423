/*
 * Dagger factory that yields a FusedLocationProviderClient by calling
 * LocationModule.provideLocationClient with the Context read from the provider.
 */
package drarorex.library.data.di;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationClientFactory implements Factory<FusedLocationProviderClient> {
  private final LocationModule module;

  private final Provider<Context> contextProvider;

  public LocationClientFactory(LocationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FusedLocationProviderClient get() {
    // The Context is read from the provider on each call, and the module builds a new client every
    // time, so separate get() calls give separate clients.
    return proxyProvideLocationClient(module, contextProvider.get());
  }

  public static LocationClientFactory create(LocationModule module,
      Provider<Context> contextProvider) {
    return new LocationClientFactory(module, contextProvider);
  }

  public static FusedLocationProviderClient proxyProvideLocationClient(LocationModule instance,
      Context context) {
    // Preconditions.checkNotNull throws a NullPointerException with the quoted message if the
    // module returns null, so null is never injected.
    return Preconditions.checkNotNull(instance.provideLocationClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
