/*
 * Parameterless use case whose Single<Long> is exactly the result of the repository's
 * getCurrentTime; this class counts and transforms nothing.
 */
package drarorex.doubts.library.domain.docupload;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.library.domain.interactor.usecase.SingleUseCase;

public final class GetDocCountUseCase implements SingleUseCase<Long> {

    private final DoubtRepository docRepository;

    @Override
    public Single<Long> execute() {
        return this.docRepository.getCurrentTime();
    }

    public GetDocCountUseCase(DoubtRepository docRepository) {
        Intrinsics.checkParameterIsNotNull(docRepository, "docRepository");
        // Throws an exception for a null repository, so execute can assume one exists.
        this.docRepository = docRepository;
    }
}
