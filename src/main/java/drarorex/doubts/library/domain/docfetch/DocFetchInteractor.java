/*
 * Use case that hands its JSON parameters to the repository's postSessionEvent and returns that
 * Single as it is, with no checks or changes of its own.
 */
package drarorex.doubts.library.domain.docfetch;

import io.reactivex.Single;

import org.json.JSONObject;

import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.library.domain.interactor.usecase.UseCase;

public final class DocFetchInteractor implements UseCase<JSONObject, JSONObject> {

    private DoubtRepository repository;

    public DocFetchInteractor(DoubtRepository docRepository) {
        this.repository = docRepository;
    }

    @Override
    public Single<JSONObject> execute(JSONObject params) {
        return repository.postSessionEvent(params);
    }
}
