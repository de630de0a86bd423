/*
 * Takes no input and returns the repository's fetchClassSelection Single, a BaseResponse wrapping
 * a CountryCodeList, exactly as the repository produces it.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import io.reactivex.Single;
import drarorex.library.auth.models.CountryCodeList;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;
import drarorex.library.domain.interactor.usecase.SingleUseCase;
import drarorex.library.response.BaseResponse;

/**
 * This use case fetches the class selection from the onboarding repository
 */
public final class GetAuthResultUseCase implements SingleUseCase<BaseResponse<CountryCodeList>> {

  /**
   * Implements SingleUseCase, so execute has no parameter, and the repository's Single is passed
   * through without any added operators.
   */
  @Override
  public Single<BaseResponse<CountryCodeList>> execute() {
    return repository.fetchClassSelection();
  }

  private final OnboardingInteractor repository;

  /**
   * A null repository is stored silently and only fails when execute is called.
   */
  public GetAuthResultUseCase(OnboardingInteractor onboardingRepo) {
    repository = onboardingRepo;
  }


}
