/*
 * Sends a map of string keys to string values to the repository's updateSessionData and returns
 * that Completable unchanged. Its parameter is typed, so no cast is needed.
 */
package drarorex.doubts.library.domain.docupload;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Completable;
import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.library.domain.interactor.usecase.CompletableUseCase;

public final class SaveDocParamsUseCase implements CompletableUseCase<HashMap<String, String>> {

    private final DoubtRepository docRepository;

    @Override
    public Completable execute(HashMap<String, String> params) {
        // A null map throws an exception before the repository sees it.
        Intrinsics.checkParameterIsNotNull(params, "params");
        return this.docRepository.updateSessionData(params);
    }

    public SaveDocParamsUseCase(DoubtRepository docRepository) {
        Intrinsics.checkParameterIsNotNull(docRepository, "docRepository");
        this.docRepository = docRepository;
    }
}
