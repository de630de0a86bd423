/*
 * Reports, through the repository's hasActiveSession, whether a session is active. It returns that
 * Single<Boolean> untouched and takes no input.
 */
package drarorex.doubts.library.domain.docupload;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.library.domain.interactor.usecase.SingleUseCase;

public final class GetDocPendingUseCase implements SingleUseCase<Boolean> {

    private final DoubtRepository docRepository;


    @Override
    public Single<Boolean> execute() {
        return this.docRepository.hasActiveSession();
    }

    public GetDocPendingUseCase(DoubtRepository docRepository) {
        // Throws an exception when the repository is null.
        Intrinsics.checkParameterIsNotNull(docRepository, "docRepository");
        this.docRepository = docRepository;
    }
}
