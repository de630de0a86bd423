/*
 * Forwards a SessionDataId to DoubtRepository.observeLiveMessages and hands back its Flowable of
 * LiveMessage lists, which can emit more than one list over time.
 */
package drarorex.doubts.library.domain.interactors;

import io.reactivex.Flowable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import drarorex.doubts.library.data.db.entities.LiveMessage;
import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.doubts.library.domain.messagestatus.SessionDataId;

public final class ObserveLiveMessagesUseCase {
    private final DoubtRepository docRepository;

    public Flowable<List<LiveMessage>> observeLiveMessages(SessionDataId params) {
        // The SessionDataId itself must be non-null. Its int and long fields cannot be null, so no
        // further checks are needed.
        Intrinsics.checkParameterIsNotNull(params, "params");
        return this.docRepository.observeLiveMessages(params);
    }

    public ObserveLiveMessagesUseCase(DoubtRepository docRepository) {
        Intrinsics.checkParameterIsNotNull(docRepository, "docRepository");
        this.docRepository = docRepository;
    }
}
