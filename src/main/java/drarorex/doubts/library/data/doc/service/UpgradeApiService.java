package drarorex.doubts.library.data.doc.service;

import io.c.aa;

import retrofit2.http.GET;
import retrofit2.http.Query;

import drarorex.doubts.library.data.common.models.BaseResponse;
import drarorex.doubts.library.domain.upgrade.UpgradeData;
import drarorex.library.MyPlan.UpgradeClassValidationOption;
import drarorex.library.MyPlan.UpgradeModelsResponse;

public interface UpgradeApiService {

    // Upgrade APIs

    @GET("/api/v5.0/doubts/upgrade-packages/")
    aa<BaseResponse<UpgradeData>> getUpgradeData();

    /**
     * This path has no leading slash, unlike the others here, so it resolves relative to the base
     * URL's path.
     */
    @GET("api/v5.1/pricing/class-based-validity/")
    aa<UpgradeClassValidationOption> getClassBasedValidation();

    @GET("/api/v6.1/subscriptions/current-plan/")
    aa<BaseResponse<Object>> getCurrentPlans();

    /**
     * klass and year go out as query parameters. Retrofit leaves out a query parameter whose value
     * is null.
     */
    @GET("/api/v6.0/upgrade/")
    aa<UpgradeModelsResponse> getUpgradeModulesOnYear(@Query("klass") String klass, @Query("year") String year);
}
