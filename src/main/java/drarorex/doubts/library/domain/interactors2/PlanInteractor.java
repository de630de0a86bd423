/*
 * Use case with no parameters that returns the repository's getUserSettings Single, typed as
 * UpgradeClassValidationOption. The repository must be non-null when the object is built.
 */
package drarorex.doubts.library.domain.interactors2;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.library.MyPlan.UpgradeClassValidationOption;
import drarorex.library.domain.interactor.usecase.SingleUseCase;

public final class PlanInteractor implements SingleUseCase<UpgradeClassValidationOption> {

    private DoubtRepository repo;

    public PlanInteractor(DoubtRepository repo) {
        // Checking here means execute needs no null check of its own.
        Intrinsics.checkParameterIsNotNull(repo, "repo");
        this.repo = repo;
    }

    @Override
    public Single<UpgradeClassValidationOption> execute() {
        return repo.getUserSettings();
    }

}
