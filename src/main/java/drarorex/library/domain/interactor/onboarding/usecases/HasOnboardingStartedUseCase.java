/*
 * Parameterless use case that returns the onboarding interactor's isOnboardingDone Single
 * unchanged; it adds no scheduling or mapping of its own.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import kotlin.jvm.internal.Intrinsics;
import drarorex.library.domain.interactor.usecase.SingleUseCase;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

public final class HasOnboardingStartedUseCase implements SingleUseCase<Boolean> {
    private final OnboardingInteractor onboardingRepo;

    public HasOnboardingStartedUseCase(OnboardingInteractor onboardingRepo) {
        // A null interactor throws here, at construction, rather than on the first execute.
        Intrinsics.checkParameterIsNotNull(onboardingRepo, "onboardingRepo");
        this.onboardingRepo = onboardingRepo;
    }

    @Override
    public io.reactivex.Single<Boolean> execute() {
        return onboardingRepo.isOnboardingDone();
    }
}
