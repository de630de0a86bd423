package drarorex.library.domain.interactor.onboarding.usecases;

import dagger.a.d_2;
import javax.a.a_2;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

/**
 * Creates OnboardingResultUseCase objects from repositoryProvider.
 */
public final class OnboardingResultUseCaseFactory implements d_2 {
  private final a_2<OnboardingInteractor> repositoryProvider;

  @Override
  public Object a() {
    return newInstance();
  }

  public OnboardingResultUseCaseFactory(a_2<OnboardingInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public OnboardingResultUseCase newInstance() {
    // The interactor comes from the provider at call time, not at construction.
    return new OnboardingResultUseCase(this.repositoryProvider.a());
  }

  public static OnboardingResultUseCaseFactory create(a_2<OnboardingInteractor> repositoryProvider) {
    return new OnboardingResultUseCaseFactory(repositoryProvider);
  }
}
