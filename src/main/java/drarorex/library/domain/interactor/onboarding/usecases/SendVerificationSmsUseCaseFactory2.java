package drarorex.library.domain.interactor.onboarding.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

/**
 * This class generates SendVerificationSmsUseCase2 from the single repository provided via Dependency
 * injection
 */
public final class SendVerificationSmsUseCaseFactory2
    implements Factory<SendVerificationSmsUseCase2> {
  private final Provider<OnboardingInteractor> repositoryProvider;

  public SendVerificationSmsUseCaseFactory2(Provider<OnboardingInteractor> repositoryProvider) {
    // Only stores the provider. Nothing is resolved until get is called.
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendVerificationSmsUseCase2 get() {
    // Each call creates a new use case. Whether the wrapped repository is shared depends on how
    // the provider is scoped.
    return new SendVerificationSmsUseCase2(repositoryProvider.get());
  }

  public static SendVerificationSmsUseCaseFactory2 create(Provider<OnboardingInteractor> repositoryProvider) {
    return new SendVerificationSmsUseCaseFactory2(repositoryProvider);
  }
}
