package drarorex.doubts.library.domain.docupload;

import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;
import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.doubts.library.domain.socket.models.SessionMessage;

public final class DocRepoHolder {

    /**
     * Final, so the repository given at construction is kept for the instance's lifetime.
     */
    private final DoubtRepository docRepository;

    public DocRepoHolder(DoubtRepository docRepository) {
        Intrinsics.checkParameterIsNotNull(docRepository, "docRepository");
        this.docRepository = docRepository;
    }

    /**
     * The current state of a session, asked by its {"session_id": id}; the reply is a session
     * message like the socket's updates.
     */
    public Single<SessionMessage> execute(JSONObject params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        return this.docRepository.fetchSessionUpdate(params);
    }

}
