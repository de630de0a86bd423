/*
 * Passes JSONObject parameters to DoubtRepository.observeSessionStart and returns its Maybe of
 * SessionMessage, which emits one message, completes empty, or errors.
 */
package drarorex.doubts.library.domain.interactors;

import org.json.JSONObject;

import io.reactivex.Maybe;

import kotlin.jvm.internal.Intrinsics;

import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.doubts.library.domain.socket.models.SessionMessage;

public final class ObserveSessionStartUseCase {
    private final DoubtRepository docRepository;

    public Maybe<SessionMessage> observeSessionStart(JSONObject params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        // Null params throw here, synchronously, instead of surfacing through the Maybe.
        return this.docRepository.observeSessionStart(params);
    }

    public ObserveSessionStartUseCase(DoubtRepository docRepository) {
        Intrinsics.checkParameterIsNotNull(docRepository, "docRepository");
        this.docRepository = docRepository;
    }
}
