/*
 * Use case that forwards a JSONObject of parameters to DoubtRepository.createDoubtSession and
 * returns its Single of DoubtSession untouched. Errors and threading therefore come from the
 * repository.
 */
package drarorex.doubts.library.domain.interactors;

import org.json.JSONObject;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.doubts.library.domain.socket.models.DoubtSession;
import drarorex.library.domain.interactor.usecase.UseCase;

public final class FetchDoubtSessionInteractor implements UseCase<JSONObject, DoubtSession> {
    private final DoubtRepository docRepository;

    @Override
    public Single<DoubtSession> execute(JSONObject params) {
        // Rejecting null here keeps the failure synchronous: execute itself throws, rather than
        // the error arriving through the Single.
        Intrinsics.checkParameterIsNotNull(params, "params");
        return this.docRepository.createDoubtSession(params);
    }

    public FetchDoubtSessionInteractor(DoubtRepository docRepository) {
        Intrinsics.checkParameterIsNotNull(docRepository, "docRepository");
        this.docRepository = docRepository;
    }
}
