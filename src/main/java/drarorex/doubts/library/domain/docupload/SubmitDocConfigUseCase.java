/*
 * Persists a caller-supplied DocConfig through the repository's saveDocConfig and returns that
 * Completable. The caller subscribes and sees the outcome, unlike the background save in
 * FetchDocConfigUseCase.
 */
package drarorex.doubts.library.domain.docupload;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Completable;
import drarorex.doubts.library.data.common.models.DocConfig;
import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.library.domain.interactor.usecase.CompletableUseCase;

public final class SubmitDocConfigUseCase implements CompletableUseCase<DocConfig> {

    private final DoubtRepository docRepository;

    @Override
    public Completable execute(DocConfig config) {
        return this.docRepository.saveDocConfig(config);
    }

    public SubmitDocConfigUseCase(DoubtRepository docRepository) {
        // Throws an exception when the repository is null.
        Intrinsics.checkParameterIsNotNull(docRepository, "docRepository");
        this.docRepository = docRepository;
    }

}
