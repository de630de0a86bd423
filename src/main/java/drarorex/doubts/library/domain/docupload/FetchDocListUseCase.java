/*
 * Returns the Single from the repository's getAttachments, typed as a BaseResponse wrapping an
 * AppVersion, with no mapping. It takes no input, as the parameterless SingleUseCase contract
 * requires.
 */
package drarorex.doubts.library.domain.docupload;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import drarorex.doubts.library.data.common.models.AppVersion;
import drarorex.doubts.library.data.common.models.BaseResponse;
import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.library.domain.interactor.usecase.SingleUseCase;

public final class FetchDocListUseCase implements SingleUseCase<BaseResponse<AppVersion>> {

    private final DoubtRepository docRepository;

    @Override
    public Single<BaseResponse<AppVersion>> execute() {
        return this.docRepository.getAttachments();
    }

    public FetchDocListUseCase(DoubtRepository docRepository) {
        // Throws an exception when given a null repository, so execute can rely on one being
        // present.
        Intrinsics.checkParameterIsNotNull(docRepository, "docRepository");
        this.docRepository = docRepository;
    }
}
