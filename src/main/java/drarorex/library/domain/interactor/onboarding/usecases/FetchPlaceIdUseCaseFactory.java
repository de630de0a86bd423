package drarorex.library.domain.interactor.onboarding.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

/**
 * This class generates FetchPlaceIdUseCase from the single repository provided via Dependency
 * injection
 */
public final class FetchPlaceIdUseCaseFactory implements Factory<FetchPlaceIdUseCase> {
  /**
   * Held as a provider so the repository is looked up each time get is called.
   */
  private final Provider<OnboardingInteractor> repositoryProvider;

  public FetchPlaceIdUseCaseFactory(Provider<OnboardingInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchPlaceIdUseCase get() {
    // Every call yields a separate FetchPlaceIdUseCase around the provider's current repository.
    return new FetchPlaceIdUseCase(repositoryProvider.get());
  }

  public static FetchPlaceIdUseCaseFactory create(Provider<OnboardingInteractor> repositoryProvider) {
    return new FetchPlaceIdUseCaseFactory(repositoryProvider);
  }
}
