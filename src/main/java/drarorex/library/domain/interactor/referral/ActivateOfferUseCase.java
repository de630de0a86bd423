/*
 * Use case that asks the refer-and-earn repository to activate an offer identified by an integer
 * and returns the resulting pass information.
 */
package drarorex.library.domain.interactor.referral;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import drarorex.library.data.offer.PassInfo;
import drarorex.library.domain.interactor.usecase.UseCase;
import drarorex.library.referAndEarn.ReferAndEarnRepository;

public final class ActivateOfferUseCase implements UseCase {

    private final ReferAndEarnRepository referRepository;

    public Single execute(Object params) {
        // The untyped entry point casts to Number and takes its int value, so a non-numeric
        // argument throws ClassCastException and null throws NullPointerException.
        return this.execute(((Number)params).intValue());
    }

    public Single<PassInfo> execute(int params) {
        Single offer = this.referRepository.activateOffer(params);
        Intrinsics.checkExpressionValueIsNotNull(offer, "repo.activateOffer(params)");
        return offer;
    }

    public ActivateOfferUseCase(ReferAndEarnRepository repo) {
        super();
        Intrinsics.checkParameterIsNotNull(repo, "repo");
        this.referRepository = repo;
    }
}
