package drarorex.library.domain.interactor.onboarding.usecases;

import d.g.b.k;
import io.c.aa;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;
import drarorex.library.domain.interactor.onboarding.models.FlagModel;
import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.onboarding.models.SplashResponse;

/**
 * Passes a FlagModel to the interactor's fetchSplash and returns its SplashResponse unchanged.
 */
public final class SplashUseCase
  implements UseCase<FlagModel, SplashResponse> {
  private final OnboardingInteractor repository;

  public SplashUseCase(OnboardingInteractor onboardingRepo) {
    k.b(onboardingRepo, "onboardingRepo");
    this.repository = onboardingRepo;
  }

  @Override
  public aa<SplashResponse> execute(FlagModel paramModel) {
    k.b(paramModel, "paramModel");
    // No field of paramModel is read here; the whole object goes through.
    return this.repository.fetchSplash(paramModel);
  }
}
