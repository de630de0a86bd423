/*
 * Declares Retrofit GET endpoints for upgrade and plan data, each returning an RxJava Single.
 */
package drarorex.doubts.library.data.doc.service;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

import drarorex.doubts.library.data.common.models.BaseResponse;
import drarorex.doubts.library.domain.upgrade.UpgradeData;
import drarorex.library.MyPlan.UpgradeClassValidationOption;
import drarorex.library.MyPlan.UpgradeModelsResponse;

public interface UpgradeApiService {

    // Upgrade APIs

    @GET("/api/v5.0/doubts/upgrade-packages/")
    Single<BaseResponse<UpgradeData>> getUpgradeData();

    @GET("api/v5.1/pricing/class-based-validity/")
    Single<UpgradeClassValidationOption> getClassBasedValidation();

    /**
     * The payload is typed as Object, so the caller must interpret the data itself.
     */
    @GET("/api/v6.1/subscriptions/current-plan/")
    Single<BaseResponse<Object>> getCurrentPlans();

    /**
     * Both values are sent as the query parameters klass and year, and Retrofit omits a parameter
     * whose value is null.
     */
    @GET("/api/v6.0/upgrade/")
    Single<UpgradeModelsResponse> getUpgradeModulesOnYear(@Query("klass") String klass, @Query("year") String year);
}
