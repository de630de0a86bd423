/*
 * Parameterless use case whose execute returns the interactor's isLoginRequired Single as is, so
 * the Boolean it emits is that method's answer.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import kotlin.jvm.internal.Intrinsics;
import drarorex.library.domain.interactor.usecase.SingleUseCase;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

public final class IsOnboardingCompleteUseCase implements SingleUseCase<Boolean> {
    private final OnboardingInteractor onboardingRepo;

    public IsOnboardingCompleteUseCase(OnboardingInteractor onboardingRepo) {
        // The null check runs at construction, so a missing interactor fails before any Single is
        // built.
        Intrinsics.checkParameterIsNotNull(onboardingRepo, "onboardingRepo");
        this.onboardingRepo = onboardingRepo;
    }

    @Override
    public io.reactivex.Single<Boolean> execute() {
        return onboardingRepo.isLoginRequired();
    }
}
