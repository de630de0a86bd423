/*
 * Dagger factory that yields the login API service by calling AppModule.provideLoginApi with the
 * Retrofit read from the provider.
 */
package drarorex.library.data.di;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import drarorex.library.auth.LoginAPIinterface;

public final class LoginApiFactory implements Factory<LoginAPIinterface> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LoginApiFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginAPIinterface get() {
    // Each get() reads the Retrofit provider again and asks the module to create the service
    // again.
    return proxyProvideLoginApi(module, retrofitProvider.get());
  }

  public static LoginApiFactory create(AppModule module, Provider<Retrofit> retrofitProvider) {
    return new LoginApiFactory(module, retrofitProvider);
  }

  public static LoginAPIinterface proxyProvideLoginApi(AppModule instance, Retrofit retrofit) {
    // A null from the module fails here with a NullPointerException carrying the quoted message,
    // so null is never injected.
    return Preconditions.checkNotNull(instance.provideLoginApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
