package drarorex.library.domain.interactor.onboarding.usecases;

import dagger.internal.Factory;
import javax.inject.Provider;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;

/**
 * This class generates VerifySmsCodeUseCase2 from the single repository provided via Dependency
 * injection
 */
public final class VerifySmsCodeUseCaseFactory2
    implements Factory<VerifySmsCodeUseCase2> {
  /**
   * Kept as a provider so the repository is resolved lazily, once per get.
   */
  private final Provider<OnboardingInteractor> repositoryProvider;

  public VerifySmsCodeUseCaseFactory2(Provider<OnboardingInteractor> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VerifySmsCodeUseCase2 get() {
    // Each call returns a new VerifySmsCodeUseCase2 wrapping the provider's instance.
    return new VerifySmsCodeUseCase2(repositoryProvider.get());
  }

  public static VerifySmsCodeUseCaseFactory2 create(Provider<OnboardingInteractor> repositoryProvider) {
    return new VerifySmsCodeUseCaseFactory2(repositoryProvider);
  }
}
