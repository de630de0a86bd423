/*
 * Static setters that each place one Dagger Lazy handle into a field of a SignupComponent, giving
 * the component its onboarding, referral and verification use cases. The stored value is the Lazy
 * wrapper, so no use case is built at injection time; it is created the first time get() is called
 * on that field. The class keeps no state of its own and each method writes a different field, so
 * the setters can run in any order. Calling a setter again replaces the handle it stored before.
 */
package drarorex.library.app.signup.inject;

import dagger.Lazy;

import drarorex.library.domain.interactor.referral.ReferCodeInfoUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.FetchOnboardingStatusUseCase;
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
 * Has only static methods and no fields, so none of its work needs an instance.
 */
public final class SignUpViewModelInjector {
    /**
     * Stores the Lazy handle rather than an OnboardingNameProvider, so nothing is constructed
     * until code calls get() on referalCodeUseCase.
     */
    public static void injectReferalCodeUseCase(SignupComponent instance, Lazy<OnboardingNameProvider> referalCodeUseCase) {
        instance.referalCodeUseCase = referalCodeUseCase;
    }

    /**
     * A null instance throws NullPointerException at the assignment, before any field changes. A
     * null handle is stored as it is, and a later get() through checkPhoneUseCase would then
     * throw.
     */
    public static void injectCheckPhoneUseCase(SignupComponent instance, Lazy<FetchOnboardingStatusUseCase> checkPhoneUseCase) {
        instance.checkPhoneUseCase = checkPhoneUseCase;
    }

    /**
     * Code that reads onBoardingSessionIdUseCase gets an OnboardingKeyProvider from it.
     */
    public static void injectOnBoardingSessionIdUseCase(SignupComponent instance, Lazy<OnboardingKeyProvider> onBoardingSessionIdUseCase) {
        instance.onBoardingSessionIdUseCase = onBoardingSessionIdUseCase;
    }

    /**
     * saveOnBoardingSessionIdUseCase holds a SetUserNameUseCase handle.
     */
    public static void injectSaveOnBoardingSessionIdUseCase(SignupComponent instance, Lazy<SetUserNameUseCase> saveOnBoardingSessionIdUseCase) {
        instance.saveOnBoardingSessionIdUseCase = saveOnBoardingSessionIdUseCase;
    }

    /**
     * The handle stored in trueCallerUseCase yields a HasOnboardingStartedUseCase.
     */
    public static void injectTrueCallerUseCase(SignupComponent instance, Lazy<HasOnboardingStartedUseCase> trueCallerUseCase) {
        instance.trueCallerUseCase = trueCallerUseCase;
    }

    /**
     * saveAccessTokenUseCase is typed to SavePhoneNumberUseCase, so get() on it returns that use
     * case.
     */
    public static void injectSaveAccessTokenUseCase(SignupComponent instance, Lazy<SavePhoneNumberUseCase> saveAccessTokenUseCase) {
        instance.saveAccessTokenUseCase = saveAccessTokenUseCase;
    }

    public static void injectOtpLoginUseCase(SignupComponent instance, Lazy<OtpLoginUseCase> otpLoginUseCase) {
        instance.otpLoginUseCase = otpLoginUseCase;
    }

    /**
     * The parameter accessTokensUseCase is stored in getAccessTokensUseCase. Several setters below
     * likewise take a parameter whose name lacks the get prefix of the field it fills.
     */
    public static void injectGetAccessTokensUseCase(SignupComponent instance, Lazy<GetStringUseCase> accessTokensUseCase) {
        instance.getAccessTokensUseCase = accessTokensUseCase;
    }

    /**
     * savePhonesUseCase carries a SetAuthTokenUseCase handle.
     */
    public static void injectSavePhonesUseCase(SignupComponent instance, Lazy<SetAuthTokenUseCase> savePhonesUseCase) {
        instance.savePhonesUseCase = savePhonesUseCase;
    }

    public static void injectGetPhonesUseCase(SignupComponent instance, Lazy<OnboardingTokenProvider> phonesUseCase) {
        instance.getPhonesUseCase = phonesUseCase;
    }

    /**
     * countryUseCase and getCountriesUseCase are separate fields of different types:
     * GetCountryUseCase here, and GetAuthResultUseCase in the setter further down.
     */
    public static void injectCountryUseCase(SignupComponent instance, Lazy<GetCountryUseCase> countryUseCase) {
        instance.countryUseCase = countryUseCase;
    }

    public static void injectSendVerificationsSmsUseCase(SignupComponent instance, Lazy<SendVerificationSmsUseCase> sendVerificationsSmsUseCase) {
        instance.sendVerificationsSmsUseCase = sendVerificationsSmsUseCase;
    }

    public static void injectSaveCountryUseCase(SignupComponent instance, Lazy<SetCountryUseCase> saveCountryUseCase) {
        instance.saveCountryUseCase = saveCountryUseCase;
    }

    public static void injectVerifySmsUseCase(SignupComponent instance, Lazy<VerifySmsCodeUseCase> verifySmsUseCase) {
        instance.verifySmsUseCase = verifySmsUseCase;
    }

    /**
     * saveOtpSentUseCase gets SetOnboardingFlagUseCase, and saveOtpVerifiedStatusUseCase below
     * gets SetOnboardingCompletedUseCase; they are two distinct fields.
     */
    public static void injectSaveOtpSentUseCase(SignupComponent instance, Lazy<SetOnboardingFlagUseCase> saveOtpSentUseCase) {
        instance.saveOtpSentUseCase = saveOtpSentUseCase;
    }

    public static void injectSaveOtpVerifiedStatusUseCase(SignupComponent instance, Lazy<SetOnboardingCompletedUseCase> saveOtpVerifiedStatusUseCase) {
        instance.saveOtpVerifiedStatusUseCase = saveOtpVerifiedStatusUseCase;
    }

    public static void injectGetCountriesUseCase(SignupComponent instance, Lazy<GetAuthResultUseCase> getCountriesUseCase) {
        instance.getCountriesUseCase = getCountriesUseCase;
    }

    /**
     * userStatusUseCase holds an IsOnboardingCompleteUseCase handle.
     */
    public static void injectUserStatusUseCase(SignupComponent instance, Lazy<IsOnboardingCompleteUseCase> userStatusUseCase) {
        instance.userStatusUseCase = userStatusUseCase;
    }

    /**
     * The assignment has to use the field spelling saveRefferalCodeAppliedUseCase as it is
     * declared on SignupComponent; the field holds a SetTermsAcceptedUseCase.
     */
    public static void injectSaveRefferalCodeAppliedUseCase(SignupComponent instance, Lazy<SetTermsAcceptedUseCase> saveRefferalCodeAppliedUseCase) {
        instance.saveRefferalCodeAppliedUseCase = saveRefferalCodeAppliedUseCase;
    }

    public static void injectGetOtpStatusUseCase(SignupComponent instance, Lazy<OnboardingCompletedProvider> otpStatusUseCase) {
        instance.getOtpStatusUseCase = otpStatusUseCase;
    }

    /**
     * Keeps the field spelling getCountryCOdeUseCase as it is written; the field receives a
     * GetSecondStringUseCase.
     */
    public static void injectGetCountryCOdeUseCase(SignupComponent instance, Lazy<GetSecondStringUseCase> countryCodeUseCase) {
        instance.getCountryCOdeUseCase = countryCodeUseCase;
    }

    public static void injectGetReferalCodeAppliedUseCase(SignupComponent instance, Lazy<OnboardingReadyProvider> referalCodeAppliedUseCase) {
        instance.getReferalCodeAppliedUseCase = referalCodeAppliedUseCase;
    }

    /**
     * splashResponseUseCase gets the SplashUseCase handle.
     */
    public static void injectSplashResponseUseCase(SignupComponent instance, Lazy<SplashUseCase> splashResponseUseCase) {
        instance.splashResponseUseCase = splashResponseUseCase;
    }

    /**
     * saveReferalCodeUseCase takes SetReferralCodeUseCase, while
     * playStoreReferalCodeAppliedUseCase below takes OnboardingFlagProvider.
     */
    public static void injectSaveReferalCodeUseCase(SignupComponent instance, Lazy<SetReferralCodeUseCase> saveReferalCodeUseCase) {
        instance.saveReferalCodeUseCase = saveReferalCodeUseCase;
    }

    public static void injectPlayStoreReferalCodeAppliedUseCase(SignupComponent instance, Lazy<OnboardingFlagProvider> playStoreReferalCodeAppliedUseCase) {
        instance.playStoreReferalCodeAppliedUseCase = playStoreReferalCodeAppliedUseCase;
    }

    public static void injectGetRefererDataUseCase(SignupComponent instance, Lazy<OnboardingIdProvider> refererDataUseCase) {
        instance.getRefererDataUseCase = refererDataUseCase;
    }

    /**
     * logInviterDetailsUseCase gets a RegisterUserUseCase. saveInviterDetailsUseCase and
     * getInviterDetailsUseCase below take SetUserCredentialsUseCase and GetAuthUserUseCase.
     */
    public static void injectLogInviterDetailsUseCase(SignupComponent instance, Lazy<RegisterUserUseCase> logInviterDetailsUseCase) {
        instance.logInviterDetailsUseCase = logInviterDetailsUseCase;
    }

    public static void injectSaveInviterDetailsUseCase(SignupComponent instance, Lazy<SetUserCredentialsUseCase> saveInviterDetailsUseCase) {
        instance.saveInviterDetailsUseCase = saveInviterDetailsUseCase;
    }

    public static void injectGetInviterDetailsUseCase(SignupComponent instance, Lazy<GetAuthUserUseCase> inviterDetailsUseCase) {
        instance.getInviterDetailsUseCase = inviterDetailsUseCase;
    }

    /**
     * signupUseCase holds the OnboardingAuthUseCase handle.
     */
    public static void injectSignupUseCase(SignupComponent instance, Lazy<OnboardingAuthUseCase> signupUseCase) {
        instance.signupUseCase = signupUseCase;
    }

    /**
     * referCodeUseCase is the only field here whose type comes from the referral package rather
     * than the onboarding use case package.
     */
    public static void injectReferCodeUseCase(SignupComponent instance, Lazy<ReferCodeInfoUseCase> referCodeUseCase) {
        instance.referCodeUseCase = referCodeUseCase;
    }
}
