/*
 * Dagger factory that builds StartOnboardingUseCase instances. get delegates to newInstance, which
 * each time asks the OnboardingInteractor Provider for a value and wraps it in a new use case.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import javax.inject.Provider;

import dagger.internal.Factory;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

public final class StartOnboardingUseCaseFactory implements Factory {
    private final Provider<OnboardingInteractor> onboardingRepoProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public StartOnboardingUseCaseFactory(Provider<OnboardingInteractor> onboardingRepoProvider) {
        this.onboardingRepoProvider = onboardingRepoProvider;
    }

    public StartOnboardingUseCase newInstance() {
        return new StartOnboardingUseCase(onboardingRepoProvider.get());
    }
    
    public static StartOnboardingUseCaseFactory create(Provider<OnboardingInteractor> onboardingRepoProvider) {
        // create stores the Provider only; no interactor is resolved until a use case is
        // requested.
        return new StartOnboardingUseCaseFactory(onboardingRepoProvider);
    }
}
