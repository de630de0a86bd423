/*
 * Builds FetchOnboardingStatusUseCase objects from the OnboardingInteractor supplied by its
 * Provider, following the same single-dependency pattern as the other factories in this package.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

/**
 * This class generates FetchOnboardingStatusUseCase from the single repository provided via Dependency
 * injection
 */
public final class GenericRepoFactory implements Factory<FetchOnboardingStatusUseCase> {
  /**
   * The Provider defers lookup of the repository until a use case is requested.
   */
  private final Provider<OnboardingInteractor> repositoryProvider;

  public GenericRepoFactory(Provider<OnboardingInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Constructs a new FetchOnboardingStatusUseCase on each call, so sharing of the repository
   * depends on the provider's scope.
   */
  @Override
  public FetchOnboardingStatusUseCase get() {
    return new FetchOnboardingStatusUseCase(repositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor with nothing added.
   */
  public static GenericRepoFactory create(Provider<OnboardingInteractor> repositoryProvider) {
    return new GenericRepoFactory(repositoryProvider);
  }
}
