/*
 * Reads the current DocConfig through the repository's getDocConfig and returns that Single
 * unchanged. Unlike FetchDocConfigUseCase, it does no enrichment, saving or onboarding update.
 */
package drarorex.doubts.library.domain.docupload;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import drarorex.doubts.library.data.common.models.DocConfig;
import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.library.domain.interactor.usecase.SingleUseCase;

public final class GetDocConfigUseCase implements SingleUseCase<DocConfig> {

    private final DoubtRepository docRepository;

    @Override
    public Single<DocConfig> execute() {
        return this.docRepository.getDocConfig();
    }

    public GetDocConfigUseCase(DoubtRepository docRepository) {
        // Throws an exception on a null repository.
        Intrinsics.checkParameterIsNotNull(docRepository, "docRepository");
        this.docRepository = docRepository;
    }
}
