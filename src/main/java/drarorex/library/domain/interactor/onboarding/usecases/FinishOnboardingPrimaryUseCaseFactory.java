/*
 * Supplies FinishOnboardingPrimaryUseCase objects to the injection graph, each wrapping whatever
 * OnboardingInteractor the held Provider returns at that moment.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

/**
 * This class generates FinishOnboardingPrimaryUseCase from the single repository provided via Dependency
 * injection
 */
public final class FinishOnboardingPrimaryUseCaseFactory
    implements Factory<FinishOnboardingPrimaryUseCase> {
  /**
   * Kept as a Provider rather than an instance so that the repository lookup is deferred until get
   * runs.
   */
  private final Provider<OnboardingInteractor> repositoryProvider;

  public FinishOnboardingPrimaryUseCaseFactory(Provider<OnboardingInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Builds a fresh use case on every call; any sharing of the repository depends on how the
   * provider is scoped.
   */
  @Override
  public FinishOnboardingPrimaryUseCase get() {
    return new FinishOnboardingPrimaryUseCase(repositoryProvider.get());
  }

  /**
   * Static shortcut for the constructor with no extra checks.
   */
  public static FinishOnboardingPrimaryUseCaseFactory create(Provider<OnboardingInteractor> repositoryProvider) {
    return new FinishOnboardingPrimaryUseCaseFactory(repositoryProvider);
  }
}
