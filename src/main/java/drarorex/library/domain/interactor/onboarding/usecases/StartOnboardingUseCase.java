/*
 * Typed use case that passes a RequestMaps parameter object to the interactor's startOnboarding
 * and returns its Single of StartOnboardingResponse unchanged.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import kotlin.jvm.internal.Intrinsics;
import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;
import drarorex.library.domain.interactor.onboarding.models.RequestMaps;
import drarorex.library.onboarding.models.StartOnboardingResponse;

public final class StartOnboardingUseCase implements UseCase<RequestMaps, StartOnboardingResponse> {
    private final OnboardingInteractor onboardingRepo;

    public StartOnboardingUseCase(OnboardingInteractor onboardingRepo) {
        Intrinsics.checkParameterIsNotNull(onboardingRepo, "onboardingRepo");
        this.onboardingRepo = onboardingRepo;
    }

    @Override
    public io.reactivex.Single<StartOnboardingResponse> execute(RequestMaps params) {
        // A null RequestMaps throws here, before the interactor is reached, so callers see the
        // failure synchronously rather than as a Single error.
        Intrinsics.checkParameterIsNotNull(params, "params");
        return onboardingRepo.startOnboarding(params);
    }
}
