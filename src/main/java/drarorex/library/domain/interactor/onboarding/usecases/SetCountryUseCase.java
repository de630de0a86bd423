package drarorex.library.domain.interactor.onboarding.usecases;

import drarorex.library.auth.models.Country;
import d.g.b.k;
import drarorex.library.domain.interactor.usecase.CompletableUseCase;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

public final class SetCountryUseCase implements CompletableUseCase<Country> {
    private final OnboardingInteractor onboardingRepo;

    public SetCountryUseCase(OnboardingInteractor onboardingRepo) {
        k.b(onboardingRepo, "onboardingRepo");
        this.onboardingRepo = onboardingRepo;
    }

    @Override
    public io.c.b_2 execute(Country country) {
        return onboardingRepo.saveCountry(country);
    }
}
