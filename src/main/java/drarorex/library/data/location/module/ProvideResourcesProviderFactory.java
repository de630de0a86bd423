/*
 * Builds a ResourcesProvider by passing the injected Application to
 * UtilsModule.provideResourcesProvider, and rejects a null result with a NullPointerException.
 * Each get fetches the application again and returns whatever the module creates, which is a new
 * ResourcesProvider on every call. The static helper does the same without needing a factory
 * instance.
 */
package drarorex.library.data.location.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import drarorex.library.utils.ResourcesProvider;

public final class ProvideResourcesProviderFactory implements Factory {
    private final UtilsModule module;
    private final Provider<Application> applicationSource;

    @Override
    public Object get() {
        return this.createResourcesProvider();
    }

    public ProvideResourcesProviderFactory(UtilsModule module, Provider<Application> applicationSource) {
        this.module = module;
        this.applicationSource = applicationSource;
    }

    public ResourcesProvider createResourcesProvider() {
        return provideResourcesProviderStatic(module, applicationSource.get());
    }

    public static ProvideResourcesProviderFactory create(UtilsModule module, Provider<Application> applicationSource) {
        return new ProvideResourcesProviderFactory(module, applicationSource);
    }

    public static ResourcesProvider provideResourcesProviderStatic(UtilsModule module, Application context) {
        return Preconditions.checkNotNull(module.provideResourcesProvider(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
