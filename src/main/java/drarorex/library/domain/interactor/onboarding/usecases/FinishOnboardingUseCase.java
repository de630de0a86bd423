/*
 * Sends request parameters to the repository's finishClassSelection and returns its Single of
 * FinishOnboardingResponse directly, so it shares its result type with the two other
 * finish-onboarding use cases.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import io.reactivex.Single;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;
import drarorex.library.domain.interactor.onboarding.models.OnboardingRequestParams;
import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.onboarding.models.FinishOnboardingResponse;

/**
 * This use case finishes the class selection with the given request parameters
 */
public final class FinishOnboardingUseCase implements UseCase<OnboardingRequestParams,
    FinishOnboardingResponse> {

  /**
   * The repository's Single is returned without any operators, so its errors and threading reach
   * the caller unchanged.
   */
  @Override
  public Single<FinishOnboardingResponse> execute(OnboardingRequestParams paramModel) {
    return repository.finishClassSelection(paramModel);
  }

  private final OnboardingInteractor repository;

  /**
   * No null check is made; a null repository fails only once execute runs.
   */
  public FinishOnboardingUseCase(OnboardingInteractor onboardingRepo) {
    repository = onboardingRepo;
  }


}
