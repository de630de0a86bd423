/*
 * Builds SignupComponent instances from 31 Provider objects, one for each use case the component
 * holds. The static create method and the constructor take those providers in one fixed order and
 * only store them, so nothing is resolved while the factory is set up. Each createComponent call,
 * reached directly or through get(), makes a new component, wraps every stored provider in
 * DoubleCheck.lazy and passes each wrapper with that component to one SignUpViewModelInjector
 * method. Because wrapping happens once per call, two components from one factory get separate
 * Lazy wrappers and cache their use cases separately, unless a provider itself hands out a shared
 * instance.
 */
package drarorex.library.app.signup.inject;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.library.domain.interactor.referral.ReferCodeInfoUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.OnboardingKeyProvider;
import drarorex.library.domain.interactor.onboarding.usecases.OnboardingCompletedProvider;
import drarorex.library.domain.interactor.onboarding.usecases.OnboardingTokenProvider;
import drarorex.library.domain.interactor.onboarding.usecases.OnboardingFlagProvider;
import drarorex.library.domain.interactor.onboarding.usecases.OnboardingReadyProvider;
import drarorex.library.domain.interactor.onboarding.usecases.OnboardingNameProvider;
import drarorex.library.domain.interactor.onboarding.usecases.OnboardingIdProvider;
import drarorex.library.domain.interactor.onboarding.usecases.SplashUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.IsOnboardingCompleteUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.HasOnboardingStartedUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.RegisterUserUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.OtpLoginUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.SavePhoneNumberUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.SetCountryUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.SetUserCredentialsUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.FetchOnboardingStatusUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.SetUserNameUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.SetOnboardingFlagUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.SetOnboardingCompletedUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.SetAuthTokenUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.SetTermsAcceptedUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.SetReferralCodeUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.SendVerificationSmsUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.OnboardingAuthUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.VerifySmsCodeUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.GetStringUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.GetAuthResultUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.GetSecondStringUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.GetCountryUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.GetAuthUserUseCase;

/**
 * Factory for SignupComponent
 */
public final class SignupComponentFactory implements Factory {
    /**
     * The factory keeps Provider objects, not use cases, and never calls get() on them itself;
     * resolving here would build every use case when the factory is created instead of when a
     * component first needs it. Each field is final and set once in the constructor, so one
     * factory always draws from the same 31 providers.
     */
    private final Provider<OnboardingNameProvider> referalCodeUseCaseProvider;

    /**
     * Supplies FetchOnboardingStatusUseCase, the element type of the component's checkPhoneUseCase
     * field, which loginRequest() returns; following a provider's type argument to the matching
     * component field is how to find which interface method it backs.
     */
    private final Provider<FetchOnboardingStatusUseCase> checkPhoneUseCaseProvider;

    private final Provider<OnboardingKeyProvider> onBoardingSessionIdUseCaseProvider;

    private final Provider<SetUserNameUseCase> saveOnBoardingSessionIdUseCaseProvider;

    private final Provider<HasOnboardingStartedUseCase> trueCallerUseCaseProvider;

    private final Provider<SavePhoneNumberUseCase> saveAccessTokenUseCaseProvider;

    private final Provider<OtpLoginUseCase> otpLoginUseCaseProvider;

    private final Provider<GetStringUseCase> accessTokensUseCaseProvider;

    private final Provider<SetAuthTokenUseCase> savePhonesUseCaseProvider;

    private final Provider<OnboardingTokenProvider> phonesUseCaseProvider;

    private final Provider<GetCountryUseCase> countryUseCaseProvider;

    private final Provider<SendVerificationSmsUseCase> sendVerificationsSmsUseCaseProvider;

    private final Provider<SetCountryUseCase> saveCountryUseCaseProvider;

    private final Provider<VerifySmsCodeUseCase> verifySmsUseCaseProvider;

    /**
     * This provider, saveOtpVerifiedStatusUseCaseProvider and
     * saveRefferalCodeAppliedUseCaseProvider supply three different use cases that the component
     * exposes under one type, CompletableUseCase<Boolean>, through isResetRequired(), isEnabled()
     * and isVerified(); keep each provider paired with its own injector method.
     */
    private final Provider<SetOnboardingFlagUseCase> saveOtpSentUseCaseProvider;

    private final Provider<SetOnboardingCompletedUseCase> saveOtpVerifiedStatusUseCaseProvider;

    /**
     * GetAuthResultUseCase matches the component's getCountriesUseCase field, the one
     * sessionState() returns; the provider's name follows that field, not the type it supplies.
     */
    private final Provider<GetAuthResultUseCase> countriesUseCaseProvider;

    private final Provider<IsOnboardingCompleteUseCase> userStatusUseCaseProvider;

    private final Provider<SetTermsAcceptedUseCase> saveRefferalCodeAppliedUseCaseProvider;

    private final Provider<OnboardingCompletedProvider> otpStatusUseCaseProvider;

    private final Provider<GetSecondStringUseCase> countryCodeUseCaseProvider;

    private final Provider<OnboardingReadyProvider> referalCodeAppliedUseCaseProvider;

    /**
     * SplashUseCase matches the component field splashResponseUseCase, returned by splashData(),
     * which takes a FlagModel and yields a SplashResponse.
     */
    private final Provider<SplashUseCase> splashResponseUseCaseProvider;

    private final Provider<SetReferralCodeUseCase> saveReferalCodeUseCaseProvider;

    private final Provider<OnboardingFlagProvider> playStoreReferalCodeAppliedUseCaseProvider;

    private final Provider<OnboardingIdProvider> refererDataUseCaseProvider;

    /**
     * RegisterUserUseCase matches the component's logInviterDetailsUseCase field, returned by
     * signUpRequest() through a raw cast, so this provider's output is exposed as
     * UseCase<Map<String, Object>, LogInviterDetails>.
     */
    private final Provider<RegisterUserUseCase> logInviterDetailsUseCaseProvider;

    private final Provider<SetUserCredentialsUseCase> saveInviterDetailsUseCaseProvider;

    private final Provider<GetAuthUserUseCase> inviterDetailsUseCaseProvider;

    private final Provider<OnboardingAuthUseCase> signupUseCaseProvider;

    /**
     * Supplies the one use case taken from the referral package rather than the onboarding
     * package; it backs referralRequest(), which takes a String.
     */
    private final Provider<ReferCodeInfoUseCase> referCodeUseCaseProvider;

    /**
     * Factory is implemented without a type argument, so this returns Object; each call creates a
     * new, separately wired SignupComponent rather than reusing an earlier one, and callers that
     * need the concrete type must cast it or call createComponent directly.
     */
    @Override
    public Object get() {
        return createComponent();
    }

    /**
     * Only stores the providers; none is called and none is checked for null here. The parameter
     * order is the same as in create and in the argument list create passes on; because every
     * parameter has a different Provider type argument, a typed call that puts two of them in the
     * wrong positions does not compile.
     */
    public SignupComponentFactory(Provider<OnboardingNameProvider> referalCodeUseCaseProvider,
            Provider<FetchOnboardingStatusUseCase> checkPhoneUseCaseProvider,
            Provider<OnboardingKeyProvider> onBoardingSessionIdUseCaseProvider,
            Provider<SetUserNameUseCase> saveOnBoardingSessionIdUseCaseProvider,
            Provider<HasOnboardingStartedUseCase> trueCallerUseCaseProvider,
            Provider<SavePhoneNumberUseCase> saveAccessTokenUseCaseProvider,
            Provider<OtpLoginUseCase> otpLoginUseCaseProvider,
            Provider<GetStringUseCase> accessTokensUseCaseProvider,
            Provider<SetAuthTokenUseCase> savePhonesUseCaseProvider,
            Provider<OnboardingTokenProvider> phonesUseCaseProvider,
            Provider<GetCountryUseCase> countryUseCaseProvider,
            Provider<SendVerificationSmsUseCase> sendVerificationsSmsUseCaseProvider,
            Provider<SetCountryUseCase> saveCountryUseCaseProvider,
            Provider<VerifySmsCodeUseCase> verifySmsUseCaseProvider,
            Provider<SetOnboardingFlagUseCase> saveOtpSentUseCaseProvider,
            Provider<SetOnboardingCompletedUseCase> saveOtpVerifiedStatusUseCaseProvider,
            Provider<GetAuthResultUseCase> countriesUseCaseProvider,
            Provider<IsOnboardingCompleteUseCase> userStatusUseCaseProvider,
            Provider<SetTermsAcceptedUseCase> saveRefferalCodeAppliedUseCaseProvider,
            Provider<OnboardingCompletedProvider> otpStatusUseCaseProvider,
            Provider<GetSecondStringUseCase> countryCodeUseCaseProvider,
            Provider<OnboardingReadyProvider> referalCodeAppliedUseCaseProvider,
            Provider<SplashUseCase> splashResponseUseCaseProvider,
            Provider<SetReferralCodeUseCase> saveReferalCodeUseCaseProvider,
            Provider<OnboardingFlagProvider> playStoreReferalCodeAppliedUseCaseProvider,
            Provider<OnboardingIdProvider> refererDataUseCaseProvider,
            Provider<RegisterUserUseCase> logInviterDetailsUseCaseProvider,
            Provider<SetUserCredentialsUseCase> saveInviterDetailsUseCaseProvider,
            Provider<GetAuthUserUseCase> inviterDetailsUseCaseProvider,
            Provider<OnboardingAuthUseCase> signupUseCaseProvider,
            Provider<ReferCodeInfoUseCase> referCodeUseCaseProvider) {
        // The order of these assignments has no effect, since no provider is resolved until
        // createComponent wraps them.
        this.referalCodeUseCaseProvider = referalCodeUseCaseProvider;
        this.checkPhoneUseCaseProvider = checkPhoneUseCaseProvider;
        this.onBoardingSessionIdUseCaseProvider = onBoardingSessionIdUseCaseProvider;
        this.saveOnBoardingSessionIdUseCaseProvider = saveOnBoardingSessionIdUseCaseProvider;
        this.trueCallerUseCaseProvider = trueCallerUseCaseProvider;
        this.saveAccessTokenUseCaseProvider = saveAccessTokenUseCaseProvider;
        this.otpLoginUseCaseProvider = otpLoginUseCaseProvider;
        this.accessTokensUseCaseProvider = accessTokensUseCaseProvider;
        this.savePhonesUseCaseProvider = savePhonesUseCaseProvider;
        this.phonesUseCaseProvider = phonesUseCaseProvider;
        this.countryUseCaseProvider = countryUseCaseProvider;
        this.sendVerificationsSmsUseCaseProvider = sendVerificationsSmsUseCaseProvider;
        this.saveCountryUseCaseProvider = saveCountryUseCaseProvider;
        this.verifySmsUseCaseProvider = verifySmsUseCaseProvider;
        this.saveOtpSentUseCaseProvider = saveOtpSentUseCaseProvider;
        this.saveOtpVerifiedStatusUseCaseProvider = saveOtpVerifiedStatusUseCaseProvider;
        this.countriesUseCaseProvider = countriesUseCaseProvider;
        this.userStatusUseCaseProvider = userStatusUseCaseProvider;
        this.saveRefferalCodeAppliedUseCaseProvider = saveRefferalCodeAppliedUseCaseProvider;
        this.otpStatusUseCaseProvider = otpStatusUseCaseProvider;
        this.countryCodeUseCaseProvider = countryCodeUseCaseProvider;
        this.referalCodeAppliedUseCaseProvider = referalCodeAppliedUseCaseProvider;
        this.splashResponseUseCaseProvider = splashResponseUseCaseProvider;
        this.saveReferalCodeUseCaseProvider = saveReferalCodeUseCaseProvider;
        this.playStoreReferalCodeAppliedUseCaseProvider = playStoreReferalCodeAppliedUseCaseProvider;
        this.refererDataUseCaseProvider = refererDataUseCaseProvider;
        this.logInviterDetailsUseCaseProvider = logInviterDetailsUseCaseProvider;
        this.saveInviterDetailsUseCaseProvider = saveInviterDetailsUseCaseProvider;
        this.inviterDetailsUseCaseProvider = inviterDetailsUseCaseProvider;
        this.signupUseCaseProvider = signupUseCaseProvider;
        this.referCodeUseCaseProvider = referCodeUseCaseProvider;
    }

    /**
     * Each call builds one component and 31 new Lazy wrappers, one per provider. DoubleCheck.lazy
     * resolves nothing when called: the wrapped provider runs on the wrapper's first get(), and
     * that result is kept and returned on every later get(), with synchronized double-checked
     * locking so concurrent first calls still run the provider once. For example, if the wrapper
     * made from sendVerificationsSmsUseCaseProvider receives get() three times from two threads,
     * the provider runs once and all three calls return that one instance. No statement below
     * depends on an earlier one; each pairs one provider with one injector method.
     */
    public SignupComponent createComponent() {
        // Each call returns a distinct component object; its @Inject fields start out null, and it
        // is returned only after all 31 injector calls in this method have run.
        SignupComponent signupComponent = new SignupComponent();
        // Wrapping here, inside createComponent, rather than once in the constructor is what gives
        // each component its own cache; one wrapper reused across components would make them share
        // a single built use case.
        SignUpViewModelInjector.injectReferalCodeUseCase(signupComponent,
                DoubleCheck.lazy(referalCodeUseCaseProvider));
        SignUpViewModelInjector.injectCheckPhoneUseCase(signupComponent,
                DoubleCheck.lazy(checkPhoneUseCaseProvider));
        SignUpViewModelInjector.injectOnBoardingSessionIdUseCase(signupComponent,
                DoubleCheck.lazy(onBoardingSessionIdUseCaseProvider));
        SignUpViewModelInjector.injectSaveOnBoardingSessionIdUseCase(signupComponent,
                DoubleCheck.lazy(saveOnBoardingSessionIdUseCaseProvider));
        SignUpViewModelInjector.injectTrueCallerUseCase(signupComponent,
                DoubleCheck.lazy(trueCallerUseCaseProvider));
        SignUpViewModelInjector.injectSaveAccessTokenUseCase(signupComponent,
                DoubleCheck.lazy(saveAccessTokenUseCaseProvider));
        SignUpViewModelInjector.injectOtpLoginUseCase(signupComponent,
                DoubleCheck.lazy(otpLoginUseCaseProvider));
        SignUpViewModelInjector.injectGetAccessTokensUseCase(signupComponent,
                DoubleCheck.lazy(accessTokensUseCaseProvider));
        SignUpViewModelInjector.injectSavePhonesUseCase(signupComponent,
                DoubleCheck.lazy(savePhonesUseCaseProvider));
        SignUpViewModelInjector.injectGetPhonesUseCase(signupComponent,
                DoubleCheck.lazy(phonesUseCaseProvider));
        SignUpViewModelInjector.injectCountryUseCase(signupComponent,
                DoubleCheck.lazy(countryUseCaseProvider));
        SignUpViewModelInjector.injectSendVerificationsSmsUseCase(signupComponent,
                DoubleCheck.lazy(sendVerificationsSmsUseCaseProvider));
        SignUpViewModelInjector.injectSaveCountryUseCase(signupComponent,
                DoubleCheck.lazy(saveCountryUseCaseProvider));
        SignUpViewModelInjector.injectVerifySmsUseCase(signupComponent,
                DoubleCheck.lazy(verifySmsUseCaseProvider));
        SignUpViewModelInjector.injectSaveOtpSentUseCase(signupComponent,
                DoubleCheck.lazy(saveOtpSentUseCaseProvider));
        SignUpViewModelInjector.injectSaveOtpVerifiedStatusUseCase(signupComponent,
                DoubleCheck.lazy(saveOtpVerifiedStatusUseCaseProvider));
        // The provider's name differs from the injector method's: countriesUseCaseProvider goes to
        // injectGetCountriesUseCase, matching the component field getCountriesUseCase of type
        // Lazy<GetAuthResultUseCase>.
        SignUpViewModelInjector.injectGetCountriesUseCase(signupComponent,
                DoubleCheck.lazy(countriesUseCaseProvider));
        SignUpViewModelInjector.injectUserStatusUseCase(signupComponent,
                DoubleCheck.lazy(userStatusUseCaseProvider));
        SignUpViewModelInjector.injectSaveRefferalCodeAppliedUseCase(signupComponent,
                DoubleCheck.lazy(saveRefferalCodeAppliedUseCaseProvider));
        SignUpViewModelInjector.injectGetOtpStatusUseCase(signupComponent,
                DoubleCheck.lazy(otpStatusUseCaseProvider));
        SignUpViewModelInjector.injectGetCountryCOdeUseCase(signupComponent,
                DoubleCheck.lazy(countryCodeUseCaseProvider));
        SignUpViewModelInjector.injectGetReferalCodeAppliedUseCase(signupComponent,
                DoubleCheck.lazy(referalCodeAppliedUseCaseProvider));
        SignUpViewModelInjector.injectSplashResponseUseCase(signupComponent,
                DoubleCheck.lazy(splashResponseUseCaseProvider));
        SignUpViewModelInjector.injectSaveReferalCodeUseCase(signupComponent,
                DoubleCheck.lazy(saveReferalCodeUseCaseProvider));
        // Supplies OnboardingFlagProvider, the element type of the component field that
        // isOtpRequired() returns.
        SignUpViewModelInjector.injectPlayStoreReferalCodeAppliedUseCase(signupComponent,
                DoubleCheck.lazy(playStoreReferalCodeAppliedUseCaseProvider));
        SignUpViewModelInjector.injectGetRefererDataUseCase(signupComponent,
                DoubleCheck.lazy(refererDataUseCaseProvider));
        SignUpViewModelInjector.injectLogInviterDetailsUseCase(signupComponent,
                DoubleCheck.lazy(logInviterDetailsUseCaseProvider));
        SignUpViewModelInjector.injectSaveInviterDetailsUseCase(signupComponent,
                DoubleCheck.lazy(saveInviterDetailsUseCaseProvider));
        SignUpViewModelInjector.injectGetInviterDetailsUseCase(signupComponent,
                DoubleCheck.lazy(inviterDetailsUseCaseProvider));
        // Supplies OnboardingAuthUseCase, the element type of the component field that
        // authResult() returns.
        SignUpViewModelInjector.injectSignupUseCase(signupComponent,
                DoubleCheck.lazy(signupUseCaseProvider));
        SignUpViewModelInjector.injectReferCodeUseCase(signupComponent,
                DoubleCheck.lazy(referCodeUseCaseProvider));
        // DoubleCheck.lazy defers every provider, so an exception from a provider is not raised by
        // any wrapping step in this method; it arises when the matching wrapper first calls get().
        return signupComponent;
    }

    /**
     * Static entry point taking the same 31 providers in the same order as the constructor; it
     * adds no checks and no caching, so two create calls with the same providers yield two
     * independent factories whose components still cache use cases separately.
     */
    public static SignupComponentFactory create(
            Provider<OnboardingNameProvider> referalCodeUseCaseProvider,
            Provider<FetchOnboardingStatusUseCase> checkPhoneUseCaseProvider,
            Provider<OnboardingKeyProvider> onBoardingSessionIdUseCaseProvider,
            Provider<SetUserNameUseCase> saveOnBoardingSessionIdUseCaseProvider,
            Provider<HasOnboardingStartedUseCase> trueCallerUseCaseProvider,
            Provider<SavePhoneNumberUseCase> saveAccessTokenUseCaseProvider,
            Provider<OtpLoginUseCase> otpLoginUseCaseProvider,
            Provider<GetStringUseCase> accessTokensUseCaseProvider,
            Provider<SetAuthTokenUseCase> savePhonesUseCaseProvider,
            Provider<OnboardingTokenProvider> phonesUseCaseProvider,
            Provider<GetCountryUseCase> countryUseCaseProvider,
            Provider<SendVerificationSmsUseCase> sendVerificationsSmsUseCaseProvider,
            Provider<SetCountryUseCase> saveCountryUseCaseProvider,
            Provider<VerifySmsCodeUseCase> verifySmsUseCaseProvider,
            Provider<SetOnboardingFlagUseCase> saveOtpSentUseCaseProvider,
            Provider<SetOnboardingCompletedUseCase> saveOtpVerifiedStatusUseCaseProvider,
            Provider<GetAuthResultUseCase> countriesUseCaseProvider,
            Provider<IsOnboardingCompleteUseCase> userStatusUseCaseProvider,
            Provider<SetTermsAcceptedUseCase> saveRefferalCodeAppliedUseCaseProvider,
            Provider<OnboardingCompletedProvider> otpStatusUseCaseProvider,
            Provider<GetSecondStringUseCase> countryCodeUseCaseProvider,
            Provider<OnboardingReadyProvider> referalCodeAppliedUseCaseProvider,
            Provider<SplashUseCase> splashResponseUseCaseProvider,
            Provider<SetReferralCodeUseCase> saveReferalCodeUseCaseProvider,
            Provider<OnboardingFlagProvider> playStoreReferalCodeAppliedUseCaseProvider,
            Provider<OnboardingIdProvider> refererDataUseCaseProvider,
            Provider<RegisterUserUseCase> logInviterDetailsUseCaseProvider,
            Provider<SetUserCredentialsUseCase> saveInviterDetailsUseCaseProvider,
            Provider<GetAuthUserUseCase> inviterDetailsUseCaseProvider,
            Provider<OnboardingAuthUseCase> signupUseCaseProvider,
            Provider<ReferCodeInfoUseCase> referCodeUseCaseProvider) {
        // Arguments are forwarded by position; adding or removing a provider means changing this
        // list, the constructor's parameters and assignments, the fields and createComponent
        // together, keeping one order throughout.
        return new SignupComponentFactory(referalCodeUseCaseProvider, checkPhoneUseCaseProvider,
                onBoardingSessionIdUseCaseProvider, saveOnBoardingSessionIdUseCaseProvider,
                trueCallerUseCaseProvider, saveAccessTokenUseCaseProvider, otpLoginUseCaseProvider,
                accessTokensUseCaseProvider, savePhonesUseCaseProvider, phonesUseCaseProvider,
                countryUseCaseProvider, sendVerificationsSmsUseCaseProvider,
                saveCountryUseCaseProvider, verifySmsUseCaseProvider, saveOtpSentUseCaseProvider,
                saveOtpVerifiedStatusUseCaseProvider, countriesUseCaseProvider,
                userStatusUseCaseProvider, saveRefferalCodeAppliedUseCaseProvider,
                otpStatusUseCaseProvider, countryCodeUseCaseProvider,
                referalCodeAppliedUseCaseProvider, splashResponseUseCaseProvider,
                saveReferalCodeUseCaseProvider, playStoreReferalCodeAppliedUseCaseProvider,
                refererDataUseCaseProvider, logInviterDetailsUseCaseProvider,
                saveInviterDetailsUseCaseProvider, inviterDetailsUseCaseProvider,
                signupUseCaseProvider, referCodeUseCaseProvider);
    }
}
