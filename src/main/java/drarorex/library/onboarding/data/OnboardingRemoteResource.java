/*
 * Each method describes one HTTP request, which Retrofit turns into either a Call that the caller
 * runs with execute or enqueue, or a Single that starts the request on subscription. List
 * arguments bound to @Query or @Field repeat their key once per element, so exams [3, 7] goes out
 * as exams=3&exams=7, and an empty list sends no such key. Boolean header arguments are sent as
 * the text true or false. The Single methods work only if an RxJava call adapter is registered on
 * the Retrofit instance that creates the service.
 */
package drarorex.library.onboarding.data;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

import drarorex.library.onboarding.models.FinishOnboardingResponse;
import drarorex.library.onboarding.models.Location;
import drarorex.library.onboarding.models.OnboardingStatusReponse;
import drarorex.library.onboarding.models.SplashResponse;
import drarorex.library.onboarding.models.StartOnboardingResponse;
import drarorex.library.onboarding.models.SubjectResponseData;
import drarorex.library.onboarding.models.VerifySmsCodeResponse;
import drarorex.library.onboarding.school.SchoolsResponse;
import io.reactivex.Single;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit service of the older, presenter-based onboarding screens. Callers build it with
 * ApiClient.createService, so relative paths resolve against the client's base URL. The endpoints
 * are the onboarding ones that data.onboarding.services.OnboardingAPIService also uses; the
 * Google Places lookups keep their absolute URLs.
 */
public interface OnboardingRemoteResource {

    /**
     * startOnboarding and splashRequest use the same path; they differ only in the headers sent
     * and the model the body is parsed into.
     */
    @GET("api/v6.0/start-onboarding/")
    Call<StartOnboardingResponse> startOnboarding();

    @GET("api/v6.0/start-onboarding/")
    Call<SplashResponse> splashRequest(@Header("Cookie") String sessionCookie,
            @Header("INCLUDE-HEADER-USER") boolean includeHeaderUser,
            @Header("INCLUDE-HEADER-COURSE") boolean includeHeaderCourse);

    /**
     * This reads the profile path but parses the reply as StartOnboardingResponse, the same model
     * as startOnboarding.
     */
    @GET("api/v5.0/profile/")
    Call<StartOnboardingResponse> getCourseHeader(@Header("INCLUDE-HEADER-USER") boolean includeHeaderUser,
            @Header("INCLUDE-HEADER-COURSE") boolean includeHeaderCourse);

    /**
     * The free-form params go into the query string too, next to one exams key and one purpose key
     * per id.
     */
    @GET("api/v5.2/onboarding/subjects/")
    Call<SubjectResponseData> getSubjects(@QueryMap Map<String, Object> params,
            @Query("exams") List<Integer> examIds,
            @Query("purpose") List<Integer> purposeIds);

    /**
     * This sends the ids under exam, while finishOnboardingAndGetSyllabusDetails and
     * changeSyllabus use exams, so keep each key as written. Retrofit writes the form fields in
     * parameter order.
     */
    @FormUrlEncoded
    @POST("api/v6.0/onboarding/start/")
    Call<FinishOnboardingResponse> finishOnboarding(@Header("Authorization") String authToken,
            @Field("exam") List<Integer> examIds,
            @Field("purpose") List<Integer> purposeIds,
            @Field("subject") List<Integer> subjectIds,
            @FieldMap Map<String, Object> params,
            @Header("INCLUDE-HEADER-USER") boolean includeHeaderUser,
            @Header("INCLUDE-HEADER-COURSE") boolean includeHeaderCourse);

    /**
     * The params map comes before subject here, so the body carries exams, purpose, the map
     * entries, then subject.
     */
    @FormUrlEncoded
    @POST("api/v5.4/onboarding/syllabus-details/")
    Call<FinishOnboardingResponse> finishOnboardingAndGetSyllabusDetails(@Header("Authorization") String authToken,
            @Field("exams") List<Integer> examIds,
            @Field("purpose") List<Integer> purposeIds,
            @FieldMap Map<String, Object> params,
            @Field("subject") List<Integer> subjectIds,
            @Header("INCLUDE-HEADER-USER") boolean includeHeaderUser,
            @Header("INCLUDE-HEADER-COURSE") boolean includeHeaderCourse);

    /**
     * It has the same path and fields as finishOnboarding but reads the reply as
     * OnboardingStatusReponse, so callers pick the method by the model they need.
     */
    @FormUrlEncoded
    @POST("api/v6.0/onboarding/start/")
    Call<OnboardingStatusReponse> updateOnboardingStatus(@Header("Authorization") String authToken,
            @Field("exam") List<Integer> examIds,
            @Field("purpose") List<Integer> purposeIds,
            @Field("subject") List<Integer> subjectIds,
            @FieldMap Map<String, Object> params,
            @Header("INCLUDE-HEADER-USER") boolean includeHeaderUser,
            @Header("INCLUDE-HEADER-COURSE") boolean includeHeaderCourse);

    /**
     * Unlike the other syllabus posts, this one takes no Authorization argument.
     */
    @FormUrlEncoded
    @POST("api/v5.3/profile/settings/change-syllabus/")
    Call<FinishOnboardingResponse> changeSyllabus(@Field("exams") List<Integer> examIds,
            @Field("purpose") List<Integer> purposeIds,
            @FieldMap Map<String, Object> params,
            @Field("subject") List<Integer> subjectIds,
            @Header("INCLUDE-HEADER-USER") boolean includeHeaderUser,
            @Header("INCLUDE-HEADER-COURSE") boolean includeHeaderCourse);

    @FormUrlEncoded
    @POST("api/v5.0/verify-sms-code/")
    Call<VerifySmsCodeResponse> verifySmsCode(@Header("Authorization") String authToken,
            @FieldMap Map<String, String> params);

    /**
     * The reply comes back as a raw ResponseBody, which callers must close.
     */
    @FormUrlEncoded
    @POST("api/v5.1/user-gps-location/")
    Call<ResponseBody> sendGPSLocation(@FieldMap Map<String, String> locationData);

    @FormUrlEncoded
    @POST("api/v5.2/growth/invitee-details/")
    Call<JSONObject> logReferralData(@FieldMap Map<String, String> params);

    @GET("api/v5.1/profile/check-syllabus-migration/")
    Call<ResponseBody> checkSyllabusMigration();

    /**
     * The query, type filter, key and region code are all passed on each call, and the reply is
     * read into Location.
     */
    @GET("https://maps.googleapis.com/maps/api/place/textsearch/json")
    Single<Location> fetchSchoolsList(@Query("query") String searchQuery,
            @Query("type") String schoolFilter,
            @Query("key") String apiKey,
            @Query("region") String regionCode);

    /**
     * Location and radius are both plain strings, so the caller formats them; Places expects
     * latitude,longitude and a radius in metres.
     */
    @GET("https://maps.googleapis.com/maps/api/place/nearbysearch/json")
    Single<Location> fetchSchoolsListNearByLocation(@Query("key") String apiKey,
            @Query("type") String schoolFilter,
            @Query("keyword") String searchQuery,
            @Query("location") String latLong,
            @Query("radius") String distance);

    /**
     * This is the app's own school search, resolved against the base URL, and it returns
     * SchoolsResponse rather than Location.
     */
    @GET("api/v2.0/school_search/")
    Single<SchoolsResponse> getSchoolsFromDrarorex(@Query("search_term") String searchQuery,
            @Query("geolocation") String latLong,
            @Query("city") String city);
}
