package drarorex.library.domain.interactor.onboarding.usecases;

import d.g.b.k;
import io.c.aa;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;
import drarorex.library.domain.interactor.usecase.SingleUseCase;

/**
 * No-input use case that passes through the interactor's isVerified result.
 */
public final class OnboardingFlagProvider implements SingleUseCase<Boolean> {
  private final OnboardingInteractor repository;

  public OnboardingFlagProvider(OnboardingInteractor onBoardingRepo) {
    k.b(onBoardingRepo, "onBoardingRepo");
    this.repository = onBoardingRepo;
  }

  @Override
  public aa<Boolean> execute() {
    return this.repository.isVerified();
  }
}
