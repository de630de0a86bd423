/*
 * Assembles a LoginUseCases holder for Dagger from thirty-four use-case providers. The
 * constructor, or the static create, stores each provider. Every get() builds a fresh holder and
 * hands it one lazy wrapper per provider, so no use case is constructed until the holder first
 * reads that slot. Thirty-one wrappers go in through SignUpViewModelInjector and the last three
 * through LoginUseCasesInjector. Each stored provider feeds exactly one inject call, so pair a
 * field with its slot by its generic type and its call in createLoginUseCases, not by the field
 * name.
 */
package drarorex.library.app.login.usecase;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.library.domain.interactor.auth.onboarding.AuthCommandUseCase;
import drarorex.library.domain.interactor.auth.onboarding.AuthRequestUseCase;
import drarorex.library.domain.interactor.referral.ReferCodeInfoUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.FetchOnboardingStatusUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.GetAuthUserUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.GetAuthResultUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.GetCountryUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.GetSecondStringUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.GetStringUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.HasOnboardingStartedUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.IsOnboardingCompleteUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.OnboardingAuthUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.OnboardingCompletedProvider;
import drarorex.library.domain.interactor.onboarding.usecases.OnboardingFlagProvider;
import drarorex.library.domain.interactor.onboarding.usecases.OnboardingIdProvider;
import drarorex.library.domain.interactor.onboarding.usecases.OnboardingKeyProvider;
import drarorex.library.domain.interactor.onboarding.usecases.OnboardingNameProvider;
import drarorex.library.domain.interactor.onboarding.usecases.OnboardingReadyProvider;
import drarorex.library.domain.interactor.onboarding.usecases.OnboardingTokenProvider;
import drarorex.library.domain.interactor.onboarding.usecases.RegisterUserUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.SavePhoneNumberUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.SendLoginOtpUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.SendVerificationSmsUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.SetAuthTokenUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.SetCountryUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.SetOnboardingCompletedUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.SetOnboardingFlagUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.SetReferralCodeUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.SetTermsAcceptedUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.SetUserCredentialsUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.SetUserNameUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.SplashUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.OtpLoginUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.VerifySmsCodeUseCase;
import drarorex.library.app.signup.inject.SignUpViewModelInjector;

/**
 * Implements Dagger's Factory, so get() is the entry point. The factory keeps no LoginUseCases
 * instance between calls, only the providers.
 */
public final class LoginUseCasesFactory
  implements Factory<LoginUseCases>
{
  /**
   * Provider of OnboardingNameProvider, wrapped and passed to injectReferalCodeUseCase.
   */
  private final Provider<OnboardingNameProvider> sendVerificationSmsInteractorProvider;

  /**
   * Provider of FetchOnboardingStatusUseCase, wrapped and passed to injectCheckPhoneUseCase.
   */
  private final Provider<FetchOnboardingStatusUseCase> onboardingInteractorProvider;

  /**
   * Provider of OnboardingKeyProvider, wrapped and passed to injectOnBoardingSessionIdUseCase.
   */
  private final Provider<OnboardingKeyProvider> verifySmsCodeInteractorProvider;

  /**
   * Provider of SetUserNameUseCase, wrapped and passed to injectSaveOnBoardingSessionIdUseCase.
   */
  private final Provider<SetUserNameUseCase> countriesInteractorProvider;

  private final Provider<HasOnboardingStartedUseCase> resetPasswordInteractorProvider;

  /**
   * Provider of SavePhoneNumberUseCase, wrapped and passed to injectSaveAccessTokenUseCase.
   */
  private final Provider<SavePhoneNumberUseCase> loginInteractorProvider;

  /**
   * Provider of OtpLoginUseCase, wrapped and passed to injectOtpLoginUseCase.
   */
  private final Provider<OtpLoginUseCase> logoutInteractorProvider;

  /**
   * Provider of GetStringUseCase, wrapped and passed to injectGetAccessTokensUseCase.
   */
  private final Provider<GetStringUseCase> profileInteractorProvider;

  /**
   * Provider of SetAuthTokenUseCase, wrapped and passed to injectSavePhonesUseCase.
   */
  private final Provider<SetAuthTokenUseCase> courseInteractorProvider;

  /**
   * Provider of OnboardingTokenProvider, wrapped and passed to injectGetPhonesUseCase.
   */
  private final Provider<OnboardingTokenProvider> sessionInteractorProvider;

  /**
   * Provider of GetCountryUseCase, wrapped and passed to injectCountryUseCase.
   */
  private final Provider<GetCountryUseCase> tokenInteractorProvider;

  /**
   * Provider of SendVerificationSmsUseCase, wrapped and passed to
   * injectSendVerificationsSmsUseCase.
   */
  private final Provider<SendVerificationSmsUseCase> userInteractorProvider;

  /**
   * Provider of SetCountryUseCase, wrapped and passed to injectSaveCountryUseCase.
   */
  private final Provider<SetCountryUseCase> schoolInteractorProvider;

  /**
   * Provider of VerifySmsCodeUseCase, wrapped and passed to injectVerifySmsUseCase.
   */
  private final Provider<VerifySmsCodeUseCase> classInteractorProvider;

  /**
   * Provider of SetOnboardingFlagUseCase, wrapped and passed to injectSaveOtpSentUseCase.
   */
  private final Provider<SetOnboardingFlagUseCase> subjectInteractorProvider;

  /**
   * Provider of SetOnboardingCompletedUseCase, wrapped and passed to
   * injectSaveOtpVerifiedStatusUseCase.
   */
  private final Provider<SetOnboardingCompletedUseCase> topicInteractorProvider;

  /**
   * Provider of GetAuthResultUseCase, wrapped and passed to injectGetCountriesUseCase.
   */
  private final Provider<GetAuthResultUseCase> questionInteractorProvider;

  /**
   * Provider of IsOnboardingCompleteUseCase, wrapped and passed to injectUserStatusUseCase.
   */
  private final Provider<IsOnboardingCompleteUseCase> answerInteractorProvider;

  /**
   * Provider of SetTermsAcceptedUseCase, wrapped and passed to
   * injectSaveRefferalCodeAppliedUseCase.
   */
  private final Provider<SetTermsAcceptedUseCase> quizInteractorProvider;

  /**
   * Provider of OnboardingCompletedProvider, wrapped and passed to injectGetOtpStatusUseCase.
   */
  private final Provider<OnboardingCompletedProvider> reportInteractorProvider;

  /**
   * Provider of GetSecondStringUseCase, wrapped and passed to injectGetCountryCOdeUseCase.
   */
  private final Provider<GetSecondStringUseCase> progressInteractorProvider;

  /**
   * Provider of OnboardingReadyProvider, wrapped and passed to injectGetReferalCodeAppliedUseCase.
   */
  private final Provider<OnboardingReadyProvider> notificationInteractorProvider;

  /**
   * Provider of SplashUseCase, wrapped and passed to injectSplashResponseUseCase.
   */
  private final Provider<SplashUseCase> paymentInteractorProvider;

  /**
   * Provider of SetReferralCodeUseCase, wrapped and passed to injectSaveReferalCodeUseCase.
   */
  private final Provider<SetReferralCodeUseCase> deviceInteractorProvider;

  private final Provider<OnboardingFlagProvider> analyticsInteractorProvider;

  /**
   * Provider of OnboardingIdProvider, wrapped and passed to injectGetRefererDataUseCase.
   */
  private final Provider<OnboardingIdProvider> settingsInteractorProvider;

  /**
   * Provider of RegisterUserUseCase, wrapped and passed to injectLogInviterDetailsUseCase.
   */
  private final Provider<RegisterUserUseCase> feedbackInteractorProvider;

  /**
   * Provider of SetUserCredentialsUseCase, wrapped and passed to injectSaveInviterDetailsUseCase.
   */
  private final Provider<SetUserCredentialsUseCase> searchInteractorProvider;

  /**
   * Provider of GetAuthUserUseCase, wrapped and passed to injectGetInviterDetailsUseCase.
   */
  private final Provider<GetAuthUserUseCase> contactInteractorProvider;

  /**
   * Provider of OnboardingAuthUseCase, wrapped and passed to injectSignupUseCase.
   */
  private final Provider<OnboardingAuthUseCase> inviteInteractorProvider;

  /**
   * Provider of ReferCodeInfoUseCase, wrapped and passed to injectReferCodeUseCase.
   */
  private final Provider<ReferCodeInfoUseCase> lessonInteractorProvider;

  /**
   * Provider of SendLoginOtpUseCase. LoginUseCasesInjector.injectOnboardingInteractor places it in
   * the holder's smsLoginUseCaseProvider field.
   */
  private final Provider<SendLoginOtpUseCase> courseTopicProvider;

  /**
   * Provider of AuthCommandUseCase. LoginUseCasesInjector.injectCourseInteractor places it in the
   * holder's resetPasswordUseCaseProvider field.
   */
  private final Provider<AuthCommandUseCase> accountCourseProvider;

  /**
   * Provider of AuthRequestUseCase. LoginUseCasesInjector.injectLoginInteractor places it in the
   * holder's passwordLoginUseCaseProvider field.
   */
  private final Provider<AuthRequestUseCase> accountLoginProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory constructs no use
   * case. Every parameter has a distinct Provider type, so swapping two arguments fails to compile
   * instead of miswiring a slot.
   */
  public LoginUseCasesFactory(Provider<OnboardingNameProvider> sendVerificationSmsInteractorProvider, Provider<FetchOnboardingStatusUseCase> onboardingInteractorProvider, Provider<OnboardingKeyProvider> verifySmsCodeInteractorProvider, Provider<SetUserNameUseCase> countriesInteractorProvider, Provider<HasOnboardingStartedUseCase> resetPasswordInteractorProvider, Provider<SavePhoneNumberUseCase> loginInteractorProvider, Provider<OtpLoginUseCase> logoutInteractorProvider, Provider<GetStringUseCase> profileInteractorProvider, Provider<SetAuthTokenUseCase> courseInteractorProvider, Provider<OnboardingTokenProvider> sessionInteractorProvider, Provider<GetCountryUseCase> tokenInteractorProvider, Provider<SendVerificationSmsUseCase> userInteractorProvider, Provider<SetCountryUseCase> schoolInteractorProvider, Provider<VerifySmsCodeUseCase> classInteractorProvider, Provider<SetOnboardingFlagUseCase> subjectInteractorProvider, Provider<SetOnboardingCompletedUseCase> topicInteractorProvider, Provider<GetAuthResultUseCase> questionInteractorProvider, Provider<IsOnboardingCompleteUseCase> answerInteractorProvider, Provider<SetTermsAcceptedUseCase> quizInteractorProvider, Provider<OnboardingCompletedProvider> reportInteractorProvider, Provider<GetSecondStringUseCase> progressInteractorProvider, Provider<OnboardingReadyProvider> notificationInteractorProvider, Provider<SplashUseCase> paymentInteractorProvider, Provider<SetReferralCodeUseCase> deviceInteractorProvider, Provider<OnboardingFlagProvider> analyticsInteractorProvider, Provider<OnboardingIdProvider> settingsInteractorProvider, Provider<RegisterUserUseCase> feedbackInteractorProvider, Provider<SetUserCredentialsUseCase> searchInteractorProvider, Provider<GetAuthUserUseCase> contactInteractorProvider, Provider<OnboardingAuthUseCase> inviteInteractorProvider, Provider<ReferCodeInfoUseCase> lessonInteractorProvider, Provider<SendLoginOtpUseCase> courseTopicProvider, Provider<AuthCommandUseCase> accountCourseProvider, Provider<AuthRequestUseCase> accountLoginProvider) {
    this.sendVerificationSmsInteractorProvider = sendVerificationSmsInteractorProvider;
    this.onboardingInteractorProvider = onboardingInteractorProvider;
    this.verifySmsCodeInteractorProvider = verifySmsCodeInteractorProvider;
    this.countriesInteractorProvider = countriesInteractorProvider;
    this.resetPasswordInteractorProvider = resetPasswordInteractorProvider;
    this.loginInteractorProvider = loginInteractorProvider;
    this.logoutInteractorProvider = logoutInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.courseInteractorProvider = courseInteractorProvider;
    this.sessionInteractorProvider = sessionInteractorProvider;
    this.tokenInteractorProvider = tokenInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.schoolInteractorProvider = schoolInteractorProvider;
    this.classInteractorProvider = classInteractorProvider;
    this.subjectInteractorProvider = subjectInteractorProvider;
    this.topicInteractorProvider = topicInteractorProvider;
    this.questionInteractorProvider = questionInteractorProvider;
    this.answerInteractorProvider = answerInteractorProvider;
    this.quizInteractorProvider = quizInteractorProvider;
    this.reportInteractorProvider = reportInteractorProvider;
    this.progressInteractorProvider = progressInteractorProvider;
    this.notificationInteractorProvider = notificationInteractorProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.feedbackInteractorProvider = feedbackInteractorProvider;
    this.searchInteractorProvider = searchInteractorProvider;
    this.contactInteractorProvider = contactInteractorProvider;
    this.inviteInteractorProvider = inviteInteractorProvider;
    this.lessonInteractorProvider = lessonInteractorProvider;
    this.courseTopicProvider = courseTopicProvider;
    this.accountCourseProvider = accountCourseProvider;
    this.accountLoginProvider = accountLoginProvider;
  }

  @Override
  public LoginUseCases get() {
    // Builds a new holder on every call. Any sharing of use-case instances across calls comes from
    // the scoping of the supplied providers, not from this factory.
    return createLoginUseCases();
  }

  /**
   * Creates the holder with its no-argument constructor and then fills its lazy slots.
   * DoubleCheck.lazy gives each slot a Lazy that calls the provider's get() at most once, on first
   * use, and returns the same instance after that, with locking for a concurrent first access. The
   * wrappers are made fresh per call, so two holders from this factory resolve their use cases
   * separately unless a provider is scoped.
   */
  public LoginUseCases createLoginUseCases() {
    LoginUseCases loginUseCases = new LoginUseCases();
    // These thirty-one calls fill the holder through the sign-up injector, so LoginUseCases has to
    // stay acceptable as the first argument of its methods.
    SignUpViewModelInjector.injectReferalCodeUseCase(loginUseCases, DoubleCheck.lazy(this.sendVerificationSmsInteractorProvider));
    SignUpViewModelInjector.injectCheckPhoneUseCase(loginUseCases, DoubleCheck.lazy(this.onboardingInteractorProvider));
    SignUpViewModelInjector.injectOnBoardingSessionIdUseCase(loginUseCases, DoubleCheck.lazy(this.verifySmsCodeInteractorProvider));
    SignUpViewModelInjector.injectSaveOnBoardingSessionIdUseCase(loginUseCases, DoubleCheck.lazy(this.countriesInteractorProvider));
    SignUpViewModelInjector.injectTrueCallerUseCase(loginUseCases, DoubleCheck.lazy(this.resetPasswordInteractorProvider));
    SignUpViewModelInjector.injectSaveAccessTokenUseCase(loginUseCases, DoubleCheck.lazy(this.loginInteractorProvider));
    SignUpViewModelInjector.injectOtpLoginUseCase(loginUseCases, DoubleCheck.lazy(this.logoutInteractorProvider));
    SignUpViewModelInjector.injectGetAccessTokensUseCase(loginUseCases, DoubleCheck.lazy(this.profileInteractorProvider));
    SignUpViewModelInjector.injectSavePhonesUseCase(loginUseCases, DoubleCheck.lazy(this.courseInteractorProvider));
    SignUpViewModelInjector.injectGetPhonesUseCase(loginUseCases, DoubleCheck.lazy(this.sessionInteractorProvider));
    SignUpViewModelInjector.injectCountryUseCase(loginUseCases, DoubleCheck.lazy(this.tokenInteractorProvider));
    SignUpViewModelInjector.injectSendVerificationsSmsUseCase(loginUseCases, DoubleCheck.lazy(this.userInteractorProvider));
    SignUpViewModelInjector.injectSaveCountryUseCase(loginUseCases, DoubleCheck.lazy(this.schoolInteractorProvider));
    SignUpViewModelInjector.injectVerifySmsUseCase(loginUseCases, DoubleCheck.lazy(this.classInteractorProvider));
    SignUpViewModelInjector.injectSaveOtpSentUseCase(loginUseCases, DoubleCheck.lazy(this.subjectInteractorProvider));
    SignUpViewModelInjector.injectSaveOtpVerifiedStatusUseCase(loginUseCases, DoubleCheck.lazy(this.topicInteractorProvider));
    SignUpViewModelInjector.injectGetCountriesUseCase(loginUseCases, DoubleCheck.lazy(this.questionInteractorProvider));
    SignUpViewModelInjector.injectUserStatusUseCase(loginUseCases, DoubleCheck.lazy(this.answerInteractorProvider));
    SignUpViewModelInjector.injectSaveRefferalCodeAppliedUseCase(loginUseCases, DoubleCheck.lazy(this.quizInteractorProvider));
    SignUpViewModelInjector.injectGetOtpStatusUseCase(loginUseCases, DoubleCheck.lazy(this.reportInteractorProvider));
    SignUpViewModelInjector.injectGetCountryCOdeUseCase(loginUseCases, DoubleCheck.lazy(this.progressInteractorProvider));
    SignUpViewModelInjector.injectGetReferalCodeAppliedUseCase(loginUseCases, DoubleCheck.lazy(this.notificationInteractorProvider));
    SignUpViewModelInjector.injectSplashResponseUseCase(loginUseCases, DoubleCheck.lazy(this.paymentInteractorProvider));
    SignUpViewModelInjector.injectSaveReferalCodeUseCase(loginUseCases, DoubleCheck.lazy(this.deviceInteractorProvider));
    SignUpViewModelInjector.injectPlayStoreReferalCodeAppliedUseCase(loginUseCases, DoubleCheck.lazy(this.analyticsInteractorProvider));
    SignUpViewModelInjector.injectGetRefererDataUseCase(loginUseCases, DoubleCheck.lazy(this.settingsInteractorProvider));
    SignUpViewModelInjector.injectLogInviterDetailsUseCase(loginUseCases, DoubleCheck.lazy(this.feedbackInteractorProvider));
    SignUpViewModelInjector.injectSaveInviterDetailsUseCase(loginUseCases, DoubleCheck.lazy(this.searchInteractorProvider));
    SignUpViewModelInjector.injectGetInviterDetailsUseCase(loginUseCases, DoubleCheck.lazy(this.contactInteractorProvider));
    SignUpViewModelInjector.injectSignupUseCase(loginUseCases, DoubleCheck.lazy(this.inviteInteractorProvider));
    SignUpViewModelInjector.injectReferCodeUseCase(loginUseCases, DoubleCheck.lazy(this.lessonInteractorProvider));
    // The three login-only slots are set last: smsLoginUseCaseProvider,
    // resetPasswordUseCaseProvider and passwordLoginUseCaseProvider, in that order.
    LoginUseCasesInjector.injectOnboardingInteractor(loginUseCases, DoubleCheck.lazy(this.courseTopicProvider));
    LoginUseCasesInjector.injectCourseInteractor(loginUseCases, DoubleCheck.lazy(this.accountCourseProvider));
    LoginUseCasesInjector.injectLoginInteractor(loginUseCases, DoubleCheck.lazy(this.accountLoginProvider));
    // No provider has been called yet; each one first runs when its Lazy's get() is used.
    return loginUseCases;
  }

  /**
   * Static equivalent of the constructor, taking the same thirty-four providers in the same order.
   */
  public static LoginUseCasesFactory create(Provider<OnboardingNameProvider> sendVerificationSmsInteractorProvider, Provider<FetchOnboardingStatusUseCase> onboardingInteractorProvider, Provider<OnboardingKeyProvider> verifySmsCodeInteractorProvider, Provider<SetUserNameUseCase> countriesInteractorProvider, Provider<HasOnboardingStartedUseCase> resetPasswordInteractorProvider, Provider<SavePhoneNumberUseCase> loginInteractorProvider, Provider<OtpLoginUseCase> logoutInteractorProvider, Provider<GetStringUseCase> profileInteractorProvider, Provider<SetAuthTokenUseCase> courseInteractorProvider, Provider<OnboardingTokenProvider> sessionInteractorProvider, Provider<GetCountryUseCase> tokenInteractorProvider, Provider<SendVerificationSmsUseCase> userInteractorProvider, Provider<SetCountryUseCase> schoolInteractorProvider, Provider<VerifySmsCodeUseCase> classInteractorProvider, Provider<SetOnboardingFlagUseCase> subjectInteractorProvider, Provider<SetOnboardingCompletedUseCase> topicInteractorProvider, Provider<GetAuthResultUseCase> questionInteractorProvider, Provider<IsOnboardingCompleteUseCase> answerInteractorProvider, Provider<SetTermsAcceptedUseCase> quizInteractorProvider, Provider<OnboardingCompletedProvider> reportInteractorProvider, Provider<GetSecondStringUseCase> progressInteractorProvider, Provider<OnboardingReadyProvider> notificationInteractorProvider, Provider<SplashUseCase> paymentInteractorProvider, Provider<SetReferralCodeUseCase> deviceInteractorProvider, Provider<OnboardingFlagProvider> analyticsInteractorProvider, Provider<OnboardingIdProvider> settingsInteractorProvider, Provider<RegisterUserUseCase> feedbackInteractorProvider, Provider<SetUserCredentialsUseCase> searchInteractorProvider, Provider<GetAuthUserUseCase> contactInteractorProvider, Provider<OnboardingAuthUseCase> inviteInteractorProvider, Provider<ReferCodeInfoUseCase> lessonInteractorProvider, Provider<SendLoginOtpUseCase> courseTopicProvider, Provider<AuthCommandUseCase> accountCourseProvider, Provider<AuthRequestUseCase> accountLoginProvider) {
    return new LoginUseCasesFactory(sendVerificationSmsInteractorProvider, onboardingInteractorProvider, verifySmsCodeInteractorProvider, countriesInteractorProvider, resetPasswordInteractorProvider, loginInteractorProvider, logoutInteractorProvider, profileInteractorProvider, courseInteractorProvider, sessionInteractorProvider, tokenInteractorProvider, userInteractorProvider, schoolInteractorProvider, classInteractorProvider, subjectInteractorProvider, topicInteractorProvider, questionInteractorProvider, answerInteractorProvider, quizInteractorProvider, reportInteractorProvider, progressInteractorProvider, notificationInteractorProvider, paymentInteractorProvider, deviceInteractorProvider, analyticsInteractorProvider, settingsInteractorProvider, feedbackInteractorProvider, searchInteractorProvider, contactInteractorProvider, inviteInteractorProvider, lessonInteractorProvider, courseTopicProvider, accountCourseProvider, accountLoginProvider);
  }
}
