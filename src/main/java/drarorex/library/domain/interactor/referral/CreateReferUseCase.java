/*
 * Use case that asks the refer-and-earn repository to create a referral code from a
 * caller-supplied string and returns the sign-up bonus details.
 */
package drarorex.library.domain.interactor.referral;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import drarorex.library.data.referral.SignUpBonusModalInfo;
import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.referAndEarn.ReferAndEarnRepository;

public final class CreateReferUseCase implements UseCase<String, SignUpBonusModalInfo> {

    private final ReferAndEarnRepository referRepository;

    @Override
    public Single<SignUpBonusModalInfo> execute(String params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        // An empty string is always passed as the second argument, so callers cannot supply it. A
        // null result from the repository fails the check below.
        Single<SignUpBonusModalInfo> result = this.referRepository.createReferralCode(params, "");
        Intrinsics.checkExpressionValueIsNotNull(result, "repo.createRefer(params,\"\")");
        return result;
    }

    public CreateReferUseCase(ReferAndEarnRepository repo) {
        super();
        Intrinsics.checkParameterIsNotNull(repo, "repo");
        this.referRepository = repo;
    }
}
