/*
 * Use case with no input that returns the repository's getTutorListResult Single as is, typed as a
 * BaseResponse holding an NpsConfig. It adds no mapping, caching or error handling. The
 * constructor rejects a null repository, so a missing dependency fails when the object is built
 * rather than when it is executed.
 */
package drarorex.doubts.library.domain.home.interactors;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import drarorex.doubts.library.data.common.models.BaseResponse;
import drarorex.doubts.library.data.dto.model.NpsConfig;
import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.library.domain.interactor.usecase.SingleUseCase;

public final class DocListInteractor implements SingleUseCase<BaseResponse<NpsConfig>> {
    private final DoubtRepository docRepository;

    public DocListInteractor(DoubtRepository docRepository) {
        Intrinsics.checkParameterIsNotNull(docRepository, "docRepository");
        this.docRepository = docRepository;
    }

    @Override
    public Single<BaseResponse<NpsConfig>> execute() {
        return this.docRepository.getTutorListResult();
    }
}
