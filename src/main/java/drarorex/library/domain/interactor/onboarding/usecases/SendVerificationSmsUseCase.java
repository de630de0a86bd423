/*
 * Forwards an AuthParamsRequest unchanged to the interactor's sendVerificationSms and returns that
 * Single of SendVerificationSmsResponse. The interactor is stored once, at construction.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import io.reactivex.Single;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;
import drarorex.library.domain.interactor.onboarding.models.AuthParamsRequest;
import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.onboarding.models.SendVerificationSmsResponse;

/**
 * This use case requests a verification SMS for the given auth parameters
 */
public final class SendVerificationSmsUseCase implements UseCase<AuthParamsRequest,
    SendVerificationSmsResponse> {

  @Override
  public Single<SendVerificationSmsResponse> execute(AuthParamsRequest paramModel) {
    return repository.sendVerificationSms(paramModel);
  }

  private final OnboardingInteractor repository;

  public SendVerificationSmsUseCase(OnboardingInteractor onBoardingRepo) {
    // No null check is made here, so a null interactor only surfaces as a NullPointerException
    // when execute runs.
    repository = onBoardingRepo;
  }


}
