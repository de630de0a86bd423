/*
 * Produces GetStringUseCase instances, each wrapping the OnboardingInteractor that the stored
 * Provider returns at the time of each request.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

/**
 * This class generates GetStringUseCase from the single repository provided via Dependency
 * injection
 */
public final class GetStringUseCaseFactory implements Factory<GetStringUseCase> {
  /**
   * Kept as a Provider so that the repository is looked up on each get rather than at
   * construction.
   */
  private final Provider<OnboardingInteractor> repositoryProvider;

  public GetStringUseCaseFactory(Provider<OnboardingInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * A new use case is created on every call; whether the repository is shared is decided by the
   * provider's scope.
   */
  @Override
  public GetStringUseCase get() {
    return new GetStringUseCase(repositoryProvider.get());
  }

  /**
   * Static shortcut for the constructor with no added behaviour.
   */
  public static GetStringUseCaseFactory create(Provider<OnboardingInteractor> repositoryProvider) {
    return new GetStringUseCaseFactory(repositoryProvider);
  }
}
