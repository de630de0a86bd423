package drarorex.library.domain.interactor.onboarding.usecases;

import dagger.a.d_2;
import javax.a.a_2;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

/**
 * Creates SubjectsUseCase objects from repositoryProvider.
 */
public final class SubjectsUseCaseFactory implements d_2 {
  private final a_2<OnboardingInteractor> repositoryProvider;

  @Override
  public Object a() {
    return newInstance();
  }

  public SubjectsUseCaseFactory(a_2<OnboardingInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public SubjectsUseCase newInstance() {
    // The interactor comes from the provider at call time, not at construction.
    return new SubjectsUseCase(this.repositoryProvider.a());
  }

  public static SubjectsUseCaseFactory create(a_2<OnboardingInteractor> repositoryProvider) {
    return new SubjectsUseCaseFactory(repositoryProvider);
  }
}
