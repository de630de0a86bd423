/*
 * Sends an org.json message object to the repository's encodeMessage after a null check and
 * returns the repository's Single of JSONObject unchanged, following the shared use-case contract.
 */
package drarorex.doubts.library.domain.messages;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

import org.json.JSONObject;

import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.library.domain.interactor.usecase.UseCase;

public final class SendMessageInteractor implements UseCase<JSONObject, JSONObject> {

    private final DoubtRepository repository;

    public SendMessageInteractor(DoubtRepository docRepository) {
        Intrinsics.checkParameterIsNotNull(docRepository, "baseRepository");
        this.repository = docRepository;
    }

    @Override
    public Single<JSONObject> execute(JSONObject jsonObject) {
        // A null message throws here, so the repository always receives an object.
        Intrinsics.checkParameterIsNotNull(jsonObject, "params");
        return repository.encodeMessage(jsonObject);
    }
}
