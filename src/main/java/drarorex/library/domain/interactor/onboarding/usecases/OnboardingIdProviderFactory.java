package drarorex.library.domain.interactor.onboarding.usecases;

import dagger.a.d_2;
import javax.a.a_2;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

/**
 * Creates OnboardingIdProvider objects from repositoryProvider.
 */
public final class OnboardingIdProviderFactory implements d_2 {
  private final a_2<OnboardingInteractor> repositoryProvider;

  @Override
  public Object a() {
    return newInstance();
  }

  public OnboardingIdProviderFactory(a_2<OnboardingInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public OnboardingIdProvider newInstance() {
    // The interactor comes from the provider at call time, not at construction.
    return new OnboardingIdProvider(this.repositoryProvider.a());
  }

  public static OnboardingIdProviderFactory create(a_2<OnboardingInteractor> repositoryProvider) {
    return new OnboardingIdProviderFactory(repositoryProvider);
  }
}
