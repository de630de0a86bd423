/*
 * Wraps a socket disconnect request in a lazy Completable, so nothing happens until a subscriber
 * arrives.
 */
package drarorex.doubts.library.domain.socket.usecases;

import io.reactivex.Completable;
import io.reactivex.CompletableOnSubscribe;
import drarorex.library.data.socket.SocketManager;

public final class SocketDisconnectUseCase {

    private final SocketManager socketManager;

    public SocketDisconnectUseCase(SocketManager socketManager) {
        this.socketManager = socketManager;
    }

    public Completable disconnect() {
        return Completable.create((CompletableOnSubscribe) it -> {
            // Runs again on every subscription; completion follows as soon as the call returns,
            // and a thrown exception becomes the subscriber's error.
            socketManager.disconnect(true);
            it.onComplete();
        });
    }
}
