/*
 * Creates GetAuthResultUseCase objects for injection from the OnboardingInteractor that its
 * Provider yields at the time of each request.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

/**
 * This class generates GetAuthResultUseCase from the single repository provided via Dependency
 * injection
 */
public final class GetAuthResultUseCaseFactory implements Factory<GetAuthResultUseCase> {
  /**
   * Kept as a Provider so that the repository is looked up on each get rather than at
   * construction.
   */
  private final Provider<OnboardingInteractor> repositoryProvider;

  public GetAuthResultUseCaseFactory(Provider<OnboardingInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call produces a new use case; whether the underlying repository is shared is decided by
   * the provider.
   */
  @Override
  public GetAuthResultUseCase get() {
    return new GetAuthResultUseCase(repositoryProvider.get());
  }

  /**
   * Static wrapper around the constructor that adds no caching.
   */
  public static GetAuthResultUseCaseFactory create(Provider<OnboardingInteractor> repositoryProvider) {
    return new GetAuthResultUseCaseFactory(repositoryProvider);
  }
}
