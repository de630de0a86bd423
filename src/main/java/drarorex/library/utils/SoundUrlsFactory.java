/*
 * Dagger factory that builds a new SoundUrls on every get, pulling a fresh ResourcesProvider from
 * its provider each time.
 */
package drarorex.library.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoundUrlsFactory implements Factory {
    private final Provider<ResourcesProvider> resourcesProvider;

    /**
     * The raw Factory type makes get return Object; callers that want the typed value can use
     * provideSoundUrls.
     */
    @Override
    public Object get() {
        return this.provideSoundUrls();
    }

    public SoundUrlsFactory(Provider<ResourcesProvider> resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    public SoundUrls provideSoundUrls() {
        return new SoundUrls(this.resourcesProvider.get());
    }

    public static SoundUrlsFactory create(Provider<ResourcesProvider> resourcesProvider) {
        return new SoundUrlsFactory(resourcesProvider);
    }
}
