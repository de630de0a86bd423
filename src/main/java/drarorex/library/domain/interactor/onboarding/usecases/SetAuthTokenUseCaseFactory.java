/*
 * Dagger factory for SetAuthTokenUseCase. get forwards to newInstance, which on every call
 * resolves the OnboardingInteractor Provider and wraps the result in a new use case.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import javax.inject.Provider;

import dagger.internal.Factory;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

public final class SetAuthTokenUseCaseFactory implements Factory {
    private final Provider<OnboardingInteractor> onboardingRepoProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public SetAuthTokenUseCaseFactory(Provider<OnboardingInteractor> onboardingRepoProvider) {
        this.onboardingRepoProvider = onboardingRepoProvider;
    }

    public SetAuthTokenUseCase newInstance() {
        return new SetAuthTokenUseCase(onboardingRepoProvider.get());
    }

    public static SetAuthTokenUseCaseFactory create(Provider<OnboardingInteractor> onboardingRepoProvider) {
        // Captures the Provider without resolving it, so no interactor is obtained here.
        return new SetAuthTokenUseCaseFactory(onboardingRepoProvider);
    }
}
