/*
 * Dagger Factory for OnboardingCompletedProvider. It builds a new provider object on every get or
 * newInstance, fetching the interactor from the injected Provider at that moment.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

public final class OnboardingCompletedProviderFactory implements Factory {
  private final Provider<OnboardingInteractor> repositoryProvider;

  @Override
  public Object get() {
    return newInstance();
  }

  public OnboardingCompletedProviderFactory(Provider<OnboardingInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public OnboardingCompletedProvider newInstance() {
    return new OnboardingCompletedProvider(this.repositoryProvider.get());
  }

  public static OnboardingCompletedProviderFactory create(Provider<OnboardingInteractor> repositoryProvider) {
    return new OnboardingCompletedProviderFactory(repositoryProvider);
  }
}
