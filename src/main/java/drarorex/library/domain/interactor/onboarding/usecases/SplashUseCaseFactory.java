package drarorex.library.domain.interactor.onboarding.usecases;

import dagger.a.d_2;
import javax.a.a_2;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

/**
 * Creates SplashUseCase objects from repositoryProvider.
 */
public final class SplashUseCaseFactory implements d_2 {
  private final a_2<OnboardingInteractor> repositoryProvider;

  @Override
  public Object a() {
    return newInstance();
  }

  public SplashUseCaseFactory(a_2<OnboardingInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public SplashUseCase newInstance() {
    // The interactor comes from the provider at call time, not at construction.
    return new SplashUseCase(this.repositoryProvider.a());
  }

  public static SplashUseCaseFactory create(a_2<OnboardingInteractor> repositoryProvider) {
    return new SplashUseCaseFactory(repositoryProvider);
  }
}
