/*
 * Starts a session through the repository using the shared use-case contract. execute null-checks
 * the org.json parameters and passes them to startSession, returning the repository's Single of
 * StartSessionResModel for the caller to subscribe to.
 */
package drarorex.doubts.library.domain.askdoubt.interactors;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

import org.json.JSONObject;

import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.doubts.library.domain.askdoubt.models.StartSessionResModel;
import drarorex.library.domain.interactor.usecase.UseCase;

public final class StartSessionInteractor implements UseCase<JSONObject, StartSessionResModel> {

    private final DoubtRepository repository;

    public StartSessionInteractor(DoubtRepository docRepository) {
        Intrinsics.checkParameterIsNotNull(docRepository, "docRepository");
        this.repository = docRepository;
    }

    @Override
    public Single<StartSessionResModel> execute(JSONObject jsonObject) {
        // Null input fails here with an exception instead of reaching the repository.
        Intrinsics.checkParameterIsNotNull(jsonObject, "params");
        return repository.startSession(jsonObject);
    }
}
