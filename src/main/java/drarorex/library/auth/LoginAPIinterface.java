/*
 * Retrofit declarations for the phone sign-up and login flow: phone check, sign-up, SMS code send
 * and verify, OTP send and login, referral verification, inviter logging and the country list.
 * Most methods return a Call that the caller runs with execute or enqueue; logInviterDetails alone
 * returns a Single.
 */
package drarorex.library.auth;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

import drarorex.library.auth.models.BaseResponse;
import drarorex.library.auth.models.CountryCodeListResponse;
import drarorex.library.auth.models.LogInviterDetails;
import drarorex.library.auth.models.AuthResponse;
import drarorex.library.onboarding.models.SendVerificationSmsResponse;
import drarorex.library.onboarding.models.VerifyReferralCodeResponse;
import drarorex.library.onboarding.models.VerifySmsCodeResponse;

public interface LoginAPIinterface {

    @POST("api/v5.0/check-phone/")
    @FormUrlEncoded
    Call<BaseResponse> checkPhone(@Field("phone") String phone, @Field("country_name") String countryName);

    /**
     * Location and event travel as request headers; the boolean header is sent as its text form,
     * true or false.
     */
    @POST("api/v5.0/signup/")
    @FormUrlEncoded
    Call<AuthResponse> signup(@Header("lat") String lat, @Header("lng") String lng, @Header("event") String event, @Header("INCLUDE-HEADER-USER") boolean header_user, @FieldMap Map<String, String> params);

    /**
     * The Authorization value is passed through verbatim, so the caller supplies any scheme
     * prefix.
     */
    @POST("api/v5.0/send-verification-sms/")
    @FormUrlEncoded
    Call<SendVerificationSmsResponse> sendVerificationSms(@Header("Authorization") String authorization, @FieldMap Map<String, String> params);

    @POST("api/v5.0/verify-sms-code/")
    @FormUrlEncoded
    Call<VerifySmsCodeResponse> verifySmsCode (@Header("Authorization") String authorization, @FieldMap Map<String, String> params);

    /**
     * Same endpoint as sendLoginOtp, but the body is parsed into SendVerificationSmsResponse
     * instead of a raw Object.
     */
    @POST("api/v5.0/send-login-otp/")
    @FormUrlEncoded
    Call<SendVerificationSmsResponse> onboardingOtpLogin(@FieldMap Map<String, String> params);

    @POST("api/v5.0/send-login-otp/")
    @FormUrlEncoded
    Call<Object> sendLoginOtp(@FieldMap Map<String, String> params);

    @POST("api/v5.0/otp-login/")
    @FormUrlEncoded
    Call<VerifySmsCodeResponse> loginWithOtp(@FieldMap Map<String, String> params);

    @POST("api/v5.0/inviter-invitee/")
    @FormUrlEncoded
    Single<LogInviterDetails> logInviterDetails(@FieldMap Map<String, String> params);

    @POST("api/v5.0/referrals/verify-referral-code")
    @FormUrlEncoded
    Call<VerifyReferralCodeResponse> verifyReferral(@Field("referral_code") String referralCode);

    /**
     * Same endpoint as LoginAPIService.getCountryCodes, but returned as a Call.
     */
    @GET("api/v5.0/country-list/")
    Call<CountryCodeListResponse> getCountryCodes();

}
