/*
 * Retrofit endpoint declarations for the school screens; each call returns an RxJava Single that
 * emits one parsed response or an error.
 */
package ixvirio.togyah.app.newDesign.school;

import ixvirio.togyah.app.newDesign.leaderBoard.models.LeaderBoardResponse;
import ixvirio.togyah.app.newDesign.profile.models.FollowListResponse;
import ixvirio.togyah.app.newDesign.profile.models.LiveAchievementList;
import ixvirio.togyah.app.newDesign.profile.models.ProfileResponse;
import ixvirio.togyah.app.newDesign.school.c.AchievementsResponse;
import ixvirio.togyah.app.newDesign.school.c.SchoolProfileDetails;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SchoolProfileApiService {
    @GET("api/v5.0/school/achievements")
    Single<AchievementsResponse> getAchievements();

    /**
     * The leading slash makes Retrofit resolve this path from the host root rather than from the
     * base URL's path.
     */
    @GET("/achievements_api/api/v1/achievements/live/")
    Single<LiveAchievementList> getAllAchievements();

    /**
     * profileId goes into the path as a string; schoolId is sent as the school_id query parameter.
     */
    @GET("api/v5.0/profile/{profileId}/following/")
    Single<FollowListResponse> getFriendsInfo(@Path("profileId") String profileId, @Query("school_id") int schoolId);

    /**
     * Paging and class-mates filtering are passed as query parameters.
     */
    @GET("api/v5.0/school/{schoolId}/students/")
    Single<FollowListResponse> getSchoolFriends(@Path("schoolId") int schoolId, @Query("page") int page, @Query("class_mates") boolean classMates);

    @GET("api/v5.1/school/")
    Single<SchoolProfileDetails> getSchoolInfo(@Query("count") boolean count);

    @GET("api/v5.0/school/leaderboard/")
    Single<LeaderBoardResponse> getLeaderBoardInfo();

    /**
     * The user id goes only into the path; no request body is sent, and unfollowUser follows the
     * same pattern.
     */
    @POST("api/v5.0/profile/{id}/follow/")
    Single<ProfileResponse> followUser(@Path("id") long userId);

    @POST("api/v5.0/profile/{id}/unfollow/")
    Single<ProfileResponse> unfollowUser(@Path("id") long userId);
}
