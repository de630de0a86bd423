/*
 * Dagger factory that, on each get or newInstance call, resolves the OnboardingInteractor Provider
 * and returns a new SetOnboardingFlagUseCase around it.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import javax.inject.Provider;

import dagger.internal.Factory;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

public final class SetOnboardingFlagUseCaseFactory implements Factory {
    private final Provider<OnboardingInteractor> onboardingRepoProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public SetOnboardingFlagUseCaseFactory(Provider<OnboardingInteractor> onboardingRepoProvider) {
        this.onboardingRepoProvider = onboardingRepoProvider;
    }

    public SetOnboardingFlagUseCase newInstance() {
        return new SetOnboardingFlagUseCase(onboardingRepoProvider.get());
    }
    
    public static SetOnboardingFlagUseCaseFactory create(Provider<OnboardingInteractor> onboardingRepoProvider) {
        // create only wraps the Provider; the interactor is looked up later, once for each use
        // case produced.
        return new SetOnboardingFlagUseCaseFactory(onboardingRepoProvider);
    }
}
