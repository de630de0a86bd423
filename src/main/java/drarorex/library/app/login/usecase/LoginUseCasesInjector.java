/*
 * Static setters that put the three login-only Lazy use cases into a LoginUseCases holder's
 * fields. LoginUseCasesFactory calls them after the sign-up slots are filled.
 */
package drarorex.library.app.login.usecase;

import dagger.Lazy;

import drarorex.library.domain.interactor.auth.onboarding.AuthCommandUseCase;
import drarorex.library.domain.interactor.auth.onboarding.AuthRequestUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.SendLoginOtpUseCase;

public final class LoginUseCasesInjector
{
  /**
   * Stores the wrapper as given and does not resolve it.
   */
  public static void injectOnboardingInteractor(LoginUseCases loginUseCases, Lazy<SendLoginOtpUseCase> provider)
  {
    loginUseCases.smsLoginUseCaseProvider = provider;
  }

  public static void injectCourseInteractor(LoginUseCases loginUseCases, Lazy<AuthCommandUseCase> provider) {
    loginUseCases.resetPasswordUseCaseProvider = provider;
  }

  public static void injectLoginInteractor(LoginUseCases loginUseCases, Lazy<AuthRequestUseCase> provider) {
    loginUseCases.passwordLoginUseCaseProvider = provider;
  }
}
