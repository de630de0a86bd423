package drarorex.library.domain.interactor.onboarding.usecases;

import javax.inject.Provider;

import dagger.internal.Factory;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

/**
 * Dagger factory; get() and newInstance() each create a new SendVerificationSmsUseCase.
 */
public final class SendVerificationSmsUseCaseFactory implements Factory {
    private final Provider<OnboardingInteractor> onboardingRepoProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public SendVerificationSmsUseCaseFactory(Provider<OnboardingInteractor> onboardingRepoProvider) {
        this.onboardingRepoProvider = onboardingRepoProvider;
    }

    public SendVerificationSmsUseCase newInstance() {
        // The interactor is fetched from its provider on every call, not at factory construction.
        return new SendVerificationSmsUseCase(onboardingRepoProvider.get());
    }

    public static SendVerificationSmsUseCaseFactory create(Provider<OnboardingInteractor> onboardingRepoProvider) {
        return new SendVerificationSmsUseCaseFactory(onboardingRepoProvider);
    }
}
