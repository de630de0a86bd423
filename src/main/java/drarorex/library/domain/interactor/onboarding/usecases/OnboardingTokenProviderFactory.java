package drarorex.library.domain.interactor.onboarding.usecases;

import dagger.a.d_2;
import javax.a.a_2;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

/**
 * Creates OnboardingTokenProvider objects from repositoryProvider.
 */
public final class OnboardingTokenProviderFactory implements d_2 {
  private final a_2<OnboardingInteractor> repositoryProvider;

  @Override
  public Object a() {
    return newInstance();
  }

  public OnboardingTokenProviderFactory(a_2<OnboardingInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public OnboardingTokenProvider newInstance() {
    // The interactor comes from the provider at call time, not at construction.
    return new OnboardingTokenProvider(this.repositoryProvider.a());
  }

  public static OnboardingTokenProviderFactory create(a_2<OnboardingInteractor> repositoryProvider) {
    return new OnboardingTokenProviderFactory(repositoryProvider);
  }
}
