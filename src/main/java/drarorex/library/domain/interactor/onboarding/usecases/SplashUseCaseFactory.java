/*
 * Dagger Factory for SplashUseCase. Every get or newInstance yields a new use case, with the
 * interactor requested from the provider at that moment.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

public final class SplashUseCaseFactory implements Factory {
  private final Provider<OnboardingInteractor> repositoryProvider;

  @Override
  public Object get() {
    return newInstance();
  }

  public SplashUseCaseFactory(Provider<OnboardingInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Instances are never reused; each call to this method constructs another one.
   */
  public SplashUseCase newInstance() {
    return new SplashUseCase(this.repositoryProvider.get());
  }

  public static SplashUseCaseFactory create(Provider<OnboardingInteractor> repositoryProvider) {
    return new SplashUseCaseFactory(repositoryProvider);
  }
}
