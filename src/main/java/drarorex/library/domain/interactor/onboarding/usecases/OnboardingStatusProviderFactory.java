/*
 * Dagger Factory for OnboardingStatusProvider. get and newInstance each construct a new instance
 * around the interactor that the injected provider hands back on that call.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

public final class OnboardingStatusProviderFactory implements Factory {
  private final Provider<OnboardingInteractor> repositoryProvider;

  @Override
  public Object get() {
    return newInstance();
  }

  public OnboardingStatusProviderFactory(Provider<OnboardingInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * No instance is cached; repeated calls give distinct providers, which share an interactor only
   * if the provider returns the same one.
   */
  public OnboardingStatusProvider newInstance() {
    return new OnboardingStatusProvider(this.repositoryProvider.get());
  }

  public static OnboardingStatusProviderFactory create(Provider<OnboardingInteractor> repositoryProvider) {
    return new OnboardingStatusProviderFactory(repositoryProvider);
  }
}
