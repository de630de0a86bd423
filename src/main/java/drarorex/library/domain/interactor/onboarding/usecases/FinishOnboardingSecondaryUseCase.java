/*
 * Forwards request parameters to the repository's finishOnboarding and returns its Single of
 * FinishOnboardingResponse unchanged, so the response type matches that of the other
 * finish-onboarding use cases.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import io.reactivex.Single;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;
import drarorex.library.domain.interactor.onboarding.models.OnboardingRequestParams;
import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.onboarding.models.FinishOnboardingResponse;

/**
 * This use case finishes onboarding with the given request parameters
 */
public final class FinishOnboardingSecondaryUseCase implements UseCase<OnboardingRequestParams,
    FinishOnboardingResponse> {

  /**
   * Calls finishOnboarding rather than finishOnboardingSubjects or finishClassSelection, and adds
   * no scheduling or error handling of its own.
   */
  @Override
  public Single<FinishOnboardingResponse> execute(OnboardingRequestParams paramModel) {
    return repository.finishOnboarding(paramModel);
  }

  private final OnboardingInteractor repository;

  /**
   * The repository is stored as passed; a null value would only fail when execute is called.
   */
  public FinishOnboardingSecondaryUseCase(OnboardingInteractor onboardingRepo) {
    repository = onboardingRepo;
  }


}
