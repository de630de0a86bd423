/*
 * Turns the socket on or off through the repository's setSocketEnabled, passing the flag
 * unchanged. execute unboxes an untyped Boolean to reach updateDocFlag.
 */
package drarorex.doubts.library.domain.docupload;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Completable;
import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.library.domain.interactor.usecase.CompletableUseCase;

public final class SetDocFlagUseCase implements CompletableUseCase {

    private final DoubtRepository docRepository;

    @Override
    public Completable execute(Object param) {
        // A null or non-Boolean argument throws before setSocketEnabled is called.
        return updateDocFlag(((Boolean) param).booleanValue());
    }

    public Completable updateDocFlag(boolean flag) {
        return this.docRepository.setSocketEnabled(flag);
    }

    public SetDocFlagUseCase(DoubtRepository docRepository) {
        Intrinsics.checkParameterIsNotNull(docRepository, "docRepository");
        this.docRepository = docRepository;
    }
}
