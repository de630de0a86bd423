/*
 * Static helper that stores the socket state use case on a BaseSocketViewModel. It must run before
 * observeSocketState is called.
 */
package drarorex.doubts.library.app.base;

import drarorex.doubts.library.domain.socket.usecases.ObserveSocketDataUseCase;

public final class SocketStateUseCaseInjector {


    public static void setObserveSocketDataUseCase(BaseSocketViewModel baseSocketViewModel, ObserveSocketDataUseCase observeSocketDataUseCase) {
        baseSocketViewModel.socketStateUseCase = observeSocketDataUseCase;
    }

}
