/*
 * Dagger Factory for OnboardingNameProvider. Each get or newInstance constructs a new instance,
 * requesting the interactor from the provider each time rather than storing one.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

public final class OnboardingNameProviderFactory implements Factory {
  private final Provider<OnboardingInteractor> repositoryProvider;

  @Override
  public Object get() {
    return newInstance();
  }

  public OnboardingNameProviderFactory(Provider<OnboardingInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public OnboardingNameProvider newInstance() {
    return new OnboardingNameProvider(this.repositoryProvider.get());
  }

  public static OnboardingNameProviderFactory create(Provider<OnboardingInteractor> repositoryProvider) {
    return new OnboardingNameProviderFactory(repositoryProvider);
  }
}
