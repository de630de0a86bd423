/*
 * Completable use case that stores a Boolean through the interactor's saveSplashFlag and returns
 * that Completable without change.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import kotlin.jvm.internal.Intrinsics;
import drarorex.library.domain.interactor.usecase.CompletableUseCase;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

public final class SetOnboardingFlagUseCase implements CompletableUseCase<Boolean> {
    private final OnboardingInteractor onboardingRepo;

    public SetOnboardingFlagUseCase(OnboardingInteractor onboardingRepo) {
        Intrinsics.checkParameterIsNotNull(onboardingRepo, "onboardingRepo");
        this.onboardingRepo = onboardingRepo;
    }

    @Override
    public io.reactivex.Completable execute(Boolean value) {
        // The boxed Boolean is forwarded as is; a null value is not turned into false here.
        return onboardingRepo.saveSplashFlag(value);
    }
}
