package drarorex.library.domain.interactor.onboarding.usecases;

import d.g.b.k;
import drarorex.library.domain.interactor.usecase.CompletableUseCase;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

public final class SetTermsAcceptedUseCase implements CompletableUseCase<Boolean> {
    
    
    private final OnboardingInteractor onboardingRepo;

    public SetTermsAcceptedUseCase(OnboardingInteractor onboardingRepo) {
        k.b(onboardingRepo, "onboardingRepo");
        
        this.onboardingRepo = onboardingRepo;
    }

    @Override
    public io.c.b_2 execute(Boolean value) {
        return onboardingRepo.saveNotifications(value);
    }
}
