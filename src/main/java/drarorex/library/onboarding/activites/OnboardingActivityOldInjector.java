/*
 * Writes the SMS verification use case directly into an OnboardingActivityOld's interactor field
 * from outside that class.
 */
package drarorex.library.onboarding.activites;

import drarorex.library.domain.interactor.onboarding.usecases.SendVerificationSmsUseCase;

public final class OnboardingActivityOldInjector {
  public static void setInteractor(OnboardingActivityOld presenter,
      SendVerificationSmsUseCase interactor) {
       presenter.interactor = interactor;}
}
