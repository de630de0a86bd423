/*
 * Builds OtpLoginUseCase instances for Dagger from a Provider of OnboardingInteractor. The factory
 * holds only that Provider, so it keeps no use case between calls.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import javax.inject.Provider;

import dagger.internal.Factory;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

/**
 * Dagger factory; get() and newInstance() each create a new OtpLoginUseCase.
 */
public final class OtpLoginUseCaseFactory implements Factory {
    private final Provider<OnboardingInteractor> onboardingRepoProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public OtpLoginUseCaseFactory(Provider<OnboardingInteractor> onboardingRepoProvider) {
        this.onboardingRepoProvider = onboardingRepoProvider;
    }

    public OtpLoginUseCase newInstance() {
        // The Provider is consulted on each call; a null result makes the OtpLoginUseCase
        // constructor throw.
        return new OtpLoginUseCase(onboardingRepoProvider.get());
    }

    public static OtpLoginUseCaseFactory create(Provider<OnboardingInteractor> onboardingRepoProvider) {
        // create only stores the Provider without resolving it.
        return new OtpLoginUseCaseFactory(onboardingRepoProvider);
    }
}
