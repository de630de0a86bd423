package ixvirio.togyah.app.subscription.repository;

import ixvirio.togyah.app.newDesign.profile.data.MyPlanApiService;

import io.reactivex.Single;

import drarorex.library.MyPlan.MyPlanResponse;
import drarorex.library.MyPlan.UpgradeClassValidationOption;
import drarorex.library.MyPlan.UpgradeModelsResponse;
import drarorex.library.MyPlan.c.FriendsListResponse;
import drarorex.library.MyPlan.trails.ExtendTrailsData;
import drarorex.library.response.BaseResponse;

/**
 * The subscription screens' data, straight from the plan endpoints of MyPlanApiService. Each
 * method names what its use case asks for; the endpoint is the one that answers with that type.
 */
public class SubscriptionRepositoryImpl implements SubscriptionRepository {

    private final MyPlanApiService apiService;

    public SubscriptionRepositoryImpl(MyPlanApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public Single<MyPlanResponse> getSubscription() {
        return apiService.getCurrentPlan();
    }

    /**
     * Claims the trial extension with this id; the reply carries the updated user and course.
     */
    @Override
    public Single<BaseResponse<ExtendTrailsData>> getExtendTrails(int type) {
        return apiService.claimTrail(true, true, type);
    }

    /**
     * The upgrade packages for a class and year (UpgradePlanViewModel passes the pair (class, year)).
     */
    @Override
    public Single<UpgradeModelsResponse> getCoupon(String couponCode, String userIdEncoded) {
        return apiService.getUpgradeModulesOnYear(couponCode, userIdEncoded);
    }

    @Override
    public Single<FriendsListResponse> getPlanDetails() {
        return apiService.getFriendsList();
    }

    @Override
    public Single<UpgradeClassValidationOption> getCurrentPlan() {
        return apiService.getClassBasedValidation();
    }

    @Override
    public Single<BaseResponse<ExtendTrailsData>> getExtendTrailsResult() {
        return apiService.getExtendTrails();
    }
}
