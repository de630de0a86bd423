/*
 * Use case with no input that returns the repository's sign-up bonus Single as it is, adding only
 * a null check.
 */
package drarorex.library.domain.interactor.referral;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import drarorex.library.data.referral.SignUpBonusModalInfo;
import drarorex.library.domain.interactor.usecase.SingleUseCase;
import drarorex.library.referAndEarn.ReferAndEarnRepository;

public final class SignUpBonusUseCase implements SingleUseCase<SignUpBonusModalInfo> {

    private final ReferAndEarnRepository referRepository;

    public Single<SignUpBonusModalInfo> execute() {
        Single signUpBonus = this.referRepository.getSignUpBonusInfo();
        // Fails with an exception here if the repository returns null, rather than giving callers
        // a null Single to subscribe to.
        Intrinsics.checkExpressionValueIsNotNull(signUpBonus, "repo.signUpBonusData");
        return signUpBonus;
    }

    public SignUpBonusUseCase(ReferAndEarnRepository repo) {
        super();
        Intrinsics.checkParameterIsNotNull(repo, "repo");
        this.referRepository = repo;
    }
}
