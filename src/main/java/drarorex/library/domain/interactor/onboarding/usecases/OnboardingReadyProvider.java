/*
 * Exposes the interactor's hasSchool flag as a Boolean SingleUseCase with no parameter. Each
 * execute makes a new hasSchool call and passes its Single through unchanged.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;
import drarorex.library.domain.interactor.usecase.SingleUseCase;

public final class OnboardingReadyProvider implements SingleUseCase<Boolean> {
  private final OnboardingInteractor repository;

  public OnboardingReadyProvider(OnboardingInteractor onBoardingRepo) {
    Intrinsics.checkParameterIsNotNull(onBoardingRepo, "onBoardingRepo");
    this.repository = onBoardingRepo;
  }

  @Override
  public Single<Boolean> execute() {
    return this.repository.hasSchool();
  }
}
