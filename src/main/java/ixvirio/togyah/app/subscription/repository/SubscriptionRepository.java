package ixvirio.togyah.app.subscription.repository;

import io.c.aa;

import drarorex.library.MyPlan.MyPlanResponse;
import drarorex.library.MyPlan.UpgradeClassValidationOption;
import drarorex.library.MyPlan.UpgradeModelsResponse;
import drarorex.library.MyPlan.details.FriendsListResponse;
import drarorex.library.MyPlan.trails.ExtendTrailsData;
import drarorex.library.response.BaseResponse;

public interface SubscriptionRepository {

    aa<MyPlanResponse> getSubscription();

    /**
     * type is passed through unchanged from ExtendTrailsUseCase.a(int). getExtendTrailsResult
     * below returns the same response type but takes no argument.
     */
    aa<BaseResponse<ExtendTrailsData>> getExtendTrails(int type);

    aa<UpgradeModelsResponse> getCoupon(String couponCode, String userIdEncoded);

    aa<FriendsListResponse> getPlanDetails();

    aa<UpgradeClassValidationOption> getCurrentPlan();

    aa<BaseResponse<ExtendTrailsData>> getExtendTrailsResult();

}
