/*
 * Implements the referral repository on top of ReferApiService. Most calls unwrap an ApiResponse
 * envelope: a statusCode of 200 with non-null data becomes the Single's item, anything else
 * becomes an error Single, and the chain is subscribed on the io scheduler. verifyReferral passes
 * the raw response through, getTinyUrl returns the service Single without a scheduler, and
 * getBannerInfo reads stored configuration synchronously. createReferralCode also converts its
 * response into the modal model the presenter shows.
 */
package drarorex.library.referAndEarn;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.data.preferences.SharedPrefs;
import drarorex.library.data.referral.SignUpBonusModalInfo;
import drarorex.library.data.referral.SignUpBonusSecondModalInfo;
import drarorex.library.data.offer.PassInfo;
import drarorex.library.onboarding.models.VerifyReferralCodeResponse;
import drarorex.library.referAndEarn.model.ApiResponse;
import drarorex.library.referAndEarn.model.ReferralBannerInfo;
import drarorex.library.referAndEarn.model.ReferralDetails;
import drarorex.library.referAndEarn.model.TinyUrlResponse;
import drarorex.library.referAndEarn.model.TransactionsResponse;

public class ReferAndEarnRepositoryImpl implements ReferAndEarnRepository {
    private final ReferApiService referApiService;
    /**
     * Taken from the SharedPrefs singleton at construction.
     */
    private SharedPrefs appPreferences;
    /**
     * Source of the stored banner info returned by getBannerInfo.
     */
    private PreferenceDataHelper configStore;

    public ReferAndEarnRepositoryImpl(ReferApiService referApiService, PreferenceDataHelper configStore) {
        this.referApiService = referApiService;
        this.appPreferences = SharedPrefs.getInstance();
        this.configStore = configStore;
    }

    @Override
    public Single<ReferralDetails> getReferEarn(){
        io.reactivex.Single<ReferralDetails> single = referApiService.getReferEarn()
                .flatMap(new Function<ApiResponse<ReferralDetails>, SingleSource<ReferralDetails>>() {
                    @Override
                    public SingleSource<ReferralDetails> apply(ApiResponse<ReferralDetails> response) throws Exception {
                        // statusCode is the envelope's own field, so a delivered response whose
                        // statusCode is not 200 still becomes an error here.
                        if(response != null && response.getStatusCode() == 200) {
                            ReferralDetails responseData = response.getData();
                            if (responseData != null) {
                                return io.reactivex.Single.just(responseData);
                            } else {
                                // Missing data and a bad status give the same message, so callers
                                // cannot tell the two apart by text.
                                return io.reactivex.Single.error(new Exception("Reponse is null,Please handle at UI layer"));
                            }
                        } else {
                            return io.reactivex.Single.error(new Exception("Reponse is null,Please handle at UI layer"));
                        }
                    }
                }).subscribeOn(Schedulers.io());
        return single;
    }

    @Override
    public Single<SignUpBonusModalInfo> createReferralCode(String referralCode, String inviteSource) {
        Map<String, String> requestData = new HashMap<>();
        requestData.put("referral_code", referralCode);
        // Example: ("ABC12", "") sends only referral_code, while ("ABC12", "home") also sends
        // invite_source=home; null is treated like empty.
        if(inviteSource != null && inviteSource.length() > 0) {
            requestData.put("invite_source", inviteSource);
        }
        // Uses map rather than flatMap: an exception thrown inside the function becomes an error
        // on the returned Single.
        io.reactivex.Single<SignUpBonusModalInfo> single = referApiService.createReferCode(requestData).map(
                    new Function<ApiResponse<SignUpBonusSecondModalInfo>, SignUpBonusModalInfo>() {
                        @Override
                        public SignUpBonusModalInfo apply(ApiResponse<SignUpBonusSecondModalInfo> response) throws Exception {
                            if(response != null && response.getStatusCode() == 200) {
                                SignUpBonusSecondModalInfo responseData = response.getData();
                                // The header is passed in both the first and fourth positions, and
                                // the last two arguments are always null.
                                SignUpBonusModalInfo modalInfo = new SignUpBonusModalInfo(
                                        responseData.getHeader(),
                                        responseData.getReferralAmount(),
                                        responseData.getToppCashAcknowledgement(),
                                        responseData.getHeader(),
                                        responseData.getFooter(),
                                        responseData.getCta(),
                                        responseData.getShareMsg(),
                                        responseData.getReferralCode(),
                                        responseData.getUrlPath(),
                                        null,
                                        null);
                                return modalInfo;
                            } else {
                                // The server's message becomes the exception message, which
                                // reaches the subscriber's error handler.
                                throw new Exception(response.getMessage());
                            }
                        }
                    }
            ).subscribeOn(Schedulers.io());
        return single;
    }

    @Override
    public Single<TransactionsResponse> getTransactions(String userId) {
        // Integer.valueOf runs when this method is called, so a non-numeric userId throws
        // NumberFormatException to the caller instead of producing an error Single; the second
        // argument is always 20.
        io.reactivex.Single<TransactionsResponse> single = referApiService.getTransactions(Integer.valueOf(userId), 20).flatMap(new Function<ApiResponse<TransactionsResponse>, SingleSource<TransactionsResponse>>() {
            @Override
            public SingleSource<TransactionsResponse> apply(ApiResponse<TransactionsResponse> response) throws Exception {
                if(response != null && response.getStatusCode() == 200) {
                    TransactionsResponse responseData = response.getData();
                    if(responseData != null) {
                        return io.reactivex.Single.just(responseData);
                    } else {
                        return io.reactivex.Single.error(new Exception("Reponse is null,Please handle at UI layer"));
                    }
                } else {
                    return io.reactivex.Single.error(new Exception("Reponse is null,Please handle at UI layer"));
                }
            }
        }).subscribeOn(Schedulers.io());
        return single;
    }

    @Override
    public Single<VerifyReferralCodeResponse> verifyReferral(String referralCode) {
        io.reactivex.Single<VerifyReferralCodeResponse> single =
                referApiService.verifyReferral(referralCode).subscribeOn(Schedulers.io());
        return single;
    }

    @Override
    public ReferralBannerInfo getBannerInfo() {
        // Returns the stored banner info, or null when none is stored.
        if(this.configStore.getReferralBannerInfo() != null) {
            return this.configStore.getReferralBannerInfo();
        } else {
            return null;
        }
    }

    @Override
    public Single<SignUpBonusModalInfo> getSignUpBonusInfo() {
        io.reactivex.Single<SignUpBonusModalInfo> single =
                referApiService.getSignUpBonusInfo().flatMap(new Function<ApiResponse<SignUpBonusModalInfo>, SingleSource<SignUpBonusModalInfo>>() {
                    @Override
                    public SingleSource<SignUpBonusModalInfo> apply(ApiResponse<SignUpBonusModalInfo> response) throws Exception {
                        if(response != null && response.getStatusCode() == 200) {
                            SignUpBonusModalInfo responseData = response.getData();
                            if(responseData != null) {
                                return io.reactivex.Single.just(responseData);
                            } else {
                                return io.reactivex.Single.error(new Exception("Reponse is null,Please handle at UI layer"));
                            }
                        } else {
                            return io.reactivex.Single.error(new Exception("Reponse is null,Please handle at UI layer"));
                        }
                    }
                }).subscribeOn(Schedulers.io());
        return single;
    }

    @Override
    public Single<PassInfo> getPassInfo() {
        io.reactivex.Single<PassInfo> single = referApiService.getPassInfo()
                .flatMap(new Function<ApiResponse<PassInfo>, SingleSource<PassInfo>>() {
                    @Override
                    public SingleSource<PassInfo> apply(ApiResponse<PassInfo> response) throws Exception {
                        if (response != null && response.getStatusCode() == 200) {
                            PassInfo responseData = response.getData();
                            if (responseData != null) {
                                return Single.just(responseData);
                            } else {
                                return Single.error(new Exception("Response is null,Please handle at UI layer"));
                            }
                        } else {
                            return Single.error(new Exception("Response is null,Please handle at UI layer"));
                        }
                    }
                }).subscribeOn(Schedulers.io());
        return single;
    }

    @Override
    public Single<PassInfo> activateOffer(int offerId) {
        Map<String, String> requestParams = new HashMap<>();
        // offerId is sent as text, e.g. 42 becomes "42".
        requestParams.put("offer_id", offerId + "");
        io.reactivex.Single<PassInfo> single = referApiService.activateOffer(requestParams)
                .flatMap(new Function<ApiResponse<PassInfo>, SingleSource<? extends PassInfo>>() {
                    @Override
                    public SingleSource<? extends PassInfo> apply(ApiResponse<PassInfo> response) throws Exception {
                        if (response != null && response.getStatusCode() == 200) {
                            PassInfo responseData = response.getData();
                            if (responseData != null) {
                                return Single.just(responseData);
                            } else {
                                return Single.error(new Exception("Response is null,Please handle at UI layer"));
                            }
                        } else {
                            return Single.error(new Exception("Response is null,Please handle at UI layer"));
                        }
                    }
                }).subscribeOn(Schedulers.io());
        return single;
    }

    @Override
    public Single<TinyUrlResponse> getTinyUrl(Map<String, String> requestData) {
        // Unlike the other calls this adds no subscribeOn, so the caller chooses the thread where
        // the request starts.
        io.reactivex.Single<TinyUrlResponse> single = referApiService.getReferAndEarnTinyUrl(requestData);
        return single;
    }
}
