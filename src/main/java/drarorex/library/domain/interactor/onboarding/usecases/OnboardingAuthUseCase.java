/*
 * Passes an AuthParamsRequest to the repository's signUp and returns its Single of AuthResponse
 * unchanged, so every success and failure comes from that call.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import io.reactivex.Single;
import drarorex.library.auth.models.AuthResponse;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;
import drarorex.library.domain.interactor.onboarding.models.AuthParamsRequest;
import drarorex.library.domain.interactor.usecase.UseCase;

/**
 * This use case signs the user up with the given auth parameters
 */
public final class OnboardingAuthUseCase implements UseCase<AuthParamsRequest, AuthResponse> {

  /**
   * No validation of the parameters is done before the call, and nothing is chained onto the
   * returned Single.
   */
  @Override
  public Single<AuthResponse> execute(AuthParamsRequest paramModel) {
    return repository.signUp(paramModel);
  }

  private final OnboardingInteractor repository;

  /**
   * The repository is stored as given, so a null value would only fail when execute runs.
   */
  public OnboardingAuthUseCase(OnboardingInteractor onBoardingRepo) {
    repository = onBoardingRepo;
  }


}
