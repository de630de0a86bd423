/*
 * Forwards OnboardingRequestParams to the interactor's fetchSubjectsData and returns its Single of
 * BaseResponse<SubjectResponseData>. It has the same UseCase type that
 * OnboardingRepository.subjectsUseCase returns, and adds nothing beyond null checks on the
 * interactor and the argument.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;
import drarorex.library.domain.interactor.onboarding.models.OnboardingRequestParams;
import drarorex.library.domain.interactor.onboarding.models.SubjectResponseData;
import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.response.BaseResponse;

public final class SubjectsUseCase
  implements UseCase<OnboardingRequestParams, BaseResponse<SubjectResponseData>> {
  private final OnboardingInteractor repository;

  public SubjectsUseCase(OnboardingInteractor onboardingRepo) {
    Intrinsics.checkParameterIsNotNull(onboardingRepo, "onboardingRepo");
    this.repository = onboardingRepo;
  }

  @Override
  public Single<BaseResponse<SubjectResponseData>> execute(
    OnboardingRequestParams paramModel) {
    // A null argument throws here, so the interactor never receives one.
    Intrinsics.checkParameterIsNotNull(paramModel, "paramModel");
    return this.repository.fetchSubjectsData(paramModel);
  }
}
