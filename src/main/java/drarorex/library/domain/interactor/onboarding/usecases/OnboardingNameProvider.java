package drarorex.library.domain.interactor.onboarding.usecases;

import d.g.b.k;
import io.c.aa;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;
import drarorex.library.domain.interactor.usecase.SingleUseCase;

/**
 * No-input use case that passes through the interactor's getSchool result.
 */
public final class OnboardingNameProvider implements SingleUseCase<String> {
  private final OnboardingInteractor repository;

  public OnboardingNameProvider(OnboardingInteractor onBoardingRepo) {
    k.b(onBoardingRepo, "onBoardingRepo");
    this.repository = onBoardingRepo;
  }

  @Override
  public aa<String> execute() {
    return this.repository.getSchool();
  }
}
