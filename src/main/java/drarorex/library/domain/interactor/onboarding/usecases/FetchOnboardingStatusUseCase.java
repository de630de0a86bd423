/*
 * Single use case that hands a String-to-String request map to the onboarding interactor's
 * fetchProfile call and returns its Single of BaseResponse. The raw execute(Object) entry point
 * lets generic UseCase callers reach the typed overload.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import drarorex.library.auth.models.BaseResponse;
import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

public final class FetchOnboardingStatusUseCase implements UseCase {
    private final OnboardingInteractor onboardingRepo;

    public FetchOnboardingStatusUseCase(OnboardingInteractor onboardingRepo) {
        Intrinsics.checkParameterIsNotNull(onboardingRepo, "onboardingRepo");
        this.onboardingRepo = onboardingRepo;
    }

    @Override
    public io.reactivex.Single execute(Object o) {
        // Unchecked cast: a non-Map argument throws ClassCastException here, before the null check
        // runs.
        return execute((Map) o);
    }

    public io.reactivex.Single<BaseResponse> execute(Map<String, String> paramMap) {
        Intrinsics.checkParameterIsNotNull(paramMap, "paramMap");
        return (io.reactivex.Single) onboardingRepo.fetchProfile(paramMap);
    }
}
