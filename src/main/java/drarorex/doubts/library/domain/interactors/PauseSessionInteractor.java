/*
 * Use case delegating to DoubtRepository.pauseSession: a JSONObject of parameters goes in and one
 * SessionMessage comes out through a Single, with no transformation between.
 */
package drarorex.doubts.library.domain.interactors;

import org.json.JSONObject;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.doubts.library.domain.socket.models.SessionMessage;
import drarorex.library.domain.interactor.usecase.UseCase;

public final class PauseSessionInteractor implements UseCase<JSONObject, SessionMessage> {
    private final DoubtRepository docRepository;

    @Override
    public Single<SessionMessage> execute(JSONObject params) {
        // Null params throw from execute itself, before the Single is created, so subscribers
        // never see that error.
        Intrinsics.checkParameterIsNotNull(params, "params");
        return this.docRepository.pauseSession(params);
    }

    public PauseSessionInteractor(DoubtRepository docRepository) {
        Intrinsics.checkParameterIsNotNull(docRepository, "docRepository");
        this.docRepository = docRepository;
    }
}
