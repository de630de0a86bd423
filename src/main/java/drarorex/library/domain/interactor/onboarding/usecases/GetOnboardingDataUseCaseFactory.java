/*
 * Supplies GetOnboardingDataUseCase instances to the injection graph, each built around the
 * OnboardingInteractor that the Provider returns when get is called.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

/**
 * This class generates GetOnboardingDataUseCase from the single repository provided via Dependency
 * injection
 */
public final class GetOnboardingDataUseCaseFactory
    implements Factory<GetOnboardingDataUseCase> {
  /**
   * The repository is resolved through this Provider lazily, on each get call.
   */
  private final Provider<OnboardingInteractor> repositoryProvider;

  public GetOnboardingDataUseCaseFactory(Provider<OnboardingInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Builds a new use case on every call; whether the repository is shared follows the provider's
   * scope.
   */
  @Override
  public GetOnboardingDataUseCase get() {
    return new GetOnboardingDataUseCase(repositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor with nothing added.
   */
  public static GetOnboardingDataUseCaseFactory create(Provider<OnboardingInteractor> repositoryProvider) {
    return new GetOnboardingDataUseCaseFactory(repositoryProvider);
  }
}
