/*
 * Forwards JSONObject parameters to DoubtRepository.observeDoubtUpdates and returns a Maybe that
 * yields at most one ReadDeliveryMessageResponse.
 */
package drarorex.doubts.library.domain.interactors;

import org.json.JSONObject;

import io.reactivex.Maybe;

import kotlin.jvm.internal.Intrinsics;

import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.doubts.library.domain.socket.models.ReadDeliveryMessageResponse;

public final class ObserveSocketUpdatesUseCase {
    private final DoubtRepository docRepository;

    public Maybe<ReadDeliveryMessageResponse> observeSocketUpdates(JSONObject params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        // A null argument throws here before the repository is consulted, so the Maybe never sees
        // it.
        return this.docRepository.observeDoubtUpdates(params);
    }

    public ObserveSocketUpdatesUseCase(DoubtRepository docRepository) {
        Intrinsics.checkParameterIsNotNull(docRepository, "docRepository");
        this.docRepository = docRepository;
    }
}
