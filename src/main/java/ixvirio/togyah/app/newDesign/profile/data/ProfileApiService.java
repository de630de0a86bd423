/*
 * Declares Retrofit profile, settings, social and achievement endpoints, with paths resolved
 * against the base URL of the Retrofit instance that creates the interface. Form-encoded methods
 * take field maps that Retrofit turns into request body fields, while path and query arguments are
 * inserted into the URL. Two POST methods share the general-settings URL: one sends form fields
 * and the other a multipart image part.
 */
package ixvirio.togyah.app.newDesign.profile.data;

import ixvirio.togyah.app.newDesign.home.filter.BookmarkCountResponse;
import ixvirio.togyah.app.newDesign.profile.models.AchievementsOverview;
import ixvirio.togyah.app.newDesign.profile.models.AchievementListResponse;
import ixvirio.togyah.app.newDesign.profile.models.ExamStats;
import ixvirio.togyah.app.newDesign.profile.models.FriendsAchievements;
import ixvirio.togyah.app.newDesign.profile.models.NotificationCount;
import ixvirio.togyah.app.newDesign.profile.models.FollowListResponse;
import ixvirio.togyah.app.newDesign.profile.models.PasswordUpdateResponse;
import ixvirio.togyah.app.newDesign.profile.models.ProfileResponse;
import ixvirio.togyah.app.newDesign.upgrade.models.SubscriptionExpiryInfo;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import drarorex.library.onboarding.models.ChangeSyllabusResponse;

/**
 * Retrofit profile endpoints. Some methods return Call and others Single, and callers must handle each
 * type accordingly.
 */
public interface ProfileApiService
{
    @POST("api/v5.0/logout-all/")
    Single<ResponseBody> logoutAllDevices();

    @POST("api/v5.0/logout/")
    Single<ResponseBody> logout();

    /**
     * The same path pattern with an extra type segment is used by getFollowing, so both read from
     * the user's profile resource.
     */
    @GET("api/v5.0/profile/{user_id}/")
    Call<FollowListResponse> getOverView(@Path("user_id") long userId);

    @GET("api/v5.0/profile/settings/")
    Call<ProfileResponse> getUserSettings();

    @GET("api/v5.0/profile/check-syllabus-migration/")
    Call<ResponseBody> checkSyllabusMigration();

    @GET("api/v5.0/achievements/{group}/friends/")
    Call<FriendsAchievements> getFriendsAchievements(@Path("group") String group, @Query("page") int page);

    @GET("api/v5.0/achievements/overview/")
    Call<AchievementsOverview> getAchievementsOverview();

    /**
     * The Authorization header is supplied by the caller for this request, and Retrofit rejects a
     * null field map with an exception.
     */
    @POST("api/v5.0/profile/reset-password/")
    @FormUrlEncoded
    Call<ResponseBody> resetPassword(@Header("Authorization") String authorization, @FieldMap Map<String, String> fields);

    @GET("api/v5.0/profile/settings/change-syllabus/")
    Call<ResponseBody> getSyllabusWithExam();

    @POST("api/v5.0/profile/settings/change-syllabus/")
    @FormUrlEncoded
    Call<ResponseBody> updateSyllabusWithExam(@FieldMap Map<String, String> fields, @Field("exams") List<String> exams);

    @POST("api/v5.0/notifications/status-update/")
    @FormUrlEncoded
    Call<ResponseBody> updateNotification(@FieldMap Map<String, String> fields);

    @POST("api/v5.0/profile/settings/general/")
    @FormUrlEncoded
    Call<ProfileResponse> updateProfile(@FieldMap Map<String, String> fields);

    /**
     * Same URL as updateProfile, but sent as a multipart body with a single part, so a picture
     * goes through this method and text fields through updateProfile.
     */
    @POST("api/v5.0/profile/settings/general/")
    @Multipart
    Call<ResponseBody> uploadImage(@Part MultipartBody.Part imagePart);

    @POST("api/v5.0/profile/school/")
    @FormUrlEncoded
    Call<ProfileResponse> updateSchool(@FieldMap Map<String, Object> fields);

    /**
     * type becomes a path segment right after profile, so a type of x posts to
     * api/v5.0/profile/x/.
     */
    @POST("api/v5.0/profile/{type}/")
    @FormUrlEncoded
    Call<PasswordUpdateResponse> updatePassword(@Path("type") String type, @FieldMap Map<String, String> fields);

    @GET("api/v5.3/profile/settings/change-syllabus/")
    Call<ChangeSyllabusResponse> getSyllabus();

    @GET("api/v5.0/notifications/badge/")
    Call<NotificationCount> getNotificationCount();

    @GET("api/v5.0/bookmarks/")
    Call<BookmarkCountResponse> getSubjectBookmarks();

    @POST("api/v5.0/verify-sms-code/")
    @FormUrlEncoded
    Call<Object> verifySmsCode(@Header("Authorization") String authorization, @FieldMap Map<String, String> fields);

    @GET("api/v5.0/dashboard/my-stats/")
    Call<ExamStats> getExamStats(@Query("stats_type") String statsType);

    @GET("api/v5.0/profile/{user_id}/{type}/")
    Call<FollowListResponse> getFollowing(@Path("user_id") long userId, @Path("type") String type, @Query("page") int page);

    @GET("api/v5.1/profile/subscriptions/expiry-info/")
    Call<SubscriptionExpiryInfo> getSubscriptionsExpiryInfo();

    /**
     * Unlike the api/ paths, these use the achievements_api prefix, and the user id here is a
     * String instead of the long used elsewhere.
     */
    @GET("achievements_api/api/v1/achievements/user/{user_id}/completed/")
    Call<AchievementListResponse> getCompletedAchievements(@Path("user_id") String userId);

    @GET("achievements_api/api/v1/achievements/live/")
    Call<AchievementListResponse> getAllAchievements();

    /**
     * Follow and unfollow take the target user's id in the path and send no body.
     */
    @POST("api/v5.0/profile/{id}/unfollow/")
    Call<ProfileResponse> unfollowUser(@Path("id") long userId);

    @POST("api/v5.0/profile/{id}/follow/")
    Call<ProfileResponse> followUser(@Path("id") long userId);
}
