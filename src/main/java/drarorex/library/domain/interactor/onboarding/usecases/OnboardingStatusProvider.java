/*
 * Turns the interactor's getOnboardingConfig call into a parameterless SingleUseCase emitting a
 * Testimonial. execute returns the interactor's Single unchanged, so the Testimonial's content
 * depends entirely on the interactor.
 */
package drarorex.library.domain.interactor.onboarding.usecases;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;
import drarorex.library.domain.interactor.onboarding.models.Testimonial;
import drarorex.library.domain.interactor.usecase.SingleUseCase;

public final class OnboardingStatusProvider
  implements SingleUseCase<Testimonial> {
  private final OnboardingInteractor repository;

  public OnboardingStatusProvider(OnboardingInteractor onboardingRepo) {
    Intrinsics.checkParameterIsNotNull(onboardingRepo, "onboardingRepo");
    this.repository = onboardingRepo;
  }

  @Override
  public Single<Testimonial> execute() {
    return this.repository.getOnboardingConfig();
  }
}
