/*
 * Static setter that puts the testimonials use case into a SplashViewModel; it must run before
 * init, whose fetch needs the field.
 */
package drarorex.library.app.splash.viewmodel;

import drarorex.library.domain.interactor.onboarding.usecases.OnboardingStatusProvider;

public final class SplashViewModelInjector {
    public static void injectTestimonialsUsecase(SplashViewModel self, OnboardingStatusProvider testimonialsUsecase) {
        self.testimonialsUsecase = testimonialsUsecase;
    }
}
