package drarorex.library.domain.interactor.onboarding.usecases;

import d.g.b.k;
import io.c.aa;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;
import drarorex.library.domain.interactor.usecase.SingleUseCase;

/**
 * Emits the interactor's isSplashShown value unchanged; no input is taken.
 */
public final class OnboardingCompletedProvider implements SingleUseCase<Boolean> {
  private final OnboardingInteractor repository;

  public OnboardingCompletedProvider(OnboardingInteractor onBoardingRepo) {
    k.b(onBoardingRepo, "onBoardingRepo");
    this.repository = onBoardingRepo;
  }

  @Override
  public aa<Boolean> execute() {
    return this.repository.isSplashShown();
  }
}
