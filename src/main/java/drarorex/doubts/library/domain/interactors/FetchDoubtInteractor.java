/*
 * Use case that turns a JSONObject of parameters into one SessionMessage by forwarding to
 * DoubtRepository.fetchSessionUpdate. It adds only a null check and holds no state beyond the
 * repository reference.
 */
package drarorex.doubts.library.domain.interactors;

import org.json.JSONObject;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.doubts.library.domain.socket.models.SessionMessage;
import drarorex.library.domain.interactor.usecase.UseCase;

public final class FetchDoubtInteractor implements UseCase<JSONObject, SessionMessage> {
    private final DoubtRepository docRepository;

    @Override
    public Single<SessionMessage> execute(JSONObject params) {
        // Null params throw synchronously from execute, before the repository is called or any
        // Single exists.
        Intrinsics.checkParameterIsNotNull(params, "params");
        return this.docRepository.fetchSessionUpdate(params);
    }

    public FetchDoubtInteractor(DoubtRepository docRepository) {
        Intrinsics.checkParameterIsNotNull(docRepository, "docRepository");
        this.docRepository = docRepository;
    }
}
