/*
 * Dagger Factory for OnboardingFlagProvider. Both get and newInstance construct a new instance,
 * with the interactor pulled from the provider on each call.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

public final class OnboardingFlagProviderFactory implements Factory {
  private final Provider<OnboardingInteractor> repositoryProvider;

  @Override
  public Object get() {
    return newInstance();
  }

  public OnboardingFlagProviderFactory(Provider<OnboardingInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The interactor is requested here, not in the constructor, so nothing is resolved until an
   * instance is needed.
   */
  public OnboardingFlagProvider newInstance() {
    return new OnboardingFlagProvider(this.repositoryProvider.get());
  }

  public static OnboardingFlagProviderFactory create(Provider<OnboardingInteractor> repositoryProvider) {
    return new OnboardingFlagProviderFactory(repositoryProvider);
  }
}
