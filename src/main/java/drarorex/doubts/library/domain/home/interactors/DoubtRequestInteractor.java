/*
 * Use case that hands a JSON request to the repository's updateSocketConfig and returns its
 * SessionsList Single unchanged. It has the same shape as SocketRequestInteractor, which calls
 * fetchRoomState instead. A null params throws at execute, before the repository is touched.
 */
package drarorex.doubts.library.domain.home.interactors;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.doubts.library.domain.socket.models.SessionsList;
import drarorex.library.domain.interactor.usecase.UseCase;

public final class DoubtRequestInteractor implements UseCase<JSONObject, SessionsList> {

    private final DoubtRepository repository;

    public DoubtRequestInteractor(DoubtRepository baseRepository) {
        Intrinsics.checkParameterIsNotNull(baseRepository, "baseRepository");
        this.repository = baseRepository;
    }

    @Override
    public Single<SessionsList> execute(JSONObject params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        return this.repository.updateSocketConfig(params);
    }
}
