/*
 * Dagger Factory for SubjectsUseCase. Each get or newInstance constructs a new use case around the
 * interactor obtained from the provider on that call, so sharing depends on that provider.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

public final class SubjectsUseCaseFactory implements Factory {
  private final Provider<OnboardingInteractor> repositoryProvider;

  @Override
  public Object get() {
    return newInstance();
  }

  public SubjectsUseCaseFactory(Provider<OnboardingInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public SubjectsUseCase newInstance() {
    return new SubjectsUseCase(this.repositoryProvider.get());
  }

  public static SubjectsUseCaseFactory create(Provider<OnboardingInteractor> repositoryProvider) {
    return new SubjectsUseCaseFactory(repositoryProvider);
  }
}
