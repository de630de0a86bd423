/*
 * Dagger factory for RegisterUserUseCase. The raw get returns newInstance, which resolves the
 * OnboardingInteractor Provider each time and wraps the result in a new use case.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import javax.inject.Provider;

import dagger.internal.Factory;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

public final class RegisterUserUseCaseFactory implements Factory {
    private final Provider<OnboardingInteractor> onboardingRepoProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public RegisterUserUseCaseFactory(Provider<OnboardingInteractor> onboardingRepoProvider) {
        this.onboardingRepoProvider = onboardingRepoProvider;
    }

    public RegisterUserUseCase newInstance() {
        return new RegisterUserUseCase(onboardingRepoProvider.get());
    }

    public static RegisterUserUseCaseFactory create(Provider<OnboardingInteractor> onboardingRepoProvider) {
        // Only stores the Provider; nothing is resolved until get or newInstance is called.
        return new RegisterUserUseCaseFactory(onboardingRepoProvider);
    }
}
