/*
 * Exposes the repository's stream of socket events as SessionMessage values, returning the
 * Flowable directly so subscribers receive whatever the repository emits.
 */
package drarorex.doubts.library.domain.socket.usecases;

import io.reactivex.Flowable;
import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.doubts.library.domain.socket.models.SessionMessage;

/**
 * Use case for observing session messages
 */
public final class ObserveDoubtsUseCase {

    private final DoubtRepository docRepository;

    public ObserveDoubtsUseCase(DoubtRepository docRepository) {
        this.docRepository = docRepository;
    }

    /**
     *
     * @return stream of session messages
     */
    public Flowable<SessionMessage> observeDoubts() {
        // The stream comes from observeSocketEvents, not a session-specific source.
        return docRepository.observeSocketEvents();
    }
}
