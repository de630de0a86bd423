package drarorex.library.domain.interactor.onboarding.usecases;

import d.g.b.k;
import drarorex.library.domain.interactor.usecase.CompletableUseCase;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

public final class SetOnboardingCompletedUseCase implements CompletableUseCase<Boolean> {
    private final OnboardingInteractor onboardingRepo;

    public SetOnboardingCompletedUseCase(OnboardingInteractor onboardingRepo) {
        k.b(onboardingRepo, "onboardingRepo");
        this.onboardingRepo = onboardingRepo;
    }

    @Override
    public io.c.b_2 execute(Boolean value) {
        return onboardingRepo.saveVerified(value);
    }
}
