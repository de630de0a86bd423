/*
 * Dagger factory for SetUserNameUseCase. The raw get forwards to newInstance, which pulls an
 * OnboardingInteractor from the Provider on every call and builds a new use case.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import javax.inject.Provider;

import dagger.internal.Factory;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

public final class SetUserNameUseCaseFactory implements Factory {
    private final Provider<OnboardingInteractor> onboardingRepoProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public SetUserNameUseCaseFactory(Provider<OnboardingInteractor> onboardingRepoProvider) {
        this.onboardingRepoProvider = onboardingRepoProvider;
    }

    public SetUserNameUseCase newInstance() {
        return new SetUserNameUseCase(onboardingRepoProvider.get());
    }

    public static SetUserNameUseCaseFactory create(Provider<OnboardingInteractor> onboardingRepoProvider) {
        // Static creator that only stores the Provider, deferring the interactor lookup.
        return new SetUserNameUseCaseFactory(onboardingRepoProvider);
    }
}
