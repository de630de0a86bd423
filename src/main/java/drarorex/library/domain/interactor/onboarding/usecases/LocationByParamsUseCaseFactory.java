/*
 * Implements Dagger's Factory for LocationByParamsUseCase. Each get or newInstance builds a new
 * use case around whatever interactor the provider yields on that call.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

public final class LocationByParamsUseCaseFactory implements Factory {
  private final Provider<OnboardingInteractor> repositoryProvider;

  @Override
  public Object get() {
    return newInstance();
  }

  public LocationByParamsUseCaseFactory(Provider<OnboardingInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public LocationByParamsUseCase newInstance() {
    return new LocationByParamsUseCase(this.repositoryProvider.get());
  }

  public static LocationByParamsUseCaseFactory create(Provider<OnboardingInteractor> repositoryProvider) {
    return new LocationByParamsUseCaseFactory(repositoryProvider);
  }
}
