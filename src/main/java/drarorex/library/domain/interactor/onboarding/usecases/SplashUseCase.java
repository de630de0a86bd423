/*
 * Passes a FlagModel to the interactor's fetchSplash and returns its Single of SplashResponse
 * unchanged. The argument is only null-checked, so the fields of the FlagModel that matter are
 * decided by the interactor.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;
import drarorex.library.domain.interactor.onboarding.models.FlagModel;
import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.onboarding.models.SplashResponse;

public final class SplashUseCase
  implements UseCase<FlagModel, SplashResponse> {
  private final OnboardingInteractor repository;

  public SplashUseCase(OnboardingInteractor onboardingRepo) {
    Intrinsics.checkParameterIsNotNull(onboardingRepo, "onboardingRepo");
    this.repository = onboardingRepo;
  }

  @Override
  public Single<SplashResponse> execute(FlagModel paramModel) {
    // A null FlagModel fails here, before the interactor is called.
    Intrinsics.checkParameterIsNotNull(paramModel, "paramModel");
    return this.repository.fetchSplash(paramModel);
  }
}
