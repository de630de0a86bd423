/*
 * Produces FinishOnboardingUseCase instances for injection, each wrapping the OnboardingInteractor
 * that the stored Provider returns when get runs.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

/**
 * This class generates FinishOnboardingUseCase from the single repository provided via Dependency
 * injection
 */
public final class FinishOnboardingUseCaseFactory
    implements Factory<FinishOnboardingUseCase> {
  /**
   * A Provider rather than an instance, so that the repository is resolved lazily on each get.
   */
  private final Provider<OnboardingInteractor> repositoryProvider;

  public FinishOnboardingUseCaseFactory(Provider<OnboardingInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Every call builds a new use case; repository sharing is up to the provider's scope.
   */
  @Override
  public FinishOnboardingUseCase get() {
    return new FinishOnboardingUseCase(repositoryProvider.get());
  }

  /**
   * Static shortcut for the constructor that adds no checks or caching.
   */
  public static FinishOnboardingUseCaseFactory create(Provider<OnboardingInteractor> repositoryProvider) {
    return new FinishOnboardingUseCaseFactory(repositoryProvider);
  }
}
