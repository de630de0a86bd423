/*
 * Dagger factory producing SetCountryUseCase. get returns newInstance, and each newInstance call
 * asks the OnboardingInteractor Provider for a value and builds a new use case around it.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import javax.inject.Provider;

import dagger.internal.Factory;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

public final class SetCountryUseCaseFactory implements Factory {
    private final Provider<OnboardingInteractor> onboardingRepoProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public SetCountryUseCaseFactory(Provider<OnboardingInteractor> onboardingRepoProvider) {
        this.onboardingRepoProvider = onboardingRepoProvider;
    }

    public SetCountryUseCase newInstance() {
        return new SetCountryUseCase(onboardingRepoProvider.get());
    }
    
    public static SetCountryUseCaseFactory create(Provider<OnboardingInteractor> onboardingRepoProvider) {
        // Static creator that only stores the Provider for later get calls.
        return new SetCountryUseCaseFactory(onboardingRepoProvider);
    }
}
