/*
 * Persists a list of doubt messages through the repository and returns a Completable that signals
 * when the save finishes or fails. execute only forwards to saveMessages, which null-checks the
 * list and hands it on.
 */
package drarorex.doubts.library.domain.messages;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;

import java.util.List;

import drarorex.doubts.library.data.db.entities.DoubtMessage;
import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.library.domain.interactor.usecase.CompletableUseCase;

public final class SaveMessagesInteractor implements CompletableUseCase<List<? extends DoubtMessage>> {

    private final DoubtRepository repository;

    public SaveMessagesInteractor(DoubtRepository docRepository) {
        Intrinsics.checkParameterIsNotNull(docRepository, "docRepository");
        this.repository = docRepository;
    }

    @Override
    public Completable execute(List<? extends DoubtMessage> messages) {
        return saveMessages(messages);
    }

    public Completable saveMessages(List<? extends DoubtMessage> params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        // The cast changes only the static type; the same list object reaches the repository, and
        // a null list has already thrown above.
        return repository.saveDoubtMessages((List<DoubtMessage>) params);
    }
}
