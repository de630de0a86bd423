/*
 * Dagger factory that creates a fresh AuthCommandUseCase on every get(). It takes the interactor
 * from its provider at that moment rather than at construction.
 */
package drarorex.library.domain.interactor.auth.onboarding;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

public final class AuthCommandUseCaseFactory implements Factory<AuthCommandUseCase> {

    private final Provider<OnboardingInteractor> onboardingRepositoryProvider;

    @Override
    public AuthCommandUseCase get() {
        return new AuthCommandUseCase(this.onboardingRepositoryProvider.get());
    }

    public AuthCommandUseCaseFactory(Provider<OnboardingInteractor> onboardingRepositoryProvider) {
        super();
        this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    }

    /**
     * Static entry point used in place of the constructor; it does the same thing and keeps no
     * cache.
     */
    public static AuthCommandUseCaseFactory create(Provider<OnboardingInteractor> onboardingRepositoryProvider) {
        return new AuthCommandUseCaseFactory(onboardingRepositoryProvider);
    }
}
