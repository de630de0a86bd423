package drarorex.library.domain.interactor.onboarding.usecases;

import d.g.b.k;
import drarorex.library.domain.interactor.usecase.CompletableUseCase;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

public final class SavePhoneNumberUseCase implements CompletableUseCase<String> {
    private final OnboardingInteractor onboardingRepo;

    public SavePhoneNumberUseCase(OnboardingInteractor onboardingRepo) {
        k.b(onboardingRepo, "onboardingRepo");
        this.onboardingRepo = onboardingRepo;
    }

    @Override
    public io.c.b_2 execute(String value) {
        return onboardingRepo.savePhone(value);
    }
}
