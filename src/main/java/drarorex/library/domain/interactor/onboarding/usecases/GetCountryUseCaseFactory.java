/*
 * Builds GetCountryUseCase objects on demand from the OnboardingInteractor that its Provider
 * supplies at the time of each request.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

/**
 * This class generates GetCountryUseCase from the single repository provided via Dependency
 * injection
 */
public final class GetCountryUseCaseFactory implements Factory<GetCountryUseCase> {
  /**
   * Holding a Provider rather than an instance defers the repository lookup until get is called.
   */
  private final Provider<OnboardingInteractor> repositoryProvider;

  public GetCountryUseCaseFactory(Provider<OnboardingInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call returns a new use case; sharing of the repository depends on how the provider is
   * scoped.
   */
  @Override
  public GetCountryUseCase get() {
    return new GetCountryUseCase(repositoryProvider.get());
  }

  /**
   * Static shortcut for the constructor that adds no caching.
   */
  public static GetCountryUseCaseFactory create(Provider<OnboardingInteractor> repositoryProvider) {
    return new GetCountryUseCaseFactory(repositoryProvider);
  }
}
