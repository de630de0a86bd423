package drarorex.doubts.library.domain.socket.usecases;

import io.c.i_2;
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
    public i_2<SocketEvent> observeSocketData() {
        // Returns the repository's observeLibraryStatus stream directly, without filtering or
        // mapping the events.
        return docRepository.observeLibraryStatus();
    }
}
