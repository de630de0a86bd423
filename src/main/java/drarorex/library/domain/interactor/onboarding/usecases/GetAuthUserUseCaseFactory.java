/*
 * Produces GetAuthUserUseCase instances, each wrapping whatever OnboardingInteractor the stored
 * Provider returns when get is called.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

/**
 * This class generates GetAuthUserUseCase from the single repository provided via Dependency
 * injection
 */
public final class GetAuthUserUseCaseFactory implements Factory<GetAuthUserUseCase> {
  /**
   * The Provider defers resolving the repository until each get call.
   */
  private final Provider<OnboardingInteractor> repositoryProvider;

  public GetAuthUserUseCaseFactory(Provider<OnboardingInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * A fresh use case is created on every call, and the provider is asked again each time, so
   * repository sharing follows the provider's scope.
   */
  @Override
  public GetAuthUserUseCase get() {
    return new GetAuthUserUseCase(repositoryProvider.get());
  }

  /**
   * Static alternative to the constructor with no extra behaviour.
   */
  public static GetAuthUserUseCaseFactory create(Provider<OnboardingInteractor> repositoryProvider) {
    return new GetAuthUserUseCaseFactory(repositoryProvider);
  }
}
