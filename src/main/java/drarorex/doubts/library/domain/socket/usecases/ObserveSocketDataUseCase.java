/*
 * Exposes the repository's library status stream as a Flowable of SocketEvent, passing it through
 * unchanged so subscribers see every event the repository emits.
 */
package drarorex.doubts.library.domain.socket.usecases;

import io.reactivex.Flowable;
import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.library.data.socket.SocketEvent;

/**
 * Use case for observing socket events
 */
public final class ObserveSocketDataUseCase {

    private final DoubtRepository docRepository;

    public ObserveSocketDataUseCase(DoubtRepository docRepository) {
        this.docRepository = docRepository;
    }

    /**
     * @return stream of socket events
     */
    public Flowable<SocketEvent> observeSocketData() {
        // The source is observeLibraryStatus, so the events reflect whatever that repository
        // stream publishes.
        return docRepository.observeLibraryStatus();
    }
}
