/*
 * Dagger factory that yields a Geocoder by calling LocationModule.provideGeocoder with the Context
 * read from the provider.
 */
package drarorex.library.data.di;

import android.content.Context;
import android.location.Geocoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GeocoderFactory implements Factory<Geocoder> {
  private final LocationModule module;

  private final Provider<Context> contextProvider;

  public GeocoderFactory(LocationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Geocoder get() {
    // Every call reads the provider and asks the module again, and the module builds a new
    // Geocoder each time.
    return proxyProvideGeocoder(module, contextProvider.get());
  }

  public static GeocoderFactory create(LocationModule module, Provider<Context> contextProvider) {
    return new GeocoderFactory(module, contextProvider);
  }

  public static Geocoder proxyProvideGeocoder(LocationModule instance, Context context) {
    // A null from the module fails here with a NullPointerException instead of being injected.
    return Preconditions.checkNotNull(instance.provideGeocoder(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
