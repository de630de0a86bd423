/*
 * Asks the repository whether the message with a given integer id was delivered and returns its
 * Single<Boolean> unchanged. execute is the untyped entry point required by UseCase.
 */
package drarorex.doubts.library.domain.docupload;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.library.domain.interactor.usecase.UseCase;

public final class CheckDocStatusUseCase implements UseCase {

    private final DoubtRepository docRepository;

    @Override
    public Single execute(Object param) {
        // The param must be a Number; a null param throws when it is unboxed, and any other type
        // fails the cast.
        return checkStatus(((Number) param).intValue());
    }

    public Single<Boolean> checkStatus(int id) {
        return this.docRepository.isMessageDelivered(id);
    }

    public CheckDocStatusUseCase(DoubtRepository docRepository) {
        Intrinsics.checkParameterIsNotNull(docRepository, "docRepository");
        this.docRepository = docRepository;
    }
}
