package drarorex.library.domain.interactor.onboarding.usecases;

import javax.inject.Provider;

import dagger.internal.Factory;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

/**
 * Dagger factory; get() and newInstance() each create a new VerifySmsCodeUseCase.
 */
public final class VerifySmsCodeUseCaseFactory implements Factory {
    private final Provider<OnboardingInteractor> onboardingRepoProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public VerifySmsCodeUseCaseFactory(Provider<OnboardingInteractor> onboardingRepoProvider) {
        this.onboardingRepoProvider = onboardingRepoProvider;
    }

    public VerifySmsCodeUseCase newInstance() {
        // The interactor is fetched from its provider on every call, not when the factory is
        // built.
        return new VerifySmsCodeUseCase(onboardingRepoProvider.get());
    }

    public static VerifySmsCodeUseCaseFactory create(Provider<OnboardingInteractor> onboardingRepoProvider) {
        return new VerifySmsCodeUseCaseFactory(onboardingRepoProvider);
    }
}
