/*
 * Dagger factory for SetOnboardingCompletedUseCase whose raw get delegates to the typed
 * newInstance. Each call fetches an OnboardingInteractor from the Provider and wraps it in a fresh
 * use case.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import javax.inject.Provider;

import dagger.internal.Factory;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

public final class SetOnboardingCompletedUseCaseFactory implements Factory {
    private final Provider<OnboardingInteractor> onboardingRepoProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public SetOnboardingCompletedUseCaseFactory(Provider<OnboardingInteractor> onboardingRepoProvider) {
        this.onboardingRepoProvider = onboardingRepoProvider;
    }

    public SetOnboardingCompletedUseCase newInstance() {
        // A null from the Provider is caught by the use case constructor's null check, which
        // throws there.
        return new SetOnboardingCompletedUseCase(onboardingRepoProvider.get());
    }

    public static SetOnboardingCompletedUseCaseFactory create(Provider<OnboardingInteractor> onboardingRepoProvider) {
        return new SetOnboardingCompletedUseCaseFactory(onboardingRepoProvider);
    }
}
