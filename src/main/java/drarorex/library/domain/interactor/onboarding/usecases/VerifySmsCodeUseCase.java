/*
 * Passes an AuthParamsRequest straight to the interactor's verifySmsCode and returns that Single
 * of VerifySmsCodeResponse. The interactor is stored once, at construction.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import io.reactivex.Single;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;
import drarorex.library.domain.interactor.onboarding.models.AuthParamsRequest;
import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.onboarding.models.VerifySmsCodeResponse;

/**
 * This use case verifies the SMS code carried by the given auth parameters
 */
public final class VerifySmsCodeUseCase implements UseCase<AuthParamsRequest,
    VerifySmsCodeResponse> {

  @Override
  public Single<VerifySmsCodeResponse> execute(AuthParamsRequest paramModel) {
    return repository.verifySmsCode(paramModel);
  }

  private final OnboardingInteractor repository;

  public VerifySmsCodeUseCase(OnboardingInteractor onBoardingRepo) {
    // No null check is made here, so a null interactor only shows up as a NullPointerException
    // once execute runs.
    repository = onBoardingRepo;
  }


}
