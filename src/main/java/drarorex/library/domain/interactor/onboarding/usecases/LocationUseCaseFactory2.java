package drarorex.library.domain.interactor.onboarding.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

/**
 * This class generates LocationUseCase2 from the single repository provided via Dependency
 * injection
 */
public final class LocationUseCaseFactory2 implements Factory<LocationUseCase2> {
  /**
   * Held as a provider so the repository is looked up each time get is called.
   */
  private final Provider<OnboardingInteractor> repositoryProvider;

  public LocationUseCaseFactory2(Provider<OnboardingInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LocationUseCase2 get() {
    // Every call yields a separate LocationUseCase2 around the provider's current repository.
    return new LocationUseCase2(repositoryProvider.get());
  }

  public static LocationUseCaseFactory2 create(Provider<OnboardingInteractor> repositoryProvider) {
    return new LocationUseCaseFactory2(repositoryProvider);
  }
}
