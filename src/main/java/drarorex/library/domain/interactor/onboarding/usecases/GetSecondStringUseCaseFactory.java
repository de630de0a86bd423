/*
 * Creates GetSecondStringUseCase objects from the OnboardingInteractor that its Provider yields,
 * one new instance per request.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

/**
 * This class generates GetSecondStringUseCase from the single repository provided via Dependency
 * injection
 */
public final class GetSecondStringUseCaseFactory implements Factory<GetSecondStringUseCase> {
  /**
   * The Provider defers resolving the repository until each get call.
   */
  private final Provider<OnboardingInteractor> repositoryProvider;

  public GetSecondStringUseCaseFactory(Provider<OnboardingInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Every call constructs a fresh use case and queries the provider again, so repository sharing
   * depends on the provider's scoping.
   */
  @Override
  public GetSecondStringUseCase get() {
    return new GetSecondStringUseCase(repositoryProvider.get());
  }

  /**
   * Static wrapper around the constructor that adds no caching.
   */
  public static GetSecondStringUseCaseFactory create(Provider<OnboardingInteractor> repositoryProvider) {
    return new GetSecondStringUseCaseFactory(repositoryProvider);
  }
}
