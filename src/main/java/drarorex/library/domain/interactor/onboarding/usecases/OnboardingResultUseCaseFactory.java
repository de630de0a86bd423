/*
 * Dagger Factory for OnboardingResultUseCase. Every get or newInstance builds a new use case,
 * taking the interactor from the provider at that moment instead of caching it.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

public final class OnboardingResultUseCaseFactory implements Factory {
  private final Provider<OnboardingInteractor> repositoryProvider;

  @Override
  public Object get() {
    return newInstance();
  }

  public OnboardingResultUseCaseFactory(Provider<OnboardingInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public OnboardingResultUseCase newInstance() {
    return new OnboardingResultUseCase(this.repositoryProvider.get());
  }

  public static OnboardingResultUseCaseFactory create(Provider<OnboardingInteractor> repositoryProvider) {
    return new OnboardingResultUseCaseFactory(repositoryProvider);
  }
}
