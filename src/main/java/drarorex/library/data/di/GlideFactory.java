/*
 * Dagger factory that yields a Glide RequestManager by calling NetworkModule.provideGlide with the
 * Application read from the provider.
 */
package drarorex.library.data.di;

import android.app.Application;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlideFactory implements Factory<RequestManager> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  public GlideFactory(NetworkModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RequestManager get() {
    // No caching here: each get() reads the provider and calls the module again.
    return proxyProvideGlide(module, applicationProvider.get());
  }

  public static GlideFactory create(NetworkModule module, Provider<Application> applicationProvider) {
    return new GlideFactory(module, applicationProvider);
  }

  public static RequestManager proxyProvideGlide(NetworkModule instance, Application application) {
    // Preconditions.checkNotNull turns a null from the module into a NullPointerException with the
    // quoted message, so null is never injected.
    return Preconditions.checkNotNull(instance.provideGlide(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
