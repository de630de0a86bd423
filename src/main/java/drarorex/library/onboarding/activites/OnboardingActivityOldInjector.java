package drarorex.library.onboarding.activites;

import drarorex.library.domain.interactor.onboarding.usecases.SendVerificationSmsUseCase2;

/**
 * Sets the interactor field directly, so that field must stay visible within this package.
 */
public final class OnboardingActivityOldInjector {
  public static void setInteractor(OnboardingActivityOld presenter,
      SendVerificationSmsUseCase2 interactor) {
       presenter.interactor = interactor;}
}
