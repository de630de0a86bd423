/*
 * Dagger Factory for OnboardingIdProvider. Each get or newInstance yields a new provider wrapping
 * the interactor that the injected Provider returns at that call.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

public final class OnboardingIdProviderFactory implements Factory {
  private final Provider<OnboardingInteractor> repositoryProvider;

  @Override
  public Object get() {
    return newInstance();
  }

  public OnboardingIdProviderFactory(Provider<OnboardingInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public OnboardingIdProvider newInstance() {
    return new OnboardingIdProvider(this.repositoryProvider.get());
  }

  public static OnboardingIdProviderFactory create(Provider<OnboardingInteractor> repositoryProvider) {
    return new OnboardingIdProviderFactory(repositoryProvider);
  }
}
