/*
 * Offers the interactor's isSplashShown value as a parameterless Boolean use case. Each execute
 * calls isSplashShown again and returns its Single unchanged, with no caching in this class.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;
import drarorex.library.domain.interactor.usecase.SingleUseCase;

public final class OnboardingCompletedProvider implements SingleUseCase<Boolean> {
  private final OnboardingInteractor repository;

  public OnboardingCompletedProvider(OnboardingInteractor onBoardingRepo) {
    Intrinsics.checkParameterIsNotNull(onBoardingRepo, "onBoardingRepo");
    this.repository = onBoardingRepo;
  }

  @Override
  public Single<Boolean> execute() {
    return this.repository.isSplashShown();
  }
}
