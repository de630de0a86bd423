/*
 * Dagger Factory for StartOnboardingProvider. get and newInstance each build a new instance,
 * requesting the interactor from the provider on that call rather than holding one.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

public final class StartOnboardingProviderFactory implements Factory {
  private final Provider<OnboardingInteractor> repositoryProvider;

  @Override
  public Object get() {
    return newInstance();
  }

  public StartOnboardingProviderFactory(Provider<OnboardingInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public StartOnboardingProvider newInstance() {
    return new StartOnboardingProvider(this.repositoryProvider.get());
  }

  public static StartOnboardingProviderFactory create(Provider<OnboardingInteractor> repositoryProvider) {
    return new StartOnboardingProviderFactory(repositoryProvider);
  }
}
