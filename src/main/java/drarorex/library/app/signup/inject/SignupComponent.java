/*
 * Serves an AuthRepository entirely from injected, lazily built use cases: each of the 30
 * interface methods calls get() on one public Lazy field and returns that use case unchanged,
 * adding no logic or state of its own. The fields are filled after construction, by
 * SignupComponentFactory through SignUpViewModelInjector, so calling a method on a component whose
 * fields were never set throws NullPointerException. A Dagger Lazy builds its value on the first
 * get() and returns that same value afterwards, so repeated calls to one method hand back one use
 * case object. Only each return statement fixes which use case backs which method, so check the
 * field there.
 */
package drarorex.library.app.signup.inject;

import dagger.Lazy;

import java.util.Map;

import javax.inject.Inject;

import drarorex.library.auth.models.AuthResponse;
import drarorex.library.auth.models.CheckPhoneResponse;
import drarorex.library.auth.models.Country;
import drarorex.library.auth.models.CountryCodeList;
import drarorex.library.auth.models.InviterDetailsModel;
import drarorex.library.auth.models.LogInviterDetails;
import drarorex.library.response.BaseResponse;
import drarorex.library.data.referral.ReferCodeInfo;
import drarorex.library.domain.interactor.auth.gateway.AuthRepository;
import drarorex.library.domain.interactor.onboarding.models.AuthParamsRequest;
import drarorex.library.domain.interactor.onboarding.models.FlagModel;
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
import drarorex.library.domain.interactor.usecase.CompletableUseCase;
import drarorex.library.domain.interactor.usecase.SingleUseCase;
import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.onboarding.models.SendVerificationSmsResponse;
import drarorex.library.onboarding.models.SplashResponse;
import drarorex.library.onboarding.models.VerifySmsCodeResponse;

/**
 * Injected providers in SignUpViewModelInjector
 */
public class SignupComponent implements AuthRepository {
    /**
     * Every field holds a Lazy instead of the use case itself, so no use case is built when the
     * component is made; each is built the first time a method returning it runs. The fields are
     * public so they can be assigned from outside the class after construction.
     */
    @Inject
    public Lazy<SplashUseCase> splashResponseUseCase;
    @Inject
    public Lazy<SendVerificationSmsUseCase> sendVerificationsSmsUseCase;
    @Inject
    public Lazy<OnboardingAuthUseCase> signupUseCase;
    @Inject
    public Lazy<ReferCodeInfoUseCase> referCodeUseCase;
    @Inject
    public Lazy<OnboardingNameProvider> referalCodeUseCase;
    @Inject
    public Lazy<OnboardingFlagProvider> playStoreReferalCodeAppliedUseCase;
    @Inject
    public Lazy<RegisterUserUseCase> logInviterDetailsUseCase;
    @Inject
    public Lazy<HasOnboardingStartedUseCase> trueCallerUseCase;
    @Inject
    public Lazy<OnboardingKeyProvider> onBoardingSessionIdUseCase;
    @Inject
    public Lazy<GetAuthResultUseCase> getCountriesUseCase;
    @Inject
    public Lazy<SetCountryUseCase> saveCountryUseCase;
    @Inject
    public Lazy<SetOnboardingFlagUseCase> saveOtpSentUseCase;
    @Inject
    public Lazy<IsOnboardingCompleteUseCase> userStatusUseCase;
    @Inject
    public Lazy<SetOnboardingCompletedUseCase> saveOtpVerifiedStatusUseCase;
    @Inject
    public Lazy<SavePhoneNumberUseCase> saveAccessTokenUseCase;
    @Inject
    public Lazy<GetStringUseCase> getAccessTokensUseCase;
    @Inject
    public Lazy<OnboardingCompletedProvider> getOtpStatusUseCase;
    @Inject
    public Lazy<SetAuthTokenUseCase> savePhonesUseCase;
    @Inject
    public Lazy<SetTermsAcceptedUseCase> saveRefferalCodeAppliedUseCase;
    @Inject
    public Lazy<GetSecondStringUseCase> getCountryCOdeUseCase;
    /**
     * Typed as Lazy<FetchOnboardingStatusUseCase>, but returned from loginRequest() through a raw
     * cast, so its own type arguments need not match the ones AuthRepository declares for that
     * method.
     */
    @Inject
    public Lazy<FetchOnboardingStatusUseCase> checkPhoneUseCase;
    @Inject
    public Lazy<OtpLoginUseCase> otpLoginUseCase;
    @Inject
    public Lazy<SetReferralCodeUseCase> saveReferalCodeUseCase;
    @Inject
    public Lazy<SetUserCredentialsUseCase> saveInviterDetailsUseCase;
    @Inject
    public Lazy<OnboardingReadyProvider> getReferalCodeAppliedUseCase;
    @Inject
    public Lazy<SetUserNameUseCase> saveOnBoardingSessionIdUseCase;
    @Inject
    public Lazy<GetCountryUseCase> countryUseCase;
    @Inject
    public Lazy<VerifySmsCodeUseCase> verifySmsUseCase;
    @Inject
    public Lazy<OnboardingTokenProvider> getPhonesUseCase;
    @Inject
    public Lazy<GetAuthUserUseCase> getInviterDetailsUseCase;
    @Inject
    public Lazy<OnboardingIdProvider> getRefererDataUseCase;

    /**
     * On the first call the Lazy builds the SendVerificationSmsUseCase; later calls return that
     * same instance, so any state it keeps is shared by every caller of this method.
     */
    @Override
    public UseCase<AuthParamsRequest, SendVerificationSmsResponse> sendSmsRequest() {
        return sendVerificationsSmsUseCase.get();
    }

    /**
     * One of six methods typed SingleUseCase<String>, with deviceIdentifier(), email(),
     * verificationToken(), phoneNumber() and userName(); each returns a different use case type,
     * so pairing one of them with another of these fields would still compile.
     */
    @Override
    public SingleUseCase<String> language() {
        return referalCodeUseCase.get();
    }

    @Override
    public UseCase<AuthParamsRequest, AuthResponse> authResult() {
        return signupUseCase.get();
    }

    /**
     * The raw cast lets a FetchOnboardingStatusUseCase be returned where UseCase<Map<String,
     * String>, BaseResponse> is declared; type arguments are erased at runtime, so the cast checks
     * only that the object is a UseCase. BaseResponse is fully qualified because the imported
     * BaseResponse, used by sessionState(), is a different type from drarorex.library.response.
     */
    @Override
    public UseCase<Map<String, String>, drarorex.library.auth.models.BaseResponse> loginRequest() {
        return (UseCase) checkPhoneUseCase.get();
    }

    @Override
    public SingleUseCase<String> deviceIdentifier() {
        return getCountryCOdeUseCase.get();
    }

    /**
     * isSmsEnabled(), isLoggedIn(), isFirstLaunch() and isOtpRequired() share
     * SingleUseCase<Boolean> but are backed by four different use case types, so the compiler
     * cannot catch a field swapped between them.
     */
    @Override
    public SingleUseCase<Boolean> isSmsEnabled() {
        return getOtpStatusUseCase.get();
    }

    /**
     * isVerified(), isResetRequired() and isEnabled() share CompletableUseCase<Boolean> yet return
     * SetTermsAcceptedUseCase, SetOnboardingFlagUseCase and SetOnboardingCompletedUseCase
     * respectively; swapping fields among them would still compile.
     */
    @Override
    public CompletableUseCase<Boolean> isVerified() {
        return saveRefferalCodeAppliedUseCase.get();
    }

    /**
     * The BaseResponse here is the imported drarorex.library.response type wrapping a
     * CountryCodeList, backed by the GetAuthResultUseCase field.
     */
    @Override
    public SingleUseCase<BaseResponse<CountryCodeList>> sessionState() {
        return getCountriesUseCase.get();
    }

    @Override
    public CompletableUseCase<Boolean> isResetRequired() {
        return saveOtpSentUseCase.get();
    }

    @Override
    public CompletableUseCase<Boolean> isEnabled() {
        return saveOtpVerifiedStatusUseCase.get();
    }

    @Override
    public UseCase<Map<String, String>, VerifySmsCodeResponse> otpRequest() {
        return otpLoginUseCase.get();
    }

    @Override
    public SingleUseCase<String> email() {
        return getAccessTokensUseCase.get();
    }

    /**
     * otpCode(), countryCode(), verificationId() and sessionToken() share
     * CompletableUseCase<String> but return SetAuthTokenUseCase, SetUserNameUseCase,
     * SavePhoneNumberUseCase and SetReferralCodeUseCase, so the return statement is the only link
     * between each method and its use case.
     */
    @Override
    public CompletableUseCase<String> otpCode() {
        return savePhonesUseCase.get();
    }

    @Override
    public SingleUseCase<String> verificationToken() {
        return getPhonesUseCase.get();
    }

    /**
     * country() and selectedCountry() both carry Country but come from separate use cases,
     * GetCountryUseCase and SetCountryUseCase, held in separate Lazy fields that are built
     * independently.
     */
    @Override
    public SingleUseCase<Country> country() {
        return countryUseCase.get();
    }

    @Override
    public CompletableUseCase<Country> selectedCountry() {
        return saveCountryUseCase.get();
    }

    @Override
    public UseCase<AuthParamsRequest, VerifySmsCodeResponse> verifySmsCode() {
        return verifySmsUseCase.get();
    }

    @Override
    public SingleUseCase<String> phoneNumber() {
        return onBoardingSessionIdUseCase.get();
    }

    @Override
    public CompletableUseCase<String> countryCode() {
        return saveOnBoardingSessionIdUseCase.get();
    }

    @Override
    public CompletableUseCase<String> verificationId() {
        return saveAccessTokenUseCase.get();
    }

    @Override
    public SingleUseCase<Boolean> isLoggedIn() {
        return trueCallerUseCase.get();
    }

    @Override
    public SingleUseCase<Boolean> isFirstLaunch() {
        return getReferalCodeAppliedUseCase.get();
    }

    @Override
    public UseCase<FlagModel, SplashResponse> splashData() {
        return splashResponseUseCase.get();
    }

    @Override
    public CompletableUseCase<String> sessionToken() {
        return saveReferalCodeUseCase.get();
    }

    @Override
    public SingleUseCase<Boolean> isOtpRequired() {
        return playStoreReferalCodeAppliedUseCase.get();
    }

    @Override
    public SingleUseCase<String> userName() {
        return getRefererDataUseCase.get();
    }

    /**
     * Another raw cast: RegisterUserUseCase is exposed as UseCase<Map<String, Object>,
     * LogInviterDetails>, with the cast checking only that it is a UseCase since type arguments
     * are erased.
     */
    @Override
    public UseCase<Map<String, Object>, LogInviterDetails> signUpRequest() {
        return (UseCase) logInviterDetailsUseCase.get();
    }

    /**
     * countryInfo() and countryInfoState() pair SetUserCredentialsUseCase and GetAuthUserUseCase
     * around InviterDetailsModel, each built on its own first call.
     */
    @Override
    public CompletableUseCase<InviterDetailsModel> countryInfo() {
        return saveInviterDetailsUseCase.get();
    }

    @Override
    public SingleUseCase<InviterDetailsModel> countryInfoState() {
        return getInviterDetailsUseCase.get();
    }

    /**
     * The only use case here taken from the referral package; it maps a String input to a
     * ReferCodeInfo.
     */
    @Override
    public UseCase<String, ReferCodeInfo> referralRequest() {
        return referCodeUseCase.get();
    }
}
