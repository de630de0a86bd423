package drarorex.doubts.library.domain.home.interactors;

import io.c.aa;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.doubts.library.domain.socket.models.SessionsList;
import drarorex.library.domain.interactor.usecase.UseCase;

/**
 * Has the same input and output types as DoubtRequestInteractor but fetches room state, so the two
 * must not be swapped.
 */
public final class SocketRequestInteractor implements UseCase<JSONObject, SessionsList> {

    private final DoubtRepository repository;

    public SocketRequestInteractor(DoubtRepository baseRepository) {
        Intrinsics.b(baseRepository, "baseRepository");
        this.repository = baseRepository;
    }

    @Override
    public aa<SessionsList> execute(JSONObject params) {
        Intrinsics.b(params, "params");
        return this.repository.fetchRoomState(params);
    }
}
