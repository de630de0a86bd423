/*
 * Builds SetReferralCodeUseCase objects on request, handing each one the OnboardingInteractor that
 * the held Provider returns at that moment.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

/**
 * This class generates SetReferralCodeUseCase from the single repository provided via Dependency
 * injection
 */
public final class OnboardingRepoInjectorFactory implements Factory<SetReferralCodeUseCase> {
  /**
   * Holding the Provider rather than an instance defers the repository lookup until get is called.
   */
  private final Provider<OnboardingInteractor> repositoryProvider;

  public OnboardingRepoInjectorFactory(Provider<OnboardingInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * A new SetReferralCodeUseCase is constructed on every call, and the provider is asked again
   * each time, so whether repositories are shared depends on its scoping.
   */
  @Override
  public SetReferralCodeUseCase get() {
    return new SetReferralCodeUseCase(repositoryProvider.get());
  }

  /**
   * Static wrapper around the constructor with nothing added.
   */
  public static OnboardingRepoInjectorFactory create(Provider<OnboardingInteractor> repositoryProvider) {
    return new OnboardingRepoInjectorFactory(repositoryProvider);
  }
}
