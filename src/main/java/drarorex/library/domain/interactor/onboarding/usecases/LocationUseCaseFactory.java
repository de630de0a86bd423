/*
 * Creates a fresh LocationUseCase each time get or newInstance runs, taking the interactor from
 * the provider on that call rather than holding one itself.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

public final class LocationUseCaseFactory implements Factory {
  private final Provider<OnboardingInteractor> repositoryProvider;

  @Override
  public Object get() {
    return newInstance();
  }

  public LocationUseCaseFactory(Provider<OnboardingInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * If the provider returns the same interactor every time, all use cases built here share it.
   */
  public LocationUseCase newInstance() {
    return new LocationUseCase(this.repositoryProvider.get());
  }

  public static LocationUseCaseFactory create(Provider<OnboardingInteractor> repositoryProvider) {
    return new LocationUseCaseFactory(repositoryProvider);
  }
}
