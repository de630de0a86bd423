/*
 * Ends a session through the repository using the shared use-case contract. execute null-checks
 * the org.json parameter object and forwards it to finishSession, returning the resulting
 * SessionMessage as a Single.
 */
package drarorex.doubts.library.domain.askdoubt.interactors;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

import org.json.JSONObject;

import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.doubts.library.domain.socket.models.SessionMessage;
import drarorex.library.domain.interactor.usecase.UseCase;

public final class SocketDataInteractor implements UseCase<JSONObject, SessionMessage> {

    private final DoubtRepository repository;

    public SocketDataInteractor(DoubtRepository docRepository) {
        Intrinsics.checkParameterIsNotNull(docRepository, "docRepository");
        this.repository = docRepository;
    }

    @Override
    public Single<SessionMessage> execute(JSONObject jsonObject) {
        // A null argument throws here, before the repository is called; the class holds no state
        // of its own.
        Intrinsics.checkParameterIsNotNull(jsonObject, "params");
        return repository.finishSession(jsonObject);
    }
}
