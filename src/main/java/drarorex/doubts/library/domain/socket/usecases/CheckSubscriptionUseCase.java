/*
 * Passes the JSON parameters to the repository's leaveSession call and returns its Boolean Single
 * unchanged; the use case keeps no state besides the repository reference.
 */
package drarorex.doubts.library.domain.socket.usecases;

import io.reactivex.Single;
import org.json.JSONObject;
import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.library.domain.interactor.usecase.UseCase;

public final class CheckSubscriptionUseCase implements UseCase<JSONObject, Boolean> {

    private final DoubtRepository docRepository;

    public CheckSubscriptionUseCase(DoubtRepository docRepository) {
        this.docRepository = docRepository;
    }

    @Override
    public Single<Boolean> execute(JSONObject params) {
        return docRepository.leaveSession(params);
    }
}
