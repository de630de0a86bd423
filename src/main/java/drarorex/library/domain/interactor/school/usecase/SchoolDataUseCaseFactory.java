package drarorex.library.domain.interactor.school.usecase;

import dagger.a.d_2;
import javax.a.a_2;

import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

// Dagger factory that builds SchoolDataUseCase from the injected interactor provider
public final class SchoolDataUseCaseFactory implements d_2 {
    private final a_2<OnboardingInteractor> repositoryProvider;

    @Override
    public Object a() {
        return this.newInstance();
    }

    public SchoolDataUseCaseFactory(a_2<OnboardingInteractor> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public SchoolDataUseCase newInstance() {
        // Every call builds a new SchoolDataUseCase, and a() delegates here, so no instance is
        // shared.
        return new SchoolDataUseCase(repositoryProvider.a());
    }

    /**
     * Same result as calling the constructor directly.
     */
    public static SchoolDataUseCaseFactory create(a_2<OnboardingInteractor> repositoryProvider) {
        return new SchoolDataUseCaseFactory(repositoryProvider);
    }
}
