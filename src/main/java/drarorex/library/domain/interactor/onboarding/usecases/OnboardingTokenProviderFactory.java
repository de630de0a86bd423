/*
 * Dagger Factory for OnboardingTokenProvider. Each get or newInstance creates a new instance and
 * pulls the interactor from the provider at that time, not at factory construction.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

public final class OnboardingTokenProviderFactory implements Factory {
  private final Provider<OnboardingInteractor> repositoryProvider;

  @Override
  public Object get() {
    return newInstance();
  }

  public OnboardingTokenProviderFactory(Provider<OnboardingInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public OnboardingTokenProvider newInstance() {
    return new OnboardingTokenProvider(this.repositoryProvider.get());
  }

  public static OnboardingTokenProviderFactory create(Provider<OnboardingInteractor> repositoryProvider) {
    return new OnboardingTokenProviderFactory(repositoryProvider);
  }
}
