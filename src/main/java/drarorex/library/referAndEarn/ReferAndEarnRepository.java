/*
 * Contract for refer-and-earn data: each method except getBannerInfo returns an RxJava Single that
 * performs its request when subscribed. ReferAndEarnRepositoryImpl answers getBannerInfo
 * synchronously from stored configuration.
 */
package drarorex.library.referAndEarn;

import io.reactivex.Single;

import java.util.Map;

import drarorex.library.data.referral.SignUpBonusModalInfo;
import drarorex.library.data.offer.PassInfo;
import drarorex.library.onboarding.models.VerifyReferralCodeResponse;
import drarorex.library.referAndEarn.model.ReferralBannerInfo;
import drarorex.library.referAndEarn.model.ReferralDetails;
import drarorex.library.referAndEarn.model.TinyUrlResponse;
import drarorex.library.referAndEarn.model.TransactionsResponse;

public interface ReferAndEarnRepository {

    Single<PassInfo> activateOffer(int offerId);

    /**
     * Synchronous; the implementation returns null when no banner info is stored.
     */
    ReferralBannerInfo getBannerInfo();

    Single<SignUpBonusModalInfo> getSignUpBonusInfo();

    Single<PassInfo> getPassInfo();

    Single<ReferralDetails> getReferEarn();

    /**
     * inviteSource is optional: ReferAndEarnRepositoryImpl adds it to the request only when
     * non-empty.
     */
    Single<SignUpBonusModalInfo> createReferralCode(String referralCode, String inviteSource);

    Single<TinyUrlResponse> getTinyUrl(Map<String, String> request);

    Single<VerifyReferralCodeResponse> verifyReferral(String referralCode);

    Single<TransactionsResponse> getTransactions(String userClassId);
}
