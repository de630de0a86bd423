package drarorex.library.domain.interactor.onboarding.usecases;

import dagger.a.d_2;
import javax.a.a_2;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

/**
 * Creates PlacesUseCase objects from repositoryProvider.
 */
public final class PlacesUseCaseFactory implements d_2 {
  private final a_2<OnboardingInteractor> repositoryProvider;

  @Override
  public Object a() {
    return newInstance();
  }

  public PlacesUseCaseFactory(a_2<OnboardingInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public PlacesUseCase newInstance() {
    // The interactor comes from the provider at call time, not at construction.
    return new PlacesUseCase(this.repositoryProvider.a());
  }

  public static PlacesUseCaseFactory create(a_2<OnboardingInteractor> repositoryProvider) {
    return new PlacesUseCaseFactory(repositoryProvider);
  }
}
