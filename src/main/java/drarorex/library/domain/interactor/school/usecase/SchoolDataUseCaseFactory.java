/*
 * Creates SchoolDataUseCase instances for Dagger, taking the interactor from its Provider at build
 * time.
 */
package drarorex.library.domain.interactor.school.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;

import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

// Dagger factory that builds SchoolDataUseCase from the injected interactor provider
public final class SchoolDataUseCaseFactory implements Factory {
    private final Provider<OnboardingInteractor> repositoryProvider;

    @Override
    public Object get() {
        // Factory is used raw here, so get returns Object, and callers wanting the concrete type
        // call newInstance.
        return this.newInstance();
    }

    public SchoolDataUseCaseFactory(Provider<OnboardingInteractor> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public SchoolDataUseCase newInstance() {
        // Each call builds a new use case and asks the provider again, so the provider decides
        // whether the interactor is shared.
        return new SchoolDataUseCase(repositoryProvider.get());
    }

    public static SchoolDataUseCaseFactory create(Provider<OnboardingInteractor> repositoryProvider) {
        return new SchoolDataUseCaseFactory(repositoryProvider);
    }
}
