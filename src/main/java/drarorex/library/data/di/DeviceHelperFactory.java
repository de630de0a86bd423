/*
 * Dagger factory that yields an AssetReader by calling NetworkModule.provideDeviceHelper with the
 * Application read from the provider.
 */
package drarorex.library.data.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import drarorex.library.utils.AssetReader;

public final class DeviceHelperFactory implements Factory<AssetReader> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  public DeviceHelperFactory(NetworkModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AssetReader get() {
    // Every call reads the provider and calls the module again, so each get() gives a newly built
    // AssetReader.
    return proxyProvideDeviceHelper(module, applicationProvider.get());
  }

  public static DeviceHelperFactory create(NetworkModule module,
      Provider<Application> applicationProvider) {
    return new DeviceHelperFactory(module, applicationProvider);
  }

  public static AssetReader proxyProvideDeviceHelper(NetworkModule instance,
      Application application) {
    // Preconditions.checkNotNull throws a NullPointerException with the quoted message if the
    // module ever returns null, so null is never injected.
    return Preconditions.checkNotNull(instance.provideDeviceHelper(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
