/*
 * Supplies the onboarding Retrofit service to the dependency graph. get() delegates to
 * createOnboardingApiService(), which asks the provider for a Retrofit instance on each call and
 * hands it, with the module, to the static proxy method. The proxy calls the module's provider
 * method and refuses to pass on a null result.
 */
package drarorex.library.data.onboarding.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import drarorex.library.data.onboarding.services.OnboardingAPIService;

/**
 * This class provides the ApiService for the onboarding endpoints
 */
public final class OnboardingApiServiceFactory implements Factory {
    private final OnboardingModule module;
    private final Provider<Retrofit> retrofitProvider;

    public OnboardingApiServiceFactory(OnboardingModule module,
            Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        return createOnboardingApiService();
    }

    public OnboardingAPIService createOnboardingApiService() {
        return proxyProvideOnboardingApiService(module, retrofitProvider.get());
    }

    public static OnboardingApiServiceFactory create(OnboardingModule module,
            Provider<Retrofit> retrofitProvider) {
        return new OnboardingApiServiceFactory(module, retrofitProvider);
    }

    public static OnboardingAPIService proxyProvideOnboardingApiService(OnboardingModule instance,
            Retrofit retrofit) {
        // If the module returns null, this throws a NullPointerException with the message below,
        // so get() never yields null.
        return Preconditions.checkNotNull(instance.provideOnboardingApiService(retrofit),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
