/*
 * Use case that forwards JSONObject parameters to DoubtRepository.joinSession and returns the
 * resulting Single of SessionMessage unchanged.
 */
package drarorex.doubts.library.domain.interactors;

import org.json.JSONObject;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.doubts.library.domain.socket.models.SessionMessage;
import drarorex.library.domain.interactor.usecase.UseCase;

public final class JoinSessionInteractor implements UseCase<JSONObject, SessionMessage> {
    private final DoubtRepository docRepository;

    @Override
    public Single<SessionMessage> execute(JSONObject params) {
        // Null params throw synchronously from execute, so that error never reaches a subscriber's
        // onError.
        Intrinsics.checkParameterIsNotNull(params, "params");
        return this.docRepository.joinSession(params);
    }

    public JoinSessionInteractor(DoubtRepository docRepository) {
        Intrinsics.checkParameterIsNotNull(docRepository, "docRepository");
        this.docRepository = docRepository;
    }
}
