/*
 * Retrofit interface for the login, OTP, email and phone checks, signup, SMS verification, country
 * list and onboarding endpoints, all resolved against the Retrofit base URL. Most calls are
 * form-encoded POSTs returning an untyped Object. Each method only builds a Call, which the caller
 * must execute or enqueue.
 */
package ixvirio.togyah.app.login.apiRequests;

import drarorex.library.auth.models.CountryCodeListResponse;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

import drarorex.library.onboarding.models.SendVerificationSmsResponse;

public interface LoginApiService {

    /* LOGIN API END POINTS */

    @FormUrlEncoded
    @POST("oauth/access_token/")
    Call<Object> login(@FieldMap Map<String, String> params);

    /**
     * Sends only the email form field.
     */
    @FormUrlEncoded
    @POST("api/v5.0/forgot-password/")
    Call<Object> forgotPassword(@Field("email") String email);

    @FormUrlEncoded
    @POST("api/v5.0/send-login-otp/")
    Call<Object> sendLoginOtp(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/v5.0/otp-login/")
    Call<Object> otpLogin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/v5.0/check-email/")
    Call<Object> checkEmail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/v5.0/check-phone/")
    Call<Object> checkPhone(@Field("phone") String phone,
                            @Field("country_name") String country_name);

    /**
     * The Authorization header is sent exactly as passed, so the caller supplies the whole value,
     * scheme included.
     */
    @FormUrlEncoded
    @POST("api/v5.0/send-verification-sms/")
    Call<SendVerificationSmsResponse> sendVerificationSms(@Header("Authorization") String bearerToken,
                                                          @FieldMap Map<String, String> params);
    
    @GET("api/v5.0/country-list/")
    Call<CountryCodeListResponse> getCountryCodes();

    /**
     * Location and event travel as headers, and everything else goes as form fields from the map.
     */
    @FormUrlEncoded
    @POST("api/v5.0/signup/")
    Call<Object> signup(
            @Header("lat") String lat,
            @Header("lng") String lng,
            @Header("event") String event,
            @FieldMap Map<String, String> params);
    
    /**
     * Posts to the same path as signup, but without the lat, lng and event headers.
     */
    @FormUrlEncoded
    @POST("api/v5.0/signup/")
    Call<Object> signin(@FieldMap Map<String, String> params);

    /**
     * Retrofit writes the boolean headers as "true" or "false"; the raw ResponseBody is left for
     * the caller to parse.
     */
    @GET("api/v6.0/start-onboarding/")
    Call<ResponseBody> introRequest(@Header("Authorization") String authHeader,
                                             @Header("INCLUDE-HEADER-USER") boolean includeUserHeader,
                                             @Header("INCLUDE-HEADER-COURSE") boolean includeCourseHeader);
}
