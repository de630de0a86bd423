package drarorex.library.domain.interactor.onboarding.usecases;

import dagger.a.d_2;
import javax.a.a_2;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

/**
 * Creates LocationUseCase objects from repositoryProvider.
 */
public final class LocationUseCaseFactory implements d_2 {
  private final a_2<OnboardingInteractor> repositoryProvider;

  @Override
  public Object a() {
    return newInstance();
  }

  public LocationUseCaseFactory(a_2<OnboardingInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public LocationUseCase newInstance() {
    // The interactor comes from the provider at call time, not at construction.
    return new LocationUseCase(this.repositoryProvider.a());
  }

  public static LocationUseCaseFactory create(a_2<OnboardingInteractor> repositoryProvider) {
    return new LocationUseCaseFactory(repositoryProvider);
  }
}
