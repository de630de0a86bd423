/*
 * Completable use case that saves the given Country through the interactor's saveCountry and
 * returns that Completable as is.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import drarorex.library.auth.models.Country;
import kotlin.jvm.internal.Intrinsics;
import drarorex.library.domain.interactor.usecase.CompletableUseCase;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

public final class SetCountryUseCase implements CompletableUseCase<Country> {
    private final OnboardingInteractor onboardingRepo;

    public SetCountryUseCase(OnboardingInteractor onboardingRepo) {
        Intrinsics.checkParameterIsNotNull(onboardingRepo, "onboardingRepo");
        this.onboardingRepo = onboardingRepo;
    }

    @Override
    public io.reactivex.Completable execute(Country country) {
        // The Country is passed by reference without a null check, so a null argument reaches
        // saveCountry.
        return onboardingRepo.saveCountry(country);
    }
}
