/*
 * Adapts the interactor's fetchClassSubjects call to the same UseCase type that
 * OnboardingRepository.classListUseCase returns. execute rejects a null argument, then hands back
 * the interactor's Single untouched, so subscription, threading and errors are the caller's
 * concern.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;
import drarorex.library.domain.interactor.onboarding.models.NextPageResponse;
import drarorex.library.domain.interactor.onboarding.models.OnboardingRequestParams;
import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.response.BaseResponse;

public final class ClassListUseCase
  implements UseCase<OnboardingRequestParams, BaseResponse<NextPageResponse>> {
  private final OnboardingInteractor repository;

  public ClassListUseCase(OnboardingInteractor onboardingRepo) {
    // A null interactor fails here, at construction, rather than on the first execute.
    Intrinsics.checkParameterIsNotNull(onboardingRepo, "onboardingRepo");
    this.repository = onboardingRepo;
  }

  @Override
  public Single<BaseResponse<NextPageResponse>> execute(
    OnboardingRequestParams paramModel) {
    Intrinsics.checkParameterIsNotNull(paramModel, "paramModel");
    return this.repository.fetchClassSubjects(paramModel);
  }
}
