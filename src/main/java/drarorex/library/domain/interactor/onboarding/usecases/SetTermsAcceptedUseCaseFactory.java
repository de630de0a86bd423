/*
 * Dagger factory for SetTermsAcceptedUseCase. get delegates to newInstance, which resolves the
 * OnboardingInteractor Provider anew and builds a separate use case on every call.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import javax.inject.Provider;

import dagger.internal.Factory;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

public final class SetTermsAcceptedUseCaseFactory implements Factory {
    private final Provider<OnboardingInteractor> onboardingRepoProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public SetTermsAcceptedUseCaseFactory(Provider<OnboardingInteractor> onboardingRepoProvider) {
        this.onboardingRepoProvider = onboardingRepoProvider;
    }

    public SetTermsAcceptedUseCase newInstance() {
        return new SetTermsAcceptedUseCase(onboardingRepoProvider.get());
    }

    public static SetTermsAcceptedUseCaseFactory create(Provider<OnboardingInteractor> onboardingRepoProvider) {
        // Stores the Provider without resolving it, so building the factory needs no interactor
        // yet.
        return new SetTermsAcceptedUseCaseFactory(onboardingRepoProvider);
    }
}
