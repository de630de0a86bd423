/*
 * Deletes one message by integer id through the repository and returns its Completable unchanged.
 * execute adapts the untyped CompletableUseCase call by unboxing a Number.
 */
package drarorex.doubts.library.domain.docupload;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Completable;
import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.library.domain.interactor.usecase.CompletableUseCase;

public final class DeleteDocUseCase implements CompletableUseCase {

    private final DoubtRepository docRepository;

    @Override
    public Completable execute(Object param) {
        // Any Number is accepted, and intValue truncates it: a Double of 12.9 deletes message 12.
        // A null param throws.
        return deleteDoc(((Number) param).intValue());
    }

    public Completable deleteDoc(int id) {
        return this.docRepository.deleteMessage(id);
    }

    public DeleteDocUseCase(DoubtRepository docRepository) {
        Intrinsics.checkParameterIsNotNull(docRepository, "docRepository");
        this.docRepository = docRepository;
    }
}
