/*
 * Retrofit declarations for the refer-and-earn backend, each returning an RxJava Single that emits
 * one parsed response or an error. Most responses are wrapped in ApiResponse, while the share link
 * and code verification calls return their own models. Paths have no leading slash, so they
 * resolve against the client's base URL.
 */
package drarorex.library.referAndEarn;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import drarorex.library.onboarding.models.VerifyReferralCodeResponse;
import drarorex.library.data.offer.PassInfo;
import drarorex.library.data.referral.SignUpBonusModalInfo;
import drarorex.library.data.referral.SignUpBonusSecondModalInfo;
import drarorex.library.referAndEarn.model.ApiResponse;
import drarorex.library.referAndEarn.model.ReferralDetails;
import drarorex.library.referAndEarn.model.TinyUrlResponse;
import drarorex.library.referAndEarn.model.TransactionsResponse;

public interface ReferApiService {

    @GET("api/v5.1/referrals/refer-earn/")
    Single<ApiResponse<ReferralDetails>> getReferEarn();

    @GET("api/v5.1/referrals/share")
    Single<TinyUrlResponse> getReferAndEarnTinyUrl(@QueryMap Map<String,String> map);

    @GET("api/v5.0/referrals/referral-info/")
    Single<ApiResponse<SignUpBonusModalInfo>> getSignUpBonusInfo();

    /**
     * Same path as getSignUpBonusInfo, with the code added as a query, so a code X is requested as
     * referral-info/?code=X.
     */
    @GET("api/v5.0/referrals/referral-info/")
    Single<ApiResponse<SignUpBonusModalInfo>> getReferCodeInfo(@Query("code")String referCode);

    @FormUrlEncoded
    @POST("api/v5.0/referrals/verify-referral-code")
    Single<VerifyReferralCodeResponse> verifyReferral(@Field("referral_code")String referralCode);

    @GET("api/v5.1/referrals/transactions/")
    Single<ApiResponse<TransactionsResponse>> getTransactions();

    /**
     * Paged form of getTransactions: page and no_of_results go in the query, while the no-argument
     * form sends neither.
     */
    @GET("api/v5.1/referrals/transactions/")
    Single<ApiResponse<TransactionsResponse>> getTransactions(@Query("page") int page, @Query("no_of_results") int noOfResults );

    @FormUrlEncoded
    @POST("api/v5.0/referrals/create-referral-code/")
    Single<ApiResponse<SignUpBonusSecondModalInfo>> createReferCode(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("api/v5.0/referrals/activate-offer/")
    Single<ApiResponse<PassInfo>> activateOffer(@FieldMap Map<String, String> map);

    @GET("api/v5.0/referrals/offer-info/")
    Single<ApiResponse<PassInfo>> getPassInfo();



}
