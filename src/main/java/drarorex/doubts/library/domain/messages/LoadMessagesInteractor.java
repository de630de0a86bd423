/*
 * Exposes the stored messages of one doubt as a Flowable list by passing the id straight to the
 * repository's getDoubtMessages. It implements no use-case interface, so callers invoke
 * loadMessages directly.
 */
package drarorex.doubts.library.domain.messages;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Flowable;

import java.util.List;

import drarorex.doubts.library.data.db.entities.DoubtMessage;
import drarorex.doubts.library.domain.DoubtRepository;

public final class LoadMessagesInteractor {

    private final DoubtRepository repository;

    public LoadMessagesInteractor(DoubtRepository docRepository) {
        Intrinsics.checkParameterIsNotNull(docRepository, "docRepository");
        this.repository = docRepository;
    }

    public final Flowable<List<DoubtMessage>> loadMessages(int docId) {
        return repository.getDoubtMessages(docId);
    }
}
