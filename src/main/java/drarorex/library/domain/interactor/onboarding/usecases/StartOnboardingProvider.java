/*
 * Returns the interactor's getStartOnboarding Single as a parameterless use case. Unlike
 * OnboardingRepository.startOnboardingUseCase, which takes a RequestMaps argument, this class
 * passes no request data.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;
import drarorex.library.domain.interactor.usecase.SingleUseCase;
import drarorex.library.onboarding.models.StartOnboardingResponse;

public final class StartOnboardingProvider implements SingleUseCase<StartOnboardingResponse> {
  private final OnboardingInteractor repository;

  public StartOnboardingProvider(OnboardingInteractor onboardingRepo) {
    Intrinsics.checkParameterIsNotNull(onboardingRepo, "onboardingRepo");
    this.repository = onboardingRepo;
  }

  @Override
  public Single<StartOnboardingResponse> execute() {
    return this.repository.getStartOnboarding();
  }
}
