/*
 * Exposes the interactor's isVerified result as a Boolean SingleUseCase with no input. execute
 * returns that Single as is, leaving scheduling and error handling to the subscriber.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;
import drarorex.library.domain.interactor.usecase.SingleUseCase;

public final class OnboardingFlagProvider implements SingleUseCase<Boolean> {
  private final OnboardingInteractor repository;

  public OnboardingFlagProvider(OnboardingInteractor onBoardingRepo) {
    Intrinsics.checkParameterIsNotNull(onBoardingRepo, "onBoardingRepo");
    this.repository = onBoardingRepo;
  }

  @Override
  public Single<Boolean> execute() {
    return this.repository.isVerified();
  }
}
