package drarorex.library.domain.interactor.onboarding.usecases;

import d.g.b.k;
import io.c.aa;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;
import drarorex.library.domain.interactor.usecase.SingleUseCase;
import drarorex.library.onboarding.models.StartOnboardingResponse;

/**
 * No-input use case that returns the interactor's getStartOnboarding result unchanged.
 */
public final class StartOnboardingProvider implements SingleUseCase<StartOnboardingResponse> {
  private final OnboardingInteractor repository;

  public StartOnboardingProvider(OnboardingInteractor onboardingRepo) {
    k.b(onboardingRepo, "onboardingRepo");
    this.repository = onboardingRepo;
  }

  @Override
  public aa<StartOnboardingResponse> execute() {
    // Nothing is cached, so each execute call asks the interactor again.
    return this.repository.getStartOnboarding();
  }
}
