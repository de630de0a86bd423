/*
 * Dagger factory for FetchDocConfigUseCase. Each get or newInstance call reads both providers and
 * returns a new use case, so repeated requests never share an instance through this class.
 */
package drarorex.doubts.library.domain.docupload;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

public final class FetchDocConfigUseCaseFactory implements Factory {

    private final Provider<DoubtRepository> docRepositoryProvider;
    private final Provider<OnboardingInteractor> onboardingRepositoryProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public FetchDocConfigUseCase newInstance() {
        // Arguments follow the constructor's order, repository first and onboarding interactor
        // second; a null from either provider fails the constructor's check.
        return new FetchDocConfigUseCase(docRepositoryProvider.get(), onboardingRepositoryProvider.get());
    }

    public FetchDocConfigUseCaseFactory(Provider<DoubtRepository> docRepositoryProvider,
            Provider<OnboardingInteractor> onboardingRepositoryProvider) {
        this.docRepositoryProvider = docRepositoryProvider;
        this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    }

    /**
     * Only wraps the constructor; neither provider is read until an instance is requested.
     */
    public static FetchDocConfigUseCaseFactory create(Provider<DoubtRepository> docRepositoryProvider,
            Provider<OnboardingInteractor> onboardingRepositoryProvider) {
        return new FetchDocConfigUseCaseFactory(docRepositoryProvider, onboardingRepositoryProvider);
    }

}
