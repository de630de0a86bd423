/*
 * Passes the JSON parameters to the repository's confirmDoubt call and returns its SessionMessage
 * Single as is; no mapping, caching or side effects happen in this class.
 */
package drarorex.doubts.library.domain.socket.usecases;

import io.reactivex.Single;
import org.json.JSONObject;
import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.doubts.library.domain.socket.models.SessionMessage;
import drarorex.library.domain.interactor.usecase.UseCase;

public final class FetchDoubtListUseCase implements UseCase<JSONObject, SessionMessage> {

    private final DoubtRepository baseRepository;

    public FetchDoubtListUseCase(DoubtRepository baseRepository) {
        this.baseRepository = baseRepository;
    }

    @Override
    public Single<SessionMessage> execute(JSONObject params) {
        return baseRepository.confirmDoubt(params);
    }
}
