/*
 * Returns the repository's getUserId Single of String directly, taking no input and adding no
 * processing.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import io.reactivex.Single;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;
import drarorex.library.domain.interactor.usecase.SingleUseCase;

/**
 * This use case fetches the user id from the onboarding repository
 */
public final class GetStringUseCase implements SingleUseCase<String> {

  /**
   * It has the same SingleUseCase of String type as GetSecondStringUseCase, so the two can be told
   * apart only by class.
   */
  @Override
  public Single<String> execute() {
    return repository.getUserId();
  }

  private final OnboardingInteractor repository;

  /**
   * A null repository is not rejected here and fails only once execute is called.
   */
  public GetStringUseCase(OnboardingInteractor onBoardingRepo) {
    repository = onBoardingRepo;
  }


}
