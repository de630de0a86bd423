package drarorex.library.domain.interactor.onboarding.usecases;

import dagger.a.d_2;
import javax.a.a_2;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

/**
 * Creates OnboardingReadyProvider objects from repositoryProvider.
 */
public final class OnboardingReadyProviderFactory implements d_2 {
  private final a_2<OnboardingInteractor> repositoryProvider;

  @Override
  public Object a() {
    return newInstance();
  }

  public OnboardingReadyProviderFactory(a_2<OnboardingInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public OnboardingReadyProvider newInstance() {
    // The interactor comes from the provider at call time, not at construction.
    return new OnboardingReadyProvider(this.repositoryProvider.a());
  }

  public static OnboardingReadyProviderFactory create(a_2<OnboardingInteractor> repositoryProvider) {
    return new OnboardingReadyProviderFactory(repositoryProvider);
  }
}
