/*
 * Implements Dagger's Factory for ClassListUseCase. Every get or newInstance call builds a new use
 * case and asks the provider for the interactor at that moment. Whether instances share one
 * interactor therefore depends on what the provider returns.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

public final class ClassListUseCaseFactory implements Factory {
  private final Provider<OnboardingInteractor> repositoryProvider;

  @Override
  public Object get() {
    return newInstance();
  }

  public ClassListUseCaseFactory(Provider<OnboardingInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public ClassListUseCase newInstance() {
    return new ClassListUseCase(this.repositoryProvider.get());
  }

  public static ClassListUseCaseFactory create(Provider<OnboardingInteractor> repositoryProvider) {
    return new ClassListUseCaseFactory(repositoryProvider);
  }
}
