/*
 * Dagger factory that returns a new ReferAndEarnRepositoryImpl on each get() call, built from the
 * current values of an API service provider and a preference helper provider.
 */
package drarorex.library.referAndEarn;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.library.data.preferences.PreferenceDataHelper;

public final class ReferAndEarnRepositoryFactory implements Factory<ReferAndEarnRepositoryImpl> {
  private final Provider<ReferApiService> referApiServiceProvider;

  private final Provider<PreferenceDataHelper> appConfigProvider;

  public ReferAndEarnRepositoryFactory(
      Provider<ReferApiService> referApiServiceProvider,
      Provider<PreferenceDataHelper> appConfigProvider) {
    this.referApiServiceProvider = referApiServiceProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public ReferAndEarnRepositoryImpl get() {
    // Both providers are resolved on every call, so instances are shared only if the providers
    // scope them.
    return new ReferAndEarnRepositoryImpl(referApiServiceProvider.get(), appConfigProvider.get());
  }

  public static ReferAndEarnRepositoryFactory create(
      Provider<ReferApiService> referApiServiceProvider,
      Provider<PreferenceDataHelper> appConfigProvider) {
    return new ReferAndEarnRepositoryFactory(referApiServiceProvider, appConfigProvider);
  }
}
