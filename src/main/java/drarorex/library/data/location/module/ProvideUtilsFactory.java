/*
 * Produces IconUrls by fetching a ResourcesProvider from its provider and handing it to
 * UtilsModule.provideUtils, rejecting a null result with a NullPointerException. When
 * ProvideResourcesProviderFactory backs that provider, the two factories run in a chain. Each get
 * call builds a fresh IconUrls.
 */
package drarorex.library.data.location.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ResourcesProvider;

public final class ProvideUtilsFactory implements Factory {
    private final UtilsModule module;
    private final Provider<ResourcesProvider> resourcesProviderSource;

    @Override
    public Object get() {
        return this.createUtils();
    }

    public ProvideUtilsFactory(UtilsModule module, Provider<ResourcesProvider> resourcesProviderSource) {
        this.module = module;
        this.resourcesProviderSource = resourcesProviderSource;
    }

    public IconUrls createUtils() {
        return provideUtilsStatic(module, this.resourcesProviderSource.get());
    }

    public static ProvideUtilsFactory create(UtilsModule module, Provider<ResourcesProvider> resourcesProviderSource) {
        return new ProvideUtilsFactory(module, resourcesProviderSource);
    }

    public static IconUrls provideUtilsStatic(UtilsModule module, ResourcesProvider resourcesProvider) {
        return Preconditions.checkNotNull(module.provideUtils(resourcesProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
