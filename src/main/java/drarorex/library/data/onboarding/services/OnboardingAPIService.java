/*
 * Declares the HTTP calls for login, signup, onboarding, class and syllabus changes, and school
 * lookup as a Retrofit interface whose implementation Retrofit generates at runtime. Each call
 * returns an RxJava Single that performs the request when subscribed and emits the parsed body or
 * an error. Paths without a leading slash resolve against the base URL of the Retrofit instance
 * that created the service. The map-search methods use absolute URLs instead. Form-encoded POSTs
 * send Field and FieldMap values in the body, and headers come from Header arguments or a
 * HeaderMap.
 */
package drarorex.library.data.onboarding.services;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import drarorex.library.auth.models.AuthResponse;
import drarorex.library.auth.models.CheckPhoneResponse;
import drarorex.library.auth.models.CountryCodeList;
import drarorex.library.auth.models.LogInviterDetails;
import drarorex.library.domain.interactor.auth.token.LoginPasswordResponse;
import drarorex.library.domain.interactor.onboarding.models.NextPageResponse;
import drarorex.library.domain.interactor.onboarding.models.ResponseData;
import drarorex.library.domain.interactor.onboarding.models.SubjectResponseData;
import drarorex.library.domain.interactor.school.SchoolData;
import drarorex.library.onboarding.models.FinishChangeClassResponse;
import drarorex.library.onboarding.models.FinishOnboardingResponse;
import drarorex.library.onboarding.models.Location;
import drarorex.library.onboarding.models.ProfileData;
import drarorex.library.onboarding.models.SendVerificationSmsResponse;
import drarorex.library.onboarding.models.SplashResponse;
import drarorex.library.onboarding.models.StartOnboardingResponse;
import drarorex.library.onboarding.models.VerifyReferralCodeResponse;
import drarorex.library.onboarding.models.VerifySmsCodeResponse;
import drarorex.library.onboarding.school.SchoolsResponse;
import drarorex.library.refreshToken.model.RefreshTokenResponse;

public interface OnboardingAPIService {

    /**
     * The caller builds every token parameter into the map. This path has a trailing slash, unlike
     * passwordLogin's.
     */
    @FormUrlEncoded
    @POST("oauth/access_token/")
    Single<RefreshTokenResponse> refreshToken(@FieldMap Map<String, String> params);

    @POST("api/v5.0/otp-login/")
    @FormUrlEncoded
    Single<VerifySmsCodeResponse> loginWithOtp(@FieldMap Map<String, String> params);

    /**
     * The code is sent as the single form field referral_code. Retrofit omits the field if
     * referralCode is null.
     */
    @POST("api/v5.0/referrals/verify-referral-code")
    @FormUrlEncoded
    Single<VerifyReferralCodeResponse> verifyReferral(@Field("referral_code") String referralCode);

    /**
     * The token string becomes the whole Authorization header value as given, so any scheme prefix
     * must already be part of it.
     */
    @POST("api/v5.0/send-verification-sms/")
    @FormUrlEncoded
    Single<SendVerificationSmsResponse> sendVerificationSms(
            @Header("Authorization") String jwtToken,
            @FieldMap Map<String, String> params);

    /**
     * The leading slash makes this path resolve from the host root, dropping any path segments of
     * the base URL. The other relative paths here keep those segments.
     */
    @POST("/oauth/access_token")
    @FormUrlEncoded
    Single<LoginPasswordResponse> passwordLogin(@FieldMap Map<String, String> params);

    @POST("api/v5.0/send-login-otp/")
    @FormUrlEncoded
    Single<SendVerificationSmsResponse> otpVerification(@FieldMap Map<String, String> params);

    /**
     * The response type is Object, so callers get no typed fields back.
     */
    @POST("api/v5.2/growth/invitee-details/")
    @FormUrlEncoded
    Single<Object> logReferralData(@FieldMap Map<String, String> params);

    /**
     * The map's Object values are converted to strings before form encoding.
     */
    @POST("api/v5.0/inviter-invitee/")
    @FormUrlEncoded
    Single<LogInviterDetails> logInviterDetails(@FieldMap Map<String, Object> params);

    /**
     * Same header handling as sendVerificationSms: the token is the full Authorization value, and
     * the SMS code details go in the map.
     */
    @POST("api/v5.0/verify-sms-code/")
    @FormUrlEncoded
    Single<VerifySmsCodeResponse> verifySmsCode(
            @Header("Authorization") String jwtToken,
            @FieldMap Map<String, String> params);

    /**
     * lat, lng and event are sent as request headers, not form fields. The boolean goes out as the
     * text true or false in INCLUDE-HEADER-USER.
     */
    @POST("api/v5.0/signup/")
    @FormUrlEncoded
    Single<AuthResponse> signup(@Header("lat") String lat,
            @Header("lng") String lng,
            @Header("event") String event,
            @Header("INCLUDE-HEADER-USER") boolean includeHeaderUser,
            @FieldMap Map<String, String> params);

    /**
     * Shares its path with getNextPageChangeClass but sends no query or headers, and parses the
     * reply as StartOnboardingResponse.
     */
    @GET("api/v6.0/profile/change-class/next-screen/")
    Single<StartOnboardingResponse> startClassChanging();

    /**
     * All headers come from the first map and all form fields from the second.
     */
    @FormUrlEncoded
    @POST("api/v5.0/profile/reset-password/")
    Single<drarorex.library.response.BaseResponse<Object>> resetPassword(@HeaderMap Map<String, String> params,
            @FieldMap Map<String, String> fields);

    @GET("api/v5.0/country-list/")
    Single<drarorex.library.response.BaseResponse<CountryCodeList>> getCountryCodes();

    /**
     * Overload with fixed headers, where the Cookie header carries the auth string. It hits the
     * same path as startOnboarding but parses the reply as SplashResponse.
     */
    @GET("api/v6.0/start-onboarding/")
    Single<SplashResponse> splashRequest(@Header("Cookie") String authHeader,
            @Header("INCLUDE-HEADER-USER") boolean includeHeaderUser,
            @Header("INCLUDE-HEADER-COURSE") boolean includeHeaderCourse);

    /**
     * Same endpoint as the overload above, but every header, and its value's string form, comes
     * from the caller's map.
     */
    @GET("api/v6.0/start-onboarding/")
    Single<SplashResponse> splashRequest(@HeaderMap Map<String, Object> headerMap);

    /**
     * Reads the profile path but parses the reply as StartOnboardingResponse. The two booleans are
     * sent as the flag headers.
     */
    @GET("api/v5.0/profile/")
    Single<StartOnboardingResponse> getCourseHeader(@Header("INCLUDE-HEADER-USER") boolean includeHeaderUser,
            @Header("INCLUDE-HEADER-COURSE") boolean includeHeaderCourse);

    /**
     * The query map's entries are appended to the URL as query parameters. Both maps are built by
     * the caller.
     */
    @GET("api/v6.0/start-onboarding/")
    Single<StartOnboardingResponse> startOnboarding(@HeaderMap Map<String, String> params,
            @QueryMap Map<String, String> schoolQuery);

    /**
     * Each list element becomes a repeated form field. For example, examIds [3, 7] sends
     * exam=3&exam=7, and an empty list sends no exam field at all.
     */
    @FormUrlEncoded
    @POST("api/v6.0/onboarding/start/")
    Single<FinishOnboardingResponse> finishOnboarding(@HeaderMap Map<String, String> headerMap,
            @Field("exam") List<Integer> examIds,
            @Field("purpose") List<Integer> purposeIds,
            @FieldMap Map<String, Object> params,
            @Header("INCLUDE-HEADER-USER") boolean includeHeaderUser,
            @Header("INCLUDE-HEADER-COURSE") boolean includeHeaderCourse);

    /**
     * Same shape as finishOnboarding, except that the exam ids go out under the field name exams.
     */
    @FormUrlEncoded
    @POST("api/v5.4/onboarding/syllabus-details/")
    Single<FinishOnboardingResponse> finishOnboardingAndGetSyllabusDetails(@HeaderMap Map<String, String> headerMap,
            @Field("exams") List<Integer> examIds,
            @Field("purpose") List<Integer> purposeIds,
            @FieldMap Map<String, Object> params,
            @Header("INCLUDE-HEADER-USER") boolean includeHeaderUser,
            @Header("INCLUDE-HEADER-COURSE") boolean includeHeaderCourse);

    @GET("api/v5.1/profile/check-syllabus-migration/")
    Single<drarorex.library.response.BaseResponse<Object>> checkSyllabusMigration();

    /**
     * The three lists become repeated form fields named exams, purpose and subject. There is no
     * header map here, only the two flag headers.
     */
    @FormUrlEncoded
    @POST("api/v5.3/profile/settings/change-syllabus/")
    Single<FinishOnboardingResponse> changeSyllabus(@Field("exams") List<Integer> examIds,
            @Field("purpose") List<Integer> purposeIds,
            @Field("subject") List<Integer> subjectIds,
            @FieldMap Map<String, Object> params,
            @Header("INCLUDE-HEADER-USER") boolean includeHeaderUser,
            @Header("INCLUDE-HEADER-COURSE") boolean includeHeaderCourse);

    /**
     * The whole request body comes from the map, with each value converted to a string.
     */
    @FormUrlEncoded
    @POST("api/v5.0/profile/change-class/")
    Single<FinishChangeClassResponse> finishChangeClass(@FieldMap Map<String, Object> params);

    /**
     * Body built entirely from the map. The reply is the shared BaseResponse wrapper holding
     * SchoolData.
     */
    @FormUrlEncoded
    @POST("api/v5.0/profile/school/")
    Single<drarorex.library.response.BaseResponse<SchoolData>> updateSchool(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/v5.0/check-phone/")
    Single<CheckPhoneResponse> checkPhone(@FieldMap Map<String, String> params);

    @GET("api/v5.0/city-school/")
    Single<ProfileData> getSchoolDetails(@QueryMap Map<String, String> params);

    /**
     * The absolute URL sends this request to the Google Maps Place Details API, ignoring the base
     * URL. The place id and API key travel as query parameters.
     */
    @GET("https://maps.googleapis.com/maps/api/place/details/json")
    Single<Location> fetchLocationFromPlaceId(@Query("placeid") String placeId,
            @Query("key") String apiKey);

    /**
     * Also an absolute Google Maps URL. Every query parameter, including any key, must be supplied
     * in the map, and the reply parses into the same Location model.
     */
    @GET("https://maps.googleapis.com/maps/api/place/textsearch/json")
    Single<Location> fetchSchoolsList(@QueryMap Map<String, Object> params);

    /**
     * Nearby variant of the text search above. It uses the same map-only query and the same
     * Location result.
     */
    @GET("https://maps.googleapis.com/maps/api/place/nearbysearch/json")
    Single<Location> fetchSchoolsListNearByLocation(@QueryMap Map<String, Object> params);

    /**
     * Geocoding lookup on Google Maps. Unlike the two search calls, it takes a String-valued map.
     */
    @GET("https://maps.googleapis.com/maps/api/geocode/json")
    Single<Location> fetchPlaceId(@QueryMap Map<String, String> params);

    /**
     * Relative path, so this school search goes to the app's own backend rather than to Google
     * Maps.
     */
    @GET("api/v2.0/school_search/")
    Single<SchoolsResponse> getSchoolsFromDrarorex(@QueryMap Map<String, String> params);

    /**
     * The query map's entries come first, then one purpose and one exams parameter per list
     * element. For example, purposeIds [1, 2] adds purpose=1&purpose=2.
     */
    @GET("api/v5.2/onboarding/subjects/")
    Single<drarorex.library.response.BaseResponse<SubjectResponseData>> getSubjects(@QueryMap Map<String, Object> params,
                                                                             @Query("purpose") List<Integer> purposeIds,
                                                                             @Query("exams") List<Integer> examIds);

    @GET("api/v5.1/app-configs/")
    Single<ResponseData> getAppConfig();

    /**
     * GET that sends exam ids under the query name exam, whereas changeSyllabus posts them as
     * exams. Subject ids also repeat per element.
     */
    @GET("api/v5.0/profile/settings/change-syllabus/next-screen/")
    Single<drarorex.library.response.BaseResponse<NextPageResponse>> getNextPageChangeSyllabus(@HeaderMap Map<String, String> headerMap,
                                                                                        @Query("exam") List<Integer> examIds,
                                                                                        @Query("purpose") List<Integer> purposeIds,
                                                                                        @Query("subject") List<Integer> subjectIds,
                                                                                        @QueryMap Map<String, Object> params,
                                                                                        @Header("INCLUDE-HEADER-USER") boolean includeHeaderUser,
                                                                                        @Header("INCLUDE-HEADER-COURSE") boolean includeHeaderCourse);

    /**
     * Same path as startClassChanging, but with a query map and flag headers, and the reply
     * wrapped in BaseResponse of NextPageResponse.
     */
    @GET("api/v5.0/profile/change-class/next-screen/")
    Single<drarorex.library.response.BaseResponse<NextPageResponse>> getNextPageChangeClass(@QueryMap Map<String, Object> params,
                                                                                     @Header("INCLUDE-HEADER-USER") boolean includeHeaderUser,
                                                                                     @Header("INCLUDE-HEADER-COURSE") boolean includeHeaderCourse);

    /**
     * A POST despite its get prefix. The exam and purpose lists become repeated form fields
     * alongside the field map.
     */
    @POST("api/v5.0/onboarding/next-screen/")
    @FormUrlEncoded
    Single<drarorex.library.response.BaseResponse<NextPageResponse>> getNextPageOnboarding(@HeaderMap Map<String, String> headerMap,
                                                                                    @Field("exam") List<Integer> examIds,
                                                                                    @Field("purpose") List<Integer> purposeIds,
                                                                                    @FieldMap Map<String, Object> fieldMap,
                                                                                    @Header("INCLUDE-HEADER-USER") boolean includeHeaderUser,
                                                                                    @Header("INCLUDE-HEADER-COURSE") boolean includeHeaderCourse);

    /**
     * Location values are sent as form fields with caller-supplied headers. The response is left
     * untyped.
     */
    @POST("api/v5.1/user-gps-location/")
    @FormUrlEncoded
    Single<Object> sendGPSLocation(@HeaderMap Map<String, String> headerMap,
            @FieldMap Map<String, String> locationData);

}
