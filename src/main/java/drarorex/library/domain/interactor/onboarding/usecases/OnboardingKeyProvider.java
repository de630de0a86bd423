/*
 * Wraps the interactor's getBoard call as a SingleUseCase of String with no input. Every execute
 * returns the interactor's Single unchanged, so this class adds no caching or defaults.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;
import drarorex.library.domain.interactor.usecase.SingleUseCase;

public final class OnboardingKeyProvider implements SingleUseCase<String> {
  private final OnboardingInteractor repository;

  public OnboardingKeyProvider(OnboardingInteractor onboardingRepo) {
    Intrinsics.checkParameterIsNotNull(onboardingRepo, "onboardingRepo");
    this.repository = onboardingRepo;
  }

  @Override
  public Single<String> execute() {
    return this.repository.getBoard();
  }
}
