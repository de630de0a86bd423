package drarorex.library.domain.interactor.onboarding.usecases;

import d.g.b.k;
import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;
import drarorex.library.domain.interactor.onboarding.models.RequestMaps;
import drarorex.library.onboarding.models.StartOnboardingResponse;

public final class StartOnboardingUseCase implements UseCase<RequestMaps, StartOnboardingResponse> {
    private final OnboardingInteractor onboardingRepo;

    public StartOnboardingUseCase(OnboardingInteractor onboardingRepo) {
        k.b(onboardingRepo, "onboardingRepo");
        this.onboardingRepo = onboardingRepo;
    }

    @Override
    public io.c.aa<StartOnboardingResponse> execute(RequestMaps params) {
        k.b(params, "params");
        return onboardingRepo.startOnboarding(params);
    }
}
