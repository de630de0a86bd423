package drarorex.library.domain.interactor.onboarding.usecases;

import d.g.b.k;
import io.c.aa;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;
import drarorex.library.domain.interactor.onboarding.models.OnboardingRequestParams;
import drarorex.library.domain.interactor.onboarding.models.SubjectResponseData;
import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.response.BaseResponse;

/**
 * Forwards request params to the interactor's fetchSubjectsData. The wrapped BaseResponse is
 * returned without unwrapping.
 */
public final class SubjectsUseCase
  implements UseCase<OnboardingRequestParams, BaseResponse<SubjectResponseData>> {
  private final OnboardingInteractor repository;

  public SubjectsUseCase(OnboardingInteractor onboardingRepo) {
    k.b(onboardingRepo, "onboardingRepo");
    this.repository = onboardingRepo;
  }

  @Override
  public aa<BaseResponse<SubjectResponseData>> execute(
    OnboardingRequestParams paramModel) {
    k.b(paramModel, "paramModel");
    // No field of paramModel is read here, so any required field must be set by the caller.
    return this.repository.fetchSubjectsData(paramModel);
  }
}
