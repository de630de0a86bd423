/*
 * Returns the referral banner stored by the repository, falling back to a fixed default title and
 * message when none is stored. Unlike the other referral use cases here, it works synchronously.
 */
package drarorex.library.domain.interactor.referral;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import drarorex.library.referAndEarn.ReferAndEarnRepository;
import drarorex.library.referAndEarn.model.ReferralBannerInfo;

public final class ReferralBannerUseCase {

    private final ReferAndEarnRepository referRepository;

    private final String defaultTitle;
    private final String defaultMessage;

    public ReferralBannerInfo getBannerInfo() {
        ReferralBannerInfo storedInfo = this.referRepository.getBannerInfo();
        ReferralBannerInfo bannerInfo;
        if (storedInfo != null) {
            bannerInfo = storedInfo;
        } else {
            // A missing banner is logged as an error on every such call, and a new default banner
            // object is built each time rather than reused.
            Log.e("refer earn banner", "No information available for refer earn banner - reverting to default. Likely backend is not sending the correct value - please check");
            bannerInfo = new ReferralBannerInfo(this.defaultTitle, this.defaultMessage);
        }

        return bannerInfo;
    }

    public ReferralBannerUseCase(ReferAndEarnRepository repo) {
        super();
        Intrinsics.checkParameterIsNotNull(repo, "repo");
        this.referRepository = repo;
        this.defaultTitle = "Doubts for FREE";
        this.defaultMessage = "Invite friends and get Learnly Doubts for FREE";
    }
}
