/*
 * Stateless mapper that turns the repository's referral details into the page model for the
 * refer-and-earn screen. A single shared instance is created when the class loads.
 */
package drarorex.library.domain.interactor.referral;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import drarorex.library.data.referral.ReferralPageInfo;
import drarorex.library.referAndEarn.model.ReferralCode;
import drarorex.library.referAndEarn.model.ReferralDetails;

final class EarnDataMapper<T, R> implements Function<T, R> {

    public static final EarnDataMapper INSTANCE;

    @Override
    public Object apply(Object o) {
        return this.map((ReferralDetails) o);
    }

    public final ReferralPageInfo map(ReferralDetails t) {
        ReferralCode referral;
        Intrinsics.checkParameterIsNotNull(t, "t");
        // When no referral object is present, the referral code is null and the has-referral flag
        // is false. Otherwise the code comes from that object and the flag is true.
        ReferralPageInfo pageInfo = new ReferralPageInfo(t.getCash(), (referral = t.getReferral()) != null ? referral.getReferralCode() : null, t.getReferral() != null, t.getCouponCodeCreationAmount(), t.getSignedUpCount(), t.getSubscribedCount(), t.getInviteCodeHeader(), t.getShareMessage(), t.getInviteEarnData(), t.getUrl());
        return pageInfo;
    }

    static {
        EarnDataMapper mapper = new EarnDataMapper();
        INSTANCE = mapper;
    }
}
