/*
 * Builds FinishChangeClassUseCase instances for dependency injection, pulling the
 * OnboardingInteractor from the Provider it was given each time one is requested.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

/**
 * This class generates FinishChangeClassUseCase from the single repository provided via Dependency
 * injection
 */
public final class FinishChangeClassUseCaseFactory
    implements Factory<FinishChangeClassUseCase> {
  private final Provider<OnboardingInteractor> repositoryProvider;

  public FinishChangeClassUseCaseFactory(Provider<OnboardingInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call creates a new use case and asks the provider again, so whether use cases share one
   * repository depends on how that provider is scoped.
   */
  @Override
  public FinishChangeClassUseCase get() {
    return new FinishChangeClassUseCase(repositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor that wraps the same provider and adds no caching.
   */
  public static FinishChangeClassUseCaseFactory create(Provider<OnboardingInteractor> repositoryProvider) {
    return new FinishChangeClassUseCaseFactory(repositoryProvider);
  }
}
