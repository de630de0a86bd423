/*
 * Dagger factory for AuthRequestUseCase; each get() builds a new instance around whatever
 * interactor the provider supplies at that time.
 */
package drarorex.library.domain.interactor.auth.onboarding;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

public final class AuthRequestUseCaseFactory implements Factory<AuthRequestUseCase> {

    private final Provider<OnboardingInteractor> onboardingRepositoryProvider;

    @Override
    public AuthRequestUseCase get() {
        // Because nothing is cached, two get() calls yield two separate use cases, which share one
        // interactor if the provider returns the same one.
        return new AuthRequestUseCase(this.onboardingRepositoryProvider.get());
    }

    public AuthRequestUseCaseFactory(Provider<OnboardingInteractor> onboardingRepositoryProvider) {
        super();
        this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    }

    public static AuthRequestUseCaseFactory create(Provider<OnboardingInteractor> onboardingRepositoryProvider) {
        return new AuthRequestUseCaseFactory(onboardingRepositoryProvider);
    }
}
