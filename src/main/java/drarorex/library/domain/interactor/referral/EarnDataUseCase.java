/*
 * Use case that loads referral details from the repository and converts each emission into page
 * info through the shared EarnDataMapper.
 */
package drarorex.library.domain.interactor.referral;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import drarorex.library.data.referral.ReferralPageInfo;
import drarorex.library.domain.interactor.usecase.SingleUseCase;
import drarorex.library.referAndEarn.ReferAndEarnRepository;

public final class EarnDataUseCase implements SingleUseCase<ReferralPageInfo> {

    private final ReferAndEarnRepository referRepository;

    @Override
    public Single<ReferralPageInfo> execute() {
        Single pageInfo;
        // The mapping runs only when the returned Single is subscribed and emits. A mapper
        // exception, such as one from a wrong input type, arrives as an error on that Single.
        pageInfo = this.referRepository.getReferEarn().map((Function) EarnDataMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(pageInfo, "repo.earnData.\n         …rlPath)\n                }");
        return pageInfo;
    }

    public EarnDataUseCase(ReferAndEarnRepository repo) {
        super();
        Intrinsics.checkParameterIsNotNull(repo, "repo");
        this.referRepository = repo;
    }
}
