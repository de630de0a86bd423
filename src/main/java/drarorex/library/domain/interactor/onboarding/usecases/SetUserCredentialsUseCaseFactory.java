/*
 * Dagger factory producing SetUserCredentialsUseCase. get returns newInstance, and each
 * newInstance call takes the current value of the OnboardingInteractor Provider and wraps it in a
 * new use case.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import javax.inject.Provider;

import dagger.internal.Factory;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

public final class SetUserCredentialsUseCaseFactory implements Factory {
    private final Provider<OnboardingInteractor> onboardingRepoProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public SetUserCredentialsUseCaseFactory(Provider<OnboardingInteractor> onboardingRepoProvider) {
        this.onboardingRepoProvider = onboardingRepoProvider;
    }

    public SetUserCredentialsUseCase newInstance() {
        return new SetUserCredentialsUseCase(onboardingRepoProvider.get());
    }

    public static SetUserCredentialsUseCaseFactory create(Provider<OnboardingInteractor> onboardingRepoProvider) {
        // create captures the Provider only; the lookup is deferred to get or newInstance.
        return new SetUserCredentialsUseCaseFactory(onboardingRepoProvider);
    }
}
