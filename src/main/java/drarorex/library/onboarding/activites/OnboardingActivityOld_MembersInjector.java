package drarorex.library.onboarding.activites;

import drarorex.library.domain.interactor.onboarding.usecases.SendVerificationSmsUseCase;

/**
 * Sets OnboardingActivityOld's injected field, which is package-private, in the form Dagger
 * generates for it.
 */
public final class OnboardingActivityOld_MembersInjector {

    private OnboardingActivityOld_MembersInjector() {
    }

    public static void injectInteractor(OnboardingActivityOld instance, SendVerificationSmsUseCase interactor) {
        instance.interactor = interactor;
    }
}
