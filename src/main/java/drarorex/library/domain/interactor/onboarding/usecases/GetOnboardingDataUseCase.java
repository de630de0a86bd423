/*
 * Hands onboarding request parameters to the repository's fetchSubjectList and returns its Single
 * of a BaseResponse wrapping a NextPageResponse; this is the one use case here that sends
 * OnboardingRequestParams to a fetch rather than a finish call.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import io.reactivex.Single;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;
import drarorex.library.domain.interactor.onboarding.models.NextPageResponse;
import drarorex.library.domain.interactor.onboarding.models.OnboardingRequestParams;
import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.response.BaseResponse;

/**
 * This use case fetches the subject list for the given request parameters
 */
public final class GetOnboardingDataUseCase implements UseCase<OnboardingRequestParams,
    BaseResponse<NextPageResponse>> {

  /**
   * The repository's Single is returned without any operators, so scheduling and errors come
   * entirely from fetchSubjectList.
   */
  @Override
  public Single<BaseResponse<NextPageResponse>> execute(OnboardingRequestParams paramModel) {
    return repository.fetchSubjectList(paramModel);
  }

  private final OnboardingInteractor repository;

  /**
   * A null repository is accepted and fails only when execute runs.
   */
  public GetOnboardingDataUseCase(OnboardingInteractor onboardingRepo) {
    repository = onboardingRepo;
  }


}
