package drarorex.library.domain.interactor.onboarding.usecases;

import dagger.a.d_2;
import javax.a.a_2;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

/**
 * Creates OnboardingNameProvider objects from repositoryProvider.
 */
public final class OnboardingNameProviderFactory implements d_2 {
  private final a_2<OnboardingInteractor> repositoryProvider;

  @Override
  public Object a() {
    return newInstance();
  }

  public OnboardingNameProviderFactory(a_2<OnboardingInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public OnboardingNameProvider newInstance() {
    // The interactor comes from the provider at call time, not at construction.
    return new OnboardingNameProvider(this.repositoryProvider.a());
  }

  public static OnboardingNameProviderFactory create(a_2<OnboardingInteractor> repositoryProvider) {
    return new OnboardingNameProviderFactory(repositoryProvider);
  }
}
