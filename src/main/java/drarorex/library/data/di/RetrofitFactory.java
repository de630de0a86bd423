/*
 * Dagger factory that yields a Retrofit by calling NetworkModule.provideRetrofit with the
 * Application read from the provider.
 */
package drarorex.library.data.di;

import android.app.Application;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  public RetrofitFactory(NetworkModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Retrofit get() {
    // Nothing is cached: every get() reads the provider and calls the module again, which builds a
    // new client setup through ApiClient.getClient.
    return proxyProvideRetrofit(module, applicationProvider.get());
  }

  public static RetrofitFactory create(NetworkModule module,
      Provider<Application> applicationProvider) {
    return new RetrofitFactory(module, applicationProvider);
  }

  public static Retrofit proxyProvideRetrofit(NetworkModule instance, Application application) {
    // A null from the module fails here with a NullPointerException, so null is never injected.
    return Preconditions.checkNotNull(instance.provideRetrofit(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
