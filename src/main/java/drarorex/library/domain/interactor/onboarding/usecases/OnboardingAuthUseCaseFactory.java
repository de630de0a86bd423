/*
 * Builds OnboardingAuthUseCase objects for injection from whatever OnboardingInteractor its
 * Provider supplies at the time of each get call.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

/**
 * This class generates OnboardingAuthUseCase from the single repository provided via Dependency
 * injection
 */
public final class OnboardingAuthUseCaseFactory implements Factory<OnboardingAuthUseCase> {
  /**
   * The Provider is held so that the repository is resolved lazily, once per get call.
   */
  private final Provider<OnboardingInteractor> repositoryProvider;

  public OnboardingAuthUseCaseFactory(Provider<OnboardingInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call returns a fresh use case; sharing of the repository depends on the provider's scope.
   */
  @Override
  public OnboardingAuthUseCase get() {
    return new OnboardingAuthUseCase(repositoryProvider.get());
  }

  /**
   * Static alternative to the constructor that adds no caching.
   */
  public static OnboardingAuthUseCaseFactory create(Provider<OnboardingInteractor> repositoryProvider) {
    return new OnboardingAuthUseCaseFactory(repositoryProvider);
  }
}
