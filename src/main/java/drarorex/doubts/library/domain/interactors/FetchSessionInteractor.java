/*
 * Use case mapping JSONObject parameters to a SessionMessage through
 * DoubtRepository.fetchDoubtDetails. It has the same UseCase shape as FetchDoubtInteractor but
 * calls a different repository method, so the two are not interchangeable.
 */
package drarorex.doubts.library.domain.interactors;

import org.json.JSONObject;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.doubts.library.domain.socket.models.SessionMessage;
import drarorex.library.domain.interactor.usecase.UseCase;

public final class FetchSessionInteractor implements UseCase<JSONObject, SessionMessage> {
    private final DoubtRepository docRepository;

    @Override
    public Single<SessionMessage> execute(JSONObject params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        return this.docRepository.fetchDoubtDetails(params);
    }

    public FetchSessionInteractor(DoubtRepository docRepository) {
        // A null repository fails at construction instead of on the first execute.
        Intrinsics.checkParameterIsNotNull(docRepository, "docRepository");
        this.docRepository = docRepository;
    }
}
