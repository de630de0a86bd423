/*
 * Forwards the JSON parameters to the repository's cancelSession call and returns its
 * SessionMessage Single directly; nothing is transformed or stored here beyond the injected
 * repository.
 */
package drarorex.doubts.library.domain.socket.usecases;

import io.reactivex.Single;
import org.json.JSONObject;
import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.doubts.library.domain.socket.models.SessionMessage;
import drarorex.library.domain.interactor.usecase.UseCase;

public final class FetchRecentDoubtsUseCase implements UseCase<JSONObject, SessionMessage> {

    private final DoubtRepository docRepository;

    public FetchRecentDoubtsUseCase(DoubtRepository docRepository) {
        this.docRepository = docRepository;
    }

    @Override
    public Single<SessionMessage> execute(JSONObject params) {
        return docRepository.cancelSession(params);
    }
}
