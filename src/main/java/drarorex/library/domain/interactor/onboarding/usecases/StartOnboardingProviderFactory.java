package drarorex.library.domain.interactor.onboarding.usecases;

import dagger.a.d_2;
import javax.a.a_2;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

/**
 * Creates StartOnboardingProvider objects from repositoryProvider.
 */
public final class StartOnboardingProviderFactory implements d_2 {
  private final a_2<OnboardingInteractor> repositoryProvider;

  @Override
  public Object a() {
    return newInstance();
  }

  public StartOnboardingProviderFactory(a_2<OnboardingInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public StartOnboardingProvider newInstance() {
    // The interactor comes from the provider at call time, so the factory holds no interactor
    // itself.
    return new StartOnboardingProvider(this.repositoryProvider.a());
  }

  public static StartOnboardingProviderFactory create(a_2<OnboardingInteractor> repositoryProvider) {
    return new StartOnboardingProviderFactory(repositoryProvider);
  }
}
