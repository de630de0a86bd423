package drarorex.library.domain.interactor.onboarding.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

/**
 * This class generates VerifySmsCodeUseCase from the single repository provided via Dependency
 * injection
 */
public final class VerifySmsCodeUseCaseFactory
    implements Factory<VerifySmsCodeUseCase> {
  /**
   * Kept as a provider so the repository is resolved lazily, once per get.
   */
  private final Provider<OnboardingInteractor> repositoryProvider;

  public VerifySmsCodeUseCaseFactory(Provider<OnboardingInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VerifySmsCodeUseCase get() {
    // Each call returns a new VerifySmsCodeUseCase wrapping the provider's instance.
    return new VerifySmsCodeUseCase(repositoryProvider.get());
  }

  public static VerifySmsCodeUseCaseFactory create(Provider<OnboardingInteractor> repositoryProvider) {
    return new VerifySmsCodeUseCaseFactory(repositoryProvider);
  }
}
