/*
 * Use case with no parameters that returns the repository's getHomeDoubts Single, whose response
 * wraps UpgradeData. The repository must be non-null at construction.
 */
package drarorex.doubts.library.domain.interactors2;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import drarorex.doubts.library.data.common.models.BaseResponse;
import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.doubts.library.domain.upgrade.UpgradeData;
import drarorex.library.domain.interactor.usecase.SingleUseCase;

public final class DoubtModulesInteractor implements SingleUseCase<BaseResponse<UpgradeData>> {
    private DoubtRepository repository;

    @Override
    public Single<BaseResponse<UpgradeData>> execute() {

        return repository.getHomeDoubts();
    }

    public DoubtModulesInteractor(DoubtRepository docRepository) {
        // Fails as soon as the object is built if the repository is null, so execute never runs
        // against a null reference.
        Intrinsics.checkParameterIsNotNull(docRepository, "docRepository");
        this.repository = docRepository;
    }

}
