package drarorex.doubts.library.domain.socket.usecases;

import io.c.b_2;
import io.c.e_2;
import drarorex.library.data.socket.SocketManager;

public final class SocketDisconnectUseCase {

    private final SocketManager socketManager;

    public SocketDisconnectUseCase(SocketManager socketManager) {
        this.socketManager = socketManager;
    }

    /**
     * Nothing disconnects when this method returns. socketManager.disconnect() runs only when the
     * lambda is invoked.
     */
    public b_2 disconnect() {
        return b_2.a((e_2) it -> socketManager.disconnect());
    }
}
