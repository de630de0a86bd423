package drarorex.library.domain.interactor.onboarding.usecases;

import dagger.a.d_2;
import javax.a.a_2;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

/**
 * Creates LocationByParamsUseCase objects from repositoryProvider.
 */
public final class LocationByParamsUseCaseFactory implements d_2 {
  private final a_2<OnboardingInteractor> repositoryProvider;

  @Override
  public Object a() {
    return newInstance();
  }

  public LocationByParamsUseCaseFactory(a_2<OnboardingInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public LocationByParamsUseCase newInstance() {
    // The interactor comes from the provider at call time, not at construction.
    return new LocationByParamsUseCase(this.repositoryProvider.a());
  }

  public static LocationByParamsUseCaseFactory create(a_2<OnboardingInteractor> repositoryProvider) {
    return new LocationByParamsUseCaseFactory(repositoryProvider);
  }
}
