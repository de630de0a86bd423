/*
 * Contract for the login and onboarding flow in which each member returns a use case object rather
 * than a result, so callers first pick an operation and then execute it. Parameterised operations
 * take an input model or map and produce a response; these cover login, sign-up, SMS sending, code
 * verification, referral lookup and splash data. The remaining members deal with single values
 * such as the selected country, tokens, the device identifier, the language and various flags.
 */
package drarorex.library.domain.interactor.auth.gateway;

import java.util.Map;

import drarorex.library.auth.models.AuthResponse;
import drarorex.library.auth.models.BaseResponse;
import drarorex.library.auth.models.Country;
import drarorex.library.auth.models.InviterDetailsModel;
import drarorex.library.auth.models.LogInviterDetails;
import drarorex.library.data.referral.ReferCodeInfo;
import drarorex.library.domain.interactor.onboarding.models.AuthParamsRequest;
import drarorex.library.domain.interactor.onboarding.models.FlagModel;
import drarorex.library.domain.interactor.usecase.CompletableUseCase;
import drarorex.library.domain.interactor.usecase.SingleUseCase;
import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.auth.models.CountryCodeList;
import drarorex.library.onboarding.models.SendVerificationSmsResponse;
import drarorex.library.onboarding.models.SplashResponse;
import drarorex.library.onboarding.models.VerifySmsCodeResponse;

public interface AuthRepository {

    CompletableUseCase<Country> selectedCountry();

    SingleUseCase<Country> country();

    SingleUseCase<String> verificationToken();

    CompletableUseCase<String> otpCode();

    SingleUseCase<String> email();

    UseCase<Map<String, String>, VerifySmsCodeResponse> otpRequest();

    UseCase<AuthParamsRequest, SendVerificationSmsResponse> sendSmsRequest();

    CompletableUseCase<Boolean> isResetRequired();

    CompletableUseCase<Boolean> isEnabled();

    /**
     * This BaseResponse is the generic type from the response package, not the auth models
     * BaseResponse used by loginRequest, so the two are not interchangeable.
     */
    SingleUseCase<drarorex.library.response.BaseResponse<CountryCodeList>> sessionState();

    CompletableUseCase<Boolean> isVerified();

    SingleUseCase<Boolean> isFirstLaunch();

    SingleUseCase<String> deviceIdentifier();

    UseCase<Map<String, String>, BaseResponse> loginRequest();

    SingleUseCase<String> language();

    UseCase<String, ReferCodeInfo> referralRequest();

    UseCase<Map<String, Object>, LogInviterDetails> signUpRequest();

    SingleUseCase<InviterDetailsModel> countryInfoState();

    CompletableUseCase<InviterDetailsModel> countryInfo();

    /**
     * Takes AuthParamsRequest as input, as do sendSmsRequest and verifySmsCode, so one request
     * model serves sending, verifying and authenticating.
     */
    UseCase<AuthParamsRequest, AuthResponse> authResult();

    SingleUseCase<String> userName();

    SingleUseCase<Boolean> isLoggedIn();

    CompletableUseCase<String> sessionToken();

    UseCase<FlagModel, SplashResponse> splashData();

    SingleUseCase<Boolean> isOtpRequired();

    SingleUseCase<Boolean> isSmsEnabled();

    CompletableUseCase<String> verificationId();

    CompletableUseCase<String> countryCode();

    SingleUseCase<String> phoneNumber();

    UseCase<AuthParamsRequest, VerifySmsCodeResponse> verifySmsCode();
}
