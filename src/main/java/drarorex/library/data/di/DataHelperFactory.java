/*
 * Dagger factory that yields a PreferenceDataHelper by calling AppModule.provideDataHelper with
 * the Application read from the provider.
 */
package drarorex.library.data.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import drarorex.library.data.preferences.PreferenceDataHelper;

public final class DataHelperFactory implements Factory<PreferenceDataHelper> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public DataHelperFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PreferenceDataHelper get() {
    // Nothing is cached: every get() reads the provider again and calls the module again, which
    // builds a new helper each time.
    return proxyProvideDataHelper(module, applicationProvider.get());
  }

  public static DataHelperFactory create(AppModule module, Provider<Application> applicationProvider) {
    return new DataHelperFactory(module, applicationProvider);
  }

  public static PreferenceDataHelper proxyProvideDataHelper(AppModule instance,
      Application application) {
    // A null from the module fails here with a NullPointerException carrying the quoted message,
    // so null is never injected.
    return Preconditions.checkNotNull(instance.provideDataHelper(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
