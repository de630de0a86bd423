/*
 * Creates FinishOnboardingSecondaryUseCase objects on request, each built around the
 * OnboardingInteractor the Provider supplies at that moment.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

/**
 * This class generates FinishOnboardingSecondaryUseCase from the single repository provided via Dependency
 * injection
 */
public final class FinishOnboardingSecondaryUseCaseFactory
    implements Factory<FinishOnboardingSecondaryUseCase> {
  /**
   * Holding the Provider defers resolving the repository until get is called.
   */
  private final Provider<OnboardingInteractor> repositoryProvider;

  public FinishOnboardingSecondaryUseCaseFactory(Provider<OnboardingInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * A new use case is constructed on every call, and the provider is queried again each time, so
   * whether repositories are shared depends on the provider's scoping.
   */
  @Override
  public FinishOnboardingSecondaryUseCase get() {
    return new FinishOnboardingSecondaryUseCase(repositoryProvider.get());
  }

  /**
   * Static wrapper around the constructor that adds no caching.
   */
  public static FinishOnboardingSecondaryUseCaseFactory create(Provider<OnboardingInteractor> repositoryProvider) {
    return new FinishOnboardingSecondaryUseCaseFactory(repositoryProvider);
  }
}
