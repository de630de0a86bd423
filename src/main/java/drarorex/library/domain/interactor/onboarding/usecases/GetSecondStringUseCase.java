/*
 * Returns the repository's getLastScreen Single of String unchanged; since GetStringUseCase is
 * also a SingleUseCase of String, only the concrete class tells the two apart.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import io.reactivex.Single;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;
import drarorex.library.domain.interactor.usecase.SingleUseCase;

/**
 * This use case fetches the last screen from the onboarding repository
 */
public final class GetSecondStringUseCase implements SingleUseCase<String> {

  /**
   * No input is taken and no operators are added to the repository's Single.
   */
  @Override
  public Single<String> execute() {
    return repository.getLastScreen();
  }

  private final OnboardingInteractor repository;

  /**
   * Stored without a null check, so a null repository fails only at execute.
   */
  public GetSecondStringUseCase(OnboardingInteractor onboardingRepo) {
    repository = onboardingRepo;
  }


}
