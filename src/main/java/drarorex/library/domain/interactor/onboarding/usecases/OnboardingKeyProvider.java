package drarorex.library.domain.interactor.onboarding.usecases;

import d.g.b.k;
import io.c.aa;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;
import drarorex.library.domain.interactor.usecase.SingleUseCase;

/**
 * No-input use case backed by the interactor's getBoard; the value is not transformed.
 */
public final class OnboardingKeyProvider implements SingleUseCase<String> {
  private final OnboardingInteractor repository;

  public OnboardingKeyProvider(OnboardingInteractor onboardingRepo) {
    k.b(onboardingRepo, "onboardingRepo");
    this.repository = onboardingRepo;
  }

  @Override
  public aa<String> execute() {
    return this.repository.getBoard();
  }
}
