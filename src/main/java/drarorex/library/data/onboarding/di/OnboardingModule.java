/*
 * Builds the onboarding API service by having Retrofit generate an implementation of the annotated
 * interface, with Kotlin null checks on both the Retrofit argument and the created proxy.
 */
package drarorex.library.data.onboarding.di;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

import drarorex.library.data.onboarding.services.OnboardingAPIService;

public final class OnboardingModule {

    public final OnboardingAPIService provideOnboardingApiService(Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        Object create = retrofit.create(OnboardingAPIService.class);
        Intrinsics.checkExpressionValueIsNotNull(create, "retrofit.create(OnboardingAPIService::class.java)");
        return (OnboardingAPIService) create;
    }

}
