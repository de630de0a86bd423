/*
 * Dagger Factory for OnboardingReadyProvider. Each get or newInstance call builds a new provider
 * around the interactor obtained from the injected Provider on that call.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

public final class OnboardingReadyProviderFactory implements Factory {
  private final Provider<OnboardingInteractor> repositoryProvider;

  @Override
  public Object get() {
    return newInstance();
  }

  public OnboardingReadyProviderFactory(Provider<OnboardingInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Sharing of the interactor across instances depends entirely on what repositoryProvider.get
   * returns.
   */
  public OnboardingReadyProvider newInstance() {
    return new OnboardingReadyProvider(this.repositoryProvider.get());
  }

  public static OnboardingReadyProviderFactory create(Provider<OnboardingInteractor> repositoryProvider) {
    return new OnboardingReadyProviderFactory(repositoryProvider);
  }
}
