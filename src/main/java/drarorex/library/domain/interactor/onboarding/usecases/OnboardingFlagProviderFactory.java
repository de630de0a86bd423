package drarorex.library.domain.interactor.onboarding.usecases;

import dagger.a.d_2;
import javax.a.a_2;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

/**
 * Creates OnboardingFlagProvider objects from repositoryProvider.
 */
public final class OnboardingFlagProviderFactory implements d_2 {
  private final a_2<OnboardingInteractor> repositoryProvider;

  @Override
  public Object a() {
    return newInstance();
  }

  public OnboardingFlagProviderFactory(a_2<OnboardingInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public OnboardingFlagProvider newInstance() {
    // The interactor comes from the provider at call time, not at construction.
    return new OnboardingFlagProvider(this.repositoryProvider.a());
  }

  public static OnboardingFlagProviderFactory create(a_2<OnboardingInteractor> repositoryProvider) {
    return new OnboardingFlagProviderFactory(repositoryProvider);
  }
}
