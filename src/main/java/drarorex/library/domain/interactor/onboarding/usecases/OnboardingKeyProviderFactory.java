/*
 * Dagger Factory for OnboardingKeyProvider. get delegates to newInstance, which builds a new
 * instance around the interactor the provider supplies at that moment.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

public final class OnboardingKeyProviderFactory implements Factory {
  private final Provider<OnboardingInteractor> repositoryProvider;

  @Override
  public Object get() {
    return newInstance();
  }

  public OnboardingKeyProviderFactory(Provider<OnboardingInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * A new OnboardingKeyProvider is made per call; instances are never reused by this factory.
   */
  public OnboardingKeyProvider newInstance() {
    return new OnboardingKeyProvider(this.repositoryProvider.get());
  }

  public static OnboardingKeyProviderFactory create(Provider<OnboardingInteractor> repositoryProvider) {
    return new OnboardingKeyProviderFactory(repositoryProvider);
  }
}
