/*
 * Returns the repository's session-update stream directly as a Flowable of SessionMessage, adding
 * no filtering or threading of its own.
 */
package drarorex.doubts.library.domain.socket.usecases;

import io.reactivex.Flowable;
import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.doubts.library.domain.socket.models.SessionMessage;

/**
 * Use case for observing session updates
 */
public final class ObserveRecentDoubtsUseCase {

    private final DoubtRepository docRepository;

    public ObserveRecentDoubtsUseCase(DoubtRepository docRepository) {
        this.docRepository = docRepository;
    }

    public Flowable<SessionMessage> observeRecentDoubts() {
        // Each call just asks the repository again, so any sharing between subscribers depends on
        // the repository.
        return docRepository.observeSessionUpdates();
    }
}
