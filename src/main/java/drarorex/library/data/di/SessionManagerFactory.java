/*
 * Dagger factory that yields the SessionManager by calling AppModule.provideSessionManager with
 * the Application read from the provider.
 */
package drarorex.library.data.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import drarorex.library.base.SessionManager;

public final class SessionManagerFactory implements Factory<SessionManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public SessionManagerFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SessionManager get() {
    // Each call goes to the module again, which returns whatever SessionManager.getInstance gives
    // for that Application.
    return proxyProvideSessionManager(module, applicationProvider.get());
  }

  public static SessionManagerFactory create(AppModule module, Provider<Application> applicationProvider) {
    return new SessionManagerFactory(module, applicationProvider);
  }

  public static SessionManager proxyProvideSessionManager(AppModule instance, Application context) {
    // Preconditions.checkNotNull throws a NullPointerException with the quoted message on a null
    // result, so null is never injected.
    return Preconditions.checkNotNull(instance.provideSessionManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
