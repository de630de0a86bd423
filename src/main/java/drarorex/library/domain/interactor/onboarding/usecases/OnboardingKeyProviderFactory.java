package drarorex.library.domain.interactor.onboarding.usecases;

import dagger.a.d_2;
import javax.a.a_2;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

/**
 * Creates OnboardingKeyProvider objects from repositoryProvider.
 */
public final class OnboardingKeyProviderFactory implements d_2 {
  private final a_2<OnboardingInteractor> repositoryProvider;

  @Override
  public Object a() {
    return newInstance();
  }

  public OnboardingKeyProviderFactory(a_2<OnboardingInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public OnboardingKeyProvider newInstance() {
    // The interactor is fetched from the provider per call, not stored at construction.
    return new OnboardingKeyProvider(this.repositoryProvider.a());
  }

  public static OnboardingKeyProviderFactory create(a_2<OnboardingInteractor> repositoryProvider) {
    return new OnboardingKeyProviderFactory(repositoryProvider);
  }
}
