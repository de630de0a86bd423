package drarorex.library.domain.interactor.onboarding.usecases;

import dagger.a.d_2;
import javax.a.a_2;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

/**
 * Creates ClassListUseCase objects from repositoryProvider.
 */
public final class ClassListUseCaseFactory implements d_2 {
  private final a_2<OnboardingInteractor> repositoryProvider;

  @Override
  public Object a() {
    return newInstance();
  }

  public ClassListUseCaseFactory(a_2<OnboardingInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public ClassListUseCase newInstance() {
    // The provider is queried on each call, not once in the constructor.
    return new ClassListUseCase(this.repositoryProvider.a());
  }

  public static ClassListUseCaseFactory create(a_2<OnboardingInteractor> repositoryProvider) {
    return new ClassListUseCaseFactory(repositoryProvider);
  }
}
