/*
 * Dagger factory for HasOnboardingStartedUseCase. get returns newInstance, which on every call
 * asks the OnboardingInteractor Provider for a value and wraps it in a new use case.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import javax.inject.Provider;

import dagger.internal.Factory;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

public final class HasOnboardingStartedUseCaseFactory implements Factory {
    private final Provider<OnboardingInteractor> onboardingRepoProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public HasOnboardingStartedUseCaseFactory(Provider<OnboardingInteractor> onboardingRepoProvider) {
        this.onboardingRepoProvider = onboardingRepoProvider;
    }

    public HasOnboardingStartedUseCase newInstance() {
        return new HasOnboardingStartedUseCase(onboardingRepoProvider.get());
    }

    public static HasOnboardingStartedUseCaseFactory create(Provider<OnboardingInteractor> onboardingRepoProvider) {
        // create stores the Provider without calling it, so no interactor is resolved until get or
        // newInstance runs.
        return new HasOnboardingStartedUseCaseFactory(onboardingRepoProvider);
    }
}
