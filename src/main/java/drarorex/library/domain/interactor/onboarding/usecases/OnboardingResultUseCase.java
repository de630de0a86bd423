/*
 * Passes a String-to-String map to the interactor's fetchClassDetails and returns its Single of
 * SchoolsResponse unchanged. The map is null-checked but not read or validated here.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;
import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.onboarding.school.SchoolsResponse;

public final class OnboardingResultUseCase implements UseCase<Map<String, String>, SchoolsResponse> {
  private final OnboardingInteractor repository;

  public OnboardingResultUseCase(OnboardingInteractor onBoardingRepo) {
    Intrinsics.checkParameterIsNotNull(onBoardingRepo, "onBoardingRepo");
    this.repository = onBoardingRepo;
  }

  @Override
  public Single<SchoolsResponse> execute(Map<String, String> params) {
    // A null map fails here, before any interactor call is made.
    Intrinsics.checkParameterIsNotNull(params, "params");
    return this.repository.fetchClassDetails(params);
  }
}
