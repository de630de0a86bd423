/*
 * Calls the repository's getUserProfile with no input and returns its Single of
 * InviterDetailsModel unchanged, so every error comes from that call.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import io.reactivex.Single;
import drarorex.library.auth.models.InviterDetailsModel;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;
import drarorex.library.domain.interactor.usecase.SingleUseCase;

/**
 * This use case fetches the user profile from the onboarding repository
 */
public final class GetAuthUserUseCase implements SingleUseCase<InviterDetailsModel> {

  /**
   * No parameter is taken because this is a SingleUseCase; the repository's Single is returned
   * exactly as it is.
   */
  @Override
  public Single<InviterDetailsModel> execute() {
    return repository.getUserProfile();
  }

  private final OnboardingInteractor repository;

  /**
   * The repository is stored without a check; a null argument fails only at execute.
   */
  public GetAuthUserUseCase(OnboardingInteractor onBoardingRepo) {
    repository = onBoardingRepo;
  }


}
