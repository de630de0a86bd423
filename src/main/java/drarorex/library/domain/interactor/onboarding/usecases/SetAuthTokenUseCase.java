/*
 * Completable use case that stores the given String as the session token via the interactor's
 * saveSessionToken and returns that Completable unchanged.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import kotlin.jvm.internal.Intrinsics;
import drarorex.library.domain.interactor.usecase.CompletableUseCase;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

public final class SetAuthTokenUseCase implements CompletableUseCase<String> {
    private final OnboardingInteractor onboardingRepo;

    public SetAuthTokenUseCase(OnboardingInteractor onboardingRepo) {
        Intrinsics.checkParameterIsNotNull(onboardingRepo, "onboardingRepo");
        this.onboardingRepo = onboardingRepo;
    }

    @Override
    public io.reactivex.Completable execute(String value) {
        // The token itself is not null-checked here; whatever String arrives, including null, goes
        // to saveSessionToken.
        return onboardingRepo.saveSessionToken(value);
    }
}
