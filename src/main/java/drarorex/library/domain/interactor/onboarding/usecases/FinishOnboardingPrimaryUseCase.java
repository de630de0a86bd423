/*
 * Hands onboarding request parameters to the repository's finishOnboardingSubjects and returns its
 * Single of FinishOnboardingResponse, which is the same response type the other two
 * finish-onboarding use cases return.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import io.reactivex.Single;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;
import drarorex.library.domain.interactor.onboarding.models.OnboardingRequestParams;
import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.onboarding.models.FinishOnboardingResponse;

/**
 * This use case finishes the onboarding subjects step with the given request parameters
 */
public final class FinishOnboardingPrimaryUseCase implements UseCase<OnboardingRequestParams,
    FinishOnboardingResponse> {

  /**
   * The result comes only from finishOnboardingSubjects, never from finishOnboarding or
   * finishClassSelection, although all three share the same input and output types.
   */
  @Override
  public Single<FinishOnboardingResponse> execute(OnboardingRequestParams paramModel) {
    return repository.finishOnboardingSubjects(paramModel);
  }

  private final OnboardingInteractor repository;

  /**
   * A null repository is accepted here and fails only when execute dereferences it.
   */
  public FinishOnboardingPrimaryUseCase(OnboardingInteractor onboardingRepo) {
    repository = onboardingRepo;
  }


}
