/*
 * Exposes DoubtRepository.observeTutorJoin as observeUpdates for the given JSONObject parameters.
 * The result is a Maybe, so it emits at most one SessionMessage, completes empty, or errors.
 */
package drarorex.doubts.library.domain.interactors;

import org.json.JSONObject;

import io.reactivex.Maybe;

import kotlin.jvm.internal.Intrinsics;

import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.doubts.library.domain.socket.models.SessionMessage;

public final class ObserveDoubtUpdatesUseCase {
    private final DoubtRepository docRepository;

    public Maybe<SessionMessage> observeUpdates(JSONObject params) {
        // Null params throw here immediately, before the repository is reached.
        Intrinsics.checkParameterIsNotNull(params, "params");
        return this.docRepository.observeTutorJoin(params);
    }

    public ObserveDoubtUpdatesUseCase(DoubtRepository docRepository) {
        Intrinsics.checkParameterIsNotNull(docRepository, "docRepository");
        this.docRepository = docRepository;
    }
}
