/*
 * Dagger Factory for PlacesUseCase. Each get or newInstance builds a new use case around the
 * interactor that the provider returns on that call.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

public final class PlacesUseCaseFactory implements Factory {
  private final Provider<OnboardingInteractor> repositoryProvider;

  @Override
  public Object get() {
    return newInstance();
  }

  public PlacesUseCaseFactory(Provider<OnboardingInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public PlacesUseCase newInstance() {
    return new PlacesUseCase(this.repositoryProvider.get());
  }

  public static PlacesUseCaseFactory create(Provider<OnboardingInteractor> repositoryProvider) {
    return new PlacesUseCaseFactory(repositoryProvider);
  }
}
