/*
 * Returns the interactor's getSessionToken Single through the parameterless SingleUseCase
 * interface. The String it emits comes straight from the interactor, with no check or
 * transformation in this class.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;
import drarorex.library.domain.interactor.usecase.SingleUseCase;

public final class OnboardingIdProvider implements SingleUseCase<String> {
  private final OnboardingInteractor repository;

  public OnboardingIdProvider(OnboardingInteractor onBoardingRepo) {
    Intrinsics.checkParameterIsNotNull(onBoardingRepo, "onBoardingRepo");
    this.repository = onBoardingRepo;
  }

  @Override
  public Single<String> execute() {
    return this.repository.getSessionToken();
  }
}
