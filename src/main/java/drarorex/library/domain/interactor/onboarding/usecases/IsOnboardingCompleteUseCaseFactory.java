/*
 * Dagger factory for IsOnboardingCompleteUseCase whose raw get delegates to the typed newInstance.
 * Every call builds a fresh use case around whatever the OnboardingInteractor Provider returns at
 * that moment.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import javax.inject.Provider;

import dagger.internal.Factory;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

public final class IsOnboardingCompleteUseCaseFactory implements Factory {
    private final Provider<OnboardingInteractor> onboardingRepoProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public IsOnboardingCompleteUseCaseFactory(Provider<OnboardingInteractor> onboardingRepoProvider) {
        this.onboardingRepoProvider = onboardingRepoProvider;
    }

    public IsOnboardingCompleteUseCase newInstance() {
        return new IsOnboardingCompleteUseCase(onboardingRepoProvider.get());
    }

    public static IsOnboardingCompleteUseCaseFactory create(Provider<OnboardingInteractor> onboardingRepoProvider) {
        // Static entry point used in place of the constructor; it performs no lookup and only
        // stores the Provider.
        return new IsOnboardingCompleteUseCaseFactory(onboardingRepoProvider);
    }
}
