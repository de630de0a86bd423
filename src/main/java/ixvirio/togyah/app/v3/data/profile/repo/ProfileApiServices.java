/*
 * Declares the Retrofit HTTP endpoints for leaderboards, following and achievements, each
 * returning a Single that emits one BaseResponse wrapper. ProfileRepository calls these endpoints
 * and unwraps the data with the mappers.
 */
package ixvirio.togyah.app.v3.data.profile.repo;

import ixvirio.togyah.app.newDesign.leaderBoard.models.LeaderBoard;
import ixvirio.togyah.app.newDesign.profile.models.AchievementList;
import ixvirio.togyah.app.newDesign.profile.models.UserProfile;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import drarorex.library.response.BaseResponse;

public interface ProfileApiServices {

    /**
     * examSlug is marked encoded, so it goes into the path without URL-encoding, and each filters
     * entry becomes a query parameter.
     */
    @GET("api/v5.0/leaderboard/{ExamName}/")
    Single<BaseResponse<LeaderBoard>> getLeaderBoardStats(
            @Path(value = "ExamName", encoded = true)
                    String examSlug,
            @QueryMap
                    Map<String, String> filters);

    @POST("api/v5.0/profile/{id}/follow/")
    Single<BaseResponse<UserProfile>> followUser(
            @Path("id")
                    long userId);

    @POST("api/v5.0/profile/{id}/unfollow/")
    Single<BaseResponse<UserProfile>> unfollowUser(
            @Path("id")
                    long userId);

    @GET("achievements_api/api/v1/achievements/live/")
    Single<BaseResponse<AchievementList>> getAllAchievements();

    /**
     * The user id is a String here; the repository converts its long id with String.valueOf.
     */
    @GET("achievements_api/api/v1/achievements/user/{user_id}/completed/")
    Single<BaseResponse<AchievementList>> getCompletedAchievements(
            @Path("user_id")
                    String userId);
}
