/*
 * Use case that hands a JSON request to the repository's fetchHomeResponse and returns its
 * BookmarkModel Single unchanged. A null params throws at execute, before the repository call.
 * There is no mapping or error handling here; failures from the repository reach the subscriber as
 * they are.
 */
package drarorex.doubts.library.domain.home.interactors;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.doubts.library.domain.home.models.BookmarkModel;
import drarorex.library.domain.interactor.usecase.UseCase;

public final class FetchDocsInteractor implements UseCase<JSONObject, BookmarkModel> {
    private final DoubtRepository repository;

    public FetchDocsInteractor(DoubtRepository baseRepository) {
        Intrinsics.checkParameterIsNotNull(baseRepository, "baseRepository");
        this.repository = baseRepository;
    }

    @Override
    public Single<BookmarkModel> execute(JSONObject params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        return this.repository.fetchHomeResponse(params);
    }
}
