/*
 * Wraps DoubtRepository.observeRoomId and returns a Maybe of String that can finish with no room
 * id. It does not implement UseCase, so callers invoke getRoomId by name.
 */
package drarorex.doubts.library.domain.interactors;

import org.json.JSONObject;

import io.reactivex.Maybe;

import kotlin.jvm.internal.Intrinsics;

import drarorex.doubts.library.domain.DoubtRepository;

public final class GetRoomIdUseCase {
    private final DoubtRepository docRepository;

    public Maybe<String> getRoomId(JSONObject params) {
        // Null params throw here, before any Maybe is created.
        Intrinsics.checkParameterIsNotNull(params, "params");
        return this.docRepository.observeRoomId(params);
    }

    public GetRoomIdUseCase(DoubtRepository docRepository) {
        Intrinsics.checkParameterIsNotNull(docRepository, "docRepository");
        this.docRepository = docRepository;
    }
}
