/*
 * Returns, as a Single of Long, the value of the repository's getLastMessageId for one doubt id.
 * execute unboxes its Integer argument when calling count, so a null id throws
 * NullPointerException before the repository is reached.
 */
package drarorex.doubts.library.domain.messages;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.library.domain.interactor.usecase.UseCase;

public final class UnreadCountInteractor implements UseCase<Integer, Long> {

    private final DoubtRepository repository;

    public UnreadCountInteractor(DoubtRepository docRepository) {
        Intrinsics.checkParameterIsNotNull(docRepository, "docRepository");
        this.repository = docRepository;
    }

    @Override
    public Single<Long> execute(Integer docId) {
        return count(docId);
    }

    public Single<Long> count(int docId) {
        return repository.getLastMessageId(docId);
    }
}
