/*
 * Dagger factory that yields a new SavePhoneNumberUseCase on each get or newInstance call, built
 * around the value the OnboardingInteractor Provider returns at that time.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import javax.inject.Provider;

import dagger.internal.Factory;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

public final class SavePhoneNumberUseCaseFactory implements Factory {
    private final Provider<OnboardingInteractor> onboardingRepoProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public SavePhoneNumberUseCaseFactory(Provider<OnboardingInteractor> onboardingRepoProvider) {
        this.onboardingRepoProvider = onboardingRepoProvider;
    }

    public SavePhoneNumberUseCase newInstance() {
        return new SavePhoneNumberUseCase(onboardingRepoProvider.get());
    }

    public static SavePhoneNumberUseCaseFactory create(Provider<OnboardingInteractor> onboardingRepoProvider) {
        // Static creator; it only captures the Provider and leaves resolution to later calls.
        return new SavePhoneNumberUseCaseFactory(onboardingRepoProvider);
    }
}
