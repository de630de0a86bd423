package drarorex.library.data.onboarding.di;

import d.g.b.k;

import retrofit2.Retrofit;

import drarorex.library.data.onboarding.services.OnboardingAPIService;

public final class OnboardingModule {

    public final OnboardingAPIService provideOnboardingApiService(Retrofit retrofit) {
        k.b(retrofit, "retrofit");
        // Retrofit builds the implementation from the annotations on OnboardingAPIService, and
        // each call creates a new proxy.
        Object create = retrofit.create(OnboardingAPIService.class);
        k.a(create, "retrofit.create(OnboardingAPIService::class.java)");
        return (OnboardingAPIService) create;
    }

}
