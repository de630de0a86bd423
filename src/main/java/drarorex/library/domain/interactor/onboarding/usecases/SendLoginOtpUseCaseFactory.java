/*
 * Builds SendLoginOtpUseCase objects for Dagger from a provider of OnboardingInteractor. create
 * wraps a provider in a new factory. get and newInstance both ask the provider for an interactor
 * at call time and wrap it in a new use case, so no use case is shared between calls.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import javax.inject.Provider;

import dagger.internal.Factory;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

/**
 * Dagger factory; get() and newInstance() each create a new SendLoginOtpUseCase.
 */
public final class SendLoginOtpUseCaseFactory implements Factory {
    private final Provider<OnboardingInteractor> onboardingRepoProvider;

    /**
     * The class implements the raw Factory type, so get returns Object; newInstance gives the
     * typed result.
     */
    @Override
    public Object get() {
        return newInstance();
    }

    public SendLoginOtpUseCaseFactory(Provider<OnboardingInteractor> onboardingRepoProvider) {
        this.onboardingRepoProvider = onboardingRepoProvider;
    }

    public SendLoginOtpUseCase newInstance() {
        return new SendLoginOtpUseCase(onboardingRepoProvider.get());
    }

    public static SendLoginOtpUseCaseFactory create(Provider<OnboardingInteractor> onboardingRepoProvider) {
        return new SendLoginOtpUseCaseFactory(onboardingRepoProvider);
    }
}
