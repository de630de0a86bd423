/*
 * Use case with no input that returns the repository's pass information Single unchanged.
 */
package drarorex.library.domain.interactor.referral;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import drarorex.library.data.offer.PassInfo;
import drarorex.library.domain.interactor.usecase.SingleUseCase;
import drarorex.library.referAndEarn.ReferAndEarnRepository;

public final class PassInfoUseCase implements SingleUseCase<PassInfo> {

    private final ReferAndEarnRepository referRepository;

    public Single<PassInfo> execute() {
        // The repository result is checked for null, so a repository that returns null makes
        // execute throw instead of handing back a null Single.
        Single passInfo = this.referRepository.getPassInfo();
        Intrinsics.checkExpressionValueIsNotNull(passInfo, "repo.passInfo");
        return passInfo;
    }

    public PassInfoUseCase(ReferAndEarnRepository repo) {
        super();
        Intrinsics.checkParameterIsNotNull(repo, "repo");
        this.referRepository = repo;
    }
}
