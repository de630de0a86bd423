/*
 * Wraps a socket connect request in a lazy Completable so the connection starts only when
 * something subscribes.
 */
package drarorex.doubts.library.domain.socket.usecases;

import io.reactivex.Completable;
import io.reactivex.CompletableOnSubscribe;
import drarorex.library.data.socket.SocketManager;

public final class SocketConnectUseCase {

    private final SocketManager socketManager;

    public SocketConnectUseCase(SocketManager socketManager) {
        this.socketManager = socketManager;
    }

    public Completable connect() {
        return Completable.create((CompletableOnSubscribe) it -> {
            // Runs once per subscription; an exception thrown here reaches the subscriber as an
            // error instead of onComplete.
            socketManager.connect(false);
            it.onComplete();
        });
    }
}
