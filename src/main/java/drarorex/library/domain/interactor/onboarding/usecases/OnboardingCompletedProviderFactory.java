package drarorex.library.domain.interactor.onboarding.usecases;

import dagger.a.d_2;
import javax.a.a_2;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

/**
 * Creates OnboardingCompletedProvider objects from repositoryProvider.
 */
public final class OnboardingCompletedProviderFactory implements d_2 {
  private final a_2<OnboardingInteractor> repositoryProvider;

  @Override
  public Object a() {
    return newInstance();
  }

  public OnboardingCompletedProviderFactory(a_2<OnboardingInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public OnboardingCompletedProvider newInstance() {
    // The provider is read on every call, so no interactor is held by the factory itself.
    return new OnboardingCompletedProvider(this.repositoryProvider.a());
  }

  public static OnboardingCompletedProviderFactory create(a_2<OnboardingInteractor> repositoryProvider) {
    return new OnboardingCompletedProviderFactory(repositoryProvider);
  }
}
