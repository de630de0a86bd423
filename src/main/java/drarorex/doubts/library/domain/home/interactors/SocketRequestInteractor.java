/*
 * Use case that hands a JSON request to the repository's fetchRoomState and returns its
 * SessionsList Single unchanged. It mirrors DoubtRequestInteractor, which calls updateSocketConfig
 * with the same types. A null params throws at execute before the repository is touched.
 */
package drarorex.doubts.library.domain.home.interactors;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.doubts.library.domain.socket.models.SessionsList;
import drarorex.library.domain.interactor.usecase.UseCase;

public final class SocketRequestInteractor implements UseCase<JSONObject, SessionsList> {

    private final DoubtRepository repository;

    public SocketRequestInteractor(DoubtRepository baseRepository) {
        Intrinsics.checkParameterIsNotNull(baseRepository, "baseRepository");
        this.repository = baseRepository;
    }

    @Override
    public Single<SessionsList> execute(JSONObject params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        return this.repository.fetchRoomState(params);
    }
}
