/*
 * Hands the JSON parameters to the repository's resumeSession call and returns the resulting
 * SessionMessage Single untouched; the class holds only the repository reference and adds no
 * logic.
 */
package drarorex.doubts.library.domain.socket.usecases;

import io.reactivex.Single;
import org.json.JSONObject;
import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.doubts.library.domain.socket.models.SessionMessage;
import drarorex.library.domain.interactor.usecase.UseCase;

public final class FetchDoubtsUseCase implements UseCase<JSONObject, SessionMessage> {

    private final DoubtRepository docRepository;

    public FetchDoubtsUseCase(DoubtRepository docRepository) {
        this.docRepository = docRepository;
    }

    @Override
    public Single<SessionMessage> execute(JSONObject params) {
        return docRepository.resumeSession(params);

    }
}
