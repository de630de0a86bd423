package drarorex.library.domain.interactor.onboarding.usecases;

import dagger.a.d_2;
import javax.a.a_2;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

/**
 * Creates OnboardingStatusProvider objects from repositoryProvider.
 */
public final class OnboardingStatusProviderFactory implements d_2 {
  private final a_2<OnboardingInteractor> repositoryProvider;

  @Override
  public Object a() {
    return newInstance();
  }

  public OnboardingStatusProviderFactory(a_2<OnboardingInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public OnboardingStatusProvider newInstance() {
    // The interactor comes from the provider at call time, not at construction.
    return new OnboardingStatusProvider(this.repositoryProvider.a());
  }

  public static OnboardingStatusProviderFactory create(a_2<OnboardingInteractor> repositoryProvider) {
    return new OnboardingStatusProviderFactory(repositoryProvider);
  }
}
