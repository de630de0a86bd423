/*
 * Returns the repository's getCountry Single of Country directly, with no input and no further
 * processing.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import io.reactivex.Single;
import drarorex.library.auth.models.Country;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;
import drarorex.library.domain.interactor.usecase.SingleUseCase;

/**
 * This use case fetches the country from the onboarding repository
 */
public final class GetCountryUseCase implements SingleUseCase<Country> {

  /**
   * Nothing is chained onto the repository's Single, so its threading and errors pass straight
   * through to the caller.
   */
  @Override
  public Single<Country> execute() {
    return repository.getCountry();
  }

  private final OnboardingInteractor repository;

  /**
   * No null check is made here; a null repository fails only once execute runs.
   */
  public GetCountryUseCase(OnboardingInteractor onBoardingRepo) {
    repository = onBoardingRepo;
  }


}
