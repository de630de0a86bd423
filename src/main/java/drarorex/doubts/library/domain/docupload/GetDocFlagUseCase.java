/*
 * Parameterless use case whose Single<Boolean> comes straight from the repository's clearCache. It
 * adds no logic, so the flag means whatever clearCache emits.
 */
package drarorex.doubts.library.domain.docupload;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.library.domain.interactor.usecase.SingleUseCase;

public final class GetDocFlagUseCase implements SingleUseCase<Boolean> {

    private final DoubtRepository docRepository;

    @Override
    public Single<Boolean> execute() {
        // Each execute call invokes clearCache again rather than reusing an earlier Single.
        return this.docRepository.clearCache();
    }

    public GetDocFlagUseCase(DoubtRepository docRepository) {
        Intrinsics.checkParameterIsNotNull(docRepository, "docRepository");
        this.docRepository = docRepository;
    }
}
