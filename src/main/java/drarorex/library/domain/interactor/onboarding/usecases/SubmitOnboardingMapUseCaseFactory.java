/*
 * Supplies SubmitOnboardingMapUseCase instances to the injection graph, each built from the
 * OnboardingInteractor that its Provider returns when get is called.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

/**
 * This class generates SubmitOnboardingMapUseCase from the single repository provided via Dependency
 * injection
 */
public final class SubmitOnboardingMapUseCaseFactory implements Factory<SubmitOnboardingMapUseCase> {
  /**
   * The Provider defers resolving the repository until a use case is requested.
   */
  private final Provider<OnboardingInteractor> repositoryProvider;

  public SubmitOnboardingMapUseCaseFactory(Provider<OnboardingInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Every call builds a new use case and asks the provider again, so repository sharing follows
   * the provider's scope.
   */
  @Override
  public SubmitOnboardingMapUseCase get() {
    return new SubmitOnboardingMapUseCase(repositoryProvider.get());
  }

  /**
   * Static shortcut for the constructor that adds no caching or checks.
   */
  public static SubmitOnboardingMapUseCaseFactory create(Provider<OnboardingInteractor> repositoryProvider) {
    return new SubmitOnboardingMapUseCaseFactory(repositoryProvider);
  }
}
