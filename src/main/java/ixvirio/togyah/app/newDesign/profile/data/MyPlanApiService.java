/*
 * Declares Retrofit endpoints for plans, trials and upgrade options, each returning an RxJava
 * Single that emits one parsed response or an error. Paths are relative, so they resolve against
 * the base URL of the Retrofit instance that builds this interface, and different endpoints use
 * different API versions.
 */
package ixvirio.togyah.app.newDesign.profile.data;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import drarorex.library.MyPlan.UpgradeClassValidationOption;
import drarorex.library.MyPlan.MyPlanResponse;
import drarorex.library.MyPlan.UpgradeModelsResponse;
import drarorex.library.MyPlan.c.FriendsListResponse;
import drarorex.library.MyPlan.trails.ExtendTrailsData;
import drarorex.library.response.BaseResponse;

public interface MyPlanApiService
{
    /**
     * Retrofit sends each boolean header as the text true or false, and trailId fills the path
     * segment, so trailId 7 posts to api/v1.0/trials/7/claim/.
     */
    @POST("api/v1.0/trials/{trail_id}/claim/")
    Single<BaseResponse<ExtendTrailsData>> claimTrail(@Header("INCLUDE-HEADER-USER") boolean includeUserHeader, @Header("INCLUDE-HEADER-COURSE") boolean includeCourseHeader, @Path("trail_id") int trailId);

    @GET("api/v5.1/pricing/class-based-validity/")
    Single<UpgradeClassValidationOption> getClassBasedValidation();

    @GET("api/v6.1/subscriptions/current-plan/")
    Single<MyPlanResponse> getCurrentPlan();

    @GET("api/v1.0/trials/")
    Single<BaseResponse<ExtendTrailsData>> getExtendTrails();

    @GET("api/v5.1/profile/subscriptions/friends/")
    Single<FriendsListResponse> getFriendsList();

    @GET("api/v5.0/upgrade/")
    Single<UpgradeModelsResponse> getUpgradeModules();

    /**
     * Retrofit leaves out a null query value, so passing null for year sends only klass.
     */
    @GET("api/v6.0/upgrade/")
    Single<UpgradeModelsResponse> getUpgradeModulesOnYear(@Query("klass") String klass, @Query("year") String year);
}
