/*
 * Use case that sends a referral code to the repository for verification and maps the response
 * through ReferCodeInfoMapper. A rejected code therefore surfaces as an error on the returned
 * Single.
 */
package drarorex.library.domain.interactor.referral;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import drarorex.library.data.referral.ReferCodeInfo;
import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.referAndEarn.ReferAndEarnRepository;

public final class ReferCodeInfoUseCase implements UseCase<String, ReferCodeInfo> {

    private final ReferAndEarnRepository referRepository;

    @Override
    public Single<ReferCodeInfo> execute(String referCode) {
        Intrinsics.checkParameterIsNotNull(referCode, "referCode");
        // A new mapper is built on each call; it holds no state, so this costs only an allocation.
        Single referCodeInfo = this.referRepository.verifyReferral(referCode).map((Function) (new ReferCodeInfoMapper()));
        Intrinsics.checkExpressionValueIsNotNull(referCodeInfo, "repo.getReferCodeInfo(re…     }\n                })");
        return referCodeInfo;
    }

    public ReferCodeInfoUseCase(ReferAndEarnRepository repo) {
        super();
        Intrinsics.checkParameterIsNotNull(repo, "repo");
        this.referRepository = repo;
    }
}
