package drarorex.doubts.library.domain.socket.usecases;

import io.c.b_2;
import io.c.e_2;
import drarorex.library.data.socket.SocketManager;

public final class SocketConnectUseCase {

    private final SocketManager socketManager;

    public SocketConnectUseCase(SocketManager socketManager) {
        this.socketManager = socketManager;
    }

    /**
     * Nothing connects when this method returns. socketManager.connect() runs only when the lambda
     * is invoked.
     */
    public b_2 connect() {
        return b_2.a((e_2) it -> socketManager.connect());
    }
}
