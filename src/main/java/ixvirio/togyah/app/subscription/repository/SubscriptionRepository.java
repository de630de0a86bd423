/*
 * Contract for the subscription data source behind the domain use cases. Every method returns an
 * RxJava Single, and each use case shown returns one of these Singles unchanged.
 */
package ixvirio.togyah.app.subscription.repository;

import io.reactivex.Single;

import drarorex.library.MyPlan.MyPlanResponse;
import drarorex.library.MyPlan.UpgradeClassValidationOption;
import drarorex.library.MyPlan.UpgradeModelsResponse;
import drarorex.library.MyPlan.c.FriendsListResponse;
import drarorex.library.MyPlan.trails.ExtendTrailsData;
import drarorex.library.response.BaseResponse;

public interface SubscriptionRepository {

    /**
     * GetSubscriptionUseCase returns this Single directly.
     */
    Single<MyPlanResponse> getSubscription();

    /**
     * type is passed through unchanged from ExtendTrailsUseCase.getExtendTrails(int). getExtendTrailsResult
     * below returns the same response type but takes no argument.
     */
    Single<BaseResponse<ExtendTrailsData>> getExtendTrails(int type);

    Single<UpgradeModelsResponse> getCoupon(String couponCode, String userIdEncoded);

    /**
     * GetPlanDetailsUseCase returns this Single, typed as FriendsListResponse.
     */
    Single<FriendsListResponse> getPlanDetails();

    /**
     * GetCurrentPlanUseCase returns this Single directly.
     */
    Single<UpgradeClassValidationOption> getCurrentPlan();

    /**
     * GetExtendTrailsUseCase returns this Single; it takes no type argument, unlike
     * getExtendTrails.
     */
    Single<BaseResponse<ExtendTrailsData>> getExtendTrailsResult();

}
