/*
 * Typed Dagger Factory whose get builds the use case directly, with no separate newInstance
 * method. The OnboardingInteractor Provider is resolved on every get call, so each call yields a
 * new SendVerificationSmsUseCase.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

/**
 * This class generates SendVerificationSmsUseCase from the single repository provided via Dependency
 * injection
 */
public final class SendVerificationSmsUseCaseFactory
    implements Factory<SendVerificationSmsUseCase> {
  private final Provider<OnboardingInteractor> repositoryProvider;

  public SendVerificationSmsUseCaseFactory(Provider<OnboardingInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendVerificationSmsUseCase get() {
    return new SendVerificationSmsUseCase(repositoryProvider.get());
  }

  public static SendVerificationSmsUseCaseFactory create(Provider<OnboardingInteractor> repositoryProvider) {
    // create only captures the Provider; no repository lookup happens until get.
    return new SendVerificationSmsUseCaseFactory(repositoryProvider);
  }
}
