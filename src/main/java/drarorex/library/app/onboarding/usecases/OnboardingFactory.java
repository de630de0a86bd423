/*
 * Builds OnboardingUseCaseProviderImpl objects for dependency injection from 43
 * javax.inject.Provider handles, one per use case, kept in final fields. Each call to get or
 * createOnboarding makes a new instance and wraps every provider in its own Dagger Lazy. It passes
 * the first 31 to SignUpViewModelInjector and the last 12 to OnboardingMembersInjector, which
 * stores them in fields of the instance. No use case is obtained while the instance is built; a
 * provider is only called when code first calls get on the matching Lazy. The static create method
 * takes the same arguments in the same order as the constructor and only forwards them.
 */
package drarorex.library.app.onboarding.usecases;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

import drarorex.library.app.signup.inject.SignUpViewModelInjector;
import drarorex.library.domain.interactor.onboarding.usecases.ClassListUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.FetchOnboardingStatusUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.FinishChangeClassUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.FinishOnboardingPrimaryUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.FinishOnboardingSecondaryUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.FinishOnboardingUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.GetAuthResultUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.GetAuthUserUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.GetCountryUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.GetCurrentPlaceUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.GetOnboardingDataUseCase;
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
import drarorex.library.domain.interactor.onboarding.usecases.StartOnboardingProvider;
import drarorex.library.domain.interactor.onboarding.usecases.StartOnboardingUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.SubjectsUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.SubmitOnboardingMapUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.OtpLoginUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.VerifySmsCodeUseCase;
import drarorex.library.domain.interactor.referral.ReferCodeInfoUseCase;
import drarorex.library.domain.interactor.syllabus.ChangeSyllabusUseCase;

public final class OnboardingFactory implements Factory {
  /**
   * The field numbers are the only link between a provider, its constructor parameter and the
   * inject call that consumes it: providerNN is the NN-th parameter and the NN-th argument handed
   * to an injector in createOnboarding. Adding or removing a dependency means changing the field
   * list, both parameter lists and the inject sequence together, keeping the numbers aligned.
   */
  private final Provider<OnboardingNameProvider> provider01;

  /**
   * Passed to injectCheckPhoneUseCase; like every field here it is only read inside
   * createOnboarding.
   */
  private final Provider<FetchOnboardingStatusUseCase> provider02;

  private final Provider<OnboardingKeyProvider> provider03;

  private final Provider<SetUserNameUseCase> provider04;

  private final Provider<HasOnboardingStartedUseCase> provider05;

  private final Provider<SavePhoneNumberUseCase> provider06;

  private final Provider<OtpLoginUseCase> provider07;

  private final Provider<GetStringUseCase> provider08;

  private final Provider<SetAuthTokenUseCase> provider09;

  private final Provider<OnboardingTokenProvider> provider10;

  private final Provider<GetCountryUseCase> provider11;

  private final Provider<SendVerificationSmsUseCase> provider12;

  private final Provider<SetCountryUseCase> provider13;

  private final Provider<VerifySmsCodeUseCase> provider14;

  private final Provider<SetOnboardingFlagUseCase> provider15;

  private final Provider<SetOnboardingCompletedUseCase> provider16;

  /**
   * provider17 goes to injectGetCountriesUseCase and provider11 to injectCountryUseCase; pair
   * providers with inject calls by number, not by how alike the names look.
   */
  private final Provider<GetAuthResultUseCase> provider17;

  private final Provider<IsOnboardingCompleteUseCase> provider18;

  private final Provider<SetTermsAcceptedUseCase> provider19;

  private final Provider<OnboardingCompletedProvider> provider20;

  private final Provider<GetSecondStringUseCase> provider21;

  private final Provider<OnboardingReadyProvider> provider22;

  private final Provider<SplashUseCase> provider23;

  private final Provider<SetReferralCodeUseCase> provider24;

  private final Provider<OnboardingFlagProvider> provider25;

  private final Provider<OnboardingIdProvider> provider26;

  private final Provider<RegisterUserUseCase> provider27;

  private final Provider<SetUserCredentialsUseCase> provider28;

  private final Provider<GetAuthUserUseCase> provider29;

  private final Provider<OnboardingAuthUseCase> provider30;

  /**
   * ReferCodeInfoUseCase comes from the referral interactor package, not the onboarding one; it is
   * the last of the 31 providers handed to SignUpViewModelInjector.
   */
  private final Provider<ReferCodeInfoUseCase> provider31;

  /**
   * First of the 12 providers that OnboardingMembersInjector consumes; injectFirst stores its Lazy
   * in the instance's startOnboardingUseCase field.
   */
  private final Provider<StartOnboardingUseCase> provider32;

  private final Provider<StartOnboardingProvider> provider33;

  private final Provider<FinishOnboardingSecondaryUseCase> provider34;

  private final Provider<ClassListUseCase> provider35;

  private final Provider<GetOnboardingDataUseCase> provider36;

  private final Provider<SubmitOnboardingMapUseCase> provider37;

  private final Provider<GetCurrentPlaceUseCase> provider38;

  private final Provider<FinishOnboardingUseCase> provider39;

  private final Provider<FinishChangeClassUseCase> provider40;

  private final Provider<SubjectsUseCase> provider41;

  /**
   * ChangeSyllabusUseCase is also the only dependency of SyllabusUseCaseHolderFactory; here
   * injectEleventh stores it in the getSyllabusUseCase field.
   */
  private final Provider<ChangeSyllabusUseCase> provider42;

  /**
   * Last provider; injectTwelfth stores it in the getChangeSyllabusUseCase field, so it must stay
   * the final constructor parameter unless that call moves with it.
   */
  private final Provider<FinishOnboardingPrimaryUseCase> provider43;

  /**
   * Factory entry point used by the injection graph. Because it delegates to createOnboarding,
   * every call returns a new OnboardingUseCaseProviderImpl with fresh Lazy wrappers. The factory
   * itself caches nothing, and whether use case objects are shared depends on how the passed
   * providers are scoped. The return type is Object because Factory is implemented without a type
   * argument.
   */
  @Override
  public Object get() {
    return createOnboarding();
  }

  /**
   * Only stores the providers; none of them is called here, so building the factory creates no use
   * case. Arguments are not null-checked here, so a null provider is not detected when the factory
   * is built.
   */
  public OnboardingFactory(Provider<OnboardingNameProvider> provider01, Provider<FetchOnboardingStatusUseCase> provider02,
      Provider<OnboardingKeyProvider> provider03, Provider<SetUserNameUseCase> provider04,
      Provider<HasOnboardingStartedUseCase> provider05, Provider<SavePhoneNumberUseCase> provider06,
      Provider<OtpLoginUseCase> provider07, Provider<GetStringUseCase> provider08,
      Provider<SetAuthTokenUseCase> provider09, Provider<OnboardingTokenProvider> provider10,
      Provider<GetCountryUseCase> provider11, Provider<SendVerificationSmsUseCase> provider12,
      Provider<SetCountryUseCase> provider13, Provider<VerifySmsCodeUseCase> provider14,
      Provider<SetOnboardingFlagUseCase> provider15, Provider<SetOnboardingCompletedUseCase> provider16,
      Provider<GetAuthResultUseCase> provider17, Provider<IsOnboardingCompleteUseCase> provider18,
      Provider<SetTermsAcceptedUseCase> provider19, Provider<OnboardingCompletedProvider> provider20,
      Provider<GetSecondStringUseCase> provider21, Provider<OnboardingReadyProvider> provider22,
      Provider<SplashUseCase> provider23, Provider<SetReferralCodeUseCase> provider24,
      Provider<OnboardingFlagProvider> provider25, Provider<OnboardingIdProvider> provider26,
      Provider<RegisterUserUseCase> provider27, Provider<SetUserCredentialsUseCase> provider28,
      Provider<GetAuthUserUseCase> provider29, Provider<OnboardingAuthUseCase> provider30,
      Provider<ReferCodeInfoUseCase> provider31, Provider<StartOnboardingUseCase> provider32,
      Provider<StartOnboardingProvider> provider33,
      Provider<FinishOnboardingSecondaryUseCase> provider34, Provider<ClassListUseCase> provider35,
      Provider<GetOnboardingDataUseCase> provider36, Provider<SubmitOnboardingMapUseCase> provider37,
      Provider<GetCurrentPlaceUseCase> provider38, Provider<FinishOnboardingUseCase> provider39,
      Provider<FinishChangeClassUseCase> provider40, Provider<SubjectsUseCase> provider41,
      Provider<ChangeSyllabusUseCase> provider42,
      Provider<FinishOnboardingPrimaryUseCase> provider43) {
    // Assignment order has no effect; what matters is that each parameter lands in the field with
    // the same number, which createOnboarding relies on.
    this.provider01 = provider01;
    this.provider02 = provider02;
    this.provider03 = provider03;
    this.provider04 = provider04;
    this.provider05 = provider05;
    this.provider06 = provider06;
    this.provider07 = provider07;
    this.provider08 = provider08;
    this.provider09 = provider09;
    this.provider10 = provider10;
    this.provider11 = provider11;
    this.provider12 = provider12;
    this.provider13 = provider13;
    this.provider14 = provider14;
    this.provider15 = provider15;
    this.provider16 = provider16;
    this.provider17 = provider17;
    this.provider18 = provider18;
    this.provider19 = provider19;
    this.provider20 = provider20;
    this.provider21 = provider21;
    this.provider22 = provider22;
    this.provider23 = provider23;
    this.provider24 = provider24;
    this.provider25 = provider25;
    this.provider26 = provider26;
    this.provider27 = provider27;
    this.provider28 = provider28;
    this.provider29 = provider29;
    this.provider30 = provider30;
    this.provider31 = provider31;
    this.provider32 = provider32;
    this.provider33 = provider33;
    this.provider34 = provider34;
    this.provider35 = provider35;
    this.provider36 = provider36;
    this.provider37 = provider37;
    this.provider38 = provider38;
    this.provider39 = provider39;
    this.provider40 = provider40;
    this.provider41 = provider41;
    this.provider42 = provider42;
    this.provider43 = provider43;
  }

  /**
   * Runs in two phases: the instance is created through its no-argument constructor, then all 43
   * dependencies are injected before the method returns, so a caller of this method never receives
   * a partly filled object. DoubleCheck.lazy turns each Provider into a Lazy that calls the
   * provider at most once, on its first get, and returns the cached value on later gets. New
   * wrappers are made on every call, so two instances never share a Lazy.
   */
  public OnboardingUseCaseProviderImpl createOnboarding() {
    OnboardingUseCaseProviderImpl instance = new OnboardingUseCaseProviderImpl();
    // This call and the next 30 hand provider01 to provider31, in numeric order, to
    // SignUpViewModelInjector; how each Lazy is stored is decided by that class. Pairing is by
    // position: provider01, an OnboardingNameProvider, goes to injectReferalCodeUseCase, and
    // provider02, a FetchOnboardingStatusUseCase, goes to injectCheckPhoneUseCase.
    SignUpViewModelInjector.injectReferalCodeUseCase(instance, DoubleCheck.lazy(provider01));
    SignUpViewModelInjector.injectCheckPhoneUseCase(instance, DoubleCheck.lazy(provider02));
    SignUpViewModelInjector.injectOnBoardingSessionIdUseCase(instance, DoubleCheck.lazy(provider03));
    SignUpViewModelInjector.injectSaveOnBoardingSessionIdUseCase(instance, DoubleCheck.lazy(provider04));
    SignUpViewModelInjector.injectTrueCallerUseCase(instance, DoubleCheck.lazy(provider05));
    SignUpViewModelInjector.injectSaveAccessTokenUseCase(instance, DoubleCheck.lazy(provider06));
    SignUpViewModelInjector.injectOtpLoginUseCase(instance, DoubleCheck.lazy(provider07));
    SignUpViewModelInjector.injectGetAccessTokensUseCase(instance, DoubleCheck.lazy(provider08));
    SignUpViewModelInjector.injectSavePhonesUseCase(instance, DoubleCheck.lazy(provider09));
    SignUpViewModelInjector.injectGetPhonesUseCase(instance, DoubleCheck.lazy(provider10));
    SignUpViewModelInjector.injectCountryUseCase(instance, DoubleCheck.lazy(provider11));
    SignUpViewModelInjector.injectSendVerificationsSmsUseCase(instance, DoubleCheck.lazy(provider12));
    SignUpViewModelInjector.injectSaveCountryUseCase(instance, DoubleCheck.lazy(provider13));
    SignUpViewModelInjector.injectVerifySmsUseCase(instance, DoubleCheck.lazy(provider14));
    SignUpViewModelInjector.injectSaveOtpSentUseCase(instance, DoubleCheck.lazy(provider15));
    SignUpViewModelInjector.injectSaveOtpVerifiedStatusUseCase(instance, DoubleCheck.lazy(provider16));
    SignUpViewModelInjector.injectGetCountriesUseCase(instance, DoubleCheck.lazy(provider17));
    SignUpViewModelInjector.injectUserStatusUseCase(instance, DoubleCheck.lazy(provider18));
    SignUpViewModelInjector.injectSaveRefferalCodeAppliedUseCase(instance, DoubleCheck.lazy(provider19));
    SignUpViewModelInjector.injectGetOtpStatusUseCase(instance, DoubleCheck.lazy(provider20));
    SignUpViewModelInjector.injectGetCountryCOdeUseCase(instance, DoubleCheck.lazy(provider21));
    SignUpViewModelInjector.injectGetReferalCodeAppliedUseCase(instance, DoubleCheck.lazy(provider22));
    SignUpViewModelInjector.injectSplashResponseUseCase(instance, DoubleCheck.lazy(provider23));
    SignUpViewModelInjector.injectSaveReferalCodeUseCase(instance, DoubleCheck.lazy(provider24));
    SignUpViewModelInjector.injectPlayStoreReferalCodeAppliedUseCase(instance, DoubleCheck.lazy(provider25));
    SignUpViewModelInjector.injectGetRefererDataUseCase(instance, DoubleCheck.lazy(provider26));
    SignUpViewModelInjector.injectLogInviterDetailsUseCase(instance, DoubleCheck.lazy(provider27));
    SignUpViewModelInjector.injectSaveInviterDetailsUseCase(instance, DoubleCheck.lazy(provider28));
    SignUpViewModelInjector.injectGetInviterDetailsUseCase(instance, DoubleCheck.lazy(provider29));
    // provider30, an OnboardingAuthUseCase, is the one passed to injectSignupUseCase.
    SignUpViewModelInjector.injectSignupUseCase(instance, DoubleCheck.lazy(provider30));
    SignUpViewModelInjector.injectReferCodeUseCase(instance, DoubleCheck.lazy(provider31));
    // This call and the next 11 hand provider32 to provider43 to OnboardingMembersInjector, which
    // assigns each Lazy straight to a field of the instance. DoubleCheck.lazy takes its element
    // type from the provider, so a provider of the wrong type in one of these calls does not
    // compile against the typed injector parameter.
    OnboardingMembersInjector.injectFirst(instance, DoubleCheck.lazy(provider32));
    OnboardingMembersInjector.injectSecond(instance, DoubleCheck.lazy(provider33));
    OnboardingMembersInjector.injectThird(instance, DoubleCheck.lazy(provider34));
    OnboardingMembersInjector.injectFourth(instance, DoubleCheck.lazy(provider35));
    OnboardingMembersInjector.injectFifth(instance, DoubleCheck.lazy(provider36));
    OnboardingMembersInjector.injectSixth(instance, DoubleCheck.lazy(provider37));
    OnboardingMembersInjector.injectSeventh(instance, DoubleCheck.lazy(provider38));
    OnboardingMembersInjector.injectEighth(instance, DoubleCheck.lazy(provider39));
    OnboardingMembersInjector.injectNinth(instance, DoubleCheck.lazy(provider40));
    OnboardingMembersInjector.injectTenth(instance, DoubleCheck.lazy(provider41));
    OnboardingMembersInjector.injectEleventh(instance, DoubleCheck.lazy(provider42));
    OnboardingMembersInjector.injectTwelfth(instance, DoubleCheck.lazy(provider43));
    // Returned only after every inject call has run; the caller gets the same object that was
    // injected.
    return instance;
  }

  /**
   * Static factory with the same 43 parameters in the same order as the constructor; it adds no
   * checks or caching, so every call returns a new OnboardingFactory holding the given providers.
   */
  public static OnboardingFactory create(Provider<OnboardingNameProvider> provider01,
      Provider<FetchOnboardingStatusUseCase> provider02, Provider<OnboardingKeyProvider> provider03,
      Provider<SetUserNameUseCase> provider04, Provider<HasOnboardingStartedUseCase> provider05,
      Provider<SavePhoneNumberUseCase> provider06, Provider<OtpLoginUseCase> provider07,
      Provider<GetStringUseCase> provider08, Provider<SetAuthTokenUseCase> provider09,
      Provider<OnboardingTokenProvider> provider10, Provider<GetCountryUseCase> provider11,
      Provider<SendVerificationSmsUseCase> provider12, Provider<SetCountryUseCase> provider13,
      Provider<VerifySmsCodeUseCase> provider14, Provider<SetOnboardingFlagUseCase> provider15,
      Provider<SetOnboardingCompletedUseCase> provider16, Provider<GetAuthResultUseCase> provider17,
      Provider<IsOnboardingCompleteUseCase> provider18, Provider<SetTermsAcceptedUseCase> provider19,
      Provider<OnboardingCompletedProvider> provider20, Provider<GetSecondStringUseCase> provider21,
      Provider<OnboardingReadyProvider> provider22, Provider<SplashUseCase> provider23,
      Provider<SetReferralCodeUseCase> provider24, Provider<OnboardingFlagProvider> provider25,
      Provider<OnboardingIdProvider> provider26, Provider<RegisterUserUseCase> provider27,
      Provider<SetUserCredentialsUseCase> provider28, Provider<GetAuthUserUseCase> provider29,
      Provider<OnboardingAuthUseCase> provider30, Provider<ReferCodeInfoUseCase> provider31,
      Provider<StartOnboardingUseCase> provider32, Provider<StartOnboardingProvider> provider33,
      Provider<FinishOnboardingSecondaryUseCase> provider34, Provider<ClassListUseCase> provider35,
      Provider<GetOnboardingDataUseCase> provider36, Provider<SubmitOnboardingMapUseCase> provider37,
      Provider<GetCurrentPlaceUseCase> provider38, Provider<FinishOnboardingUseCase> provider39,
      Provider<FinishChangeClassUseCase> provider40, Provider<SubjectsUseCase> provider41,
      Provider<ChangeSyllabusUseCase> provider42,
      Provider<FinishOnboardingPrimaryUseCase> provider43) {
    // All 43 parameter types differ, so swapping two arguments here fails to compile instead of
    // silently routing a provider to the wrong field.
    return new OnboardingFactory(provider01, provider02, provider03, provider04, provider05, provider06, provider07, provider08, provider09, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18, provider19, provider20, provider21, provider22, provider23, provider24, provider25, provider26, provider27, provider28, provider29, provider30, provider31, provider32, provider33, provider34, provider35, provider36, provider37, provider38, provider39, provider40, provider41, provider42, provider43);
  }
}
