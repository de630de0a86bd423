/*
 * Dagger factory that yields an ImageLoader by calling AppModule.provideUtils with the Application
 * read from the provider.
 */
package drarorex.library.data.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import drarorex.library.utils.ImageLoader;

public final class UtilsFactory implements Factory<ImageLoader> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public UtilsFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ImageLoader get() {
    // Each get() reads the provider and has the module build a new ImageLoader, so nothing is
    // cached here.
    return proxyProvideUtils(module, applicationProvider.get());
  }

  public static UtilsFactory create(AppModule module, Provider<Application> applicationProvider) {
    return new UtilsFactory(module, applicationProvider);
  }

  public static ImageLoader proxyProvideUtils(AppModule instance, Application application) {
    // A null from the module fails here with a NullPointerException carrying the quoted message,
    // so null is never injected.
    return Preconditions.checkNotNull(instance.provideUtils(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
