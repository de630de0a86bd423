/*
 * Use case that splits a pair of strings into the two arguments of the repository's
 * getPlanDetails, first then second, and returns the resulting Single of UpgradeModelsResponse.
 */
package drarorex.doubts.library.domain.interactors2;

import io.reactivex.Single;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.library.MyPlan.UpgradeModelsResponse;
import drarorex.library.domain.interactor.usecase.UseCase;

public final class PairStringInteractor implements UseCase<Pair<String, String>, UpgradeModelsResponse> {
    private DoubtRepository repo;

    @Override
    public Single<UpgradeModelsResponse> execute(Pair<String, String> params) {
        // Only the pair itself is checked. Either string inside it may still be null and is passed
        // on unchanged.
        Intrinsics.checkParameterIsNotNull(params, "params");
        return repo.getPlanDetails(params.getFirst(), params.getSecond());
    }

    public PairStringInteractor(DoubtRepository repo) {
        Intrinsics.checkParameterIsNotNull(repo, "repo");
        this.repo = repo;
    }
}
